/*
 * Lists paged orders for a chosen store and date range, with totals shown in the header.
 * initWidget sets up the refreshable list and adapter. If the app-wide store list is empty, it
 * shows a toast and stops. Otherwise it shows the first store, sets the starting date range,
 * stores the store id in MyApplication.shopId and loads page 1. The store picker, the date
 * pickers, the refresh button, pull-to-refresh and two broadcasts each reset the page to 1 and
 * reload, and load-more moves to the next page. Every load calls initOrderList, which reads page,
 * beginTime, endTime and MyApplication.shopId. reloadOrderList, given the response, updates the
 * totals, replaces or appends rows, and switches between the list card and the empty view.
 */
package com.bramevia.malls.business.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.MyOrderAdapterIB;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.GoodsItem;
import com.bramevia.malls.business.entity.IBBox;
import com.bramevia.malls.business.entity.OrderListItem;
import com.bramevia.malls.business.entity.ShopListItem;
import com.bramevia.malls.business.entity.StoreMainEntity;
import com.bramevia.malls.business.task.FragmentTask3;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class IfreshBoxBuyActivity extends BaseActivity implements MyOrderAdapterIB.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.sdvicon)
    public ImageView sdvicon;
    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    private View fragment;

    @BindView(R.id.rcv_goods_list)
    SuperRefreshRecyclerView rcvGoodsList;
    MyOrderAdapterIB myGroupShopWLQAdapter;

    @BindView(R.id.tvshopadd)
    public TextView tvshopadd;
    @BindView(R.id.tvshopname)
    public TextView tvshopname;
    @BindView(R.id.tvtime)
    TextView tvtime;
    @BindView(R.id.tvzsl)
    public TextView tvzsl;
    @BindView(R.id.tvzje)
    public TextView tvzje;
    @BindView(R.id.cdlist)
    public CardView cdlist;
    @BindView(R.id.llzwsp)
    public LinearLayout llzwsp;
    /**
     * These are taken once in initWidget. month is stored 1-based, while the date dialogs read the
     * 0-based month from cl directly.
     */
    Calendar cl;
    int year;
    int month;
    int day;

    /**
     * page is 1-based. Each full reload sets it back to 1, and onLoadMore adds one before it
     * requests.
     */
    private int page = 1;
    private int rows = 20;

    /**
     * Replaced by a fresh list before each page-1 load. The adapter gets the current list through
     * updateData in reloadOrderList.
     */
    List<OrderListItem> orderEntities = new ArrayList<>();
    List<GoodsItem> goodsItems = new ArrayList<>();
    List<ShopListItem> shopListItems = new ArrayList<>();
    private MyReceiver myReceiver;

    /**
     * These are sent as the query range. initWidget sets them as yyyy-MM-dd; the date dialogs set
     * them with no zero padding.
     */
    String beginTime = "";
    String endTime = "";

    @Override
    protected int getLayoutId() {
        return R.layout.act_ib;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, lltitle);

        rcvGoodsList.init(new LinearLayoutManager(this), this, this);
        myGroupShopWLQAdapter = new MyOrderAdapterIB(this, null, this, orderEntities);
        myGroupShopWLQAdapter.setHasStableIds(true);
        rcvGoodsList.setAdapter(myGroupShopWLQAdapter);

        cl = Calendar.getInstance();
       year = cl.get(Calendar.YEAR);
       month = cl.get(Calendar.MONTH) + 1;
        day = cl.get(Calendar.DAY_OF_MONTH);

        // If the store list is null or empty, no request is sent and no receiver is registered, so
        // myReceiver stays null.
        if (MyApplication.storeMainEntitiesreal == null || MyApplication.storeMainEntitiesreal.size() == 0) {
            Util.showToast(MyApplication.instance, "该用户没有门店！不可查看冰盒购订单！");
            return;
        }

        tvshopname.setText(MyApplication.storeMainEntitiesreal.get(0).getStore_name());
        tvshopadd.setText(MyApplication.storeMainEntitiesreal.get(0).getStore_address());

        // The displayed range is also the first query's range
        String stampStart = Util.getOldDate(-30);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // stampStart must be a numeric millisecond string. Otherwise Long.parseLong throws
        // NumberFormatException.
        String startText = df.format(Long.parseLong(stampStart));
        String endText = df.format(System.currentTimeMillis());

        tvtime.setText(startText + "~" + endText);
        beginTime = startText;
        endTime = endText;

        // Sets the app-wide store id that initOrderList sends with every request.
        MyApplication.shopId = MyApplication.storeMainEntitiesreal.get(0).getId();

        page = 1;
        orderEntities = new ArrayList<>();
        refreshData();

        myReceiver = new MyReceiver();
        // The filter is built with the tick-success action, and then the update action is added,
        // so this receiver handles both.
        IntentFilter intentFilter = new IntentFilter(Constants.BROADCAST_RECEIVE_TICK_SUCCESS);
        intentFilter.addAction(Constants.BROADCAST_UPDATE_DATA);
        registerReceiver(myReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The guard covers the case where initWidget returned early because there were no stores.
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }
    }

    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions lead to the same page-1 reload.
            if (intent.getAction().equals(Constants.BROADCAST_RECEIVE_TICK_SUCCESS)) {
                page = 1;
                orderEntities = new ArrayList<>();
                refreshData();
            }

            if (intent.getAction().equals(Constants.BROADCAST_UPDATE_DATA)) {
                page = 1;
                orderEntities = new ArrayList<>();
                refreshData();
            }
        }
    }

    @OnClick(R.id.lldatesel)
    public void onDateSel(View v) {
        // The start date is picked first. Only after it is set does a second dialog ask for the
        // end date. If the second dialog is cancelled, the range stays as it was.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int startYear, int startMonth, int startDay) {
                // The month is shifted to 1-based and nothing is zero-padded: month 0, day 5 gives
                // "-1-5".
                final String begin = startYear + "-" + (startMonth + 1) + "-" + startDay;
                DatePickerDialog dd1 = new DatePickerDialog(IfreshBoxBuyActivity.this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int endYear, int endMonth, int endDay) {
                                endTime = endYear + "-" + (endMonth + 1) + "-" + endDay;
                                // The start date only takes effect once the end date is confirmed.
                                beginTime = begin;
                                tvtime.setText(beginTime + "~" + endTime);
                                page = 1;
                                orderEntities = new ArrayList<>();
                                refreshData();
                            }
                        }, startYear, cl.get(Calendar.MONTH), day);
                dd1.show();
            }
        }, year, cl.get(Calendar.MONTH), day);
        datePickerDialog.show();
    }

    @OnClick(R.id.llselectshop)
    public void onShopSel(View v) {
        // The list items come from the same store list by index. The selected index therefore
        // points to the matching StoreMainEntity.
        MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(null, "选择门店");

        DialogListExtKt.listItems(dialog, null, Util.items(MyApplication.storeMainEntitiesreal), null,
                false, (dialog1, index, text) -> {
                    StoreMainEntity item = MyApplication.storeMainEntitiesreal.get(index);
                    tvshopname.setText(item.getStore_name());
                    tvshopadd.setText(item.getStore_address());

                    // The store chosen here sets the store id for every later load, including
                    // load-more and broadcast reloads.
                    MyApplication.shopId = item.getId();

                    page = 1;
                    orderEntities = new ArrayList<>();
                    refreshData();

                    dialog.dismiss();

                    // null is returned to the Kotlin listener, whose return type is Unit.
                    return null;
                });

        // The button labelled "取消" has a callback that changes nothing.
        dialog.positiveButton(null, "取消", materialDialog -> {
            return null;
        });

        dialog.show();
    }

    @OnClick(R.id.tvdjsx)
    public void ontvdjsx(View v) {
        page = 1;
        orderEntities = new ArrayList<>();
        refreshData();
    }

    public void refreshData() {
        initOrderList();
    }

    @Override
    public void onLoadMore() {
        // The page moves forward before the request is made. The next response is appended, not
        // used to replace the list.
        page++;
        initOrderList();
    }

    @Override
    public void onRefresh() {
        page = 1;
        orderEntities = new ArrayList<>();
        refreshData();
    }

    @Override
    public void onItemClick(OrderListItem item) {

    }

    /**
     * Builds a new task for each load.
     */
    private void initOrderList() {
        FragmentTask3 fragmentTask = new FragmentTask3(this, null, FragmentTask3.FragmentType3.orderorder_list);
        // The page size is the literal "20". The first load sends the range the header shows.
        fragmentTask.loadData("" + page, "20", "2", "", beginTime, endTime, MyApplication.shopId, "3");
    }

    /**
     * Casts the response data to a JSONObject and reads its "goods_list" array into goodsItems.
     * The cast throws if the data is another type.
     */
    public void initGoodsList(ReturnMap returnMap) {
        rcvGoodsList.setLoadingMore(false);
        rcvGoodsList.setRefreshing(false);

        JSONObject temp = (JSONObject) returnMap.getData();
        JSONArray array_int_list = temp.getJSONArray("goods_list");
        goodsItems = JsonUtilMVC.getListFromJson(array_int_list, GoodsItem.class);
    }

    /**
     * Takes the first returned shop as the current store. The order load then runs whether or not
     * any shop came back.
     */
    public void initShopList(ReturnMap returnMap) {
        rcvGoodsList.setLoadingMore(false);
        rcvGoodsList.setRefreshing(false);

        shopListItems = JsonUtilMVC.getListFromJson(returnMap, ShopListItem.class);
        if (shopListItems != null && shopListItems.size() > 0) {
            tvshopname.setText(shopListItems.get(0).getShop_name());
            tvshopadd.setText(shopListItems.get(0).getShop_address());

            MyApplication.shopId = shopListItems.get(0).getShop_id();
        }
        initOrderList();
    }

    /**
     * Both spinners are stopped first, so the indicators clear even if parsing throws below.
     */
    public void reloadOrderList(ReturnMap returnMap) {
        rcvGoodsList.setLoadingMore(false);
        rcvGoodsList.setRefreshing(false);

        try {
            // Any exception in this block, such as a null entity, is handled by the catch below.
            IBBox entity = JsonUtilMVC.getSingleObjectFromJson(returnMap, IBBox.class);
            tvzsl.setText("总数量：" + entity.getOrderTotal());
            tvzje.setText("总金额：¥" + entity.getOrderAmount());

            List<OrderListItem> orderListItems = entity.getOrder();
            if (orderListItems != null && orderListItems.size() > 0) {
                // On page 1 the returned rows replace the list; later pages append. For example, a
                // third page of 20 rows on top of 40 gives 60. An empty later page leaves the list
                // as it was.
                if (page == 1) {
                    orderEntities = orderListItems;
                } else {
                    orderEntities.addAll(orderListItems);
                }
            }

            // On an empty first page, a new adapter is bound to the empty list and a "暂无账单记录！"
            // toast is shown.
            if ((orderEntities == null || orderEntities.size() == 0) && page == 1) {
                myGroupShopWLQAdapter = new MyOrderAdapterIB(this, null, this, orderEntities);
                myGroupShopWLQAdapter.setHasStableIds(true);
                rcvGoodsList.setAdapter(myGroupShopWLQAdapter);

                Util.showToast(MyApplication.instance, "暂无账单记录！");
            }

            myGroupShopWLQAdapter.updateData(orderEntities);

            // An empty list shows the llzwsp view and hides the card; otherwise the card is shown.
            if (orderEntities == null || orderEntities.size() == 0) {
                llzwsp.setVisibility(View.VISIBLE);
                cdlist.setVisibility(View.GONE);
            } else {
                llzwsp.setVisibility(View.GONE);
                cdlist.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
            // On failure, only page 1 switches to the empty state with a "加载失败！" toast. A failed
            // later page keeps the rows already shown.
            if (page == 1) {
                myGroupShopWLQAdapter.updateData(orderEntities);
                llzwsp.setVisibility(View.VISIBLE);
                cdlist.setVisibility(View.GONE);
                Util.showToast(MyApplication.instance, "加载失败！");
            }
        }
    }
}
