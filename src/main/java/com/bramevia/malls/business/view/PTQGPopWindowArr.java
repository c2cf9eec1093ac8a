/*
 * Full-screen pop-up with a translucent background that takes focus. The right image closes it.
 * The bottom image opens GroupShoppingActivity when operate is GROUP_TYPE_SEL and then closes the
 * pop-up in every case. A touch listener on the root closes it when a finger lifts outside the
 * rlcontent area.
 */
package com.bramevia.malls.business.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.activity.GroupShoppingActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class PTQGPopWindowArr extends PopupWindow {
    /**
     * The only operate value that makes the bottom image start GroupShoppingActivity.
     */
    public static final int GROUP_TYPE_SEL = 1001;
    private Activity context;
    private Fragment fragment;
    private int operate;
    private View msgOperateMenuView;
    private ImageView ivmiddle;
    private ImageView ivright;
    private ImageView ivbuttom;

    private List<String> selectOptionsString = new ArrayList<String>();


    @SuppressWarnings("unchecked")
    public <T> PTQGPopWindowArr(Activity context, final Fragment fragment, final int operate) {
        super();
        this.context = context;
        this.fragment = fragment;
        this.operate = operate;
        LayoutInflater msgInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        msgOperateMenuView = msgInflater.inflate(R.layout.popwin_ptqg, null);
        // ivright and ivbuttom must exist in popwin_ptqg; a missing id returns null and the
        // setOnClickListener calls below throw.
        ivmiddle=msgOperateMenuView.findViewById(R.id.ivmiddle);
        ivright=msgOperateMenuView.findViewById(R.id.ivright);
        ivbuttom=msgOperateMenuView.findViewById(R.id.ivbuttom);

        ivright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ivbuttom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any other operate value only closes the pop-up.
                if (operate==GROUP_TYPE_SEL){ //同意提交选中的状态
                    Intent intent = new Intent(context, GroupShoppingActivity.class);
                    context.startActivity(intent);
                }

                dismiss();        }
        });

        // ①设置PopupWindow的View
        this.setContentView(msgOperateMenuView);
        // ② 设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        // ③ 设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // ④ 设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        // ⑤ 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#a0000000"));
        // ⑥ 设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);

        msgOperateMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getTop, getLeft and the other getters are relative to rlcontent's parent, while
                // the event coordinates are relative to the root, so they match when rlcontent
                // sits directly in the root.
                int top = msgOperateMenuView.findViewById(R.id.rlcontent).getTop();
                int buttom = msgOperateMenuView.findViewById(R.id.rlcontent).getBottom();
                int left = msgOperateMenuView.findViewById(R.id.rlcontent).getLeft();
                int right = msgOperateMenuView.findViewById(R.id.rlcontent).getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                // The pop-up closes only on the lift. For example, with rlcontent spanning x
                // 100–980 and y 600–1300, a lift at (50, 700) closes it and a lift at (500, 700)
                // keeps it open; points on the edges count as inside.
                if (event.getAction()==MotionEvent.ACTION_UP) {
                    // Calls the view's click handling on every lift, because this listener handles
                    // the touch itself.
                    v.performClick();
                    if (y < top || y > buttom || x < left || x > right) {
                        dismiss();
                    }
                }
                // Returning true for every event, including the first press, is what makes the
                // later lift reach this listener.
                return true;
            }

        });
    }

    @Override
    public boolean isOutsideTouchable() {
        return super.isOutsideTouchable();
    }

}
