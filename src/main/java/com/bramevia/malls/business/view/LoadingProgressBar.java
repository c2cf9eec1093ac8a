/*
 * Shows a bare indeterminate spinner in a dialog with no title and a transparent window
 * background. It cannot be cancelled by the back key or an outside tap, so whoever shows it must
 * also dismiss it.
 */
package com.bramevia.malls.business.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Modal loading spinner: a borderless dialog holding one ProgressBar.
 */
public class LoadingProgressBar extends Dialog {

    public LoadingProgressBar(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        setCancelable(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
