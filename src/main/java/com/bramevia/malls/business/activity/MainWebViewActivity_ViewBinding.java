/*
 * Looks up the WebView with id webView in the activity's view tree, stores it in the activity's
 * webView field, and on unbind sets that field back to null; unbind may run only once.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class MainWebViewActivity_ViewBinding implements Unbinder {
  private MainWebViewActivity target;

  @UiThread
  public MainWebViewActivity_ViewBinding(MainWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainWebViewActivity_ViewBinding(MainWebViewActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks R.id.webView or that view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
