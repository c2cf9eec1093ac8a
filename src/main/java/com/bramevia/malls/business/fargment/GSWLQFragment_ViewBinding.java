/*
 * Connects GSWLQFragment to its inflated layout. The constructor looks up the list, the category
 * label and the keyword field by id and assigns them to the fragment's fields. It then hooks the
 * category and search rows to OnClassifyClick and onSearcjClick. unbind reverses all of this,
 * clearing the fields and detaching the listeners, and may be called only once.
 */
package com.bramevia.malls.business.fargment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class GSWLQFragment_ViewBinding implements Unbinder {
  private GSWLQFragment target;

  /**
   * Kept so unbind can detach their click listeners.
   */
  private View llclassifyView;
  private View llsearchView;

  @UiThread
  public GSWLQFragment_ViewBinding(final GSWLQFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, so the layout must
    // contain all of these ids.
    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'rcvGoodsList'", SuperRefreshRecyclerView.class);
    target.tvclassify = Utils.findRequiredViewAsType(source, R.id.tvclassify, "field 'tvclassify'", TextView.class);
    target.etname = Utils.findRequiredViewAsType(source, R.id.etname, "field 'etname'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llclassify, "method 'OnClassifyClick'");
    llclassifyView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap runs
    // OnClassifyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClassifyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llsearch, "method 'onSearcjClick'");
    llsearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearcjClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GSWLQFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoodsList = null;
    target.tvclassify = null;
    target.etname = null;

    // Listeners are removed so the rows no longer hold this binding or the fragment.
    llclassifyView.setOnClickListener(null);
    llclassifyView = null;
    llsearchView.setOnClickListener(null);
    llsearchView = null;
  }
}
