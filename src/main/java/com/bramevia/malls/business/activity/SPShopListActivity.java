/*
 * Shows a list of shops in a pull-to-refresh recycler and fills it from a server reply. initWidget
 * wires the list, adapter and empty view, and initData asks for the first page. Pull-to-refresh
 * resets mPageIndex to 1 and load-more advances it, and both then call refreshData. reloadData
 * stops the refresh spinner, parses the reply into SPShopList items, hands them to the adapter and
 * shows the reply's message.
 */
package com.bramevia.malls.business.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.SPShopListAdapter;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.SPShopList;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SPShopListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, SPShopListAdapter.OnItemClickListener {

    /**
     * 页码
     */
    private int mPageIndex = 1;
    /**
     * Custom recycler wrapper with pull-to-refresh and load-more; bound from rv_shop_list.
     */
    @BindView(R.id.rv_shop_list)
    public SuperRefreshRecyclerView refreshRecyclerView;
    private List<SPShopList> shopList = new ArrayList<>();

    private SPShopListAdapter mAdapter;
    RadioGroup.OnCheckedChangeListener radioButtonListener;
    Button requestLocButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Requests the first page on start, with mPageIndex still 1.
        refreshData();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mAdapter = new SPShopListAdapter(this, this);
        View emptyView = findViewById(R.id.empty_lstv);
        refreshRecyclerView.setEmptyView(emptyView);
        // Passes this activity as both the refresh listener and the load-more listener.
        refreshRecyclerView.init(new LinearLayoutManager(this), this, this);
        refreshRecyclerView.setRefreshEnabled(true);
        // Load-more starts out disabled, so onLoadMore is only reached if it is turned on later.
        refreshRecyclerView.setLoadingMoreEnable(false);
        refreshRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page, for example from 1 to 2, before the reload.
        mPageIndex++;
        refreshData();
    }

    @Override
    public void onRefresh() {
        // A pull restarts paging from page 1.
        mPageIndex = 1;
        refreshData();
    }

    @Override
    public void reloadData(ReturnMap returnMap) {
        // The spinner is cleared first, so it stops even when the reply parses to an empty list.
        refreshRecyclerView.setRefreshing(false);

        List<SPShopList> spshoplist = JsonUtilMVC.getListFromJson(returnMap, SPShopList.class);
        mAdapter.updateData(spshoplist);

        // The reply's message is shown on every reload, whether or not any shops came back.
        Util.showToast(this,  returnMap.getMsg());
    }

    @Override
    public void onItemClick(SPShopList spShopList) {

    }

    private String shop_id = "";
    public void refreshData() {
    }

}
