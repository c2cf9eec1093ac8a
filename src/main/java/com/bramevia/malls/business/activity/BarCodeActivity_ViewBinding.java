/*
 * Butter Knife binding for BarCodeActivity. It looks up the title bar, the share button and the QR
 * image view by id and assigns them to the activity's public fields. unbind clears those fields.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set or the required lookups throw.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class BarCodeActivity_ViewBinding implements Unbinder {
    private BarCodeActivity target;

    @UiThread
    public BarCodeActivity_ViewBinding(BarCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BarCodeActivity_ViewBinding(BarCodeActivity target, View source) {
        this.target = target;

        target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
        target.tv_fenxiang = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tv_fenxiang'", LinearLayout.class);
        target.ivbarcode = Utils.findRequiredViewAsType(source, R.id.ivbarcode, "field 'ivbarcode'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BarCodeActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lltitle = null;
        target.tv_fenxiang = null;
        target.ivbarcode = null;
    }
}
