/*
 * Builds a fixed help panel entirely in code: a white vertical column of text rows in which the
 * first row is styled as a larger blue heading and the rest as smaller grey body text. The column
 * becomes the content of a focusable popup of fixed width whose height follows the rows, and a tap
 * inside the panel or outside it closes the popup.
 */
package com.bramevia.malls.business.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * 收益说明：explains the figures of the earnings screen, dropped down from its "about" icon.
 */
public class EarnDetailPopWindowArr extends PopupWindow {
    /**
     * Row 0 is the heading; the constructor picks the style by index, so moving a row to the front
     * changes which one gets the heading style.
     */
    private static final String[] LINES = {
            "收益说明",
            "预计总收益：已领取的拼团活动成团后可获得的全部收益。",
            "未到账：拼团尚未完结、暂未结算的收益。",
            "今日到账：今天已结算到账的收益。",
            "累计到账：历史已结算到账的收益总和。",
            "日报 / 周报 / 月报：按日、周、月查看收益明细。"
    };

    public EarnDetailPopWindowArr(Activity context, Fragment fragment, int operate) {
        super();
        float density = context.getResources().getDisplayMetrics().density;
        // 12 dp converted to pixels, e.g. 24 px at density 2.0; each row then gets a third of it,
        // 8 px, above and below.
        int pad = (int) (12 * density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        content.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < LINES.length; i++) {
            TextView tv = new TextView(context);
            tv.setText(LINES[i]);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == 0 ? 16 : 13);
            tv.setTextColor(i == 0 ? Color.parseColor("#1C7CF4") : Color.parseColor("#3E3E3E"));
            tv.setPadding(0, pad / 3, 0, pad / 3);
            content.addView(tv);
        }
        // A tap anywhere on the panel dismisses it, in addition to the outside-touch dismissal set
        // below.
        content.setOnClickListener(v -> dismiss());
        setContentView(content);
        // 280 dp wide, e.g. 840 px at density 3.0.
        setWidth((int) (280 * density));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
