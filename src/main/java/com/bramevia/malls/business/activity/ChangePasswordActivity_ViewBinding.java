/*
 * Binds ChangePasswordActivity's title bar and three password fields. Clicks on tvgetact go to its
 * onClick through a DebouncingOnClickListener, which drops rapid repeat taps. The clicked view is
 * kept in view1270 so unbind can remove the listener as well as null the fields. A second unbind
 * throws because target is already null.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    private ChangePasswordActivity target;

    private View view1270;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
        target.etjmm = Utils.findRequiredViewAsType(source, R.id.etjmm, "field 'etjmm'", EditText.class);
        target.etxmm = Utils.findRequiredViewAsType(source, R.id.etxmm, "field 'etxmm'", EditText.class);
        target.etqrmm = Utils.findRequiredViewAsType(source, R.id.etqrmm, "field 'etqrmm'", EditText.class);
        // tvgetact is fetched as a plain View because only its clicks are needed. The description
        // string names the bound method in the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.tvgetact, "method 'onClick'");
        view1270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lltitle = null;
        target.etjmm = null;
        target.etxmm = null;
        target.etqrmm = null;

        // Removing the listener drops the anonymous class's reference to the activity before the
        // view reference is cleared.
        view1270.setOnClickListener(null);
        view1270 = null;
    }
}
