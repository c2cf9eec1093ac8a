/*
 * A single no-argument callback, run when a pull-down is released past the threshold.
 */
package com.bramevia.malls.business.view.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
