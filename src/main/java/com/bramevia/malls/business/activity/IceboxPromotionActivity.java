/*
 * Shows a promotion screen with two paged fragments and a two-tab header that is kept in step with
 * the pager. initWidget sets the title, starts a category-tree request through FragmentTask2 and
 * registers a receiver for the close broadcast. initClassify, given the response data, fills the
 * shared category list and then builds the pager. Every broadcast the receiver gets rebuilds the
 * pager as well. Tab clicks move the pager, and page changes recolor the tabs, so both paths go
 * through setTabStates and need the same child layout.
 */
package com.bramevia.malls.business.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.MainFragmentPagerAdapter;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.Classify;
import com.bramevia.malls.business.entity.WxPayInfo;
import com.bramevia.malls.business.fargment.GSWLQFragment;
import com.bramevia.malls.business.fargment.GSYLQFragment;
import com.bramevia.malls.business.task.FragmentTask2;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

public class IceboxPromotionActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Static, so every instance of this screen and any other code that reads it share one list.
     * Each initClassify call replaces it.
     */
    public static List<Classify> classifies = new ArrayList<>();
    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    @BindView(R.id.vpfb)
    public ViewPager viewPager;
    @BindView(R.id.tvtitle)
    public TextView tvtitle;
    @BindView(R.id.rl_fb_all)
    public RelativeLayout rl_fb_all;
    @BindView(R.id.rl_fb_good)
    public RelativeLayout rl_fb_good;
    private FragmentManager mFragmentManager;
    private MainFragmentPagerAdapter mFragmentPagerAdapter;
    private GSWLQFragment gswlqFragment;
    private GSYLQFragment gsylqFragment;
    private MyReceiver myReceiver;
    private WxPayInfo mWxPayInfo;
    private String mAlipayOrderSignInfo;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private IWXAPI mWXApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_icebox_promotion;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, lltitle);
        tvtitle.setText("促销活动");

        // The request is started before the receiver is registered. A close broadcast can
        // therefore rebuild the pager independently of whether the category response has arrived.
        getInitData();

        myReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constants.BROADCAST_CLOSE_ACT);
        registerReceiver(myReceiver, intentFilter);
    }

    private void getInitData() {
        FragmentTask2 fragmentTask = new FragmentTask2(this, null, FragmentTask2.FragmentType2.group_activitygetGoodsCategoryTree);
        fragmentTask.loadData();
    }

    /**
     * The list is replaced by the parsed categories, and then an entry with an empty id is put at
     * index 0. For example, two parsed categories give three entries, with "全部分类" first.
     */
    public void initClassify(ReturnMap returnMap) {
        Classify classifyc = new Classify();
        classifyc.setId("");
        classifyc.setName("全部分类");
        classifies = JsonUtilMVC.getListFromJson(returnMap, Classify.class);
        classifies.add(0, classifyc);

        initFragment();
    }

    class MyReceiver extends BroadcastReceiver {

        /**
         * Only the close action is in the filter, so any intent that reaches this method rebuilds
         * both pages.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            initFragment();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initWidget. The receiver must have been registered for
        // this call to succeed.
        unregisterReceiver(myReceiver);
    }

    /**
     * Each call creates new fragment instances and a new adapter, replacing whatever the pager
     * showed before.
     */
    public void initFragment() {
        gswlqFragment = new GSWLQFragment();
        gsylqFragment = new GSYLQFragment();

        Bundle bundle = new Bundle();
        // Both fragments get the same Bundle instance, so both see "way" set to "2".
        bundle.putString("way", "2");
        gswlqFragment.setArguments(bundle);
        gsylqFragment.setArguments(bundle);

        mFragmentManager = getSupportFragmentManager();
        mFragmentPagerAdapter = new MainFragmentPagerAdapter(mFragmentManager);
        // The order of adding sets the page indexes: index 0 is gswlqFragment and index 1 is
        // gsylqFragment. onBtnClick and onPageSelected depend on these indexes.
        mFragmentPagerAdapter.addFragment(gswlqFragment, "1");
        mFragmentPagerAdapter.addFragment(gsylqFragment, "2");

        // With a limit of 2 and only two pages, the page that is not shown is still kept alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(mFragmentPagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);

        // Resets the header to the first tab so that it matches current item 0.
        setTabStates(rl_fb_all);
    }

    @OnClick({R.id.rl_fb_all, R.id.rl_fb_good})
    public void onBtnClick(View view) {
        // Sets the tab colors first and then moves the pager. A resulting onPageSelected call sets
        // the same tab again.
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

    /**
     * Assumes the clicked view's parent is a LinearLayout whose children are all tab
     * RelativeLayouts. The given view is highlighted and every other child is reset; with two
     * tabs, picking rl_fb_good turns child 1 blue and child 0 grey.
     */
    private void setTabStates(View view) {
        LinearLayout vg = (LinearLayout) view.getParent();
        int cnt = vg.getChildCount();
        for (int i = 0; i < cnt; i++) {
            View v = vg.getChildAt(i);
            setMenuItemState(v, i, v == view);

        }
    }

    /**
     * Expects a TextView at child 0 and an indicator view at child 1. Any other layout makes these
     * casts throw ClassCastException.
     */
    private void setMenuItemState(View v, int index, boolean isSelected) {
        RelativeLayout rl = (RelativeLayout) v;
        TextView item = (TextView) rl.getChildAt(0);
        View line = rl.getChildAt(1);
        if (isSelected) {
            line.setBackgroundColor(Color.parseColor("#1C7CF4"));
            item.setTextColor(Color.parseColor("#1C7CF4"));
        } else {
            line.setBackgroundColor(Color.parseColor("#ffffff"));
            item.setTextColor(Color.parseColor("#3E3E3E"));
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Maps each page index back to its header tab. Indexes other than 0 and 1 leave the header
        // unchanged.
        switch (i) {
            case 0:
                setTabStates(rl_fb_all);
                break;
            case 1:
                setTabStates(rl_fb_good);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void showAlert(Context ctx, String info) {
        // Passes a null dismiss listener to the three-argument form.
        showAlert(ctx, info, null);
    }

    private void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
    }
}
