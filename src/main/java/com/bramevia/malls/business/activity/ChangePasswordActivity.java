/*
 * Changes the user's password. On submit it trims the old, new and confirmation fields, checks
 * that all are filled, that the two new ones match and that the new one is 4 to 50 characters
 * long. It then sends the old and new values through ActivityTask. reloadData treats any response
 * it receives as success: it shows a toast, opens LoginActivity and finishes this screen.
 */
package com.bramevia.malls.business.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.task.ActivityTask;
import com.bramevia.malls.business.utils.Util;

public class ChangePasswordActivity extends BaseActivity {


    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    @BindView(R.id.etjmm)
    public EditText etjmm;
    @BindView(R.id.etxmm)
    public EditText etxmm;
    @BindView(R.id.etqrmm)
    public EditText etqrmm;

    @Override
    protected int getLayoutId() {
        return R.layout.act_change_password;
    }



    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, lltitle);
    }

    @OnClick({R.id.tvgetact})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvgetact:
                String jmm = etjmm.getText().toString().trim();
                String xmm = etxmm.getText().toString().trim();
                String qrmm = etqrmm.getText().toString().trim();
                // The checks run in order, and only the first one that fails is reported. For
                // example, "abc" entered twice passes the match check but fails the length check,
                // since 3 is less than 4.
                if(TextUtils.isEmpty(jmm)||TextUtils.isEmpty(xmm)||TextUtils.isEmpty(qrmm)){
                    Util.showToast(this,"请填写完整后提交");
                    return;
                }
                if(!xmm.equals(qrmm)){
                    Util.showToast(this,"两次密码不一致！请重新填写");
                    return;
                }
                // The length is counted after trimming, so spaces at either end do not count
                // toward the 4 to 50 limit.
                if(xmm.length()<4||xmm.length()>50){
                    Util.showToast(this,"密码长度必须在4~50个字符之间，请重新修改");
                    return;
                }
                new ActivityTask(this, null, ActivityTask.ActivityType.userspassword);
                ActivityTask.loadData(jmm,xmm);
                return;
        }
    }

    @Override
    public void reloadData(ReturnMap data) {
        Util.showToast(this,"修改成功！");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
