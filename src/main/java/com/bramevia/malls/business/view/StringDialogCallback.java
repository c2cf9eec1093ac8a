/*
 * Wraps an OkGo string callback so that a modal spinner covers the activity from onStart until
 * onError or onFinish, while subclasses supply onSuccess. The dialog field is created in onStart
 * and nulled in dismissDialog.
 */
package com.bramevia.malls.business.view;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * String callback that shows a loading dialog over the activity while the request runs.
 */
public abstract class StringDialogCallback extends StringCallback {
    private final Activity activity;
    private final boolean showDialog;
    private LoadingProgressBar dialog;

    public StringDialogCallback(Activity activity) {
        this(activity, true);
    }

    public StringDialogCallback(Activity activity, boolean showDialog) {
        this.activity = activity;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        // No spinner is shown when the caller opted out or the activity is already finishing.
        if (showDialog && activity != null && !activity.isFinishing()) {
            dialog = new LoadingProgressBar(activity);
            dialog.show();
        }
    }

    @Override
    public void onError(Response<String> response) {
        // If both onError and onFinish run, the second call finds dialog null and does nothing.
        dismissDialog();
    }

    @Override
    public void onFinish() {
        dismissDialog();
    }

    private void dismissDialog() {
        // A destroyed activity has already taken its windows down.
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not dismissed, so later calls become no-ops.
        dialog = null;
    }
}
