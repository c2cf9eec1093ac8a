/*
 * Shows feedback statistics as a pie chart of bad, good and medium counts above four tabs (all,
 * good, middle, bad) that page through a ViewPager of feedback fragments. Tab highlighting stays
 * in step two ways: a tab click selects the page, and a swipe reports the page back through
 * onPageSelected. New statistics arrive either by a broadcast handled in MyReceiver or by a direct
 * call to reLoadFBEntity. Both update the count labels and redraw the chart through setReportData.
 * The receiver is registered in initWidget and unregistered in onDestroy.
 */
package com.bramevia.malls.business.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.MainFragmentPagerAdapter;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.entity.FBEntity;
import com.bramevia.malls.business.entity.FBStaticEntity;
import com.bramevia.malls.business.fargment.feedback.FBAllFragment;
import com.bramevia.malls.business.fargment.feedback.FBBadFragment;
import com.bramevia.malls.business.fargment.feedback.FBGoodFragment;
import com.bramevia.malls.business.fargment.feedback.FBMiddleFragment;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.PieChartUtils;

import java.util.ArrayList;

/**
 * Acts as its own chart-selection and page-change listener so both callbacks can reach the tab
 * views directly.
 */
public class FeedBackActivity extends BaseActivity implements
        OnChartValueSelectedListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    @BindView(R.id.pieChart)
    public PieChart mChart;
    @BindView(R.id.vpfb)
    public ViewPager viewPager;

    @BindView(R.id.rl_fb_all)
    public RelativeLayout rl_fb_all;
    @BindView(R.id.rl_fb_good)
    public RelativeLayout rl_fb_good;
    @BindView(R.id.rl_fb_middle)
    public RelativeLayout rl_fb_middle;
    @BindView(R.id.rl_fb_bad)
    public RelativeLayout rl_fb_bad;
    @BindView(R.id.tvfbhp)
    public TextView tvfbhp;
    @BindView(R.id.tvfbzp)
    public TextView tvfbzp;
    @BindView(R.id.tvfbcp)
    public TextView tvfbcp;
    @BindView(R.id.center_money)
    public TextView center_money;
    private FBAllFragment fbAllFragment;
    private FBGoodFragment fbGoodFragment;
    private FBBadFragment fbBadFragment;
    private FBMiddleFragment fbMiddleFragment;
    private MainFragmentPagerAdapter mFragmentPagerAdapter;
    private FragmentManager mFragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.act_feedback;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(FeedBackActivity.this, lltitle);
        PieChartUtils.initPieChart(mChart);
        mChart.setRotationEnabled(true);
        mChart.setOnChartValueSelectedListener(this);

        initFragment();

        // Listens for three actions, but onReceive acts only on BROADCAST_UPDATE_FEEDBACK; the
        // other two are received and ignored. This uses the context-wide registerReceiver, not the
        // local broadcast manager, and must be paired with the unregisterReceiver call in
        // onDestroy.
        myReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constants.BROADCAST_UPDATE_DATA);
        intentFilter.addAction(Constants.PAY_SUCCESS);
        intentFilter.addAction(Constants.BROADCAST_UPDATE_FEEDBACK);
        registerReceiver(myReceiver, intentFilter);
    }

    LocalBroadcastManager broadcastManager;
    private MyReceiver myReceiver;

    /**
     * Inner class so it can write the activity's text views and chart directly; a receiver
     * registered this way runs onReceive on the main thread, where view updates are allowed.
     */
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // getAction is non-null here because the filter only admits the three listed actions.
            if (intent.getAction().equals(Constants.BROADCAST_UPDATE_FEEDBACK)) {
                FBEntity fbEntity = intent.getParcelableExtra("fbEntity");
                // Updates happen only when statistics are present and at least one comment exists;
                // with an empty comment list the previous numbers and chart stay on screen.
                if (fbEntity != null && fbEntity.getStatistics() != null
                        && fbEntity.getComment() != null
                        && fbEntity.getComment().size() > 0) {
                    FBStaticEntity staticEntity = fbEntity.getStatistics();
                    // Writes the bare counts, whereas reLoadFBEntity writes the same counts after
                    // a label.
                    tvfbhp.setText("" + staticEntity.getGood_numInt());
                    tvfbzp.setText("" + staticEntity.getMedium_numInt());
                    tvfbcp.setText("" + staticEntity.getBad_num());
                    center_money.setText(staticEntity.getTotal_num());
                    setReportData(staticEntity);
                }
            }
        }

    }

    /**
     * Same update as the receiver, for callers that already hold an FBEntity; here each count text
     * is prefixed with its rating label.
     */
    public void reLoadFBEntity(FBEntity fbEntity){
        if (fbEntity != null && fbEntity.getStatistics() != null
                && fbEntity.getComment() != null
                && fbEntity.getComment().size() > 0) {
            FBStaticEntity staticEntity = fbEntity.getStatistics();
            tvfbhp.setText("好评" + staticEntity.getGood_numInt());
            tvfbzp.setText("中评" + staticEntity.getMedium_numInt());
            tvfbcp.setText("差评" + staticEntity.getBad_num());
            center_money.setText(staticEntity.getTotal_num());
            setReportData(staticEntity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initWidget; without it the system would keep the receiver,
        // and through it this activity, after destruction.
        unregisterReceiver(myReceiver);
    }

    private void initFragment() {
        fbAllFragment = new FBAllFragment();
        fbGoodFragment = new FBGoodFragment();
        fbBadFragment = new FBBadFragment();
        fbMiddleFragment = new FBMiddleFragment();
        mFragmentManager = getSupportFragmentManager();
        mFragmentPagerAdapter = new MainFragmentPagerAdapter(mFragmentManager);
        // Adapter page order is All, Good, Middle, Bad. The indices passed to setCurrentItem in
        // onBtnClick, and matched in onPageSelected, refer to this order.
        mFragmentPagerAdapter.addFragment(fbAllFragment, "1");
        mFragmentPagerAdapter.addFragment(fbGoodFragment, "2");
        mFragmentPagerAdapter.addFragment(fbMiddleFragment, "3");
        mFragmentPagerAdapter.addFragment(fbBadFragment, "4");
        viewPager.setAdapter(mFragmentPagerAdapter);
        // Page 0 is selected before the page listener is added, so onPageSelected is not called
        // for it; the setTabStates call below highlights the first tab explicitly.
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);
        setTabStates(rl_fb_all);
    }

    private void setTabStates(View v) {
        // Treats the tab's parent as the tab row and repaints every child, so only the child
        // identical to v is highlighted; every child must be a RelativeLayout for the cast in
        // setMenuItemState.
        LinearLayout ll_menus = (LinearLayout) v.getParent();
        final int count = ll_menus.getChildCount();
        for (int i = 0; i < count; i++) {
            View p = ll_menus.getChildAt(i);
            boolean selected = p == v;
            setMenuItemState(p, i, selected);
        }
    }

    private void setMenuItemState(View v, int index, boolean isFocus) {
        // Expects child 0 to be the label TextView and child 1 the underline view; a different
        // child order fails on the TextView cast.
        RelativeLayout rl_li = (RelativeLayout) v;
        TextView tv = (TextView) rl_li.getChildAt(0);
        View view = rl_li.getChildAt(1);
        if (isFocus) {
            view.setBackgroundColor(Color.parseColor("#FF7D0B"));

            tv.setTextColor(Color.parseColor("#FF7D0B"));
        } else {
            view.setBackgroundColor(Color.parseColor("#ffffff"));
            tv.setTextColor(Color.parseColor("#3E3E3E"));
        }
    }

    private void setReportData(FBStaticEntity FBStaticEntity) {
        // Summed as a float so the divisions below yield fractions, not integer quotients.
        float total = FBStaticEntity.getBad_numInt()
                + FBStaticEntity.getGood_numInt()
                + FBStaticEntity.getMedium_numInt();
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Computed before the total check; when all counts are 0 this is 0/0, which is NaN for
        // floats, but it is only read inside the positive branch.
        float red = (float) FBStaticEntity.getBad_numInt() / total;
        // 差评
        if (total > 0) {
            float red_value;
            // Each slice is floored at 0.06 so a small share stays visible. Example: bad 1, good
            // 30, medium 19 gives total 50 and fractions 0.02, 0.6 and 0.38. The bad slice is
            // raised to 0.06, so the values sum to 1.04 and the bad slice is drawn a little larger
            // than its true share.
            if (red < 0.06f) {
                red_value = 0.06f;
            } else {
                red_value = red;
            }
            // The slice label is the raw count, not the fraction, so the floor changes only the
            // slice size, never the number shown.
            entries.add(new PieEntry(red_value, FBStaticEntity.getBad_numInt()
                    + ""));
            colors.add(Color.parseColor("#FFAC4E"));
            // 好评
            float green = (float) FBStaticEntity.getGood_numInt()
                    / total;
            float green_value;
            if (green < 0.06f) {
                green_value = 0.06f;
            } else {
                green_value = green;
            }
            entries.add(new PieEntry(green_value,
                    FBStaticEntity.getGood_numInt() + ""));
            colors.add(Color.parseColor("#C836E3"));
            // 中评
            float yellow = (float) FBStaticEntity.getMedium_numInt()
                    / total;
            float yellow_value;
            if (yellow < 0.06f) {
                yellow_value = 0.06f;
            } else {
                yellow_value = yellow;
            }
            entries.add(new PieEntry(yellow_value,
                    FBStaticEntity.getMedium_numInt() + ""));
            colors.add(Color.parseColor("#F7447B"));

            colors.add(Color.parseColor("#cccccc"));
        } else {
            // With no feedback at all, a single gray slice of value 1 fills the chart so it does
            // not render empty.
            entries.add(new PieEntry(1));
            colors.add(0xFFAAAAAA);
        }
        // Entries and colors are handed over in the same order: bad, good, medium.
        PieChartUtils.setPieChartData(mChart, entries, colors);
    }


    /**
     * Selecting a slice changes nothing on screen; only deselection is logged below.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selected");
    }

    @OnClick({R.id.rl_fb_all, R.id.rl_fb_good, R.id.rl_fb_middle,
            R.id.rl_fb_bad})
    public void onBtnClick(View v) {
        // Highlights the tab, then moves the pager; the resulting page change calls
        // onPageSelected, which repaints the same tab again with the same result.
        switch (v.getId()) {

            case R.id.rl_fb_all:
                setTabStates(v);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_fb_good:
                setTabStates(v);
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_fb_middle:
                setTabStates(v);
                viewPager.setCurrentItem(2);
                break;

            case R.id.rl_fb_bad:
                setTabStates(v);
                viewPager.setCurrentItem(3);
                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Maps page positions to tabs using the adapter order set in initFragment, so a swipe
        // moves the highlight just as a tab click does.
        switch (position) {
            case 0:
                setTabStates(rl_fb_all);
                break;
            case 1:
                setTabStates(rl_fb_good);
                break;
            case 2:
                setTabStates(rl_fb_middle);
                break;
            case 3:
                setTabStates(rl_fb_bad);
                break;
        }

    }

}
