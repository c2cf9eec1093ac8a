/*
 * Shows the user's earnings: four totals, a paged day, week or month report list, and two fragment
 * tabs in a ViewPager. initWidget sets up the tabs and the list, requests the totals through
 * ActivityTask, and registers a receiver that rebuilds the tabs when a BROADCAST_CLOSE_ACT
 * broadcast arrives. The report list is requested through FragmentTask2 with the current type and
 * page, and reloadBB replaces or appends the results and rebinds the list. The page and type
 * fields are shared by the refresh, load-more and report buttons, while the tab row and the pager
 * keep each other's selection in step through setTabStates.
 */
package com.bramevia.malls.business.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.EarnMoneyBBAdapter;
import com.bramevia.malls.business.adapter.MainFragmentPagerAdapter;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.CasBB;
import com.bramevia.malls.business.entity.EarnTXMX;
import com.bramevia.malls.business.entity.WxPayInfo;
import com.bramevia.malls.business.fargment.EMWDZFragment;
import com.bramevia.malls.business.fargment.EMYDZFragment;
import com.bramevia.malls.business.task.ActivityTask;
import com.bramevia.malls.business.task.FragmentTask2;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.EarnDetailPopWindowArr;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

public class EarnMoneyActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        OnRefreshListener, OnLoadMoreListener, EarnMoneyBBAdapter.OnItemClickListener {
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.ivabout)
    public ImageView ivabout;
    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    @BindView(R.id.popll)
    public LinearLayout popll;
    @BindView(R.id.rl_fb_all)
    public RelativeLayout rl_fb_all;
    @BindView(R.id.rl_fb_good)
    public RelativeLayout rl_fb_good;
    @BindView(R.id.vpfb)
    public ViewPager viewPager;
    @BindView(R.id.tvtitleyb)
    public TextView tvtitleyb;
    @BindView(R.id.tvyjze)
    public TextView tvyjze;
    @BindView(R.id.tvwdz)
    public TextView tvwdz;
    @BindView(R.id.tvjrdz)
    public TextView tvjrdz;
    @BindView(R.id.tvljdz)
    public TextView tvljdz;
    @BindView(R.id.tvrb)
    public TextView tvrb;
    private FragmentManager mFragmentManager;
    private MainFragmentPagerAdapter mFragmentPagerAdapter;
    private MyReceiver myReceiver;
    private IWXAPI mWXApi;
    @BindView(R.id.rcv_goods_lists)
    SuperRefreshRecyclerView rcvGoodsList;
    List<CasBB> orderEntities = new ArrayList<>();
    private EMWDZFragment emwdzFragment;
    private EMYDZFragment emydzFragment;
    private String mAlipayOrderSignInfo;
    private WxPayInfo mWxPayInfo;
    /**
     * 1-based page of the report list; load-more increments it and a refresh resets it to 1.
     */
    private int page = 1;
    private int rows = 20;
    /**
     * Report period sent with each list request: day, week or month, set by the three report
     * buttons.
     */
    private String type = "day";
    private EarnMoneyBBAdapter myOrderAdapter;

    @Override
    public void onLoadMore() {
        // Example: after page 1 is shown, this requests page 2, whose rows reloadBB appends.
        page += 1;
        refreshData();
    }

    @Override
    public void onRefresh() {
        // A fresh list is made instead of calling clear(), so the adapter built on the old list
        // keeps its data until reloadBB rebinds.
        orderEntities = new ArrayList<>();
        page = 1;
        refreshData();
    }

    @Override
    public void onItemClick(CasBB entitiy) {

    }

    public void refreshData() {
        // The task is built first, then loadData is called statically with the period and the page
        // as a string.
        new FragmentTask2(this, null, FragmentTask2.FragmentType2.rebaterebateStatement);
        FragmentTask2.loadData(type, page + "");
    }

    public void reloadBB(ReturnMap returnMap) {
        //执行请求后，必须取消刷新
        rcvGoodsList.setLoadingMore(false);
        rcvGoodsList.setRefreshing(false);
        List<CasBB> dataList = JsonUtilMVC.getListFromJson(returnMap, CasBB.class);
        // An empty or null response changes nothing, so load-more past the last page keeps the
        // current rows, and a refresh that returns nothing keeps the empty list set by onRefresh.
        if (dataList != null && dataList.size() > 0) {
            // Page 1 replaces the list with the response; later pages append to it.
            if (page == 1)
                orderEntities = dataList;
            else
                orderEntities.addAll(dataList);
        }
        // A new adapter is made and attached on every response, covering the whole accumulated
        // list.
        myOrderAdapter = new EarnMoneyBBAdapter(EarnMoneyActivity.this, null, this, orderEntities);
        myOrderAdapter.setHasStableIds(true);
        rcvGoodsList.setAdapter(myOrderAdapter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, lltitle);
        initFragment();
        initActData();
        myReceiver = new MyReceiver();
        // The activity serves as both the refresh listener and the load-more listener for the
        // list.
        rcvGoodsList.init(new LinearLayoutManager(this), this, this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constants.BROADCAST_CLOSE_ACT);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(myReceiver, intentFilter);
    }

    private void initActData() {
        new ActivityTask(EarnMoneyActivity.this, null, ActivityTask.ActivityType.rebatestatistics);
        ActivityTask.loadData();
    }

    @Override
    public void reloadData(ReturnMap returnMap) {
        // Each total is shown with a ¥ prefix only when its field is non-empty, so an empty field
        // leaves the label's current text.
        EarnTXMX madInfo = JsonUtilMVC.getSingleObjectFromJson(returnMap, EarnTXMX.class);
        if (!TextUtils.isEmpty(madInfo.getTotal()))
            tvyjze.setText("¥" + madInfo.getTotal());
        if (!TextUtils.isEmpty(madInfo.getNot()))
            tvwdz.setText("¥" + madInfo.getNot());
        if (!TextUtils.isEmpty(madInfo.getToday()))
            tvjrdz.setText("¥" + madInfo.getToday());
        if (!TextUtils.isEmpty(madInfo.getArrive()))
            tvljdz.setText("¥" + madInfo.getArrive());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_earn_money;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myReceiver);
    }

    public void initFragment() {
        // Creates two new fragments and a new adapter on each call, which happens at start and
        // again on every matching broadcast, then selects the first tab.
        emwdzFragment = new EMWDZFragment();
        emydzFragment = new EMYDZFragment();
        mFragmentManager = getSupportFragmentManager();
        mFragmentPagerAdapter = new MainFragmentPagerAdapter(mFragmentManager);
        mFragmentPagerAdapter.addFragment(emwdzFragment, "1");
        mFragmentPagerAdapter.addFragment(emydzFragment, "2");
        viewPager.setAdapter(mFragmentPagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);
        setTabStates(rl_fb_all);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public void hideSearch(View view) {
        popll.setVisibility(View.GONE);
    }

    @OnClick(R.id.tvrb)
    public void onTVClick(View view) {
        // Each report button shows the panel, sets its title and the period, and restarts from
        // page 1 through onRefresh.
        popll.setVisibility(View.VISIBLE);
        tvtitleyb.setText("日报");
        type = "day";
        // onRefresh also sets page to 1, so this line does not change the request.
        page = 1;
        onRefresh();
    }

    @OnClick(R.id.tvzb)
    public void onTZBClick(View view) {
        popll.setVisibility(View.VISIBLE);
        tvtitleyb.setText("周报");
        type = "week";
        page = 1;
        onRefresh();
    }

    @OnClick(R.id.tvyb)
    public void onYBClick(View view) {
        popll.setVisibility(View.VISIBLE);
        tvtitleyb.setText("月报");
        type = "month";
        page = 1;
        onRefresh();
    }

    @OnClick(R.id.ivabout)
    public void onivaboutClick(View view) {
        EarnDetailPopWindowArr sdPopWindow = new EarnDetailPopWindowArr(this, null,
                1001);
        sdPopWindow.showAsDropDown(ivabout);

    }

    /**
     * @param v 选中项
     */
    private void setTabStates(View v) {
        // Every item in the parent row is restyled, so only v shows as selected.
        LinearLayout parent = (LinearLayout) v.getParent();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            boolean isSelected = (child == v);
            setMenuItemState(child, i, isSelected);
        }
    }

    /**
     * 设置菜单项的状态
     *
     * @param v
     * @param index
     * @param isSelected
     */
    private void setMenuItemState(View v, int index, boolean isSelected) {
        // Each menu item must be a RelativeLayout whose child 0 is the title TextView and child 1
        // the underline view; any other layout fails these casts.
        RelativeLayout realView = (RelativeLayout) v;
        TextView titleView = (TextView) realView.getChildAt(0);
        View linev = realView.getChildAt(1);
        if (isSelected) {/*选中项*/
            // The selected item gets a blue underline and title; the others get a white underline
            // and dark grey text.
            linev.setBackgroundColor(Color.parseColor("#1D7CF4"));
            titleView.setTextColor(Color.parseColor("#1D7CF4"));
        } else {
            linev.setBackgroundColor(Color.parseColor("#ffffff"));
            titleView.setTextColor(Color.parseColor("#3E3E3E"));
        }
    }

    @OnClick({R.id.rl_fb_all, R.id.rl_fb_good})
    public void onBtnClick(View view) {
        // A tap sets the highlight and moves the pager; when the page changes, onPageSelected
        // applies the same highlight again.
        switch (view.getId()) {
            case R.id.rl_fb_all:
                setTabStates(view);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_fb_good:
                setTabStates(view);
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab highlight right when the user swipes instead of tapping; only positions 0
        // and 1 exist.
        switch (position) {
            case 0:
                setTabStates(rl_fb_all);
                break;
            case 1:
                setTabStates(rl_fb_good);
                break;
        }
    }

    private void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {

    }

    private void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Rebuilds the fragment tabs and returns to the first tab on each matching broadcast.
            initFragment();
        }
    }
}
