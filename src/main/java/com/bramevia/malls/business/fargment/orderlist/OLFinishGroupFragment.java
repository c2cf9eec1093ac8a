/*
 * Lists group-purchase orders from "group_activity/orderList", requested through OrderFinishTask
 * with the fixed fourth parameter "1", in a list that supports pull-to-refresh and load-more.
 * onLazyLoad, onRefresh and onLoadMore adjust page and call refreshData. reloadData takes the
 * ReturnMap response, stops both spinners, replaces or extends the GroupShopping list and gives it
 * to the adapter. An empty first page clears the list here. page and orderEntities carry state
 * between calls, and onCreateView must already have built the view and adapter. Tapping an item
 * opens GroupOrderDetailActivity.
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
import com.bramevia.malls.business.task.OrderFinishTask;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OLFinishGroupFragment extends BaseLazyFragment implements OnRefreshListener,
        OnLoadMoreListener, MyGroupOrderAdapter.OnItemClickListener {


    @BindView(R.id.rcv_goods_list)
    SuperRefreshRecyclerView rcvGoodsList;

    private Context context;
    private View fragment;

    /**
     * Holds a MyGroupOrderAdapter, built in onCreateView over the initial orderEntities list.
     */
    private MyGroupOrderAdapter myOrderAdapter;

    /**
     * A page-1 result replaces this reference, so later changes reach the adapter only through
     * updateData.
     */
    List<GroupShopping> orderEntities = new ArrayList<GroupShopping>();

    /**
     * One-based page number, raised by load-more and reset to 1 by refresh and by view creation.
     */
    private int page = 1;
    private int rows = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.f_ol_all, container, false);

        // The bind assigns rcvGoodsList, so it must come before init and setAdapter.
        ButterKnife.bind(this, fragment);
        rcvGoodsList.init(new LinearLayoutManager(context), this, this);
        myOrderAdapter = new MyGroupOrderAdapter(getActivity(), this, this, orderEntities);
        // Has to precede setAdapter, since RecyclerView rejects it once the adapter has observers.
        myOrderAdapter.setHasStableIds(true);
        rcvGoodsList.setAdapter(myOrderAdapter);
        // A recreated view restarts at page 1, so the next response replaces the list.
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
    public void onItemClick(GroupShopping groupShopping) {
        Intent intent = new Intent(getActivity(), GroupOrderDetailActivity.class);
        // GroupShopping must be Serializable or Parcelable for this putExtra overload.
        intent.putExtra("groupShopping", groupShopping);
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; one load-more from a fresh view asks for page 2.
        page++;
        refreshData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshData();
    }

    public void refreshData() {
        new OrderFinishTask(getActivity(), this, "group_activity/orderList");
        // Order is page, rows, token, then the fixed value "1"; page 2 sends {"2", "20", token,
        // "1"}. A null token becomes "null".
        String[] params = new String[]{page + "", rows + "", "" + MyApplication.currentUser.getToken(), "1"};
        OrderFinishTask.loadData(params, 1);
    }

    public void reloadData(ReturnMap response) {
        rcvGoodsList.setLoadingMore(false);
        // Both loading indicators are cleared whichever action started the load.
        rcvGoodsList.setRefreshing(false);
        List<GroupShopping> retList = JsonUtilMVC.getListFromJson(response, GroupShopping.class);
        // A null result, or an empty result past page 1, leaves the current list unchanged.
        if (retList != null && (page == 1 || retList.size() > 0)) {
            if (page == 1) {
                // Page 1 with an empty list makes the field that empty list, so a refresh that
                // finds nothing clears the screen.
                orderEntities = retList;
            } else {
                orderEntities.addAll(retList);
            }
        }
        // The adapter is refreshed even when the list did not change.
        myOrderAdapter.updateData(orderEntities);
    }
}
