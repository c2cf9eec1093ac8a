/*
 * Shows a paged, searchable list of GroupShopping entries, filtered by a chosen category and a
 * typed keyword. onCreateView binds the views, attaches MyGroupShopWLQAdapter to the list and
 * reads the "way" argument. refreshData then collects the trimmed keyword, the chosen category id,
 * the page and way, and starts a FragmentTask4 request with this fragment passed in. reloadData
 * takes a response map, stops both spinners, and either replaces or extends orderEntities
 * depending on page. Refresh, search, lazy loading and the tick-success broadcast all end in
 * refreshData, and page and orderEntities decide whether new results replace or append.
 */
package com.bramevia.malls.business.fargment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.activity.GroupShoppingActivity;
import com.bramevia.malls.business.activity.IceboxPromotionActivity;
import com.bramevia.malls.business.adapter.MyGroupShopWLQAdapter;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.Classify;
import com.bramevia.malls.business.entity.GroupShopping;
import com.bramevia.malls.business.fargment.orderlist.BaseLazyFragment;
import com.bramevia.malls.business.task.FragmentTask2;
import com.bramevia.malls.business.task.FragmentTask4;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GSWLQFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener
        , MyGroupShopWLQAdapter.OnItemClickListener  {
    @BindView(R.id.rcv_goods_list)
    SuperRefreshRecyclerView rcvGoodsList;
    @BindView(R.id.etname)
    public EditText etname;
    @BindView(R.id.tvclassify)
    public TextView tvclassify;
    private MyReceiver myReceiver;

    /**
     * Opens a single-choice category dialog titled "选择类别". Picking an entry only stores it in
     * selClassify and shows its name; the list is not reloaded until the next refreshData from
     * search, refresh, load more or the broadcast.
     */
    @OnClick(R.id.llclassify)
    public void OnClassifyClick(View view) {
        MaterialDialog dialog = new MaterialDialog(getActivity(), MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(null, "选择类别");
        // The category source depends on the host: IceboxPromotionActivity's static list when
        // hosted there, otherwise GroupShoppingActivity's. The same list builds the labels and
        // resolves the picked index, so label n maps back to entry n.
        List<Classify> classifies = getActivity() instanceof IceboxPromotionActivity ? IceboxPromotionActivity.classifies : GroupShoppingActivity.classifies;
        DialogListExtKt.listItems(dialog, null, Util.items(classifies), null, false,
                (dialog1, index, text) -> {
                    selClassify = classifies.get(index);
                    tvclassify.setText(selClassify.getName());
                    dialog.dismiss();
                    // The callback is a Kotlin function returning Unit, so the Java lambda returns
                    // null.
                    return null;
                });
        // The cancel button's handler does no work of its own.
        dialog.positiveButton(null, "取消", materialDialog -> null);
        dialog.show();
    }

    private Context context;
    private MyGroupShopWLQAdapter myOrderAdapter;
    private View fragment;

    /**
     * List handed to the adapter. It is replaced rather than cleared on refresh, so the adapter
     * keeps showing the old list until updateData is called.
     */
    List<GroupShopping> orderEntities = new ArrayList<>();
    Classify selClassify;
    /**
     * 1-based page number. It is reset to 1 on view creation, refresh and broadcast, and
     * incremented by onLoadMore.
     */
    private int page = 1;
    private int rows = 20;
    /**
     * Filter value taken from the "way" argument and sent with every request.
     */
    private String way = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the LinearLayoutManager built in onCreateView.
        context = getContext();
    }

    @Override
    public void onLazyLoad() {
        // Loads using the current page without resetting it.
        refreshData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.f_gs_ylq, container, false);
        ButterKnife.bind(this, fragment);

        rcvGoodsList.init(new LinearLayoutManager(context), this, this);
        myOrderAdapter = new MyGroupShopWLQAdapter(getActivity(), this, this, orderEntities);
        myOrderAdapter.setHasStableIds(true);
        rcvGoodsList.setAdapter(myOrderAdapter);

        // A recreated view starts over at page 1.
        page = 1;
        // Arguments must be set; a missing or empty "way" falls back to "0".
        way = getArguments().getString("way");
        if (way == null || "".equals(way)) {
            way = "0";
        }
        myReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constants.BROADCAST_RECEIVE_TICK_SUCCESS);
        // Registered on the host activity for every created view and paired with the unregister in
        // onDestroyView.
        getActivity().registerReceiver(myReceiver, filter);

        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(myReceiver);
    }

    private void getInitData() {
        //获取品类标签列表
        FragmentTask2 task = new FragmentTask2(getActivity(), this, FragmentTask2.FragmentType2.group_activitygetGoodsCategoryTree);
        task.loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so reloadData sees page > 1 and appends. For example,
        // after page 1 returns 20 rows, page becomes 2 and the next rows are added after those 20.
        page++;
        refreshData();
    }

    @OnClick(R.id.llsearch)
    public void onSearcjClick(View view) {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        orderEntities = new ArrayList<>();
        page = 1;
        refreshData();
    }

    public void refreshData() {
        String keyword="";
        // Whitespace-only input counts as no keyword, so "  " is sent as an empty string.
        if(!TextUtils.isEmpty(etname.getText().toString().trim())){
            keyword=etname.getText().toString().trim();
        }
        String classifyId="";
        // With no category chosen, an empty id is sent.
        if (selClassify!=null){
            classifyId=selClassify.getId();
        }

        FragmentTask4 task = new FragmentTask4(getActivity(), this, FragmentTask4.FragmentType4.group_activityindex);
        // The page goes out as a string; page 3 is sent as "3".
        task.loadData("1", "" + page, classifyId,keyword, way);
    }

    /**
     *
     * 接口返回数据
     *
     */
    public void reloadData(ReturnMap objectMap) {
        // Both spinners are stopped first, so they end even when the response is empty.
        rcvGoodsList.setLoadingMore(false);
        rcvGoodsList.setRefreshing(false);

        List<GroupShopping> fnvs = JsonUtilMVC.getListFromJson(objectMap, GroupShopping.class);
        if (fnvs != null && fnvs.size() > 0) {
            // Page 1 replaces the list with the parsed list object itself, so later pages append
            // to that same object.
            if (page == 1) {
                orderEntities = fnvs;
            } else {
                orderEntities.addAll(fnvs);
            }
        } else {
            // An empty later page leaves the list as it was. Only an empty first page shows the
            // "暂无该商品！" toast.
            if (page == 1) {
                Util.showToast(getActivity(), "暂无该商品！");
            }
        }
        // Pushes orderEntities to the adapter on every response, including an empty first page.
        myOrderAdapter.updateData(orderEntities);
    }

    @Override
    public void onItemClick(GroupShopping entity) {
    }

    /**
     * On the tick-success broadcast, resets to page 1 with a fresh list and reloads using the
     * current keyword, category and way.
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
