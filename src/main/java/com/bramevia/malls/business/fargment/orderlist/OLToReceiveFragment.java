/*
 * Lists group-shopping orders one page at a time in a swipe-refresh recycler view, and starts the
 * detail screen for a tapped order. A load can be started by onLazyLoad, by initFragment, by a
 * pull (which first sets page to 1) or by a load-more (which first adds one to page). Every path
 * ends in refreshData, which sends page, rows, the user's token and the code "2001" through
 * OrderToReceiveTask. The task's result is delivered to reloadData. That method stops the
 * indicators, updates orderEntities according to the current page and pushes the list to the
 * adapter.
 */
package com.bramevia.malls.business.fargment.orderlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.activity.GroupOrderDetailActivity;
import com.bramevia.malls.business.adapter.MyGroupOrderAdapter;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.GroupShopping;
import com.bramevia.malls.business.task.OrderToReceiveTask;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OLToReceiveFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener,MyGroupOrderAdapter.OnItemClickListener {

    @BindView(R.id.rcv_goods_list)
    SuperRefreshRecyclerView rcvGoodsList;
    /**
     * Backing list for the adapter. Page 1 swaps in a new list object, and later pages are added
     * onto whichever list is current.
     */
    List<GroupShopping> orderEntities=new ArrayList<>();

    private View fragment;
    private Context context;
    private MyGroupOrderAdapter myOrderAdapter;
    /**
     * Current page, starting at 1. rows fixes how many orders are requested for each page.
     */
    private int page = 1;
    private int rows = 20;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.f_ol_all, container, false);
        ButterKnife.bind(this, fragment);
        // Passing this twice makes the fragment receive both the pull-to-refresh callback and the
        // load-more callback.
        rcvGoodsList.init(new LinearLayoutManager(context), this, this);
        myOrderAdapter = new MyGroupOrderAdapter(getActivity(), this, this, orderEntities);
        myOrderAdapter.setHasStableIds(true);
        rcvGoodsList.setAdapter(myOrderAdapter);
        // A new view always starts back at page 1, even if the fragment instance kept an older
        // page value.
        page = 1;
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        refreshData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onItemClick(GroupShopping commodityInfo) {
        Intent intent = new Intent(getActivity(), GroupOrderDetailActivity.class);
        // The detail screen reads the order from the "groupShopping" extra. GroupShopping has to
        // be Serializable or Parcelable for putExtra to accept it.
        intent.putExtra("groupShopping", commodityInfo);
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // Incremented before fetching. For example, after page 1 a load-more requests page 2, and
        // reloadData then appends because page is not 1.
        page++;
        refreshData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshData();
    }

    public void refreshData() {
        OrderToReceiveTask orderToReceiveTask = new OrderToReceiveTask(getActivity(), this, "group_activity/orderList");
        // Request values in order: page, rows, token, "2001". The token comes from
        // MyApplication.currentUser, which has to be set before any load.
        OrderToReceiveTask.loadData(new String[]{"" + page, "" + rows, "" + MyApplication.currentUser.getToken(), "2001"}, 1);
    }

    public void reloadData(ReturnMap resultMap) {
        // The refresh and load-more indicators are turned off before parsing, whatever the
        // outcome.
        rcvGoodsList.setLoadingMore(false);
        rcvGoodsList.setRefreshing(false);
        List<GroupShopping> list = JsonUtilMVC.getListFromJson(resultMap, GroupShopping.class);
        // Nothing changes when the result is null, or empty after page 1. Otherwise page 1 swaps in
        // the new list and later pages are appended.
        if (list != null && (page == 1 || list.size() > 0)) {
            if (page == 1) {
                orderEntities = list;
            } else {
                orderEntities.addAll(list);
            }
        }
        // Called whether or not the list changed, so the adapter always holds the current
        // orderEntities reference.
        myOrderAdapter.updateData(orderEntities);
    }

    public void initFragment() {
        // Lets a caller trigger a load with the current page value, without changing page first.
        refreshData();
    }
}
