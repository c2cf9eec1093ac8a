/*
 * Binds CashGetActivity's single title-bar LinearLayout by id and clears it on unbind.
 * findRequiredViewAsType throws when the id is missing or the view has a different type, so the
 * layout must contain lltitle as a LinearLayout.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class CashGetActivity_ViewBinding implements Unbinder {
    private CashGetActivity target;

    @UiThread
    public CashGetActivity_ViewBinding(CashGetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashGetActivity_ViewBinding(CashGetActivity target, View source) {
        this.target = target;

        target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashGetActivity target = this.target;
        // The target is nulled during the first unbind, so calling unbind again throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lltitle = null;
    }
}
