/*
 * Displays group-shopping orders page by page in a swipe-refresh recycler view, and launches the
 * detail screen for a tapped order. onLazyLoad triggers the first fetch. A pull resets page to 1
 * and a load-more increments it, and each then calls refreshData. refreshData hands page, rows,
 * the user's token and "4" to OrderToWanJieTask as four separate strings. reloadData receives the
 * result, stops the indicators and merges the rows into orderEntities for the adapter.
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
import com.bramevia.malls.business.task.OrderToWanJieTask;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OLWanjieGroupFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener, MyGroupOrderAdapter.OnItemClickListener {

    @BindView(R.id.rcv_goods_list)
    SuperRefreshRecyclerView rcvGoodsList;
    /**
     * Rows backing the adapter. A non-empty page 1 replaces the list, and later pages are appended
     * to it.
     */
    List<GroupShopping> orderEntities = new ArrayList<>();

    private View fragment;
    private Context context;
    private MyGroupOrderAdapter myOrderAdapter;
    /**
     * 1-based page counter that is read again when a reply arrives. rows is the requested page
     * size.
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
        // The fragment is registered for both refresh and load-more callbacks.
        rcvGoodsList.init(new LinearLayoutManager(context), this, this);
        myOrderAdapter = new MyGroupOrderAdapter(getActivity(), this, this, orderEntities);
        myOrderAdapter.setHasStableIds(true);
        rcvGoodsList.setAdapter(myOrderAdapter);
        // Restarts paging from the first page whenever the view is created.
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
        // Passes the tapped order under "groupShopping". GroupShopping must be Parcelable or
        // Serializable for this to compile.
        intent.putExtra("groupShopping", commodityInfo);
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the fetch, so the reply is appended rather than used as a replacement.
        page++;
        refreshData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshData();
    }

    public void refreshData() {
        OrderToWanJieTask orderToWanJieTask = new OrderToWanJieTask(getActivity(), this, "group_activity/orderList");
        // Values are passed as separate arguments: page, rows, token and "4". The token requires
        // MyApplication.currentUser to be non-null.
        OrderToWanJieTask.loadData("" + page, "" + rows, "" + MyApplication.currentUser.getToken(), "4");
    }

    public void reloadData(ReturnMap resultMap) {
        rcvGoodsList.setLoadingMore(false);
        rcvGoodsList.setRefreshing(false);
        List<GroupShopping> list = JsonUtilMVC.getListFromJson(resultMap, GroupShopping.class);
        // A null or empty reply leaves orderEntities unchanged on every page, including page 1.
        // For example, a refresh that returns zero orders keeps the old rows on screen.
        if (list != null && list.size() > 0) {
            if (page == 1) {
                orderEntities = list;
            } else {
                orderEntities.addAll(list);
            }
        }
        // Runs on every reply, so the adapter always ends up holding the current orderEntities.
        myOrderAdapter.updateData(orderEntities);
    }
}
