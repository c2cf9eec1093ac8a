/*
 * Binds GroupShopRuleActivity's single lltitle field by finding it by ID in the decor view, or in
 * a given source view. unbind clears that field and the target, and a second call throws
 * IllegalStateException.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class GroupShopRuleActivity_ViewBinding implements Unbinder {
  private GroupShopRuleActivity target;

  @UiThread
  public GroupShopRuleActivity_ViewBinding(GroupShopRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupShopRuleActivity_ViewBinding(GroupShopRuleActivity target, View source) {
    this.target = target;

    // Throws if the layout has no LinearLayout with this ID.
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupShopRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltitle = null;
  }
}
