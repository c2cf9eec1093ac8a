/*
 * Handles a password change that is confirmed by a requested code. Both buttons go to onClick. It
 * trims the input fields, checks that the first one is exactly 11 characters long and starts an
 * ActivityTask of the matching type. reloadMobileData reads the "code" value from a JSON response
 * and starts a one-second countdown on the code button, using the shared time, task and timer
 * fields. reloadData shows a success toast and moves on to LoginActivity. onDestroy cancels the
 * Timer so no countdown tick runs after the screen is gone.
 */
package com.bramevia.malls.business.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.task.ActivityTask;
import com.bramevia.malls.business.utils.Util;

import java.util.Timer;
import java.util.TimerTask;

public class ForgetActivity extends BaseActivity {

    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    @BindView(R.id.etjmm)
    public EditText etjmm;
    @BindView(R.id.etxmm)
    public EditText etxmm;
    @BindView(R.id.etqrmm)
    public EditText etqrmm;
    @BindView(R.id.tvhqyzm)
    public TextView tvhqyzm;
    /**
     * Seconds left in the code-button countdown. reloadMobileData sets it to 60 right before
     * scheduling, and every tick decrements it on the UI thread.
     */
    private int time = 120;

    /**
     * Holds the "code" string from the most recent code-request response.
     */
    String code;

    @Override
    protected int getLayoutId() {
        return R.layout.act_forget_password;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, lltitle);
    }

    /**
     * One handler serves both buttons and branches on the clicked view's id. Each branch validates
     * its own inputs before any task is created.
     */
    @OnClick({R.id.tvgetact, R.id.tvhqyzm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvgetact:
                String jm = etjmm.getText().toString().trim();
                String pwd = etqrmm.getText().toString().trim();
                String xm = etxmm.getText().toString().trim();
                // Each of the three fields must be non-empty after trimming, or nothing is sent.
                if (TextUtils.isEmpty(jm) || TextUtils.isEmpty(xm) || TextUtils.isEmpty(pwd)) {
                    Util.showToast(ForgetActivity.this, "请填写完整后提交");
                    return;
                }

                // Only the first field's length is checked. A 10- or 12-character entry shows the
                // toast and sends no request.
                if (jm.length() == 11) {
                    new ActivityTask(this, null, ActivityTask.ActivityType.userssetPwd);
                    // The arguments go in this order: first field, confirmation field (etqrmm),
                    // then the middle field (etxmm).
                    ActivityTask.loadData(jm, pwd, xm);
                }else{
                    Util.showToast(ForgetActivity.this, "请输入正确手机号！");
                }
                break;
            case R.id.tvhqyzm:
                String tvjm = etjmm.getText().toString().trim();
                if (tvjm.length() == 11) {
                    new ActivityTask(this, null, ActivityTask.ActivityType.usersgetCode);
                    ActivityTask.loadData(tvjm);
                }else{
                    Util.showToast(ForgetActivity.this, "请输入正确手机号！");
                }
                break;
        }
    }

    /**
     * Finishing after starting LoginActivity takes this screen off the back stack, so Back does
     * not return to the filled-in form.
     */
    @Override
    public void reloadData(ReturnMap mapData) {
        Util.showToast(ForgetActivity.this, "修改成功！");
        startActivity(new Intent(ForgetActivity.this, LoginActivity.class));
        finish();
    }

    /**
     * Reassigned on each code response. The tick refers to it so it can cancel itself when the
     * countdown reaches zero.
     */
    TimerTask task;
    private Timer timer = new Timer();


    /**
     * Expects mapData.getData() to be a JSON object; the cast fails otherwise. The button is
     * disabled and greyed before the countdown starts, so it cannot be tapped again mid-countdown.
     */
    public void reloadMobileData(ReturnMap mapData) {
        JSONObject obj = (JSONObject) mapData.getData();
        code = obj.getString("code");

        tvhqyzm.setEnabled(false);
        tvhqyzm.setBackgroundResource(R.drawable.bg_btn_border_ccc_circle);
        tvhqyzm.setTextColor(Color.parseColor("#CCCCCC"));

        task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's background thread, so all view changes are
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With time starting at 60, the first tick (delay 0) shows "60秒后重试". The
                        // 61st tick, about 60 seconds later, finds time at 0, restores the enabled
                        // button and its original text, and cancels the task.
                        if (time <= 0) {
                            tvhqyzm.setEnabled(true);
                            tvhqyzm.setBackgroundResource(R.drawable.bg_btn_border_base);
                            tvhqyzm.setTextColor(Color.parseColor("#1C7CF6"));
                            tvhqyzm.setText("获取验证码");
                            task.cancel();
                        } else {
                            tvhqyzm.setText(time + "秒后重试");
                            tvhqyzm.setTextColor(Color.parseColor("#CCCCCC"));

                        }
                        time--;
                    }
                });
            }
        };
        time = 60;
        // Zero delay and a 1000 ms period: the label updates immediately, then once per second.
        timer.schedule(task, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Stops the Timer's thread and drops pending ticks, so runOnUiThread is not called on a
        // destroyed activity.
        timer.cancel();
        super.onDestroy();
    }
}
