/*
 * Connects GroupShopCheckAddActivity's view fields to the views in its layout and wires their
 * click handlers, following ButterKnife's Unbinder contract. The constructor looks up each view by
 * id and casts it onto the activity's fields. For clickable views it installs a
 * DebouncingOnClickListener that forwards to onEtClick or onComfireCLick on the activity. It keeps
 * a reference to each clickable view in a private field so that unbind can later detach the
 * listeners. unbind then clears both the activity's fields and those references, and can succeed
 * only once per binding.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class GroupShopCheckAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and a second unbind call detects
   * that.
   */
  private GroupShopCheckAddActivity target;

  /**
   * Kept only so unbind can remove the click listener from the etshr view; each of the other *View
   * fields below does the same for its own view.
   */
  private View etshrView;

  private View etsjhmView;

  private View etxxdzView;

  private View ivzdyView;

  private View cvsgView;

  private View llagreeruleView;

  private View tvgetactView;

  private View lljwdView;

  private View llszdqView;

  private View tvguizeView;

  /**
   * Binds against the window's decor view, so each id is searched in the whole activity content;
   * the content view must already be set or the required lookups throw.
   */
  @UiThread
  public GroupShopCheckAddActivity_ViewBinding(GroupShopCheckAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupShopCheckAddActivity_ViewBinding(final GroupShopCheckAddActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same found instance is
    // cast into the field, stored for unbind and given the listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from the source tree or the view has another type, so a layout change that drops one
    // of these ids fails at bind time.
    target.tvaaddconfirm = Utils.findRequiredViewAsType(source, R.id.tvaaddconfirm, "field 'tvaaddconfirm'", TextView.class);
    target.tv_bchdkz = Utils.findRequiredViewAsType(source, R.id.tv_bchdkz, "field 'tv_bchdkz'", TextView.class);
    target.tvptj = Utils.findRequiredViewAsType(source, R.id.tvptj, "field 'tvptj'", TextView.class);
    target.tvgsname = Utils.findRequiredViewAsType(source, R.id.tvgsname, "field 'tvgsname'", TextView.class);
    target.tvgg = Utils.findRequiredViewAsType(source, R.id.tvgg, "field 'tvgg'", TextView.class);
    target.tvctsl = Utils.findRequiredViewAsType(source, R.id.tvctsl, "field 'tvctsl'", TextView.class);
    target.tvjhj = Utils.findRequiredViewAsType(source, R.id.tvjhj, "field 'tvjhj'", TextView.class);
    target.tvhdsj = Utils.findRequiredViewAsType(source, R.id.tvhdsj, "field 'tvhdsj'", TextView.class);
    target.tvdizhi = Utils.findRequiredViewAsType(source, R.id.tvdizhi, "field 'tvdizhi'", TextView.class);
    target.tvjwd = Utils.findRequiredViewAsType(source, R.id.tvjwd, "field 'tvjwd'", TextView.class);
    target.tvszdq = Utils.findRequiredViewAsType(source, R.id.tvszdq, "field 'tvszdq'", TextView.class);
    target.id_iv_logo = Utils.findRequiredViewAsType(source, R.id.id_iv_logo, "field 'id_iv_logo'", ImageView.class);
    // Clickable fields are found untyped first and then cast; the description names both the field
    // and the method, so an error for a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.etshr, "field 'etshr' and method 'onEtClick'");
    target.etshr = Utils.castView(view, R.id.etshr, "field 'etshr'", EditText.class);
    etshrView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // step has run on the main thread. That flag is shared by all debounced listeners, so a quick
    // double tap here reaches onEtClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etsjhm, "field 'etsjhm' and method 'onEtClick'");
    target.etsjhm = Utils.castView(view, R.id.etsjhm, "field 'etsjhm'", EditText.class);
    etsjhmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etxxdz, "field 'etxxdz' and method 'onEtClick'");
    target.etxxdz = Utils.castView(view, R.id.etxxdz, "field 'etxxdz'", EditText.class);
    etxxdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtClick(p0);
      }
    });
    target.ivxzdz = Utils.findRequiredViewAsType(source, R.id.ivxzdz, "field 'ivxzdz'", ImageView.class);
    // ivzdy, cvsg and llagreerule are not text fields but go to the same onEtClick handler as the
    // edit texts; the handler receives the clicked view as p0.
    view = Utils.findRequiredView(source, R.id.ivzdy, "field 'ivzdy' and method 'onEtClick'");
    target.ivzdy = Utils.castView(view, R.id.ivzdy, "field 'ivzdy'", ImageView.class);
    ivzdyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtClick(p0);
      }
    });
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    target.ivagreeimg = Utils.findRequiredViewAsType(source, R.id.ivagreeimg, "field 'ivagreeimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cvsg, "field 'cvsg' and method 'onEtClick'");
    target.cvsg = Utils.castView(view, R.id.cvsg, "field 'cvsg'", CardView.class);
    cvsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llagreerule, "field 'llagreerule' and method 'onEtClick'");
    target.llagreerule = Utils.castView(view, R.id.llagreerule, "field 'llagreerule'", LinearLayout.class);
    llagreeruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtClick(p0);
      }
    });
    target.llxzdz = Utils.findRequiredViewAsType(source, R.id.llxzdz, "field 'llxzdz'", LinearLayout.class);
    // tvgetact, lljwd, llszdq and tvguize are only click sources: the activity gets no field for
    // them, and only the stored *View references reach them later. tvgetact alone goes to
    // onComfireCLick.
    view = Utils.findRequiredView(source, R.id.tvgetact, "method 'onComfireCLick'");
    tvgetactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComfireCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lljwd, "method 'onEtClick'");
    lljwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llszdq, "method 'onEtClick'");
    llszdqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvguize, "method 'onEtClick'");
    tvguizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtClick(p0);
      }
    });
  }

  /**
   * May succeed only once; the null check on target turns a second call into
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupShopCheckAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else marks the binding as cleared even if a later step
    // throws.
    this.target = null;

    // After this the activity no longer holds references into its view tree.
    target.tvaaddconfirm = null;
    target.tv_bchdkz = null;
    target.tvptj = null;
    target.tvgsname = null;
    target.tvgg = null;
    target.tvctsl = null;
    target.tvjhj = null;
    target.tvhdsj = null;
    target.tvdizhi = null;
    target.tvjwd = null;
    target.tvszdq = null;
    target.id_iv_logo = null;
    target.etshr = null;
    target.etsjhm = null;
    target.etxxdz = null;
    target.ivxzdz = null;
    target.ivzdy = null;
    target.lltitle = null;
    target.ivagreeimg = null;
    target.cvsg = null;
    target.llagreerule = null;
    target.llxzdz = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures target and would otherwise keep the activity reachable from its view.
    etshrView.setOnClickListener(null);
    etshrView = null;
    etsjhmView.setOnClickListener(null);
    etsjhmView = null;
    etxxdzView.setOnClickListener(null);
    etxxdzView = null;
    ivzdyView.setOnClickListener(null);
    ivzdyView = null;
    cvsgView.setOnClickListener(null);
    cvsgView = null;
    llagreeruleView.setOnClickListener(null);
    llagreeruleView = null;
    tvgetactView.setOnClickListener(null);
    tvgetactView = null;
    lljwdView.setOnClickListener(null);
    lljwdView = null;
    llszdqView.setOnClickListener(null);
    llszdqView = null;
    tvguizeView.setOnClickListener(null);
    tvguizeView = null;
  }
}
