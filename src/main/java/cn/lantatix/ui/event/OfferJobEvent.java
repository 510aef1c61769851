/*
 * Carries an OfferJob to receivers. The no-argument constructor leaves the job null, so
 * getOfferJob returns null for that form.
 */
package cn.lantatix.ui.event;

import cn.lantatix.entity.OfferJob;

import io.galvafen.library.core.event.Event;

public class OfferJobEvent implements Event {

    private OfferJob offerJob;

    public OfferJobEvent() {
    }

    public OfferJobEvent(OfferJob offerJob) {
        this.offerJob = offerJob;
    }

    public OfferJob getOfferJob() {
        return offerJob;
    }
}
