/*
 * Keeps the activity's content above the soft keyboard. It watches global layout on the first
 * child of android.R.id.content and sets that child's height from the visible window frame. The
 * registered listener holds the instance, so assistActivity needs to return nothing; it must run
 * after setContentView, because the content child has to exist by then.
 */
package com.bramevia.malls.business.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * With a translucent status bar adjustResize no longer shrinks the content, so the content view
 * is resized to the visible frame whenever the soft keyboard shows or hides.
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    /**
     * Bottom of the last frame that was handled; it starts at 0, so the first layout is always
     * acted on.
     */
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        // An unchanged frame returns early, so the requestLayout below does not set off endless
        // layout passes.
        if (usableHeightNow <= 0 || usableHeightNow == usableHeightPrevious) {
            return;
        }
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
        // A gap over a quarter of the root height counts as a keyboard: with a 2000 px root and a
        // visible bottom of 1200, the gap of 800 is over 500, so the child becomes 1200 px high; a
        // gap under 500 restores MATCH_PARENT.
        if (heightDifference > usableHeightSansKeyboard / 4) {
            // 软键盘弹出
            frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
        } else {
            frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }
}
