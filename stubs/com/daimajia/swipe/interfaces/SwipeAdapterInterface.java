// Replacement for AndroidSwipeLayout's SwipeAdapterInterface, written for this build: what
// SwipeItemMangerImpl asks of the adapter.
package com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);

    void notifyDatasetChanged();
}
