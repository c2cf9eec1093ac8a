/*
 * Lists order feedback entries under one filter, page by page, in a pull-to-refresh list, and
 * passes each parsed FBEntity on to the FeedBackActivity host. The view is bound and wired in
 * onCreateView, which also fetches page 1. onRefresh resets page and onLoadMore raises it; both
 * call refreshData, which sends page, rows, token and the filter value "4" to
 * users/getOrderComment via an FBBadTask holding this fragment. reloadData folds the returned
 * comments into orderEntities and undoes the page step when a later page is empty.
 */
package com.bramevia.malls.business.fargment.feedback;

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

import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.activity.FeedBackActivity;
import com.bramevia.malls.business.adapter.MyFBAdapter;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.FBCommonEntity;
import com.bramevia.malls.business.entity.FBEntity;
import com.bramevia.malls.business.task.FBBadTask;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FBBadFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener, MyFBAdapter.OnItemClickListener {
    @BindView(R.id.rcv_goods_list)
    SuperRefreshRecyclerView rcvGoodsList;
    private Context context;
    private View fragment;
    private MyFBAdapter myOrderAdapter;
    /**
     * List the adapter starts with; page 1 results replace this reference, and later pages are
     * added to the current one.
     */
    List<FBCommonEntity> orderEntities = new ArrayList<>();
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
        // Must run before rcvGoodsList is used below, since binding is what sets that field.
        ButterKnife.bind(this, fragment);
        //设置布局管理器
        rcvGoodsList.init(new LinearLayoutManager(context), this, this);
        myOrderAdapter = new MyFBAdapter(getActivity(),this,this,orderEntities);
        // Called ahead of setAdapter, because RecyclerView throws if stable ids change after
        // observers are registered.
        myOrderAdapter.setHasStableIds(true);
        rcvGoodsList.setAdapter(myOrderAdapter);
        // Each newly created view restarts paging at 1.
        page = 1;
        //请求数据
        refreshData();
        return fragment;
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
        FBBadTask fbBadTask = new FBBadTask(getActivity(), this, "users/getOrderComment");
        // Same path as the other feedback fragments; only the fourth argument "4" and the task
        // class set this list apart.
        fbBadTask.loadData("" + page, "" + rows, "" + MyApplication.currentUser.getToken(),"4");
    }

    public void reloadData(ReturnMap returnMap) {//异步加载数据
        // Indicators stop before parsing, whatever triggered the request.
        rcvGoodsList.setLoadingMore(false);
        rcvGoodsList.setRefreshing(false);
        FBEntity fbEntity = JsonUtilMVC.getSingleObjectFromJson(returnMap, FBEntity.class);
        // A parsed entity updates the list and adapter; a null one only rolls page back, and the
        // host still receives it below.
        if (fbEntity!=null){
            List<FBCommonEntity> orderEntityTemprs = fbEntity.getComment();
            if (orderEntityTemprs != null && orderEntityTemprs.size() > 0) {
                // Page 1 replaces the list with the new entries; any later page appends to it.
                if (page == 1) orderEntities = orderEntityTemprs;
                else orderEntities.addAll(orderEntityTemprs);

            } else if (page > 1) {
                // Rollback on an empty later page: load-more took page from 4 to 5, nothing came
                // back, so page returns to 4 and the next load-more retries page 5. An empty page
                // 1 keeps the current entries.
                page -= 1;
            }
            myOrderAdapter.updateData(orderEntities);
        } else if (page > 1) {
            // The same rollback applies when no entity was parsed at all.
            page -= 1;
        }
        //把所有的信息下载到activity中去，在做下一步显示
        ((FeedBackActivity) getActivity()).reLoadFBEntity(fbEntity);
    }

    @Override
    public void onItemClick(FBCommonEntity entity) {

    }
}
