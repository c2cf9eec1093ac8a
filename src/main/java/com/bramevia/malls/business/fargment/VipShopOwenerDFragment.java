/*
 * Shows a paged list of VipUser entries in a pull-to-refresh list and passes three summary values
 * to the host activity. onCreateView binds the view, sets up the adapter and asks for page 1.
 * Pull-to-refresh resets page to 1 and load-more adds one; both then go through refreshData.
 * refreshData sends page, rows and the current user's token to the users/getFirstUsers path
 * through a VipSOTask that is given this fragment. reloadData handles the ReturnMap: page 1
 * replaces vipUsers, later pages append to it, and the count, new and comment strings go to
 * MineVipActivity.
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
import com.bramevia.malls.business.activity.MineVipActivity;
import com.bramevia.malls.business.adapter.VipUserAdapter;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.VipUser;
import com.bramevia.malls.business.task.VipSOTask;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VipShopOwenerDFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rcv_goods_listso)
    SuperRefreshRecyclerView rcvGoodsList;
    private Context context;
    private View fragment;
    private VipUserAdapter vipUserAdapter;
    /**
     * 1-based page number sent with each request; reset to 1 by getData and onRefresh, raised by
     * one on every load-more.
     */
    private int page = 1;
    private int rows = 20;
    /**
     * Backing list given to the adapter at construction; reloadData replaces this reference on
     * page 1 and passes the current list to updateData every time.
     */
    private List<VipUser> vipUsers = new ArrayList<VipUser>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.f_vip_sod, container, false);
        // Binding fills rcvGoodsList, so it has to run before initView touches the list.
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
        //设置布局管理器
        rcvGoodsList.init(new LinearLayoutManager(context), this, this);
        vipUserAdapter = new VipUserAdapter(getActivity(), vipUsers);
        // Stable ids must be set before setAdapter, because RecyclerView refuses the change once
        // the adapter has observers.
        vipUserAdapter.setHasStableIds(true);
        rcvGoodsList.setAdapter(vipUserAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onLoadMore() {
        page += 1;
        refreshData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshData();
    }

    public void refreshData() {//加载数据任务
        VipSOTask vipUserTask = new VipSOTask(getActivity(), this, "users/getFirstUsers");
        // String concatenation turns the ints into text, e.g. page 2 and rows 20 become "2" and
        // "20"; MyApplication.currentUser must already be set here.
        vipUserTask.loadData("" + page, "" + rows, "" + MyApplication.currentUser.getToken());
    }


    public void reloadData(ReturnMap returnMap) {//异步加载数据
        // Both indicators are cleared first, whichever gesture started the request.
        rcvGoodsList.setLoadingMore(false);
        rcvGoodsList.setRefreshing(false);
        // The response data must be a fastjson JSONObject holding a users array plus count, new
        // and comment fields, or the cast fails.
        JSONObject jsonObject = (JSONObject) returnMap.getData();
        JSONArray goodsJSONArry = jsonObject.getJSONArray("users");
        String count = jsonObject.getString("count");
        String newCount = jsonObject.getString("new");
        String comment = jsonObject.getString("comment");
        List<VipUser> vipUserTemprs = (List<VipUser>) JsonUtilMVC.getListFromJson(goodsJSONArry, VipUser.class);
        // A null or empty parsed list leaves vipUsers unchanged, so the adapter is simply given
        // the same entries again.
        if (vipUserTemprs != null && vipUserTemprs.size() > 0) {
            if (page == 1) vipUsers = vipUserTemprs;
            else vipUsers.addAll(vipUserTemprs);

        }
        // The host activity must be a MineVipActivity for the cast to succeed; it receives the
        // three summary strings as read above.
        vipUserAdapter.updateData(vipUsers);
        ((MineVipActivity) getActivity()).updateData(count, newCount, comment);
    }
}
