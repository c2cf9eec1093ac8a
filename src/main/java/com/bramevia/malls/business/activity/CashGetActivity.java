/*
 * Shows the static act_cash_get screen. After the base widget setup, it only adjusts the title bar
 * margin through Util.setTitleMarginLL.
 */
package com.bramevia.malls.business.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.utils.Util;

public class CashGetActivity extends BaseActivity {

    @BindView(R.id.lltitle)
    public LinearLayout lltitle;

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, lltitle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_cash_get;
    }
}
