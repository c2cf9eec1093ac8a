// Stand-in for the PickerView library's TimePickerView: a Dialog holding the caller's layout (handed to its
// CustomListener) above one framework NumberPicker per shown field; returnData() reports the picked time.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final LinearLayout content;
    private final Dialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar startDate,
                          Calendar endDate, int layoutRes, CustomListener customListener, boolean[] type,
                          String[] labels) {
        this.listener = listener;
        if (date != null) {
            calendar.setTimeInMillis(date.getTimeInMillis());
        }
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, content, false);
            content.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= type.length || !type[i]) {
                continue;
            }
            // The wheel keeps NumberPicker's default wrap-around, so 59 scrolls to 0 without
            // carrying into the hour, while the library's wheels are not cyclic unless asked.
            NumberPicker wheel = new NumberPicker(context);
            int value = calendar.get(FIELDS[i]);
            if (i == 0) {
                wheel.setMinValue(startDate != null ? startDate.get(Calendar.YEAR) : Math.min(value, 1900));
                wheel.setMaxValue(endDate != null ? endDate.get(Calendar.YEAR) : Math.max(value, 2100));
            } else if (i == 1) {
                wheel.setMinValue(1);
                wheel.setMaxValue(12);
                value++;
            } else if (i == 2) {
                wheel.setMinValue(1);
                wheel.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            } else {
                wheel.setMinValue(0);
                wheel.setMaxValue(i == 3 ? 23 : 59);
            }
            wheel.setValue(value);
            wheels[i] = wheel;
            row.addView(wheel);
            TextView label = new TextView(context);
            label.setText(labels[i]);
            row.addView(label);
        }
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                wheels[2].setMaxValue(picked().getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        if (wheels[2] != null) {
            if (wheels[0] != null) {
                wheels[0].setOnValueChangedListener(monthLength);
            }
            if (wheels[1] != null) {
                wheels[1].setOnValueChangedListener(monthLength);
            }
        }
        content.addView(row);
        // Here a centred framework Dialog holds the picker, whereas the library by default shows
        // it at the bottom of the activity's window.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
    }

    private Calendar picked() {
        Calendar result = (Calendar) calendar.clone();
        result.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && i != 2) {
                result.set(FIELDS[i], i == 1 ? wheels[i].getValue() - 1 : wheels[i].getValue());
            }
        }
        int day = wheels[2] != null ? wheels[2].getValue() : calendar.get(Calendar.DAY_OF_MONTH);
        result.set(Calendar.DAY_OF_MONTH, Math.min(day, result.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return result;
    }

    public void show() {
        dialog.show();
    }

    public void returnData() {
        if (listener != null) {
            listener.onTimeSelect(picked().getTime(), content);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
