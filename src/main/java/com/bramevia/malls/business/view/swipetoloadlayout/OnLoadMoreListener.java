/*
 * A single no-argument callback, run when the list reaches its end.
 */
package com.bramevia.malls.business.view.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
