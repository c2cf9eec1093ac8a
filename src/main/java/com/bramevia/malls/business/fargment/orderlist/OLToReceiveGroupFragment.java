/*
 * Presents group-shopping orders in a paged, pull-to-refresh recycler view, and opens the order
 * detail screen for a tapped row. Loading begins lazily in onLazyLoad. onRefresh sets page back to
 * 1 and onLoadMore advances it, and both then call refreshData. refreshData sends the page, rows,
 * token and the code "2002" through OrderToReceiveTask. reloadData handles the reply: it clears
 * both spinners, replaces or extends orderEntities based on page, and gives the result to the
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

public class OLToReceiveGroupFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener, MyGroupOrderAdapter.OnItemClickListener {

    @BindView(R.id.rcv_goods_list)
    SuperRefreshRecyclerView rcvGoodsList;
    /**
     * List handed to the adapter. It is replaced by the parsed list on page 1 and extended in
     * place on later pages.
     */
    List<GroupShopping> orderEntities = new ArrayList<>();

    private View fragment;
    private Context context;
    private MyGroupOrderAdapter myOrderAdapter;
    /**
     * Page number sent with each request, starting at 1. rows is the page size, held at 20.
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
        // The fragment acts as both the refresh listener and the load-more listener for this list.
        rcvGoodsList.init(new LinearLayoutManager(context), this, this);
        myOrderAdapter = new MyGroupOrderAdapter(getActivity(), this, this, orderEntities);
        myOrderAdapter.setHasStableIds(true);
        rcvGoodsList.setAdapter(myOrderAdapter);
        // Each newly created view begins at the first page.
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
        // The order object travels to the detail screen as the "groupShopping" extra, which
        // requires GroupShopping to be Serializable or Parcelable.
        intent.putExtra("groupShopping", commodityInfo);
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // Moving page up before the call means the reply is treated as an additional page and
        // appended.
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
        // Sends page, rows, the current user's token and "2002", in that order.
        // MyApplication.currentUser must already be set.
        OrderToReceiveTask.loadData(new String[]{"" + page, "" + rows, "" + MyApplication.currentUser.getToken(), "2002"}, 1);
    }

    public void reloadData(ReturnMap resultMap) {
        // Stopping both indicators first ensures neither keeps spinning when the reply holds no
        // rows.
        rcvGoodsList.setLoadingMore(false);
        rcvGoodsList.setRefreshing(false);
        List<GroupShopping> list = JsonUtilMVC.getListFromJson(resultMap, GroupShopping.class);
        // A null result, or an empty one past page 1, keeps the current rows. Page 1 replaces the
        // list, and any later page is appended.
        if (list != null && (page == 1 || list.size() > 0)) {
            if (page == 1) {
                orderEntities = list;
            } else {
                orderEntities.addAll(list);
            }
        }
        // The adapter receives orderEntities after every reply, whether or not the list was
        // changed.
        myOrderAdapter.updateData(orderEntities);
    }
}
