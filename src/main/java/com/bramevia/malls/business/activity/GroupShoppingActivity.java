/*
 * Shows a two-page group-buying screen. Widget setup requests the goods category tree.
 * initClassify then turns the returned map into the category list and builds a ViewPager holding a
 * GSWLQFragment and a GSYLQFragment. The two tab views rl_fb_all and rl_fb_good stay in step with
 * the pager: a tab click moves the pager, and a page change recolors the tabs. A receiver for
 * Constants.BROADCAST_CLOSE_ACT is registered in initWidget and unregistered in onDestroy, and
 * each broadcast rebuilds the pages.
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

public class GroupShoppingActivity extends BaseActivity implements  ViewPager.OnPageChangeListener {

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @BindView(R.id.tvtitle)
    public TextView tvtitle;
    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    @BindView(R.id.vpfb)
    public ViewPager viewPager;
    @BindView(R.id.rl_fb_all)
    public RelativeLayout rl_fb_all;
    @BindView(R.id.rl_fb_good)
    public RelativeLayout rl_fb_good;
    private GSWLQFragment gswlqFragment;
    private GSYLQFragment gsylqFragment;
    private FragmentManager mFragmentManager;
    private MainFragmentPagerAdapter mFragmentPagerAdapter;
    private IWXAPI mWXApi;
    private String mAlipayOrderSignInfo;
    private WxPayInfo mWxPayInfo;
    /**
     * Static, so every instance of the activity shares it and it outlives the activity; it is
     * empty until initClassify replaces it.
     */
    public static List<Classify> classifies = new ArrayList<>();
    /**
     * onDestroy unregisters this receiver, which assumes initWidget registered it, because
     * unregistering a receiver that was never registered throws.
     */
    private MyReceiver myReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this,lltitle);
        tvtitle.setText("超级拼团");
        // The pager gets no adapter here; it stays empty until initFragment runs.
        getInitData();
        myReceiver=new MyReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction(Constants.BROADCAST_CLOSE_ACT);
        registerReceiver(myReceiver,intentFilter);
    }

    private void getInitData(){
        new FragmentTask2(this,null, FragmentTask2.FragmentType2.group_activitygetGoodsCategoryTree);
        FragmentTask2.loadData();
    }

    /**
     * Parses returnMap as a list of Classify and then inserts the placeholder with an empty id at
     * index 0; for example, three parsed categories give four entries with the placeholder first.
     */
    public void initClassify(ReturnMap returnMap){
        Classify classify=new Classify();
        classify.setId("");
        classify.setName("全部分类");
        classifies= JsonUtilMVC.getListFromJson(returnMap, Classify.class);
        classifies.add(0,classify);
        initFragment();
    }

    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast builds new fragments and a new adapter, which puts the pager back on
            // page 0 and highlights the first tab.
            initFragment();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myReceiver);
    }

    public void initFragment(){
        gswlqFragment=new GSWLQFragment();
        gsylqFragment=new GSYLQFragment();
        // One Bundle holding way="1" is set as the arguments of both fragments.
        Bundle bundle=new Bundle();
        bundle.putString("way","1");
        gswlqFragment.setArguments(bundle);
        gsylqFragment.setArguments(bundle);
        mFragmentManager=getSupportFragmentManager();
        mFragmentPagerAdapter=new MainFragmentPagerAdapter(mFragmentManager);
        mFragmentPagerAdapter.addFragment(gswlqFragment,"1");
        mFragmentPagerAdapter.addFragment(gsylqFragment,"2");
        // A limit of 2 keeps both pages' fragments alive off screen, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(mFragmentPagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);
        // Colors the first tab as selected to match setCurrentItem(0).
        setTabStates(rl_fb_all);
    }

    /**
     * v's parent must be a LinearLayout whose children are all tab items; a child is marked
     * selected only when it is the same object as v, so one tab is highlighted.
     */
    private void setTabStates(View v) {
        LinearLayout layout = (LinearLayout) v.getParent();
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = layout.getChildAt(i);
            setMenuItemState(child, i, child == v);
        }
    }
    /**
     * Each tab item must be a RelativeLayout whose first child is a TextView and whose second
     * child is an indicator view; any other layout makes these casts throw ClassCastException.
     */
    private void setMenuItemState(View itemView, int position, boolean isChoose) {
        RelativeLayout layout = (RelativeLayout) itemView;
        TextView tv = (TextView) layout.getChildAt(0);
        View v = layout.getChildAt(1);
        if (isChoose) {
            // Selected: the indicator and the label both take #FF4288FF; unselected: the indicator
            // is white and the label is #FF595959.
            v.setBackgroundColor(Color.parseColor("#FF4288FF"));
            tv.setTextColor(Color.parseColor("#FF4288FF"));
        } else {
            v.setBackgroundColor(Color.parseColor("#ffffff"));
            tv.setTextColor(Color.parseColor("#FF595959"));
        }
    }

    @OnClick({R.id.rl_fb_all, R.id.rl_fb_good})
    public void onBtnClick(View view){
        // A tab click recolors the tabs directly and then moves the pager; if the page changes,
        // onPageSelected recolors them again with the same result.
        switch (view.getId()) {
            case R.id.rl_fb_all:
                setTabStates(view);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_fb_good:
                setTabStates(view);
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }
    @Override
    public void onPageSelected(int i) {
        // Maps page 0 to rl_fb_all and page 1 to rl_fb_good, so swiping keeps the tabs in step;
        // any other index leaves the tabs as they are.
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
        showAlert(ctx, info, null);
    }


    private void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_group_shopping;
    }


}
