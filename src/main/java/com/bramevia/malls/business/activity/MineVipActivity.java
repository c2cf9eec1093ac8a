/*
 * Shows a two-page member screen. A ViewPager holds a VipShopOwenerDFragment page and a
 * VipManFragment page, and two tab rows (lldso, llvip) stay in step with it. A tab click sets the
 * page, and the page-change callback recolors the tabs, so either path leaves the highlight on the
 * visible page. onCreate binds the views before initFragment, which needs viewPager and the tab
 * layouts, and it starts a store load through ActivityTask when MyApplication.storeMainEntities is
 * empty. updateData lets other code fill the three summary labels, and the feedback row opens
 * FeedBackActivity.
 */
package com.bramevia.malls.business.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.MainFragmentPagerAdapter;
import com.bramevia.malls.business.adapter.VipAdapter;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.entity.IceBoxInfo;
import com.bramevia.malls.business.fargment.FragmentUtil;
import com.bramevia.malls.business.fargment.VipManFragment;
import com.bramevia.malls.business.fargment.VipShopOwenerDFragment;
import com.bramevia.malls.business.task.ActivityTask;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.List;

public class MineVipActivity extends BaseActivity implements ViewPager.OnPageChangeListener, OnRefreshListener, OnLoadMoreListener {
    private MainFragmentPagerAdapter mFragmentPagerAdapter;
    private FragmentManager mFragmentManager;
    private FragmentUtil fragmentUtil;
    private VipShopOwenerDFragment vipShopOwenerDFragment;// 会员
    private VipManFragment vipManFragment;// 会员
    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    @BindView(R.id.lldso)
    public LinearLayout lldso;
    @BindView(R.id.llvip)
    public LinearLayout llvip;
    @BindView(R.id.rv_mh_list)
    public SuperRefreshRecyclerView refreshRecyclerView;
    List<IceBoxInfo> mDatas;
    private VipAdapter mAdapter;
    @BindView(R.id.main_viewpager)
    public ViewPager viewPager;
    @BindView(R.id.llfeedback)
    public LinearLayout llfeedback;
    @BindView(R.id.tvhyzs)
    public TextView tvhyzs;
    @BindView(R.id.tvjrxz)
    public TextView tvjrxz;
     @BindView(R.id.tvfk)
    public TextView tvfk;
    /**
     * Takes ready-made strings and only writes them to the three summary labels. It must run after
     * ButterKnife.bind has set those fields, and on the UI thread, because it touches views.
     */
    public void updateData(String hyzs,String jrxz,String fk){
        tvhyzs.setText(hyzs);
        tvjrxz.setText(jrxz);
        tvfk.setText(fk);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first because Util.setTitleMarginRL and initFragment both use the
        // bound views.
        ButterKnife.bind(this);
        Util.setTitleMarginRL(this, lltitle);
        initFragment();
        // The store list is fetched only when the shared cache is null or empty. The ActivityTask
        // of type indexgetStore is built before the static loadData call, which is made with an
        // empty string.
        if (MyApplication.storeMainEntities == null || MyApplication.storeMainEntities.size() <= 0) {
            new ActivityTask(this, null, ActivityTask.ActivityType.indexgetStore);
            ActivityTask.loadData("");
        }
    }

    private void initFragment() {
        vipShopOwenerDFragment = new VipShopOwenerDFragment();
        vipManFragment = new VipManFragment();

        mFragmentManager = getSupportFragmentManager();
        mFragmentPagerAdapter = new MainFragmentPagerAdapter(mFragmentManager);

        // Pages are added in this order, so position 0 is the shop-owner fragment and position 1
        // is VipManFragment. onBtnClick and onPageSelected both rely on these two indexes.
        mFragmentPagerAdapter.addFragment(vipShopOwenerDFragment, "1");
        mFragmentPagerAdapter.addFragment(vipManFragment, "2");

        viewPager.setAdapter(mFragmentPagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // 根据 "str" 参数选中对应页
        if (getIntent().getStringExtra("str").equals("0")) {
            viewPager.setCurrentItem(0);
            setTabStates(lldso);
        } else { 
            viewPager.setCurrentItem(1);
            setTabStates(llvip);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.f_main_vip;
    }

    @OnClick({R.id.lldso, R.id.llvip})
    public void onBtnClick(View view) {
        // When the page actually changes, setCurrentItem also fires onPageSelected, which recolors
        // the same tab again, so both calls end in the same state.
        switch (view.getId()) {
            case R.id.llvip:
                setTabStates(view);
                viewPager.setCurrentItem(1);
                break;
            case R.id.lldso:
                setTabStates(view);
                viewPager.setCurrentItem(0);
                break;
        }
    }

    @OnClick({R.id.llfeedback})
    public void onllfeedbackClick(View view) {
        startActivity(new Intent(this, FeedBackActivity.class));
    }

    /**
     * The passed tab must be a direct child of a LinearLayout that holds all the tab rows. Every
     * sibling is recolored: the passed one as selected and the others as unselected. Each
     * sibling's child index is passed on as its position.
     */
    private void setTabStates(View tab) {
        LinearLayout tabMenuLayout = (LinearLayout) tab.getParent();
        int tabCount = tabMenuLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            View tabItem = tabMenuLayout.getChildAt(i);
            if (tabItem == tab) setMenuItemState(tabItem, i, true);
            else setMenuItemState(tabItem, i, false);
        }
    }

    /**
     * Each tab row must be a LinearLayout whose child 1 is the label and child 2 is the underline.
     * A selected tab at index 0 gets one accent color, a selected tab at any other index gets the
     * other, and unselected tabs share a third. For example, selecting the row at index 1 paints
     * it with the second accent and the row at index 0 with the unselected color.
     */
    private void setMenuItemState(View menuItem, int position, boolean selected) {
        LinearLayout tabItem = (LinearLayout) menuItem;
        TextView tabItemTxt = (TextView) tabItem.getChildAt(1);
        View line = tabItem.getChildAt(2);
        if (selected) {
            if (position == 0) {
                line.setBackgroundColor(Color.parseColor("#37B6FD"));
                tabItemTxt.setTextColor(Color.parseColor("#37B6FD"));
            } else {
                line.setBackgroundColor(Color.parseColor("#FF7D0B"));
                tabItemTxt.setTextColor(Color.parseColor("#FF7D0B"));
            }
        } else {
            line.setBackgroundColor(Color.parseColor("#cccccc"));
            tabItemTxt.setTextColor(Color.parseColor("#cccccc"));
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Each call appends one new item, passes the whole list to the adapter and then ends the
        // load-more state.
        IceBoxInfo iceBoxInfo = new IceBoxInfo();
        iceBoxInfo.setName("123");
        mDatas.add(iceBoxInfo);
        mAdapter.updateData(mDatas);
        refreshRecyclerView.setLoadingMore(false);

    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Nothing is reloaded here; the refresh indicator is only switched off.
        refreshRecyclerView.setRefreshing(false);

    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 exist, matching the two pages added in initFragment.
        switch (position) {
            case 0:
                setTabStates(lldso);
                break;
            case 1:
                setTabStates(llvip);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
