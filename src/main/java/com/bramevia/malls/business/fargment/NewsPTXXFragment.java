/*
 * Shows a paged list of NewsBean items in a pull-to-refresh recycler view, requests pages through
 * FragmentTask2 and gets the result back in reloadList. onCreateView binds the views, makes this
 * fragment the refresh, load-more and item-click listener, loads page 1 and registers a receiver
 * for Constants.BROADCAST_RECEIVE_TICK_SUCCESS. onDestroyView unregisters it. Refresh, load-more
 * and the broadcast all call refreshData, and the shared page field decides whether reloadList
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
import com.bramevia.malls.business.adapter.NewsPTXXAdapter;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.NewsBean;
import com.bramevia.malls.business.task.FragmentTask2;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NewsPTXXFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener, NewsPTXXAdapter.OnItemClickListener {

    @BindView(R.id.rcv_goods_list)
    SuperRefreshRecyclerView rcvGoodsList;

    private View fragment;
    private Context context;
    /**
     * List handed to the adapter; reloadList swaps in a new list on page 1 and appends to this one
     * afterwards.
     */
    List<NewsBean> orderEntities = new ArrayList<>();
    private NewsPTXXAdapter myOrderAdapter;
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

        rcvGoodsList.init(new LinearLayoutManager(context), this, this);

        myOrderAdapter = new NewsPTXXAdapter(getActivity(), this,this, orderEntities);
        myOrderAdapter.setHasStableIds(true);
        rcvGoodsList.setAdapter(myOrderAdapter);

        // 加载第一页数据
        page = 1;
        refreshData();

        // 注册一个广播用于接收信息
        myReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter(Constants.BROADCAST_RECEIVE_TICK_SUCCESS);
        getActivity().registerReceiver(myReceiver, intentFilter);

        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Both checks let this run safely when nothing is registered or the fragment is detached;
        // nulling the field makes a repeat call do nothing.
        if (myReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(myReceiver);
            myReceiver = null;
        }
        super.onDestroyView();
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
        // Resets to a fresh first page so the next result replaces the list. The host must be a
        // NewsNotifyActivity, or the cast throws ClassCastException.
        orderEntities = new ArrayList<>();
        page = 1;
        refreshData();
        ((NewsNotifyActivity)getActivity()).getNumData();
    }

    public void refreshData() {
        new FragmentTask2(getActivity(), this, FragmentTask2.FragmentType2.messagemessageList);
        // The task is built first with the activity and this fragment, then loadData is called
        // statically with the fixed argument "3" and the page as a string, e.g. page 2 gives "2".
        FragmentTask2.loadData("3", page + "");
    }

    public void reloadList(ReturnMap result){
        rcvGoodsList.setLoadingMore(false);
        // Indicators are stopped before parsing, so an empty page still ends the loading state.
        rcvGoodsList.setRefreshing(false);

        JSONArray datas = ((JSONObject) result.getData()).getJSONArray("list");

        // A missing or empty "list" leaves the current list untouched and the adapter is given that
        // list; after a refresh that list is already empty.
        if (datas != null && datas.size() > 0){
            List<NewsBean> entities = JsonUtilMVC.getListFromJson(datas, NewsBean.class);
            if (entities != null && entities.size() > 0){
                // Example: page 1 with 20 items becomes the whole list; page 2 with 5 more makes
                // it 25.
                if (page == 1) {
                    orderEntities = entities;
                } else {
                    orderEntities.addAll(entities);
                }
            }

        }

        myOrderAdapter.updateData(orderEntities);

        // The empty-state image is visible only when the list ends up empty.
        if (orderEntities != null && orderEntities.size() > 0){
            ivnonews.setVisibility(View.GONE);
        }else {
            ivnonews.setVisibility(View.VISIBLE);
        }
    }

    public void reloadData(ReturnMap result){

    }

    /**
     * Reloads page 1 into a fresh list on each broadcast, without calling the host activity as
     * onRefresh does.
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
