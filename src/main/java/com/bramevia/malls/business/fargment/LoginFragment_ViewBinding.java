/*
 * Connects a LoginFragment to the views in its inflated layout. The constructor looks up each
 * required view by id, casts it, and stores it in the fragment's fields. Clicks on the login
 * button go through a debouncing listener to onBtLoginClick. unbind reverses this by clearing the
 * fields and detaching that listener.
 */
package com.bramevia.malls.business.fargment;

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

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field for the same view has
   * been nulled.
   */
  private View btLoginView;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the message names both the field and the click
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.btLogin, "field 'btLogin' and method 'onBtLoginClick'");
    target.btLogin = Utils.castView(view, R.id.btLogin, "field 'btLogin'", TextView.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtLoginClick(clicked);
      }
    });
    target.edtUcode = Utils.findRequiredViewAsType(source, R.id.edtUcode, "field 'edtUcode'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.rl_password = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rl_password'", RelativeLayout.class);
    target.cbAutoSignIn = Utils.findRequiredViewAsType(source, R.id.cb_auto_sign_in, "field 'cbAutoSignIn'", CheckBox.class);
    target.cbRemeberPassword = Utils.findRequiredViewAsType(source, R.id.cb_remeberpassword, "field 'cbRemeberPassword'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second call finds target already null and fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btLogin = null;
    target.edtUcode = null;
    target.edtPassword = null;
    target.rl_password = null;
    target.cbAutoSignIn = null;
    target.cbRemeberPassword = null;

    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
