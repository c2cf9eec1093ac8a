/*
 * Shows a paged list of NewsBean items in a pull-to-refresh recycler view, requests pages through
 * FragmentTask3 and gets the result back in reloadList. onCreateView binds the views and makes
 * this fragment the refresh, load-more and item-click listener. It then loads page 1 and registers
 * a receiver on the host activity for Constants.BROADCAST_RECEIVE_TICK_SUCCESS. Refresh, load-more
 * and that broadcast all call refreshData, and the shared page field decides whether reloadList
 * replaces or appends to orderEntities.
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
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.activity.NewsNotifyActivity;
import com.bramevia.malls.business.adapter.NewsJYWLAdapter;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.NewsBean;
import com.bramevia.malls.business.task.FragmentTask3;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NewsJYWLFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener, NewsJYWLAdapter.OnItemClickListener {

    @BindView(R.id.rcv_goods_list)
    SuperRefreshRecyclerView rcvGoodsList;

    private View fragment;
    private Context context;
    /**
     * List handed to the adapter; reloadList swaps in a new list on page 1 and appends to this one
     * on later pages.
     */
    List<NewsBean> orderEntities = new ArrayList<>();
    private NewsJYWLAdapter myOrderAdapter;
    /**
     * Page number sent with each request, starting at 1; onRefresh and the receiver reset it to 1
     * and onLoadMore increments it.
     */
    private int page = 1;
    private int rows = 20;

    @BindView(R.id.ivnonews)
    ImageView ivnonews;
    private MyReceiver myReceiver;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.f_earn_money, container, false);
        ButterKnife.bind(this, fragment);

        // Passes this fragment as both the refresh and the load-more listener, so pulls call
        // onRefresh and scrolls call onLoadMore.
        rcvGoodsList.init(new LinearLayoutManager(context), this, this);

        myOrderAdapter = new NewsJYWLAdapter(getActivity(), this,this, orderEntities);
        myOrderAdapter.setHasStableIds(true);
        rcvGoodsList.setAdapter(myOrderAdapter);

        // 加载第一页数据
        page = 1;
        refreshData();

        // 注册一个广播用于接收信息
        if (myReceiver != null) {
            // Runs only when onCreateView is called again on the same instance; dropping the
            // earlier receiver keeps a single registration on the activity.
            getActivity().unregisterReceiver(myReceiver);
        }
        myReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter(Constants.BROADCAST_RECEIVE_TICK_SUCCESS);
        getActivity().registerReceiver(myReceiver, intentFilter);
        return fragment;
    }


    @Override

    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreateView; getActivity() must still return the host
        // here for the call to succeed.
        getActivity().unregisterReceiver(myReceiver);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onItemClick(NewsBean orderEntity) {

    }

    @Override
    public void onLoadMore() {
        // Increments before requesting, so reloadList sees page > 1 and appends.
        page++;
        refreshData();
    }

    @Override
    public void onRefresh() {
        // Sets up a fresh first page so the next result replaces the list. getNumData is called on
        // the host, which must be a NewsNotifyActivity or the cast throws ClassCastException.
        orderEntities = new ArrayList<>();
        page = 1;
        refreshData();
        ((NewsNotifyActivity)getActivity()).getNumData();
    }

    public void refreshData() {
        // Builds the task with the activity and this fragment, then makes the static loadData call
        // with the fixed first argument "1" and the page as a string, e.g. page 3 gives "3".
        new FragmentTask3(getActivity(), this, FragmentTask3.FragmentType3.messagemessageList);
        FragmentTask3.loadData("1", page + "");
    }

    public void reloadList(ReturnMap result){
        // Both indicators are stopped before parsing, so they stop even when the page is empty.
        rcvGoodsList.setLoadingMore(false);
        rcvGoodsList.setRefreshing(false);

        // Result data must be a JSONObject; a missing "list" key yields null and skips the update
        // below.
        JSONArray datas = ((JSONObject) result.getData()).getJSONArray("list");

        // A null or empty page leaves the list as it is, but the adapter still gets the current list.
        if (datas != null && datas.size() > 0){
            List<NewsBean> entities = JsonUtilMVC.getListFromJson(datas, NewsBean.class);
            if (entities != null && entities.size() > 0){
                // Example: page 1 with 20 items replaces the list; page 2 with 20 more appends,
                // giving 40.
                if (page == 1) {
                    orderEntities = entities;
                } else {
                    orderEntities.addAll(entities);
                }
            }

        }

        myOrderAdapter.updateData(orderEntities);

        // The empty-state image shows only when nothing is in the list after this update.
        if (orderEntities != null && orderEntities.size() > 0){
            ivnonews.setVisibility(View.GONE);
        }else {
            ivnonews.setVisibility(View.VISIBLE);
        }
    }

    public void reloadData(ReturnMap result){

    }

    /**
     * Restarts from page 1 with a fresh list when the broadcast arrives, like onRefresh but
     * without calling the host activity.
     */
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            orderEntities = new ArrayList<>();
            refreshData();
        }

    }
}
