package com.bramevia.malls.business.view.timer_view;

import android.view.View;
import android.widget.TextView;

/**
 * Puts the two-digit value into the sub time view's TextView and the unit name into the suffix
 * view's TextView.
 */
public class TextViewUpdater implements DigitalTimerView.ViewUpdater {
    private final int timeTextViewId;
    private final int suffixTextViewId;

    public TextViewUpdater(int timeTextViewId, int suffixTextViewId) {
        this.timeTextViewId = timeTextViewId;
        this.suffixTextViewId = suffixTextViewId;
    }

    @Override
    public void updateTime(View subTimeView, long value) {
        ((TextView) subTimeView.findViewById(timeTextViewId)).setText(String.format("%02d", value));
    }

    @Override
    public void updateSuffix(View suffixView, String suffix) {
        ((TextView) suffixView.findViewById(suffixTextViewId)).setText(suffix);
    }
}
