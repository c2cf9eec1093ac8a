// Stand-in for the PickerView library's CustomListener: handed the root view inflated from the caller's layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
