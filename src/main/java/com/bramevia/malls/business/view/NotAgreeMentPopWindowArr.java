/*
 * Full-screen pop-up with a translucent dark background, shown when the user declines the
 * agreement. ButterKnife binds its two buttons to the click methods here. One button finishes the
 * host activity. The other calls SplashActivity.into() and dismisses, but only when operate is
 * GROUP_TYPE_NOT and the host is a SplashActivity. The window does not take focus, and its root
 * view consumes touches that no button handles.
 */
package com.bramevia.malls.business.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 不同意协议时弹出的提示框
 *
 */
@SuppressWarnings("deprecation")
public class NotAgreeMentPopWindowArr extends PopupWindow {
    /**
     * The only operate value that lets the confirm button act; with any other value that button
     * does nothing.
     */
    public static final int GROUP_TYPE_NOT = 1003;//手机不同意协议
    private Activity context;
    private int operate;
    private View msgOperateMenuView;

    private List<String> selectOptionsString = new ArrayList<String>();


    @SuppressWarnings("unchecked")
    public <T> NotAgreeMentPopWindowArr(Activity context,int operate) {
        super();
        this.context = context;
        this.operate = operate;

        LayoutInflater msgInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        msgOperateMenuView = msgInflater.inflate(R.layout.select_notagree_popwin, null);
        // Hands the inflated view to the generated NotAgreeMentPopWindowArr_ViewBinding, which
        // finds tvsmpqx and tvsmpqr and fails if either id is missing.
        ButterKnife.bind(this, msgOperateMenuView);
        // 设置SelectPicPopupWindow的View
        this.setContentView(msgOperateMenuView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置SelectPicPopupWindow弹出窗体不获取焦点
        this.setFocusable(false);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#a0000000"));
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // 拦截所有触摸事件
        msgOperateMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Children get a touch before this parent listener, so the buttons still work;
                // touches that hit no button are consumed here, so tapping the dim area does not
                // close the pop-up.
                return true;
            }

        });


    }

    /**
     * Only delegates to PopupWindow and adds no behaviour.
     */
    @Override
    public boolean isOutsideTouchable() {
        return super.isOutsideTouchable();
    }

    @OnClick(R.id.tvsmpqx)
    public void ontvsspqxClick(View view) { //不同意并且退出
        // Finishes the host activity without dismissing the pop-up first.
        context.finish();
    }

    @OnClick(R.id.tvsmpqr)
    public void ontvsspzkClick(View view) {
        // Both checks must pass; otherwise the click is ignored and the pop-up stays open.
        if (operate == GROUP_TYPE_NOT) { //同意提交选中的状态
            if (context instanceof SplashActivity) { //同意然后关闭
                ((SplashActivity) context).into();
                this.dismiss();
            }

        }
    }

}
