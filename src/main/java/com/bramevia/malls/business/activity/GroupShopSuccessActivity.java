/*
 * Shows the result of one group-buy order. initWidget reads the intent's "id" extra and starts the
 * order request. reloadData parses the response and writes prices, target and minimum quantities,
 * completion percent, participants, deal amount and earnings into the views, with a badge marking
 * success or failure by status. The more-activities button opens the group-shopping list,
 * broadcasts the close action and finishes this screen.
 */
package com.bramevia.malls.business.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.GroupShopDetail;
import com.bramevia.malls.business.task.ActivityTask;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;

public class GroupShopSuccessActivity extends BaseActivity {

    public Context context;
    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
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
    @BindView(R.id.tvctmb)
    TextView tvctmb;
    @BindView(R.id.tvctjs)
    TextView tvctjs;
    @BindView(R.id.tvaaddconfirm)
    public TextView tvaaddconfirm;
    @BindView(R.id.tvwcjd)
    TextView tvwcjd;
    @BindView(R.id.tvctrs)
    TextView tvctrs;
    @BindView(R.id.tvrjjs)
    TextView tvrjjs;
    @BindView(R.id.tvcjje)
    TextView tvcjje;
    @BindView(R.id.tvzje)
    TextView tvzje;

    @BindView(R.id.id_iv_logor)
    ImageView id_iv_logo;
    String mmid;

    @Override
    public void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, lltitle);
        // The id must be stored before getInitData, which passes it to the order task.
        mmid = getIntent().getStringExtra("id");

        getInitData();
    }

    @BindView(R.id.ivptimg)
    ImageView ivptimg;

    @OnClick(R.id.tvgdhd)
    public void ontvgdhdClick(View view) {
        startActivity(new Intent(this, GroupShoppingActivity.class));
        // The close broadcast is sent after the list screen is started; this activity then
        // finishes itself directly.
        sendBroadcast(new Intent(Constants.BROADCAST_CLOSE_ACT));
        finish();
    }

    private void getInitData() {
        new ActivityTask(this, null, ActivityTask.ActivityType.group_activityorder);
        ActivityTask.loadData(mmid);
    }

    @Override
    public void reloadData(ReturnMap return_obj) {
        // Each step below reads groupShopDetail and parses numeric strings with
        // Double.parseDouble, so a missing or non-numeric buy_num, success_number, price or
        // group_people throws.
        groupShopDetail = JsonUtilMVC.getSingleObjectFromJson(return_obj, GroupShopDetail.class);
        Util.glideInList(this, id_iv_logo, groupShopDetail.getImg());
        tvgsname.setText(groupShopDetail.getGoods_name());
        tvgg.setText(groupShopDetail.getSpu());
        tvctsl.setText(groupShopDetail.getSuccess_number() + groupShopDetail.getUnit() + "成团");
        tvjhj.setText(groupShopDetail.getPrice());
        tvptj.setText("¥" + groupShopDetail.getMarket_price());
        tvptj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvctmb.setText(groupShopDetail.getSuccess_number() + "件");
        tvctjs.setText(groupShopDetail.getBuy_min_num() + "件");
        tvaaddconfirm.setText("可赚¥" + groupShopDetail.getEarn());
        double buy_num = Double.parseDouble(groupShopDetail.getBuy_num());
        double success_number = Double.parseDouble(groupShopDetail.getSuccess_number());
        // Completion percent is buy_num over success_number with scale 2, times 100 and rounded:
        // if Util.div gives 0.35 for 7 of 20, the view shows 35%.
        double percent = Util.div(Double.valueOf(buy_num), Double.valueOf(success_number), 2);
        double p = percent * 100.0;
        String percents = String.valueOf((int) Math.round(p)) + "%";
        tvwcjd.setText(percents);
        // The badge is hidden by default. Statuses 2 and 4 show the success image with the
        // earnings as the total, 3 shows the failure image with ¥0, and any other status leaves
        // the total unchanged.
        ivptimg.setVisibility(View.GONE);
        if (groupShopDetail.getStatus().equals("2") || groupShopDetail.getStatus().equals("4")) {
            ivptimg.setVisibility(View.VISIBLE);
            ivptimg.setBackgroundResource(R.drawable.ic_ptcgxq);
            tvzje.setText("¥" + groupShopDetail.getEarn());
        }
        if (groupShopDetail.getStatus().equals("3")) {
            ivptimg.setVisibility(View.VISIBLE);
            ivptimg.setBackgroundResource(R.drawable.ic_ptsbxq);
            tvzje.setText("¥0");
        }
        tvctrs.setText(groupShopDetail.getGroup_people() + "人");
        // The deal amount is buy_num times price, printed as a double: 12 and 3.5 give ¥42.0.
        double multiple = Util.mul(Double.parseDouble(groupShopDetail.getBuy_num()), Double.parseDouble(groupShopDetail.getPrice()));
        tvcjje.setText("¥" + multiple);
        // Skipped when group_people is 0, leaving the per-person field unchanged; otherwise the
        // quotient is truncated, so 12 items over 5 people shows 2件.
        if (Double.parseDouble(groupShopDetail.getGroup_people()) != 0) {
            double eachpepo = Util.div(Double.valueOf(Double.parseDouble(groupShopDetail.getBuy_num())), Double.valueOf(Double.parseDouble(groupShopDetail.getGroup_people())));
            String eachput = String.valueOf((int) eachpepo) + "件";
            tvrjjs.setText(eachput);
        }
    }

    /**
     * Set only in reloadData; it stays null until the first response arrives.
     */
    GroupShopDetail groupShopDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.act_gs_success;
    }
}
