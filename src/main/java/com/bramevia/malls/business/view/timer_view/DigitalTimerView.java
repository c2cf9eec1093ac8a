/*
 * Counts down to zero in whole seconds, splitting the time left into days, hours, minutes and
 * seconds. The caller sets the two layouts and the updater before start. The first start inflates
 * four time/suffix pairs and gives each suffix its unit name, and every tick rewrites the four
 * values through the updater. Restarting cancels the running timer, and detaching from the window
 * stops it.
 */
package com.bramevia.malls.business.view.timer_view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Days, hours, minutes and seconds counting down: one sub time view per unit, each followed by a
 * suffix view with the unit's name; the updater writes the values on every tick.
 */
public class DigitalTimerView extends LinearLayout {
    /**
     * This order fixes both the order of the children and the meaning of each index in the values
     * computed by show.
     */
    private static final String[] SUFFIXES = {"天", "时", "分", "秒"};

    /**
     * Writes a unit's value into its sub time view and the unit's name into its suffix view.
     */
    public interface ViewUpdater {
        void updateTime(View subTimeView, long value);

        void updateSuffix(View suffixView, String suffix);
    }

    private int subTimeLayout;
    private ViewGroup.LayoutParams subTimeParams;
    private int suffixLayout;
    private ViewGroup.LayoutParams suffixParams;
    private ViewUpdater updater;
    /**
     * Slot i holds the view for unit SUFFIXES[i]; buildViews fills the slots.
     */
    private final View[] timeViews = new View[SUFFIXES.length];
    private final View[] suffixViews = new View[SUFFIXES.length];
    private CountDownTimer timer;

    public DigitalTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * These setters return this for chaining; all three must be called before the first start,
     * because buildViews inflates these layouts and calls the updater.
     */
    public DigitalTimerView setSubTimeView(int layoutRes, ViewGroup.LayoutParams params) {
        subTimeLayout = layoutRes;
        subTimeParams = params;
        return this;
    }

    public DigitalTimerView setSuffixView(int layoutRes, ViewGroup.LayoutParams params) {
        suffixLayout = layoutRes;
        suffixParams = params;
        return this;
    }

    public DigitalTimerView setViewUpdater(ViewUpdater updater) {
        this.updater = updater;
        return this;
    }

    private void buildViews() {
        // Removes existing children first, but start only calls this when there are none, so
        // settings changed after the first start do not rebuild the row.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < SUFFIXES.length; i++) {
            timeViews[i] = inflater.inflate(subTimeLayout, this, false);
            if (subTimeParams != null) {
                // Weight 1: where the row is wider than this view may be, the boxes give up the excess equally.
                timeViews[i].setLayoutParams(new LayoutParams(subTimeParams.width, subTimeParams.height, 1));
            }
            addView(timeViews[i]);
            suffixViews[i] = inflater.inflate(suffixLayout, this, false);
            if (suffixParams != null) {
                suffixViews[i].setLayoutParams(new LayoutParams(suffixParams.width, suffixParams.height));
            }
            addView(suffixViews[i]);
            updater.updateSuffix(suffixViews[i], SUFFIXES[i]);
        }
    }

    public void start(long millisInFuture) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Views are inflated once, and later starts reuse them.
        if (getChildCount() == 0) {
            buildViews();
        }
        // Shows the starting value at once, instead of waiting for the first tick.
        show(millisInFuture);
        // A zero or negative time leaves all four values at 0 and starts no timer.
        if (millisInFuture <= 0) {
            return;
        }
        // Ticks every 1000 ms; onFinish writes the final zeros because the last tick can arrive
        // before the very end.
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
            }
        };
        timer.start();
    }

    private void show(long millis) {
        // Truncates to whole seconds: 90061500 ms gives 90061 s, which splits into 1 day, 1 hour,
        // 1 minute and 1 second.
        long seconds = Math.max(0, millis) / 1000;
        long[] values = {seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60};
        for (int i = 0; i < values.length; i++) {
            updater.updateTime(timeViews[i], values[i]);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks once the view leaves the window; after reattaching, start must be called
        // again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
