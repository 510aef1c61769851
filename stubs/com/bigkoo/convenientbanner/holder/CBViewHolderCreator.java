package com.bigkoo.convenientbanner.holder;

/**
 * Replacement for ConvenientBanner's CBViewHolderCreator, written for this build: makes a new
 * Holder for each banner page.
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
