/*
 * Shows one store's orders for a date range as a paged, pull-to-refresh list, with the total count
 * and amount above it. The query state is the page number, the beginTime/endTime range and the
 * store id shared through MyApplication.shopId; initOrderList sends whatever these hold when it
 * runs. reloadOrderList takes a response and replaces the list on page 1 or appends to it on later
 * pages. Store and date picks, the tvdjsx button, pull-to-refresh and two broadcast actions each
 * reset to page 1 with a fresh list before reloading. Load-more only advances the page.
 */
package com.bramevia.malls.business.activity;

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
import com.alibaba.fastjson.JSONObject;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.MyOrderAdapterIBLiGUi;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.GoodsItem;
import com.bramevia.malls.business.entity.IBBoxLiGui;
import com.bramevia.malls.business.entity.OrderListItemLiGui;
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

public class IfreshBoxLiGuiActivity extends BaseActivity implements MyOrderAdapterIBLiGUi.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Replaced by a new adapter in reloadOrderList when page 1 comes back empty.
     */
    MyOrderAdapterIBLiGUi myGroupShopWLQAdapter;

    private int page = 1;
    private int rows = 20;
    /**
     * Rows given to the adapter; callers swap in a new empty list before a page-1 request, and a
     * non-empty page-1 result replaces it outright, so it is never cleared in place.
     */
    List<OrderListItemLiGui> orderEntities = new ArrayList<>();
    List<GoodsItem> goodsItems = new ArrayList<>();
    List<ShopListItem> shopListItems = new ArrayList<>();
    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    @BindView(R.id.rcv_goods_list)
    SuperRefreshRecyclerView rcvGoodsList;
    @BindView(R.id.tvshopname)
    public TextView tvshopname;
    @BindView(R.id.tvshopadd)
    public TextView tvshopadd;
    @BindView(R.id.tvzsl)
    public TextView tvzsl;
    @BindView(R.id.tvzje)
    public TextView tvzje;
    @BindView(R.id.tvtitle)
    public TextView tvtitle;
    @BindView(R.id.cdlist)
    public CardView cdlist;
    @BindView(R.id.llzwsp)
    public LinearLayout llzwsp;
    @BindView(R.id.sdvicon)
    public ImageView sdvicon;
    @BindView(R.id.tvtime)
    TextView tvtime;
    Calendar cl;

    int year;

    /**
     * One-based month (Calendar.MONTH plus one); the date pickers pass cl.get(Calendar.MONTH)
     * instead, since DatePickerDialog takes a zero-based month.
     */
    int month;

    int day;

    @Override
    protected int getLayoutId() {
        return R.layout.act_ib;
    }
    /**
     * Date range sent with every order request; set to the default range in initWidget or by the
     * date pickers, and left empty when the user has no store.
     */
    String beginTime="";
    String endTime="";
    private  View fragment;
    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this,lltitle);
        // The activity itself serves as the refresh and load-more listener for the list.
        rcvGoodsList.init(new LinearLayoutManager(this),this,this);
        tvtitle.setText("立柜订单");
        myGroupShopWLQAdapter = new MyOrderAdapterIBLiGUi(this,null,this,orderEntities);
        // Stable IDs are set before the adapter is attached, because RecyclerView rejects the
        // change once observers are registered.
        myGroupShopWLQAdapter.setHasStableIds(true);
        rcvGoodsList.setAdapter(myGroupShopWLQAdapter);
        cl = Calendar.getInstance();
        year = cl.get(Calendar.YEAR);
        month = cl.get(Calendar.MONTH)+1;
        day = cl.get(Calendar.DAY_OF_MONTH);
        // Without a store, no request is made and no receiver is registered; only a toast is
        // shown.
        if(MyApplication.storeMainEntitiesreal!=null&&MyApplication.storeMainEntitiesreal.size()!=0) {
            tvshopname.setText(MyApplication.storeMainEntitiesreal.get(0).getStore_name());
            tvshopadd.setText(MyApplication.storeMainEntitiesreal.get(0).getStore_address());
            // The returned string is parsed as a long and formatted as epoch milliseconds, giving
            // the start of a default "yyyy-MM-dd~yyyy-MM-dd" range that ends today.
            String begintime = Util.getOldDate(-30);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String start = formatter.format(Long.parseLong(begintime));
            String end = formatter.format(System.currentTimeMillis());
            tvtime.setText(start + "~" + end);
            beginTime = start;
            endTime = end;
            // initOrderList reads this shared id, so it must be set before refreshData.
            MyApplication.shopId= MyApplication.storeMainEntitiesreal.get(0).getId();
            page = 1;
            orderEntities = new ArrayList<>();
            refreshData();
            // Registered only on this branch, which is why onDestroy checks for null.
            myReceiver = new MyReceiver();
            IntentFilter filter = new IntentFilter(Constants.BROADCAST_RECEIVE_TICK_SUCCESS);
            filter.addAction(Constants.BROADCAST_UPDATE_DATA);
            registerReceiver(myReceiver, filter);

        }else
        {
            Util.showToast(MyApplication.instance,"该用户没有门店！不可查看冰盒购订单！");
        }

    }
    private MyReceiver myReceiver;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // the null check guards the no-store case.
        if (myReceiver != null) unregisterReceiver(myReceiver);
    }
    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions do the same full reload from page 1.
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

    @OnClick({R.id.lldatesel})
    public void onDateSel(View view) {
        // The first dialog picks the start date; it opens on the year and day fields with the
        // current zero-based month.
        new DatePickerDialog(this, 3, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, int dayOfMonth) {
                // Parts are not zero-padded: month index 8 and day 3 end in "-9-3", unlike the
                // "yyyy-MM-dd" default range.
                final String begin = year+"-"+(month + 1)+"-"+dayOfMonth;
                // The end-date dialog opens on the chosen start year (the parameter shadows the
                // field), with the current month and the day field.
                DatePickerDialog datePickerDialog = new DatePickerDialog(IfreshBoxLiGuiActivity.this, 3, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                        endTime = year+"-"+(month + 1)+"-"+dayOfMonth;
                        // The start date only takes effect once the end date is confirmed.
                        beginTime = begin;
                        tvtime.setText(beginTime+"~"+endTime);
                        page=1;
                        orderEntities = new ArrayList<>();
                        refreshData();
                    }
                }, year,cl.get(Calendar.MONTH),
                    day);        //指定显示日期
                datePickerDialog.show();
            }
        }, year, cl.get(Calendar.MONTH), day).show();
    }

    @OnClick({R.id.llselectshop})
    public void onShopSel(View view) {
        final MaterialDialog materialDialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
        materialDialog.title(null,"选择门店");
        // The chosen index is used directly into storeMainEntitiesreal, so the listed items must
        // follow that list's order.
        com.afollestad.materialdialogs.list.DialogListExtKt.listItems(materialDialog,null,Util.items(MyApplication.storeMainEntitiesreal),null,false,(dialog,index,text)->{
            StoreMainEntity storeMainEntity = MyApplication.storeMainEntitiesreal.get(index);
            tvshopname.setText(storeMainEntity.getStore_name());
            tvshopadd.setText(storeMainEntity.getStore_address());
            MyApplication.shopId = storeMainEntity.getId();
            page = 1;
            orderEntities = new ArrayList<>();
            refreshData();
            materialDialog.dismiss();
            // Returning null satisfies the Kotlin callback's Unit return type.
            return null;
        });
        // The cancel callback does no work of its own.
        materialDialog.positiveButton(null,"取消",(dialog)->{
            return null;
        });
        materialDialog.show();
    }

    @OnClick({R.id.tvdjsx})
    public void ontvdjsx(View view) {
        // Same reset as pull-to-refresh: first page, fresh list, keeping the current store and
        // date range.
        page = 1;
        orderEntities = new ArrayList<>();
        refreshData();
    }
    public void refreshData() {
        initOrderList();
    }

    @Override
    public void onLoadMore() {
        // Only the page advances; reloadOrderList appends the new rows, e.g. 20 rows plus a page-2
        // response of 5 gives 25.
        page++;
        initOrderList();
    }

    @Override
    public void onItemClick(OrderListItemLiGui orderListItem) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        orderEntities = new ArrayList<>();
        refreshData();
    }
    private void initOrderList() {
        FragmentTask3 fragmentTask = new FragmentTask3(IfreshBoxLiGuiActivity.this, null, FragmentTask3.FragmentType3.orderget_vend_order);
        // Page number and a fixed page size of 20 come first, then constant values, the date range
        // and the shared store id.
        fragmentTask.loadData(page + "","20", "2","",beginTime,endTime, MyApplication.shopId,"3");
    }

    public void initGoodsList(final ReturnMap data) {
        // Both indicators stop before parsing, so a parse failure cannot leave a spinner running.
        rcvGoodsList.setLoadingMore(false);
        rcvGoodsList.setRefreshing(false);
        // Casts the response data to a JSONObject and reads its goods_list array into goodsItems.
        goodsItems = JsonUtilMVC.getListFromJson(((JSONObject) data.getData()).getJSONArray("goods_list"), GoodsItem.class);
    }

    public void initShopList(final ReturnMap data) {
        rcvGoodsList.setLoadingMore(false);
        rcvGoodsList.setRefreshing(false);
        shopListItems = JsonUtilMVC.getListFromJson(data, ShopListItem.class);
        // The first shop becomes current; with no shops the previous shopId stays, and orders are
        // requested either way.
        if (shopListItems != null && shopListItems.size() > 0) {
            tvshopname.setText(shopListItems.get(0).getShop_name());
            tvshopadd.setText(shopListItems.get(0).getShop_address());
            MyApplication.shopId = shopListItems.get(0).getShop_id();
        }
        initOrderList();
    }

    public void reloadOrderList(final ReturnMap data) {
        rcvGoodsList.setLoadingMore(false);
        rcvGoodsList.setRefreshing(false);
        try {
            // Any parse failure, including a null result, is caught below; a first page then shows
            // the empty list, later pages leave the list and totals as they were.
            IBBoxLiGui iBBoxLiGui = JsonUtilMVC.getSingleObjectFromJson(data, IBBoxLiGui.class);
            // Totals are overwritten by every response, so after load-more they show the latest
            // page's values.
            tvzsl.setText("总数量：" + iBBoxLiGui.getOrderTotal());
            tvzje.setText("总金额：¥" + iBBoxLiGui.getOrderAmount());
            List<OrderListItemLiGui> orderListItems = iBBoxLiGui.getOrder();
            if (orderListItems != null && orderListItems.size() > 0) {
                // Page 1 adopts the parsed list itself as orderEntities; later pages append to it.
                if (page == 1)
                    orderEntities = orderListItems;
                else {
                    orderEntities.addAll(orderListItems);
                }
            }

            // An empty first page gets a fresh adapter around the empty list and a no-records
            // toast; an empty later page keeps what is shown.
            if ((orderEntities == null || orderEntities.size() == 0) && page == 1) {
                myGroupShopWLQAdapter = new MyOrderAdapterIBLiGUi(this, null, this, orderEntities);
                    myGroupShopWLQAdapter.setHasStableIds(true);

                rcvGoodsList.setAdapter(myGroupShopWLQAdapter);
                Util.showToast(MyApplication.instance, "暂无账单记录！");
            }

            myGroupShopWLQAdapter.updateData(orderEntities);
            // Empty list shows the llzwsp placeholder and hides the card; otherwise the reverse.
            if (orderEntities == null || orderEntities.size() == 0) {
                llzwsp.setVisibility(View.VISIBLE);
                cdlist.setVisibility(View.GONE);
            } else {
                llzwsp.setVisibility(View.GONE);
                cdlist.setVisibility(View.VISIBLE);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            if (page == 1) {
                myGroupShopWLQAdapter.updateData(orderEntities);
                llzwsp.setVisibility(View.VISIBLE);
                cdlist.setVisibility(View.GONE);
                Util.showToast(MyApplication.instance, "加载失败！");
            }
        }
    }
}
