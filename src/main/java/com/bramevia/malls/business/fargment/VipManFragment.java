/*
 * Shows a paged list of VipUser entries in a pull-to-refresh recycler view. Pages come from the
 * "users/getVipUsers" request through VipTask, and results arrive in reloadData. onCreateView
 * binds the layout, initView sets up the adapter and listeners, and getData loads page 1. Refresh
 * resets page to 1 and load-more increments it. Each result's "users" array replaces the list on
 * page 1 and is appended on later pages.
 */
package com.bramevia.malls.business.fargment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.VipUserAdapter;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.VipUser;
import com.bramevia.malls.business.task.VipTask;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VipManFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rcv_goods_lists)
    SuperRefreshRecyclerView rcvGoodsList;

    private View fragment;
    private Context context;
    private VipUserAdapter vipUserAdapter;
    private int page = 1;
    /**
     * Page size sent with each request as a string, e.g. "20".
     */
    private int rows = 20;

    /**
     * List handed to the adapter; replaced on page 1 and appended to afterwards.
     */
    private List<VipUser> vipUsers = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.f_vip_man, container, false);
        ButterKnife.bind(this, fragment);

        initView();
        getData();
        return fragment;
    }

    private void getData() {
        page = 1;
        refreshData();
    }

    private void initView() {
        // Passes this fragment as both the refresh and the load-more listener.
        rcvGoodsList.init(new LinearLayoutManager(context), this, this);
        vipUserAdapter = new VipUserAdapter(getActivity(), vipUsers);
        vipUserAdapter.setHasStableIds(true);
        rcvGoodsList.setAdapter(vipUserAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onLoadMore() {
        page++;
        refreshData();
    }

    @Override
    public void onRefresh() {
        // The list is not reset here; reloadData replaces it only if page 1 returns entries.
        page = 1;
        refreshData();
    }

    public void refreshData() {
        new VipTask(getActivity(), this, "users/getVipUsers");
        // Sends page, rows and the current user's token as strings; MyApplication.currentUser must
        // be set or this throws NullPointerException.
        VipTask.loadData(page + "", rows + "", MyApplication.currentUser.getToken() + "");
    }

    public void reloadData(ReturnMap result){
        try {
            // Indicators are stopped before parsing, so they stop even if the parsing below
            // throws.
            rcvGoodsList.setLoadingMore(false);
            rcvGoodsList.setRefreshing(false);

            // Any exception in parsing or updating, such as non-JSONObject data, is caught below
            // and only printed, so the adapter keeps its previous rows.
            JSONArray datas = ((JSONObject) result.getData()).getJSONArray("users");
            List<VipUser> entities = JsonUtilMVC.getListFromJson(datas, VipUser.class);
            // A null or empty page leaves vipUsers unchanged, so a refresh that returns nothing
            // still shows the old rows.
            if (entities != null && entities.size() > 0){
                if (page == 1) {
                    vipUsers = entities;
                } else {
                    vipUsers.addAll(entities);
                }
            }

            vipUserAdapter.updateData(vipUsers);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
