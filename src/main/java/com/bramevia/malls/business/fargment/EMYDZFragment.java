/*
 * Mirrors EMWDZFragment but fetches its CashItem pages through FragmentTask3 with "2" as the first
 * argument; it shares the same layout, adapter and click target. The state lives in page and
 * orderEntities: view creation, pull-to-refresh and the broadcast receiver reset page to 1, and
 * load-more increments it. reloadList either replaces the list with page 1 results or appends
 * later pages, then pushes the list to the adapter.
 */
package com.bramevia.malls.business.fargment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.activity.GroupShopResultActivity;
import com.bramevia.malls.business.adapter.EarnMoneyWDZAdapter;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.CashItem;
import com.bramevia.malls.business.entity.GroupShopping;
import com.bramevia.malls.business.task.FragmentTask3;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class EMYDZFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener, EarnMoneyWDZAdapter.OnItemClickListener {
    private View fragment;
    private Context context;
    private EarnMoneyWDZAdapter myOrderAdapter;
    List<CashItem> orderEntities = new ArrayList<>();
    @BindView(R.id.rcv_goods_list)
    SuperRefreshRecyclerView rcvGoodsList;
    private int page = 1;
    private int rows = 20;
    private MyReceiver myReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.f_earn_money, container, false);
        ButterKnife.bind(this, fragment);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rcvGoodsList.init(linearLayoutManager, this, this);
        myOrderAdapter = new EarnMoneyWDZAdapter(getActivity(), this, this, orderEntities);
        // setHasStableIds relies on the adapter's getItemId returning a unique, unchanging id for
        // each row, which RecyclerView uses to track rows between updates.
        myOrderAdapter.setHasStableIds(true);
        rcvGoodsList.setAdapter(myOrderAdapter);
        page=1;
        refreshData();
        // The same fragment instance can build its view more than once, so a receiver left from a
        // previous onCreateView is removed before a new one is registered.
        if (myReceiver != null) {
            getActivity().unregisterReceiver(myReceiver);
        }
        myReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constants.BROADCAST_RECEIVE_TICK_SUCCESS);
        getActivity().registerReceiver(myReceiver, filter);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(myReceiver);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onItemClick(CashItem model) {
        GroupShopping groupShopping = new GroupShopping();
        groupShopping.setGroup_id(model.getId());
        Intent intent = new Intent(getActivity(), GroupShopResultActivity.class);
        // The id is sent both as the plain "id" extra and inside a GroupShopping that carries
        // nothing else.
        intent.putExtra("id", groupShopping.getGroup_id());
        intent.putExtra("groupShopping", groupShopping);
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        page++;
        refreshData();
    }

    @Override
    public void onRefresh() {
        // The fresh list only reaches the adapter once reloadList calls updateData, so the old
        // rows stay visible while the request runs.
        orderEntities = new ArrayList<>();
        page = 1;
        refreshData();
    }

    public void refreshData() {
        FragmentTask3 task3 = new FragmentTask3(getActivity(), this, FragmentTask3.FragmentType3.rebaterebateAccountDetail);
        // Example: the first load-more after view creation raises page to 2, so the call becomes
        // loadData("2", "2").
        task3.loadData("2", page + "");

    }

    public void reloadList(ReturnMap eMap) {

        // Both spinners are cleared first, so they stop even when the response contains no rows.
        rcvGoodsList.setLoadingMore(false);
        rcvGoodsList.setRefreshing(false);

        List<CashItem> oList = (List<CashItem>) JsonUtilMVC.getListFromJson(eMap, CashItem.class);

        if (oList != null && oList.size() > 0) {
            // Page 1 replaces the list reference with the parsed list, and later pages are added
            // into it. A null or empty page changes nothing, so after a refresh the empty list
            // from onRefresh is what gets shown.
            if (page == 1) {
                orderEntities = oList;
            } else
                orderEntities.addAll(oList);
        }
        myOrderAdapter.updateData(orderEntities);
    }

    public void reloadData(ReturnMap eMap) {
    }

    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with the action BROADCAST_RECEIVE_TICK_SUCCESS reloads from page 1 on an
            // empty list, just like a pull-to-refresh.
            page = 1;
            orderEntities = new ArrayList<>();
            refreshData();

        }
    }
}
