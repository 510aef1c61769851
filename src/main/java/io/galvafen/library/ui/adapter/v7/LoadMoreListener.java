package io.galvafen.library.ui.adapter.v7;

/**
 * Called when the load-more footer of a list comes into view.
 */
public interface LoadMoreListener {
    void onLoadMore();
}
