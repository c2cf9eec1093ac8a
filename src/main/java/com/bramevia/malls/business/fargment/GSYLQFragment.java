/*
 * Shows a paged, searchable list of GroupShopping entries, filtered by category and keyword, and
 * opens a result screen for tapped entries. onCreateView binds the views, attaches
 * MyGroupShopYLQAdapter and reads the "way" argument. refreshData sends the keyword, category id,
 * page and way through an ActivityTask request with this fragment passed in. reloadData then
 * merges the parsed list into orderEntities: it replaces the list on page 1 and appends on later
 * pages. Refresh, search, lazy loading, reloadDelData and the tick-success broadcast all end in
 * refreshData. onItemClick chooses what to do from each entry's status string.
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
import com.bramevia.malls.business.activity.GroupShopResultActivity;
import com.bramevia.malls.business.activity.GroupShoppingActivity;
import com.bramevia.malls.business.activity.IceboxPromotionActivity;
import com.bramevia.malls.business.adapter.MyGroupShopYLQAdapter;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.Classify;
import com.bramevia.malls.business.entity.GroupShopping;
import com.bramevia.malls.business.fargment.orderlist.BaseLazyFragment;
import com.bramevia.malls.business.task.ActivityTask;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GSYLQFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener
        , MyGroupShopYLQAdapter.OnItemClickListener  {
    @BindView(R.id.rcv_goods_list)
    SuperRefreshRecyclerView rcvGoodsList;
    @BindView(R.id.etname)
    public EditText etname;
    @BindView(R.id.tvclassify)
    public TextView tvclassify;
    private MyReceiver myReceiver;

    /**
     * Shows the category picker. A choice is only stored and displayed; it takes effect on the
     * next refreshData.
     */
    @OnClick(R.id.llclassify)
    public void OnClassifyClick(View view) {
        MaterialDialog dialog = new MaterialDialog(getActivity(), MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(null, "选择类别");
        // IceboxPromotionActivity hosts use its static categories; any other host uses
        // GroupShoppingActivity's. The picked index indexes this same list.
        List<Classify> classifies = getActivity() instanceof IceboxPromotionActivity ? IceboxPromotionActivity.classifies : GroupShoppingActivity.classifies;
        DialogListExtKt.listItems(dialog, null, Util.items(classifies), null, false,
                (dialog1, index, text) -> {
                    selClassify = classifies.get(index);
                    tvclassify.setText(selClassify.getName());
                    dialog.dismiss();
                    // Java must return null for the Kotlin Unit-returning callback.
                    return null;
                });
        dialog.positiveButton(null, "取消", materialDialog -> null);
        dialog.show();
    }

    private Context context;
    private MyGroupShopYLQAdapter myOrderAdapter;
    private View fragment;

    /**
     * Adapter data. It is swapped for a new list on refresh, and updateData passes the current one
     * to the adapter.
     */
    List<GroupShopping> orderEntities = new ArrayList<>();
    Classify selClassify;
    /**
     * 1-based page, reset on view creation, refresh, broadcast and reloadDelData.
     */
    private int page = 1;
    private int rows = 20;
    /**
     * Sent with every request; defaults to "0" when the argument is missing or empty.
     */
    private String way = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public void onLazyLoad() {
        // Uses whatever page is current; page is not reset here.
        refreshData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.f_gs_ylq, container, false);
        ButterKnife.bind(this, fragment);

        rcvGoodsList.init(new LinearLayoutManager(context), this, this);
        myOrderAdapter = new MyGroupShopYLQAdapter(getActivity(), this, this, orderEntities);
        myOrderAdapter.setHasStableIds(true);
        rcvGoodsList.setAdapter(myOrderAdapter);

        page = 1;
        // Requires the fragment to have arguments.
        way = getArguments().getString("way");
        if (way == null || "".equals(way)) {
            way = "0";
        }
        // The null check keeps registration to once per fragment instance even when the view is
        // recreated, matching the single unregister in onDestroy.
        if (myReceiver == null) {
            myReceiver = new MyReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Constants.BROADCAST_RECEIVE_TICK_SUCCESS);
            getActivity().registerReceiver(myReceiver, filter);
        }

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
    public void onLoadMore() {
        // Raised before loading so reloadData appends. For example, 20 rows on page 1 plus 8 on
        // page 2 leave 28 entries.
        page++;
        refreshData();
    }

    @OnClick(R.id.llsearch)
    public void onSearcjClick(View view) {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The adapter keeps the old list until reloadData calls updateData.
        orderEntities = new ArrayList<>();
        page = 1;
        refreshData();
    }

    public void refreshData() {
        String keyword="";
        // A keyword made only of spaces is sent as empty.
        if(!TextUtils.isEmpty(etname.getText().toString().trim())){
            keyword=etname.getText().toString().trim();
        }
        String classifyId="";
        // An empty id is sent when no category has been picked.
        if (selClassify!=null){
            classifyId=selClassify.getId();
        }

        ActivityTask task = new ActivityTask(getActivity(), this, ActivityTask.ActivityType.group_activityindex);
        // Same filters as the other list, with "2" as the first argument and the page as a string.
        task.loadData("2", "" + page, classifyId, keyword,way);
    }

    /**
     *
     * 接口返回数据
     *
     */
    public void reloadData(ReturnMap objectMap) {
        // Spinners stop before parsing, so they also stop on an empty result.
        rcvGoodsList.setLoadingMore(false);
        rcvGoodsList.setRefreshing(false);

        List<GroupShopping> fnvs = JsonUtilMVC.getListFromJson(objectMap, GroupShopping.class);
        if (fnvs != null && fnvs.size() > 0) {
            if (page == 1) {
                // The first page takes over the parsed list object, and later pages are added to
                // it.
                orderEntities = fnvs;
            } else {
                orderEntities.addAll(fnvs);
            }
        } else {
            // The "暂无该商品！" toast appears only for an empty first page; an empty later page changes
            // nothing.
            if (page == 1) {
                Util.showToast(getActivity(), "暂无该商品！");
            }
        }
        myOrderAdapter.updateData(orderEntities);
    }

    /**
     * 拼团数据刷新
     * @param objectMap
     */
    public void reloadDelData(ReturnMap objectMap) {
        page=1;
        refreshData();
    }

    /**
     * Routes by status string. "1", "2", "3" and "4" each open GroupShopResultActivity with the
     * group id under "id" and the whole entity under "groupShopping". "-1" shows the
     * deleted-product toast, and any other value, such as "5", shows the ended-product toast.
     */
    @Override
    public void onItemClick(GroupShopping entity) {
        if(entity.getStatus().equals("1")){
            Intent intent = new Intent(getActivity(), GroupShopResultActivity.class);
            intent.putExtra("id", entity.getGroup_id());
            intent.putExtra("groupShopping", entity);
            startActivity(intent);
        }else if(entity.getStatus().equals("-1")){
            Util.showToast(getActivity(), "活动产品已删除");
        }else if(entity.getStatus().equals("2")){
            Intent intent = new Intent(getActivity(), GroupShopResultActivity.class);
            intent.putExtra("id", entity.getGroup_id());
            intent.putExtra("groupShopping", entity);
            startActivity(intent);

        }else if(entity.getStatus().equals("3")){
            Intent intent = new Intent(getActivity(), GroupShopResultActivity.class);
            intent.putExtra("id", entity.getGroup_id());
            intent.putExtra("groupShopping", entity);
            startActivity(intent);
        }else if(entity.getStatus().equals("4")){
            Intent intent = new Intent(getActivity(), GroupShopResultActivity.class);
            intent.putExtra("id", entity.getGroup_id());
            intent.putExtra("groupShopping", entity);
            startActivity(intent);
        }else{
            Util.showToast(getActivity(), "活动产品已结束");
        }
    }


    /**
     * Any tick-success broadcast restarts the list at page 1 with a fresh list, using the current
     * filters.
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
