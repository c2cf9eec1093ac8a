/*
 * Connects IceboxPromotionActivity's fields to views and sends clicks on the two tab containers to
 * onBtnClick, and it can undo both. The constructor looks up each required view under the source
 * root. The two tab views are also kept in this binding, so unbind can detach their listeners
 * after the activity's own fields are nulled. unbind clears the target first and throws if it is
 * called again.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class IceboxPromotionActivity_ViewBinding implements Unbinder {
    private IceboxPromotionActivity target;

    /**
     * These keep references to the tab views outside the activity. unbind can then still reach the
     * views after nulling target.rl_fb_all and target.rl_fb_good.
     */
    private View rlFbAllView;
    private View rlFbGoodView;

    @UiThread
    public IceboxPromotionActivity_ViewBinding(IceboxPromotionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IceboxPromotionActivity_ViewBinding(final IceboxPromotionActivity target, View source) {
        this.target = target;

        target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
        target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpfb, "field 'viewPager'", ViewPager.class);

        View view;
        // A single lookup serves both the field and the click hook. castView then checks that the
        // view is a RelativeLayout before it is assigned.
        view = Utils.findRequiredView(source, R.id.rl_fb_all, "field 'rl_fb_all' and method 'onBtnClick'");
        target.rl_fb_all = Utils.castView(view, R.id.rl_fb_all, "field 'rl_fb_all'", RelativeLayout.class);
        rlFbAllView = view;
        // Butter Knife's debouncing listener ignores a click that arrives right after another one,
        // so one tap cannot trigger onBtnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Uses the final constructor parameter rather than the target field, so this call
                // does not depend on the field being nulled by unbind.
                target.onBtnClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_fb_good, "field 'rl_fb_good' and method 'onBtnClick'");
        target.rl_fb_good = Utils.castView(view, R.id.rl_fb_good, "field 'rl_fb_good'", RelativeLayout.class);
        rlFbGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBtnClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IceboxPromotionActivity target = this.target;
        // The binding is single-use: after the first unbind, target is null and every later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvtitle = null;
        target.lltitle = null;
        target.viewPager = null;
        target.rl_fb_all = null;
        target.rl_fb_good = null;

        // Listener removal uses the saved view references, because the matching activity fields
        // were already set to null just above.
        rlFbAllView.setOnClickListener(null);
        rlFbAllView = null;
        rlFbGoodView.setOnClickListener(null);
        rlFbGoodView = null;
    }
}
