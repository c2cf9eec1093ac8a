/*
 * Screen built from act_shopcarnone, whose only wiring is the Butter Knife-bound title bar, which
 * is passed to Util.setTitleMarginLL after the base class sets up its widgets.
 */
package com.bramevia.malls.business.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.utils.Util;

/**
 * @描述 购物车
 */

public class ShopCarNoneActivity extends BaseActivity {

    @BindView(R.id.lltitle)
    public LinearLayout lltitle;

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, lltitle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_shopcarnone;
    }
}
