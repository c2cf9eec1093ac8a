// Stand-in for the AlertView library's OnDismissListener (the app implements it; nothing registers it).
package com.bigkoo.alertview;

public interface OnDismissListener {
    void onDismiss(Object o);
}
