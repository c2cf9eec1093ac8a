/*
 * Builds a VIP screen that holds two pages in a ViewPager under two tab buttons, and keeps the tab
 * highlight in step with the page whether the user taps a tab or swipes. onCreateView binds the
 * views, sets up the pages, and when the store cache in MyApplication is null or empty it builds a
 * FragmentTask2 with this fragment and calls its static loadData. updateData writes three strings
 * into the header text views. Tab taps go through onBtnClick and swipes through onPageSelected,
 * and both call setTabStates. onDestroyView releases the bindings.
 */
package com.bramevia.malls.business.fargment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.MainFragmentPagerAdapter;
import com.bramevia.malls.business.adapter.VipAdapter;
import com.bramevia.malls.business.entity.IceBoxInfo;
import com.bramevia.malls.business.task.FragmentTask2;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.List;

public class MainVipFragment extends Fragment implements OnRefreshListener,
        OnLoadMoreListener, VipAdapter.OnItemClickListener, ViewPager.OnPageChangeListener {
    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    private View fragment;
    private Context context;
    private Unbinder unbinder;
    @BindView(R.id.llfeedback)
    public LinearLayout llfeedback;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.getContext();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.f_main_vip, container, false);
        // Binding has to come before Util.setTitleMarginRL and initFragment, because lltitle,
        // viewPager and lldso stay null until bind fills them.
        unbinder = ButterKnife.bind(this, fragment);
        Util.setTitleMarginRL(getActivity(), lltitle);
        //初始化fragment
        initFragment();
        // The store list is loaded only when the shared cache is null or has no entries, so a
        // filled cache skips the request.
        if(MyApplication.storeMainEntities==null||MyApplication.storeMainEntities.size()<=0){
            new FragmentTask2(getActivity(),MainVipFragment.this, FragmentTask2.FragmentType2.indexgetStore);
            FragmentTask2.loadData("");
        }
        return fragment;
    }


    /**
     * Call this only while the view exists, between onCreateView and onDestroyView. Outside that
     * window the three text views are null.
     */
    public void updateData(String hyzs,String jrxz,String fkfz){
        tvhyzs.setText(hyzs);
        tvjrxz.setText(jrxz);
        tvfk.setText(fkfz);
    }


    private VipAdapter mAdapter;
    @BindView(R.id.rv_mh_list)
    public SuperRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.lldso)
    public LinearLayout lldso;
    @BindView(R.id.llvip)
    public LinearLayout llvip;
    @BindView(R.id.main_viewpager)
    public ViewPager viewPager;
    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    @BindView(R.id.tvhyzs)
    public TextView tvhyzs;
    @BindView(R.id.tvjrxz)
    public TextView tvjrxz;
    @BindView(R.id.tvfk)
    public TextView tvfk;

    private FragmentUtil fragmentUtil;
    private MainFragmentPagerAdapter mFragmentPagerAdapter;
    private FragmentManager mFragmentManager;
    private VipShopOwenerDFragment vipShopOwenerDFragment;
    private VipManFragment vipManFragment;
    /**
     * Pages go in at positions 0 and 1, the same indices that onBtnClick and onPageSelected use
     * for the two tabs. The child fragment manager nests the pages inside this fragment. The
     * listener is added after setCurrentItem(0), so the first tab is highlighted by hand at the
     * end.
     */
    private void initFragment() {
        vipShopOwenerDFragment=new VipShopOwenerDFragment();
        vipManFragment=new VipManFragment();
        mFragmentManager = getChildFragmentManager();
        mFragmentPagerAdapter = new MainFragmentPagerAdapter(mFragmentManager);
        mFragmentPagerAdapter.addFragment(vipShopOwenerDFragment, "1");
        mFragmentPagerAdapter.addFragment(vipManFragment, "2");
        viewPager.setAdapter(mFragmentPagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);
        setTabStates(lldso);
    }

    /**
     * Walks every child of v's parent and passes each child's index in that parent as the
     * position. For lldso at index 0 this marks index 0 as selected and every other child as not
     * selected, so the colours follow the layout order.
     */
    private void setTabStates(View v) {
        LinearLayout ll = (LinearLayout) v.getParent();
        int len = ll.getChildCount();
        for (int i = 0; i < len; i++) {
            View v2 = ll.getChildAt(i);
            setMenuItemState(v2, i, v2 == v);
        }
    }

    /**
     * Each tab must be a LinearLayout with a TextView at child 1 and an indicator view at child 2,
     * or the casts fail. Child 0 is left alone. A selected tab at position 0 gets one colour, a
     * selected tab at any other position gets a second colour, and unselected tabs get a third.
     */
    private void setMenuItemState(View v, int postion, boolean isSelect) {
        LinearLayout ll = (LinearLayout) v;
        TextView tv = (TextView) ll.getChildAt(1);
        View lay2 = ll.getChildAt(2);
        if (isSelect) {
            if(postion==0){
                lay2.setBackgroundColor(Color.parseColor("#37B6FD"));
                tv.setTextColor(Color.parseColor("#37B6FD"));
            }else {
                lay2.setBackgroundColor(Color.parseColor("#FF7D0B"));
                tv.setTextColor(Color.parseColor("#FF7D0B"));
            }
        } else {
            lay2.setBackgroundColor(Color.parseColor("#cccccc"));
            tv.setTextColor(Color.parseColor("#cccccc"));
        }
    }

    List<IceBoxInfo> mDatas;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Setting unbinder to null stops a second unbind, which would throw IllegalStateException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @OnClick(R.id.llfeedback)
    public void onllfeedbackClick(View view){

    }

    /**
     * Highlights the tapped tab and then changes page. When the page really changes,
     * onPageSelected runs and applies the same highlight again.
     */
    @OnClick({R.id.lldso, R.id.llvip})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.lldso:
                setTabStates(view);
                viewPager.setCurrentItem(0);
                break;
            case R.id.llvip:
                setTabStates(view);
                viewPager.setCurrentItem(1);
                break;

        }

    }

    /**
     * Appends one item named "123", hands the list to the adapter, then hides the load-more
     * indicator.
     */
    @Override
    public void onLoadMore() {
        IceBoxInfo speedRecordInfo = new IceBoxInfo();
        speedRecordInfo.setName("123");
        mDatas.add(speedRecordInfo);
        mAdapter.updateData(mDatas);
        refreshRecyclerView.setLoadingMore(false);
    }

    /**
     * Only stops the refresh indicator; nothing is reloaded.
     */
    @Override
    public void onRefresh() {
        refreshRecyclerView.setRefreshing(false);
    }


    @Override
    public void onItemClick(IceBoxInfo iceBoxInfo) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Turns a swipe into a tab highlight. Positions other than 0 and 1 change nothing.
     */
    @Override
    public void onPageSelected(int position) {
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

}
