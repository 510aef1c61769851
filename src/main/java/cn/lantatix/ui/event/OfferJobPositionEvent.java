/*
 * Pairs an OfferJob with an int position. The no-argument form gives a null job and position 0,
 * the field default.
 */
package cn.lantatix.ui.event;

import cn.lantatix.entity.OfferJob;

import io.galvafen.library.core.event.Event;

public class OfferJobPositionEvent implements Event {

    private OfferJob offerJob;
    private int position = 0;

    public OfferJobPositionEvent() {

    }

    public OfferJobPositionEvent(OfferJob offerJob, int pos) {
        this.offerJob = offerJob;
        this.position = pos;
    }

    public OfferJob getOfferJob() {
        return offerJob;
    }

    public int getPosition() {
        return position;
    }

}
