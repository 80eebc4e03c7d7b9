/*
 * Watches the layout manager's item count on every scroll callback and raises a page number into
 * onLoadMore, using loading as a latch that only a rise in item count opens.
 */
package com.torvavel.dailyodiarasifala;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page once the list's last row comes into view, and not again until that page
 * has added rows. The first page is counted as loading from the start.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private int currentPage = 1;
    /**
     * Holds the item count seen when the last load finished; a later count above it shows that the
     * requested page has arrived.
     */
    private int previousTotal = 0;
    private boolean loading = true;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView) {
        int total = layoutManager.getItemCount();
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        // Fires when the last adapter position is on screen. With 10 items and position 9 visible,
        // page 2 is asked and loading is set, so further scrolls wait until the count passes 10.
        if (!loading && layoutManager.findLastVisibleItemPosition() >= total - 1) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage);
        }
    }

    public abstract void onLoadMore(int page);
}
