/*
 * Chooses between the agreement prompt and going straight on, using the isAgreement flag read
 * through Util.readFromSHA with default "0". When the flag is "1", into() runs at once; otherwise
 * a NotAgreeMentPopWindowArr is created and shown once the window is attached.
 */
package com.bramevia.malls.business.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.NotAgreeMentPopWindowArr;

/**
 * 启动页：asks for the user agreement on first start, then goes on to the login screen.
 */
public class SplashActivity extends BaseActivity {
    private NotAgreeMentPopWindowArr agreementPop;

    @Override
    protected int getLayoutId() {
        return R.layout.act_splash;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Any stored value other than "1", including the default "0", leads to the prompt.
        if ("1".equals(Util.readFromSHA(this, "isAgreement", "0"))) {
            into();
            return;
        }
        agreementPop = new NotAgreeMentPopWindowArr(this, NotAgreeMentPopWindowArr.GROUP_TYPE_NOT);
        final View root = getWindow().getDecorView();
        // The window has no token until the decor view is attached.
        root.post(new Runnable() {
            @Override
            public void run() {
                // Skips showing when the activity is already closing, since the pop-up would need
                // a window that is going away.
                if (!isFinishing()) {
                    agreementPop.showAtLocation(root, Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    /**
     * Writes isAgreement = "1" before leaving, so later starts skip the prompt; finish() keeps the
     * splash off the back stack.
     */
    public void into() {
        Util.writeToSHA(this, new String[]{"isAgreement"}, new String[]{"1"});
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the pop-up does not outlive its window when the screen closes while it
        // is showing.
        if (agreementPop != null && agreementPop.isShowing()) {
            agreementPop.dismiss();
        }
        super.onDestroy();
    }
}
