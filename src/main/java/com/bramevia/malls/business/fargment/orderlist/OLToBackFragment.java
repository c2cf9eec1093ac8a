/*
 * Lists orders from "order/getOrders", requested through OrderToBackTask with the fixed fourth
 * parameter "6", in a list that supports pull-to-refresh and load-more. onLazyLoad, onRefresh and
 * onLoadMore set page and call refreshData. reloadData receives the ReturnMap response, stops both
 * spinners, replaces or extends orderEntities and pushes it to the adapter. An empty first page
 * empties the list. Paging state lives in page and orderEntities, and onCreateView must already
 * have bound the list view and created the adapter.
 */
package com.bramevia.malls.business.fargment.orderlist;

import android.content.Context;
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
import com.bramevia.malls.business.adapter.MyOrderAdapter;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.OrderEntity;
import com.bramevia.malls.business.task.OrderToBackTask;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OLToBackFragment extends BaseLazyFragment implements OnRefreshListener,
        OnLoadMoreListener, MyOrderAdapter.OnItemClickListener {


    @BindView(R.id.rcv_goods_list)
    SuperRefreshRecyclerView rcvGoodsList;

    private Context context;
    private View fragment;

    private MyOrderAdapter myOrderAdapter;

    /**
     * Starts as the adapter's list. A page-1 result swaps in a new object, which reaches the
     * adapter only through updateData.
     */
    List<OrderEntity> orderEntities = new ArrayList<OrderEntity>();

    /**
     * One-based page number, raised by load-more and reset to 1 by refresh and by view creation.
     */
    private int page = 1;
    private int rows = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.f_ol_all, container, false);

        // rcvGoodsList stays null until this bind, so the bind must run before init and
        // setAdapter.
        ButterKnife.bind(this, fragment);
        rcvGoodsList.init(new LinearLayoutManager(context), this, this);
        myOrderAdapter = new MyOrderAdapter(getActivity(), this, this, orderEntities);
        // Must come before setAdapter, because RecyclerView rejects the change once the adapter is
        // observed.
        myOrderAdapter.setHasStableIds(true);
        rcvGoodsList.setAdapter(myOrderAdapter);
        // A recreated view begins again at page 1, so its first response replaces the list.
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
    public void onItemClick(OrderEntity orderEntity) {

    }

    @Override
    public void onLoadMore() {
        // Raised before the request goes out. Two load-mores from a fresh view request page 3.
        page++;
        refreshData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshData();
    }

    public void refreshData() {
        new OrderToBackTask(getActivity(), this, "order/getOrders");
        // Order is page, rows, token, then the fixed value "6"; page 1 sends {"1", "20", token,
        // "6"}. A null token is sent as "null".
        String[] params = new String[]{page + "", rows + "", "" + MyApplication.currentUser.getToken(), "6"};
        OrderToBackTask.loadData(params, 1);
    }

    public void reloadData(ReturnMap response) {
        rcvGoodsList.setLoadingMore(false);
        // Both indicators stop whichever gesture started the load.
        rcvGoodsList.setRefreshing(false);
        List<OrderEntity> retList = JsonUtilMVC.getListFromJson(response, OrderEntity.class);
        // A null result, or an empty result past page 1, leaves the current list as it is.
        if (retList != null && (page == 1 || retList.size() > 0)) {
            if (page == 1) {
                // A page-1 response that is empty but not null replaces the list, so the screen is
                // cleared.
                orderEntities = retList;
            } else {
                orderEntities.addAll(retList);
            }
        }
        // Pushes the list to the adapter on every response, changed or not.
        myOrderAdapter.updateData(orderEntities);
    }
}
