/*
 * Shows one group-buying product. reloadData parses a GroupShopDetail from a ReturnMap, then fills
 * the bound image and text views from its getters and draws the market price struck through.
 * Widget setup also starts SplashActivity.
 */
package com.bramevia.malls.business.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivityUPush;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.GroupShopDetail;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;

public class GroupShoppingActivityUPush extends BaseActivityUPush {
    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    @BindView(R.id.id_iv_logor)
    ImageView id_iv_logo;
    @BindView(R.id.tvgsnamer)
    TextView tvgsname;
    @BindView(R.id.tvggr)
    TextView tvgg;
    @BindView(R.id.tvctslr)
    TextView tvctsl;
    @BindView(R.id.tvjhjr)
    TextView tvjhj;
    @BindView(R.id.tvptjr)
    TextView tvptj;

    GroupShopDetail groupShopDetail;

    public Context context;

    @Override
    public void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this,lltitle);
        // Starts SplashActivity on top of this one and does not finish this activity.
        Intent intent2 = new Intent(this, SplashActivity.class);
        startActivity(intent2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_gs_success_upush;
    }

    @Override
    public void reloadData(ReturnMap returnMap) {
        // The result is used directly below, so the map must hold one GroupShopDetail.
        groupShopDetail = JsonUtilMVC.getSingleObjectFromJson(returnMap, GroupShopDetail.class);
        Util.glideInList(this, id_iv_logo, groupShopDetail.getImg());
        tvgsname.setText(groupShopDetail.getGoods_name());
        tvgg.setText(groupShopDetail.getSpu());
        // The count is joined directly to the unit and then to 成团; for example, count 5 and unit 件
        // give "5件成团".
        tvctsl.setText(groupShopDetail.getSuccess_number() + groupShopDetail.getUnit()+"成团");
        tvjhj.setText(groupShopDetail.getPrice());
        tvptj.setText("¥" + groupShopDetail.getMarket_price());
        // setFlags replaces the paint's flags with strike-through plus anti-alias, so any other
        // flags on that paint are dropped.
        tvptj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
