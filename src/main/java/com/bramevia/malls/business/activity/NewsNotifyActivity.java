package com.bramevia.malls.business.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.MainFragmentPagerAdapter;
import com.bramevia.malls.business.adapter.MyOrderAdapter;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.NewsNumBean;
import com.bramevia.malls.business.entity.OrderEntity;
import com.bramevia.malls.business.fargment.EMYDZFragment;
import com.bramevia.malls.business.fargment.NewsJYWLFragment;
import com.bramevia.malls.business.fargment.NewsPTXXFragment;
import com.bramevia.malls.business.fargment.NewsTZGGFragment;
import com.bramevia.malls.business.task.ActivityTask;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NewsNotifyActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    @BindView(R.id.lltzgg)
    public LinearLayout lltzgg;
    @BindView(R.id.lljywl)
    public LinearLayout lljywl;
    @BindView(R.id.llptxx)
    public LinearLayout llptxx;
    @BindView(R.id.tvptxx)
    public TextView tvptxx;
    @BindView(R.id.tvtzgg)
    public TextView tvtzgg;
    @BindView(R.id.tvjywl)
    public TextView tvjywl;
    @BindView(R.id.tvnumgg)
    public TextView tvnumgg;
    @BindView(R.id.tvnumwl)
    public TextView tvnumwl;
    @BindView(R.id.tvnumxx)
    public TextView tvnumxx;
    @BindView(R.id.rcv_goods_list)
    SuperRefreshRecyclerView rcvGoodsList;
    @BindView(R.id.vpfb)
    public ViewPager viewPager;
    private FragmentManager mFragmentManager;
    private MainFragmentPagerAdapter mFragmentPagerAdapter;
    private MyOrderAdapter myOrderAdapter;
    private NewsTZGGFragment newsTZGGFragment;
    private NewsJYWLFragment newsJYWLFragment;
    private NewsPTXXFragment newsPTXXFragment;
    private EMYDZFragment emydzFragment;
    List<OrderEntity> orderEntities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_news_notify;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, lltitle);
        getNumData();
        initFragment();
    }


    public void getNumData() {
        ActivityTask task = new ActivityTask(this, null, ActivityTask.ActivityType.messageindex);
        task.loadData();
    }

    @Override
    public void reloadData(ReturnMap returnMap) {
        NewsNumBean newsNumBean = JsonUtilMVC.getSingleObjectFromJson(returnMap, NewsNumBean.class);
        String groupUnreadCount = newsNumBean.getGroupUnreadCount();
        String activityUnreadCount = newsNumBean.getActivityUnreadCount();
        String dealUnreadCount = newsNumBean.getDealUnreadCount();
        if (!TextUtils.isEmpty(activityUnreadCount) && !activityUnreadCount.equals("0")) {
            tvnumgg.setVisibility(View.VISIBLE);
            tvnumgg.setText(activityUnreadCount);
        } else {
            tvnumgg.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(groupUnreadCount) && !groupUnreadCount.equals("0")) {
            tvnumxx.setVisibility(View.VISIBLE);
            tvnumxx.setText(groupUnreadCount);
        } else {
            tvnumxx.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dealUnreadCount) && !dealUnreadCount.equals("0")) {
            tvnumwl.setVisibility(View.VISIBLE);
            tvnumwl.setText(dealUnreadCount);
        } else {
            tvnumwl.setVisibility(View.GONE);
        }
    }

    public void initFragment() {// 初始化各个Fragment
        newsTZGGFragment = new NewsTZGGFragment();
        newsJYWLFragment = new NewsJYWLFragment();
        newsPTXXFragment = new NewsPTXXFragment();


        mFragmentManager = getSupportFragmentManager();
        mFragmentPagerAdapter = new MainFragmentPagerAdapter(mFragmentManager);
        mFragmentPagerAdapter.addFragment(newsTZGGFragment, "1");
        mFragmentPagerAdapter.addFragment(newsJYWLFragment, "2");
        mFragmentPagerAdapter.addFragment(newsPTXXFragment, "3");
        viewPager.setAdapter(mFragmentPagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);
        setTabStates(lltzgg);
    }

    @OnClick({R.id.lltzgg, R.id.lljywl, R.id.llptxx})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.lltzgg:
                setTabStates(view);
                viewPager.setCurrentItem(0);
                break;
            case R.id.lljywl:
                setTabStates(view);
                viewPager.setCurrentItem(1);
                break;
            case R.id.llptxx:
                setTabStates(view);
                viewPager.setCurrentItem(2);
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
        switch (position) {
            case 0:
                setTabStates(lltzgg);
                break;
            case 1:
                setTabStates(lljywl);
                break;
            case 2:
                setTabStates(llptxx);
                break;
            default:
                break;
        }
    }

    private void setTabStates(View view) {
        LinearLayout linearLayout = (LinearLayout) view.getParent();
        int size = linearLayout.getChildCount();
        for (int i = 0; i < size; i++) {
            View childView = linearLayout.getChildAt(i);
            if (childView == view) {
                setMenuItemState(childView, i, true);
            } else {
                setMenuItemState(childView, i, false);
            }
        }
    }

    private void setMenuItemState(View view, int index, boolean isFocused) {
        LinearLayout linearLayout = (LinearLayout) view;
        TextView textView = (TextView) linearLayout.getChildAt(1);
        if (isFocused) {
            textView.setTextColor(Color.parseColor("#1C7CF4"));
        } else {
            textView.setTextColor(Color.parseColor("#3E3E3E"));
        }
    }
}
