// Replacement for ConvenientBanner's CBViewHolderCreator, written for this build: makes a new
// Holder for each banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
