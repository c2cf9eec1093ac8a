// Stand-in for the PickerView library's OptionsPickerView: a Dialog with up to three linked framework
// NumberPickers (the second and third follow the choice above them) and 取消/确定 buttons; 确定 reports the
// three positions. An item shows its getPickerViewText(), else its getName(), else its toString().
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.List;

public class OptionsPickerView<T> {
    private final OnOptionsSelectListener listener;
    private final Dialog dialog;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title) {
        this.listener = listener;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        final Button submit = new Button(context);
        submit.setText("确定");
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        content.addView(bar);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        wheel1 = new NumberPicker(context);
        wheel2 = new NumberPicker(context);
        wheel3 = new NumberPicker(context);
        row.addView(wheel1);
        row.addView(wheel2);
        row.addView(wheel3);
        content.addView(row);

        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillThird();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OptionsPickerView.this.listener != null) {
                    OptionsPickerView.this.listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), submit);
                }
                dialog.dismiss();
            }
        });
        // A centred framework Dialog holds the picker here, whereas the library by default adds
        // its view at the bottom of the activity's window.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(wheel1, options1);
        fillSecond();
    }

    public void show() {
        dialog.show();
    }

    private void fillSecond() {
        int i = wheel1.getValue();
        fill(wheel2, options2 != null && i < options2.size() ? options2.get(i) : null);
        fillThird();
    }

    private void fillThird() {
        int i = wheel1.getValue();
        int j = wheel2.getValue();
        List<T> items = null;
        if (options3 != null && i < options3.size() && options3.get(i) != null && j < options3.get(i).size()) {
            items = options3.get(i).get(j);
        }
        fill(wheel3, items);
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setValue(0);
        if (items == null || items.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int k = 0; k < labels.length; k++) {
            labels[k] = label(items.get(k));
        }
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        wheel.setVisibility(View.VISIBLE);
    }

    private static String label(Object item) {
        if (item == null) {
            return "";
        }
        // Besides getPickerViewText, a non-empty getName() is also tried, which the library does
        // not consult; the library goes straight to toString() for other items.
        for (String name : new String[]{"getPickerViewText", "getName"}) {
            try {
                Method method = item.getClass().getMethod(name);
                Object text = method.invoke(item);
                if (text != null && !TextUtils.isEmpty(text.toString())) {
                    return text.toString();
                }
            } catch (ReflectiveOperationException ignored) {
                // try the next way to name the item
            }
        }
        return String.valueOf(item);
    }
}
