/*
 * Binds eight views of an IceBoxActivity to its fields by resource id, and later clears them. The
 * one-argument constructor uses the activity window's decor view as the lookup root; the
 * two-argument form searches any given root. Butter Knife's required lookups throw when an id is
 * missing or the view has another type, so the layout must contain every id listed here. unbind
 * can succeed only once per binding.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.view.MyProgressView;

public class IceBoxActivity_ViewBinding implements Unbinder {
    private IceBoxActivity target;

    @UiThread
    public IceBoxActivity_ViewBinding(IceBoxActivity target) {
        // Every lookup starts from the decor view, so views anywhere in the activity's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IceBoxActivity_ViewBinding(IceBoxActivity target, View source) {
        this.target = target;

        target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
        target.mpv_nb = Utils.findRequiredViewAsType(source, R.id.mpv_nb, "field 'mpv_nb'", MyProgressView.class);
        target.mpv_hs = Utils.findRequiredViewAsType(source, R.id.mpv_hs, "field 'mpv_hs'", MyProgressView.class);
        target.mpv_cpsl = Utils.findRequiredViewAsType(source, R.id.mpv_cpsl, "field 'mpv_cpsl'", MyProgressView.class);
        // The field name and the resource id differ here: barChart is filled from the view with id
        // chart1.
        target.barChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'barChart'", HorizontalBarChart.class);
        target.tvzongsl = Utils.findRequiredViewAsType(source, R.id.tvzongsl, "field 'tvzongsl'", TextView.class);
        target.tvmdmc = Utils.findRequiredViewAsType(source, R.id.tvmdmc, "field 'tvmdmc'", TextView.class);
        target.tvicemac = Utils.findRequiredViewAsType(source, R.id.tvicemac, "field 'tvicemac'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IceBoxActivity target = this.target;
        // A second unbind fails here because the first call nulled the held target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a repeated call is rejected even though the
        // fields were already nulled.
        this.target = null;

        target.lltitle = null;
        target.mpv_nb = null;
        target.mpv_hs = null;
        target.mpv_cpsl = null;
        target.barChart = null;
        target.tvzongsl = null;
        target.tvmdmc = null;
        target.tvicemac = null;
    }
}
