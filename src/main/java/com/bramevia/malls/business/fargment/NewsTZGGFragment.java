/*
 * Shows a paged list of NewsBean items in a pull-to-refresh recycler view, requests pages through
 * FragmentTask and gets the result back in reloadList. onCreateView wraps the whole setup in a
 * try/catch, which shows any exception's message as a toast. The setup binds the views, makes this
 * fragment the listener, loads page 1 and registers a receiver for
 * Constants.BROADCAST_RECEIVE_TICK_SUCCESS. Refresh, load-more and the broadcast call refreshData,
 * and the page field picks replace or append.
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
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.activity.NewsNotifyActivity;
import com.bramevia.malls.business.adapter.NewsTZGGAdapter;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.NewsBean;
import com.bramevia.malls.business.task.FragmentTask;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NewsTZGGFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener, NewsTZGGAdapter.OnItemClickListener {

    @BindView(R.id.rcv_goods_list)
    SuperRefreshRecyclerView rcvGoodsList;

    private View fragment;
    private Context context;
    /**
     * List handed to the adapter; replaced on page 1, appended to on later pages.
     */
    List<NewsBean> orderEntities = new ArrayList<>();
    private NewsTZGGAdapter myOrderAdapter;
    /**
     * Page number sent with each request, starting at 1; reset by onRefresh and the receiver,
     * incremented by onLoadMore.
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
        // If anything below throws, the message is toasted through MyApplication.instance and the
        // method still returns fragment, which is null if inflation itself failed on first
        // creation.
        try {

            fragment = inflater.inflate(R.layout.f_earn_money, container, false);
            ButterKnife.bind(this, fragment);

            rcvGoodsList.init(new LinearLayoutManager(context), this, this);

            myOrderAdapter = new NewsTZGGAdapter(getActivity(), this, this, orderEntities);
            myOrderAdapter.setHasStableIds(true);
            rcvGoodsList.setAdapter(myOrderAdapter);

            // 加载第一页数据
            page = 1;
            refreshData();

            // 注册一个广播用于接收信息
            if (myReceiver != null) {
                // Only reached when onCreateView runs again on the same instance; unregistering
                // first keeps one registration on the activity.
                getActivity().unregisterReceiver(myReceiver);
            }
            myReceiver = new MyReceiver();
            IntentFilter intentFilter = new IntentFilter(Constants.BROADCAST_RECEIVE_TICK_SUCCESS);
            getActivity().registerReceiver(myReceiver, intentFilter);
        } catch (Exception e) {
            Util.showToast(MyApplication.instance, e.getMessage());
            e.printStackTrace();
        }

        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView; getActivity() must still return the host at
        // this point.
        getActivity().unregisterReceiver(myReceiver);
    }

    @Override
    public void onItemClick(NewsBean orderEntity) {

    }

    @Override
    public void onLoadMore() {
        // Incrementing first makes reloadList append the result.
        page++;
        refreshData();
    }

    @Override
    public void onRefresh() {
        // Starts over at page 1 so the next result replaces the list; the host must be a
        // NewsNotifyActivity, or the cast throws ClassCastException.
        orderEntities = new ArrayList<>();
        page = 1;
        refreshData();
        ((NewsNotifyActivity)getActivity()).getNumData();
    }

    public void refreshData() {

        // Unlike the other news fragments, this task takes a fourth constructor argument, passed
        // as false here.
        new FragmentTask(getActivity(), this, FragmentTask.FragmentType.messagemessageList, false);
        // Sends the fixed argument "2" with the page as a string, e.g. page 4 gives "4".
        FragmentTask.loadData("2", page + "");
    }

    public void reloadList(ReturnMap result){
        rcvGoodsList.setLoadingMore(false);
        rcvGoodsList.setRefreshing(false);

        // Result data must be a JSONObject; a missing "list" key gives null, which leaves the list
        // untouched.
        JSONArray datas = ((JSONObject) result.getData()).getJSONArray("list");

        if (datas != null && datas.size() > 0){
            List<NewsBean> entities = JsonUtilMVC.getListFromJson(datas, NewsBean.class);
            if (entities != null && entities.size() > 0){
                // Example: page 1 with 20 items replaces the list; page 2 with 20 more makes 40.
                if (page == 1) {
                    orderEntities = entities;
                } else {
                    orderEntities.addAll(entities);
                }
            }

        }

        myOrderAdapter.updateData(orderEntities);

        // The empty-state image shows only when the list is empty after this update.
        if (orderEntities != null && orderEntities.size() > 0){
            ivnonews.setVisibility(View.GONE);
        }else {
            ivnonews.setVisibility(View.VISIBLE);
        }
    }

    public void reloadData(ReturnMap result){

    }

    /**
     * Each broadcast reloads page 1 into a fresh list, without the host call that onRefresh makes.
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
