/*
 * Shows a paged list of group-shopping orders in a pull-to-refresh recycler view, and opens a
 * detail screen when a row is tapped. The first load comes from onLazyLoad. A pull resets page to
 * 1, and reaching the end moves page forward. Each of these paths calls refreshData, which passes
 * page, rows, the current user's token and a fixed code to OrderToBackTask. The response comes
 * back through reloadData, which stops both spinners, merges the parsed rows into orderEntities
 * and hands that list to the adapter. Whether a response replaces the list or extends it depends
 * on page.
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
import com.bramevia.malls.business.task.OrderToBackTask;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OLToBackGroupFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener, MyGroupOrderAdapter.OnItemClickListener {

    @BindView(R.id.rcv_goods_list)
    SuperRefreshRecyclerView rcvGoodsList;
    /**
     * Rows shown by the adapter. The same list is passed to the adapter when it is built, and it
     * is reassigned rather than cleared when page 1 arrives.
     */
    List<GroupShopping> orderEntities = new ArrayList<>();
    private Context context;
    private View fragment;
    private MyGroupOrderAdapter myOrderAdapter;
    /**
     * A 1-based page counter sent with every request. Its value when a response arrives decides
     * between replacing and appending.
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
        // The fragment is both the refresh listener and the load-more listener, so swipe gestures
        // land in onRefresh and onLoadMore.
        rcvGoodsList.init(new LinearLayoutManager(context), this, this);
        myOrderAdapter = new MyGroupOrderAdapter(getActivity(), this, this, orderEntities);
        myOrderAdapter.setHasStableIds(true);
        rcvGoodsList.setAdapter(myOrderAdapter);
        // Reset here so that a recreated view starts again from the first page.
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
        // The tapped order is handed to the detail screen under the key "groupShopping".
        // GroupShopping must be an Intent-storable type for this call to compile.
        intent.putExtra("groupShopping", commodityInfo);
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // The counter moves before the request, so reloadData sees page 2 or higher and appends.
        page++;
        refreshData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshData();
    }

    public void refreshData() {
        OrderToBackTask orderToBackTask = new OrderToBackTask(getActivity(), this, "group_activity/orderList");
        // Arguments go in this order: page, rows, token, then a code that differs across the
        // sibling fragments. MyApplication.currentUser must be non-null here, because getToken is
        // called on it.
        OrderToBackTask.loadData(new String[]{"" + page, "" + rows, "" + MyApplication.currentUser.getToken(), "2000"}, 1);
    }

    public void reloadData(ReturnMap resultMap) {
        // Both indicators are cleared first, so a spinner stops even when the response parses to
        // nothing.
        rcvGoodsList.setLoadingMore(false);
        rcvGoodsList.setRefreshing(false);
        List<GroupShopping> list = JsonUtilMVC.getListFromJson(resultMap, GroupShopping.class);
        // A null result, or an empty one past page 1, leaves the shown rows unchanged. Page 1
        // replaces the list, and later pages append to it.
        if (list != null && (page == 1 || list.size() > 0)) {
            if (page == 1) {
                orderEntities = list;
            } else {
                orderEntities.addAll(list);
            }
        }
        // The adapter is refreshed on every response, including ones that changed nothing.
        myOrderAdapter.updateData(orderEntities);
    }
}
