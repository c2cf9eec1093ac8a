/*
 * Connects LoginActivity's annotated fields and click handlers to the views in its layout. The
 * constructor finds each required view under the source view, casts it into the matching activity
 * field, and gives the login, forgot-password and WeChat views a debouncing listener that calls
 * the activity's handler. unbind undoes all of this and may run only once.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the marker that the bindings are already cleared.
   */
  private LoginActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View btLoginView;

  private View tvwjmmView;

  private View ivweixinView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is used as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btLogin, "field 'btLogin' and method 'onBtLoginClick'");
    target.btLogin = Utils.castView(view, R.id.btLogin, "field 'btLogin'", TextView.class);
    btLoginView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtLoginClick(p0);
      }
    });
    target.edtUcode = Utils.findRequiredViewAsType(source, R.id.edtUcode, "field 'edtUcode'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.rl_password = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rl_password'", RelativeLayout.class);
    target.cbAutoSignIn = Utils.findRequiredViewAsType(source, R.id.cb_auto_sign_in, "field 'cbAutoSignIn'", CheckBox.class);
    target.cbRemeberPassword = Utils.findRequiredViewAsType(source, R.id.cb_remeberpassword, "field 'cbRemeberPassword'", CheckBox.class);
    // These two views only get click listeners; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.tvwjmm, "method 'ontvwjmmClick'");
    tvwjmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontvwjmmClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivweixin, "method 'onivweixinClick'");
    ivweixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onivweixinClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btLogin = null;
    target.edtUcode = null;
    target.edtPassword = null;
    target.rl_password = null;
    target.cbAutoSignIn = null;
    target.cbRemeberPassword = null;

    // Removing the listeners drops their references to the activity.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvwjmmView.setOnClickListener(null);
    tvwjmmView = null;
    ivweixinView.setOnClickListener(null);
    ivweixinView = null;
  }
}
