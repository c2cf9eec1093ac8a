// Stand-in for the PickerView library's OnOptionsSelectListener: receives the three picked positions.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
