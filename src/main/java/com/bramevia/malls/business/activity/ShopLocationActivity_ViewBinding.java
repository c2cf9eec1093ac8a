/*
 * Wires ShopLocationActivity's views for ButterKnife: the constructor looks up each required view
 * by id, stores it in the activity's field where there is one, and for clickable views attaches a
 * DebouncingOnClickListener that calls onBtnClick or onSearchClick with the clicked view. Views
 * carrying a listener are also kept in this object's own fields so unbind can detach those
 * listeners after clearing the activity's fields. One handler serves several ids, and it receives
 * the clicked view to tell them apart.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class ShopLocationActivity_ViewBinding implements Unbinder {
  private ShopLocationActivity target;

  /**
   * Own references to each view given a listener; llselshop, tvsearchmap and llmap have no field
   * in the activity, so unbind can only reach them through these.
   */
  private View tvconfirmView;
  private View lljssjView;
  private View llkssjView;
  private View tv1View;
  private View tv2View;
  private View tv3View;
  private View tv4View;
  private View tv5View;
  private View tv6View;
  private View tv7View;
  private View llselshopView;
  private View tvsearchmapView;
  private View llmapView;

  @UiThread
  public ShopLocationActivity_ViewBinding(ShopLocationActivity target) {
    // Uses the decor view as the source, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopLocationActivity_ViewBinding(final ShopLocationActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields go through findRequiredViewAsType, which throws at bind time if the id is
    // missing or the type differs.
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    target.tvdizhi = Utils.findRequiredViewAsType(source, R.id.tvdizhi, "field 'tvdizhi'", TextView.class);
    target.tvmdmc = Utils.findRequiredViewAsType(source, R.id.tvmdmc, "field 'tvmdmc'", TextView.class);
    target.etlxdh = Utils.findRequiredViewAsType(source, R.id.etlxdh, "field 'etlxdh'", EditText.class);
    // Views with a handler take two steps, findRequiredView then castView; the description names
    // both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tvconfirm, "field 'tvconfirm' and method 'onBtnClick'");
    target.tvconfirm = Utils.castView(view, R.id.tvconfirm, "field 'tvconfirm'", TextView.class);
    tvconfirmView = view;
    // Debounced, so a quick second tap does not call onBtnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // Bound as TextView with no listener of its own.
    target.etkssj = Utils.findRequiredViewAsType(source, R.id.etkssj, "field 'etkssj'", TextView.class);
    target.etjssj = Utils.findRequiredViewAsType(source, R.id.etjssj, "field 'etjssj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lljssj, "field 'lljssj' and method 'onBtnClick'");
    target.lljssj = Utils.castView(view, R.id.lljssj, "field 'lljssj'", LinearLayout.class);
    lljssjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llkssj, "field 'llkssj' and method 'onBtnClick'");
    target.llkssj = Utils.castView(view, R.id.llkssj, "field 'llkssj'", LinearLayout.class);
    llkssjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // tv1 to tv7 follow one pattern; adding another means a holder field above, a binding here,
    // and a matching detach-and-null pair in unbind.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onBtnClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onBtnClick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onBtnClick'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onBtnClick'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onBtnClick'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onBtnClick'");
    target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    tv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'onBtnClick'");
    target.tv7 = Utils.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
    tv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // No castView here, since the activity has only the onSearchClick method for this id, not a
    // field.
    view = Utils.findRequiredView(source, R.id.llselshop, "method 'onSearchClick'");
    llselshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
    // tvsearchmap and llmap below also lead to onSearchClick.
    view = Utils.findRequiredView(source, R.id.tvsearchmap, "method 'onSearchClick'");
    tvsearchmapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llmap, "method 'onSearchClick'");
    llmapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of reaching views already
    // released.
    this.target = null;

    // Activity fields are nulled first; the listener removal below uses this object's own
    // references, so it does not depend on them.
    target.lltitle = null;
    target.tvdizhi = null;
    target.tvmdmc = null;
    target.etlxdh = null;
    target.tvconfirm = null;
    target.etkssj = null;
    target.etjssj = null;
    target.lljssj = null;
    target.llkssj = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;

    // Each listener holds the final target, so removing it stops the views from keeping the
    // activity reachable through it.
    tvconfirmView.setOnClickListener(null);
    tvconfirmView = null;
    lljssjView.setOnClickListener(null);
    lljssjView = null;
    llkssjView.setOnClickListener(null);
    llkssjView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
    tv6View.setOnClickListener(null);
    tv6View = null;
    tv7View.setOnClickListener(null);
    tv7View = null;
    llselshopView.setOnClickListener(null);
    llselshopView = null;
    tvsearchmapView.setOnClickListener(null);
    tvsearchmapView = null;
    llmapView.setOnClickListener(null);
    llmapView = null;
  }
}
