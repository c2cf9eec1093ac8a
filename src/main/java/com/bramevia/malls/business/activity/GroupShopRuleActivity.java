/*
 * Shows the fixed act_groupshoprule layout; beyond BaseActivity's setup, its only step is
 * adjusting the title bar through Util.setTitleMarginLL.
 */
package com.bramevia.malls.business.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.utils.Util;

public class GroupShopRuleActivity extends BaseActivity {


    @BindView(R.id.lltitle)
    public LinearLayout lltitle;


    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this,lltitle);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.act_groupshoprule;
    }

}
