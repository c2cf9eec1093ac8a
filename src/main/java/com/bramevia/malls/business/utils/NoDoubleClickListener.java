/*
 * Click listener that drops clicks arriving within one second of the last accepted one; subclasses
 * put their handling in onNoDoubleClick.
 */
package com.bramevia.malls.business.utils;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {

    // 两次点击按钮之间的间隔，目前为1s
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The comparison is strict, so a click exactly 1000 ms later is dropped; ignored clicks do
        // not reset the timer.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(view);
        }
    }

    protected abstract void onNoDoubleClick(View view);
}
