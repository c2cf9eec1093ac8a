/*
 * Binds ConnectServiceActivity's title bar and contact list to their layout views by id, with no
 * click handlers. unbind nulls both fields and throws if the binding was already released.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class ConnectServiceActivity_ViewBinding implements Unbinder {
  private ConnectServiceActivity target;

  @UiThread
  public ConnectServiceActivity_ViewBinding(ConnectServiceActivity target) {
    // Looks up views under the window's decor view, which covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectServiceActivity_ViewBinding(ConnectServiceActivity target, View source) {
    this.target = target;

    // Each lookup fails with its description if the id is missing from the layout or the view has
    // another type.
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    target.lvconnect = Utils.findRequiredViewAsType(source, R.id.lvconnect, "field 'lvconnect'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectServiceActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltitle = null;
    target.lvconnect = null;
  }
}
