/*
 * Shows a paged, pull-to-refresh list of CashItem rows fetched through FragmentTask4, and opens
 * GroupShopResultActivity for a tapped row. page and orderEntities are the shared state: view
 * creation, onRefresh and the broadcast receiver reset page to 1, onLoadMore increments it, and
 * refreshData requests that page. reloadList stops both loading indicators, then either replaces
 * the list (page 1) or appends to it before handing it to the adapter.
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
import com.bramevia.malls.business.task.FragmentTask4;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class EMWDZFragment  extends Fragment implements OnRefreshListener,OnLoadMoreListener, EarnMoneyWDZAdapter.OnItemClickListener{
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
        // Stable ids require the adapter's getItemId to return a distinct, unchanging id per row;
        // RecyclerView uses these ids to match rows across updateData calls.
        myOrderAdapter.setHasStableIds(true);
        rcvGoodsList.setAdapter(myOrderAdapter);
        page=1;
        refreshData();
        // onCreateView can run again on the same fragment instance when its view is recreated, so
        // any earlier receiver is unregistered first and only one stays registered.
        if (myReceiver != null) getActivity().unregisterReceiver(myReceiver);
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
        // The group id travels twice, as the "id" extra and inside the GroupShopping object, which
        // is built only to carry that id.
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
        // A new empty list is swapped in, but the adapter keeps showing the old rows until
        // reloadList passes the new result to updateData.
        orderEntities = new ArrayList<>();
        page = 1;
        refreshData();
    }

    public void refreshData() {
        FragmentTask4 task4 = new FragmentTask4(getActivity(), this, FragmentTask4.FragmentType4.rebaterebateAccountDetail);
        // Sends "1" where EMYDZFragment sends "2", plus the page number as a string. For example,
        // after two load-more calls on a fresh view the call is loadData("1", "3").
        task4.loadData("1", page + "");

    }

    public void reloadList(ReturnMap eMap) {

        // The indicators are stopped before parsing, so they end even when the response holds no
        // rows.
        rcvGoodsList.setLoadingMore(false);
        rcvGoodsList.setRefreshing(false);

        List<CashItem> oList = (List<CashItem>) JsonUtilMVC.getListFromJson(eMap, CashItem.class);

        if (oList != null && oList.size() > 0) {
            // On page 1 the parsed list itself becomes orderEntities, and later pages are appended
            // into it. A null or empty result leaves the current list as it is, so a refresh that
            // returns nothing shows the empty list set by onRefresh.
            if (page == 1)
                orderEntities = oList;
            else
                orderEntities.addAll(oList);

        }

        myOrderAdapter.updateData(orderEntities);

    }

    public void reloadData(ReturnMap eMap) {
    }

    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with the action BROADCAST_RECEIVE_TICK_SUCCESS restarts the list from
            // page 1, the same as a pull-to-refresh.
            page = 1;
            orderEntities=new ArrayList<>();
            refreshData();

        }
    }
}
