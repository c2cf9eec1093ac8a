/*
 * ButterKnife binder for MeFragment. The constructor fills tv_name and iv_tx from the inflated
 * view and gives cd_me_tcdl a debouncing click listener that calls oncd_me_tcdlClick. unbind
 * clears those fields and the listener.
 */
package com.bramevia.malls.business.fargment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class MeFragment_ViewBinding implements Unbinder {
	private MeFragment target;

	/**
	 * Kept so unbind can detach the click listener.
	 */
	private View cdMeTcdlView;

	@UiThread
	public MeFragment_ViewBinding(final MeFragment target, View source) {
		this.target = target;

		target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
		target.iv_tx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'iv_tx'", ImageView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.cd_me_tcdl, "method 'oncd_me_tcdlClick'");
		cdMeTcdlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.oncd_me_tcdlClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		MeFragment target = this.target;
		// A second unbind call throws, because the first one sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.tv_name = null;
		target.iv_tx = null;

		cdMeTcdlView.setOnClickListener(null);
		cdMeTcdlView = null;
	}
}
