/*
 * Shows the app label from the package manager and the version from Util.getVersion, under a title
 * bar placed by Util.setTitleMarginLL.
 */
package com.bramevia.malls.business.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.utils.Util;

/**
 * 关于我们：the app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.act_about;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, (LinearLayout) findViewById(R.id.lltitle));
        ((TextView) findViewById(R.id.tvappname)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        ((TextView) findViewById(R.id.tvversion)).setText("版本号：V" + Util.getVersion(this));
    }
}
