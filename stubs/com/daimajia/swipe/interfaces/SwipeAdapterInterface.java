package com.daimajia.swipe.interfaces;

/**
 * Replacement for AndroidSwipeLayout's SwipeAdapterInterface, written for this build: what
 * SwipeItemMangerImpl asks of the adapter.
 */
public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);

    void notifyDatasetChanged();
}
