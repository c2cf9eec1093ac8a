/*
 * Binds MainOrderFragment's views with ButterKnife. The constructor looks up each required view in
 * the inflated layout, casts it into the fragment's field, and attaches a debounced click listener
 * that calls the matching handler. unbind clears every field and listener. A view that carries
 * both a field and a handler is found once and then cast, and every clickable view is also kept
 * here so its listener can be removed. Four entries share ondztdd, which tells them apart by view
 * id.
 */
package com.bramevia.malls.business.fargment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class MainOrderFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value means the bindings were already cleared.
   */
  private MainOrderFragment target;

  /**
   * Each of these holds a clickable view only so unbind can detach its listener. lldatesel and
   * llselectshop have no field on the fragment, so this is their only reference.
   */
  private View viewLlmoziti;

  private View viewTvmozt;

  private View viewTvmopos;

  private View viewShdd;

  private View viewDztdd;

  private View viewYztdd;

  private View viewPosdd;

  private View viewLldatesel;

  private View viewLlselectshop;

  /**
   * Runs on the UI thread against an inflated layout. Any missing id or wrong view type fails
   * here, before the fragment can use the field.
   */
  @UiThread
  public MainOrderFragment_ViewBinding(final MainOrderFragment target, View source) {
    this.target = target;

    View view;
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    // One lookup serves both the field and the click handler, and castView checks the type, so a
    // view with this id that is not a LinearLayout fails at bind time.
    view = Utils.findRequiredView(source, R.id.llmoziti, "field 'llmoziti' and method 'onllmoziti'");
    target.llmoziti = Utils.castView(view, R.id.llmoziti, "field 'llmoziti'", LinearLayout.class);
    viewLlmoziti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onllmoziti(clickedView);
      }
    });
    target.tvmoyzt = Utils.findRequiredViewAsType(source, R.id.tvmoyzt, "field 'tvmoyzt'", TextView.class);
    target.tvmowzt = Utils.findRequiredViewAsType(source, R.id.tvmowzt, "field 'tvmowzt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvmozt, "field 'tvmozt' and method 'ontvmozt'");
    target.tvmozt = Utils.castView(view, R.id.tvmozt, "field 'tvmozt'", TextView.class);
    viewTvmozt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ontvmozt(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvmopos, "field 'tvmopos' and method 'ontvmopos'");
    target.tvmopos = Utils.castView(view, R.id.tvmopos, "field 'tvmopos'", TextView.class);
    viewTvmopos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ontvmopos(clickedView);
      }
    });
    target.tvshopname = Utils.findRequiredViewAsType(source, R.id.tvshopname, "field 'tvshopname'", TextView.class);
    target.tvselectshop = Utils.findRequiredViewAsType(source, R.id.tvselectshop, "field 'tvselectshop'", TextView.class);
    target.tvdztdd = Utils.findRequiredViewAsType(source, R.id.tvdztdd, "field 'tvdztdd'", TextView.class);
    target.tvyztdd = Utils.findRequiredViewAsType(source, R.id.tvyztdd, "field 'tvyztdd'", TextView.class);
    target.tvposji = Utils.findRequiredViewAsType(source, R.id.tvposji, "field 'tvposji'", TextView.class);
    target.tvshdd = Utils.findRequiredViewAsType(source, R.id.tvshdd, "field 'tvshdd'", TextView.class);
    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_listso, "field 'rcvGoodsList'", SuperRefreshRecyclerView.class);
    // All four of these forward to ondztdd, so its switch on getId must keep a case for each id.
    view = Utils.findRequiredView(source, R.id.dztdd, "field 'dztdd' and method 'ondztdd'");
    target.dztdd = Utils.castView(view, R.id.dztdd, "field 'dztdd'", LinearLayout.class);
    viewDztdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ondztdd(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.yztdd, "field 'yztdd' and method 'ondztdd'");
    target.yztdd = Utils.castView(view, R.id.yztdd, "field 'yztdd'", LinearLayout.class);
    viewYztdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ondztdd(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.posdd, "field 'posdd' and method 'ondztdd'");
    target.posdd = Utils.castView(view, R.id.posdd, "field 'posdd'", LinearLayout.class);
    viewPosdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ondztdd(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shdd, "field 'shdd' and method 'ondztdd'");
    target.shdd = Utils.castView(view, R.id.shdd, "field 'shdd'", LinearLayout.class);
    viewShdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ondztdd(clickedView);
      }
    });
    target.llposdd = Utils.findRequiredViewAsType(source, R.id.llposdd, "field 'llposdd'", LinearLayout.class);
    target.tvtime = Utils.findRequiredViewAsType(source, R.id.tvtime, "field 'tvtime'", TextView.class);
    target.llziti = Utils.findRequiredViewAsType(source, R.id.llziti, "field 'llziti'", LinearLayout.class);
    // Bound for the click only; the fragment keeps no field for this container.
    view = Utils.findRequiredView(source, R.id.lldatesel, "method 'onDateSel'");
    viewLldatesel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDateSel(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llselectshop, "method 'onllselectshop'");
    viewLlselectshop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onllselectshop(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOrderFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches these fields sees null rather than the old views.
    target.lltitle = null;
    target.llmoziti = null;
    target.tvmoyzt = null;
    target.tvmowzt = null;
    target.tvmozt = null;
    target.tvmopos = null;
    target.tvshopname = null;
    target.tvselectshop = null;
    target.tvdztdd = null;
    target.tvyztdd = null;
    target.tvposji = null;
    target.tvshdd = null;
    target.rcvGoodsList = null;
    target.dztdd = null;
    target.yztdd = null;
    target.posdd = null;
    target.shdd = null;
    target.llposdd = null;
    target.tvtime = null;
    target.llziti = null;

    // Listeners are removed too, because each one captures target and would otherwise keep calling
    // its handlers.
    viewLlmoziti.setOnClickListener(null);
    viewLlmoziti = null;
    viewTvmozt.setOnClickListener(null);
    viewTvmozt = null;
    viewTvmopos.setOnClickListener(null);
    viewTvmopos = null;
    viewDztdd.setOnClickListener(null);
    viewDztdd = null;
    viewYztdd.setOnClickListener(null);
    viewYztdd = null;
    viewPosdd.setOnClickListener(null);
    viewPosdd = null;
    viewShdd.setOnClickListener(null);
    viewShdd = null;
    viewLldatesel.setOnClickListener(null);
    viewLldatesel = null;
    viewLlselectshop.setOnClickListener(null);
    viewLlselectshop = null;
  }
}
