/*
 * Full-screen pop-up with a translucent background that takes focus. ButterKnife binds its two
 * buttons. tvsmpqx only closes the pop-up. tvsmpqr opens GroupShopSuccessActivity when operate is
 * GROUP_TYPE_SEL and then closes the pop-up in every case. A touch listener on the root closes it
 * when a finger lifts outside select_lay_m.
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
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.activity.GroupShopSuccessActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class PTSBPopWindowArr extends PopupWindow {
    /**
     * The only operate value that makes tvsmpqr start GroupShopSuccessActivity.
     */
    public static final int GROUP_TYPE_SEL = 1001;
    private Activity context;
    private Fragment fragment;
    private int operate;
    private View msgOperateMenuView;

    private List<String> selectOptionsString = new ArrayList<String>();


    @SuppressWarnings("unchecked")
    public <T> PTSBPopWindowArr(Activity context, final Fragment fragment, final int operate) {
        super();
        this.context = context;
        this.fragment = fragment;
        this.operate = operate;
        LayoutInflater msgInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        msgOperateMenuView = msgInflater.inflate(R.layout.popwin_ptsb, null);
        // Hands the view to the generated PTSBPopWindowArr_ViewBinding, which requires tvsmpqx and
        // tvsmpqr in popwin_ptsb.
        ButterKnife.bind(this, msgOperateMenuView);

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
        // ⑥ 设置mPopWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);

        msgOperateMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // These bounds are relative to select_lay_m's parent and are compared with
                // root-relative touch points, so the check holds when select_lay_m is a direct
                // child of the root.
                int top = msgOperateMenuView.findViewById(R.id.select_lay_m).getTop();
                int buttom = msgOperateMenuView.findViewById(R.id.select_lay_m).getBottom();
                int left = msgOperateMenuView.findViewById(R.id.select_lay_m).getLeft();
                int right = msgOperateMenuView.findViewById(R.id.select_lay_m).getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                // Only the lift is tested: with select_lay_m spanning x 80–1000, a lift at x 40
                // closes the pop-up and a lift at x 500 does not.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.performClick();
                    if (y < top || y > buttom || x < left || x > right) {
                        dismiss();
                    }
                }
                // Consuming every event, including the first press, keeps the later lift coming to
                // this listener.
                return true;
            }

        });
    }

    @Override
    public boolean isOutsideTouchable() {
        return super.isOutsideTouchable();
    }

    @OnClick(R.id.tvsmpqx)
    public void ontvsspqxClick(View view) { //不同意并且关闭
        // Closes the pop-up without starting anything.
        this.dismiss();
    }

    @OnClick(R.id.tvsmpqr)
    public void ontvsspzkClick(View view) {  //不同的时候打开不同的方法
        if (operate == GROUP_TYPE_SEL) { //同意提交选中的状态
            Intent intent = new Intent(context, GroupShopSuccessActivity.class);
            context.startActivity(intent);
        }
        // Runs after the optional activity start, so the pop-up closes whatever operate is.
        this.dismiss();

    }

}
