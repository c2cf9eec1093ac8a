/*
 * Shows a store's orders as a paged, pull-to-refresh list filtered by a state code, a date range
 * and the selected store. Click handlers for the tabs, toggles and date picker set state,
 * beginTime and endTime, then call onRefresh or refreshData. Those hand the current page, state
 * and range to a FragmentTask, whose result comes back through reloadSOData, which replaces or
 * appends rows by page and fills the four count labels. Store choice goes through a separate task,
 * and the store list is fetched first when the application has none cached.
 */
package com.bramevia.malls.business.fargment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.MyOrderListAdapter;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.MOEntity;
import com.bramevia.malls.business.entity.MOListEntity;
import com.bramevia.malls.business.entity.StoreMainEntity;
import com.bramevia.malls.business.task.FragmentTask;
import com.bramevia.malls.business.task.FragmentTask2;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainOrderFragment extends Fragment implements OnItemClickListener, OnDismissListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    /**
     * True while the second pickup toggle (state "1") is active; onllmoziti reads it to flip
     * between state "1" and state "0".
     */
    private boolean isziti = false;
    @BindView(R.id.llmoziti)
    public LinearLayout llmoziti;
    @BindView(R.id.tvmoyzt)
    public TextView tvmoyzt;
    @BindView(R.id.tvmowzt)
    public TextView tvmowzt;
    @BindView(R.id.tvmozt)
    public TextView tvmozt;
    @BindView(R.id.tvmopos)
    public TextView tvmopos;
    @BindView(R.id.tvshopname)
    public TextView tvshopname;
    @BindView(R.id.tvselectshop)
    public TextView tvselectshop;
    @BindView(R.id.tvdztdd)
    public TextView tvdztdd;
    @BindView(R.id.tvyztdd)
    public TextView tvyztdd;
    @BindView(R.id.tvposji)
    public TextView tvposji;
    @BindView(R.id.tvshdd)
    public TextView tvshdd;
    @BindView(R.id.rcv_goods_listso)
    SuperRefreshRecyclerView rcvGoodsList;
    MyOrderListAdapter myOrderListAdapter;
    @BindView(R.id.dztdd)
    LinearLayout dztdd;
    @BindView(R.id.yztdd)
    LinearLayout yztdd;
    @BindView(R.id.posdd)
    LinearLayout posdd;
    @BindView(R.id.shdd)
    LinearLayout shdd;
    @BindView(R.id.llposdd)
    LinearLayout llposdd;
    @BindView(R.id.tvtime)
    TextView tvtime;
    @BindView(R.id.llziti)
    LinearLayout llziti;
    private View fragment;
    private Context context;
    /**
     * 1-based page number: onRefresh resets it to 1, onLoadMore increments it, and reloadSOData
     * uses page == 1 to choose between replacing and appending rows.
     */
    private int page = 1;
    private int rows = 20;
    /**
     * Filter code sent with every request. "0" and "1" come from the two pickup toggles, "2" from
     * the tvmopos tab and "3" from the shdd entry. reloadSOData also picks its empty-list message
     * from it.
     */
    private String state = "0";
    /**
     * Backing rows for the adapter; the response list replaces them on page 1 and is appended to
     * them on later pages.
     */
    List<MOListEntity> moEntities = new ArrayList<>();

    /**
     * Both stay empty until the second date dialog completes, and switching between the tvmozt and
     * tvmopos tabs clears them again.
     */
    String beginTime = "";
    String endTime = "";

    /**
     * Captured once when the view is created. month here is 1-based, while the date dialogs are
     * seeded with cl.get(Calendar.MONTH), which is 0-based as the dialog expects.
     */
    int year;
    int month;
    int day;
    Calendar cl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cached context is used later for the list's LinearLayoutManager.
        context = getContext();

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.f_main_order, container, false);
        ButterKnife.bind(this, fragment);
        Util.setTitleMarginRL(getActivity(), lltitle);

        cl = Calendar.getInstance();
        year = cl.get(Calendar.YEAR);//获取年份
        month=cl.get(Calendar.MONTH)+1;//获取月份
        day=cl.get(Calendar.DATE);//获取日

        // The store list is requested only when nothing is cached, so the shop picker reads the
        // application-wide list once it exists.
        if (MyApplication.storeMainEntities == null || MyApplication.storeMainEntities.size() <= 0) {
            new FragmentTask2(getActivity(), this, FragmentTask2.FragmentType2.indexgetStore);
            FragmentTask2.loadData("");
        }
        // The first page is requested with the defaults: page 1, state "0" and an empty date
        // range.
        refreshData();
        // This fragment is passed as both the refresh and the load-more listener, so a pull-down
        // reaches onRefresh and a load-more reaches onLoadMore.
        rcvGoodsList.init(new LinearLayoutManager(context), this, this);
        myOrderListAdapter = new MyOrderListAdapter(getActivity(), moEntities);
        myOrderListAdapter.setHasStableIds(true);
        rcvGoodsList.setAdapter(myOrderListAdapter);

        // The title shows the user's default store when one is set, otherwise a fixed label.
        if (MyApplication.currentUser.getDefault_store() != null) {
            tvshopname.setText(MyApplication.currentUser.getDefault_store().getStore_name());
        } else {
            tvshopname.setText("全部门店");
        }
        return fragment;
    }

    @Override
    public void onLoadMore() {
        // The next page is requested with the same state and date range; reloadSOData appends its
        // rows because page is no longer 1.
        page++;
        refreshData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshData();
    }

    public void refreshData() {
        // The task is built with this fragment and the order-list type before the static loadData
        // call receives the page as a string, the state and the range.
        new FragmentTask(getActivity(), this, FragmentTask.FragmentType.self_orderindex);
        FragmentTask.loadData(page + "", state, beginTime, endTime);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick(R.id.lldatesel)
    public void onDateSel(View v){
        // Two chained dialogs, both seeded at the captured date. The first picks the start date
        // and only opens the second, which picks the end date. Nothing is stored or reloaded
        // unless the second dialog completes. The month arrives 0-based, so index 0 becomes "1",
        // unpadded.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), 3, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                        final String begin=year+"-"+(month+1)+"-"+dayOfMonth;
                        Toast.makeText(getActivity(), year + "-" + (month + 1) + "-" + dayOfMonth,
                                Toast.LENGTH_LONG).show();

                        DatePickerDialog dialog2 = new DatePickerDialog(getActivity(), 3, new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                                // begin is stored only now, so beginTime and endTime change
                                // together. The label joins them with "~", and refreshData is
                                // called directly, so page keeps its current value.
                                beginTime=begin;
                                endTime=year+"-"+(month+1)+"-"+dayOfMonth;
                                tvtime.setText(beginTime+"~"+endTime);
                                refreshData();
                                Toast.makeText(getActivity(), year + "-" + (month + 1) + "-" + dayOfMonth,
                                        Toast.LENGTH_LONG).show();
                            }
                        },  year,cl.get(Calendar.MONTH), day);

                        dialog2.show();
                    }
                },  year,cl.get(Calendar.MONTH), day);

        dialog.show();

    }

    @OnClick({R.id.dztdd, R.id.yztdd, R.id.posdd,R.id.shdd})
    public void ondztdd(View view) {
        // dztdd and yztdd apply the same toggle look and state as onllmoziti, keeping the toggle
        // and these entries in step. posdd only shows a toast and leaves state unchanged. shdd
        // sets state "3" without touching the toggle. Each state change restarts at page 1 through
        // onRefresh.
        switch (view.getId()) {
            case R.id.dztdd:
                llmoziti.setBackgroundResource(R.drawable.order_18);
                tvmoyzt.setTextColor(Color.parseColor("#1C7CF4"));
                tvmowzt.setTextColor(Color.parseColor("#ffffff"));
                isziti = false;
                state = "0";
                onRefresh();
                break;
            case R.id.yztdd:
                llmoziti.setBackgroundResource(R.drawable.order_81);
                tvmoyzt.setTextColor(Color.parseColor("#ffffff"));
                tvmowzt.setTextColor(Color.parseColor("#1C7CF4"));
                isziti = true;
                state = "1";
                onRefresh();
                break;
            case R.id.posdd:
                Util.showToast(getActivity(), "暂无pos机订单！");
                break;
            case R.id.shdd:
                state = "3";
                onRefresh();
                break;
        }
    }

    @OnClick(R.id.llmoziti)
    public void onllmoziti(View view) {
        // Switches to the other pickup state, "1" back to "0" or "0" to "1", swapping the
        // background and both text colors, then reloads from page 1.
        if (isziti) {
            llmoziti.setBackgroundResource(R.drawable.order_18);
            tvmoyzt.setTextColor(Color.parseColor("#1C7CF4"));
            tvmowzt.setTextColor(Color.parseColor("#ffffff"));
            isziti = false;
            state = "0";
            onRefresh();
        } else {
            llmoziti.setBackgroundResource(R.drawable.order_81);
            tvmoyzt.setTextColor(Color.parseColor("#ffffff"));
            tvmowzt.setTextColor(Color.parseColor("#1C7CF4"));
            isziti = true;
            state = "1";
            onRefresh();
        }
    }

    @OnClick(R.id.tvmozt)
    public void ontvmozt(View view) {
        // Makes tvmozt the highlighted tab, shows and re-enables the pickup toggle, clears the
        // date range, and resets to state "0" at page 1.
        tvmozt.setTextColor(Color.parseColor("#ffffff"));
        tvmozt.setBackgroundResource(R.drawable.circle_4e9ff8);
        tvmopos.setTextColor(Color.parseColor("#000000"));
        tvmopos.setBackgroundResource(R.drawable.circle_transparent);
        llmoziti.setVisibility(View.VISIBLE);

        tvtime.setText("");
        beginTime = "";
        endTime = "";

        llmoziti.setBackgroundResource(R.drawable.order_18);
        tvmoyzt.setTextColor(Color.parseColor("#1C7CF4"));
        tvmowzt.setTextColor(Color.parseColor("#ffffff"));
        isziti = false;
        state = "0";
        onRefresh();

        llmoziti.setEnabled(true);
        llmoziti.setClickable(true);
    }

    @OnClick(R.id.tvmopos)
    public void ontvmopos(View view) {
        // The pickup toggle is disabled and hidden so it cannot change state while state "2" is
        // active; the date range is also cleared before page 1 reloads.
        llmoziti.setEnabled(false);
        llmoziti.setClickable(false);

        llmoziti.setVisibility(View.GONE);

        tvtime.setText("");
        beginTime = "";
        endTime = "";

        tvmozt.setTextColor(Color.parseColor("#000000"));
        tvmozt.setBackgroundResource(R.drawable.circle_transparent);
        tvmopos.setTextColor(Color.parseColor("#ffffff"));
        tvmopos.setBackgroundResource(R.drawable.circle_4e9ff8);
        state = "2";
        onRefresh();
    }

    @OnClick(R.id.llselectshop)
    public void onllselectshop(View view) {
        final com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog(getActivity(),MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(null, "选择门店");
        // The chosen index reads back from the same storeMainEntities list that produced the
        // labels, so both must keep the same order. The lambda returns null because the library
        // expects a Kotlin Unit-returning callback.
        DialogListExtKt.listItems(dialog,null, Util.items(MyApplication.storeMainEntities),null,false,(dialog1,index,text)->{
            StoreMainEntity entity = MyApplication.storeMainEntities.get(index);
            tvshopname.setText(entity.getStore_name());
            // The label updates at once while the store id goes to a separate indexsetStore task;
            // the order list is not reloaded here.
            new FragmentTask(getActivity(), MainOrderFragment.this, FragmentTask.FragmentType.indexsetStore);
            FragmentTask.loadData(entity.getId() + "");
            dialog.dismiss();
            return null;
        });
        dialog.positiveButton(null,"取消",dialog1 -> null);
        dialog.show();
    }


    public void reloadSOData(ReturnMap returnMap) {
        // Both spinners stop first, so the list leaves its loading state on every response, empty
        // or not.
        rcvGoodsList.setLoadingMore(false);
        rcvGoodsList.setRefreshing(false);
        MOEntity moEntity = JsonUtilMVC.getSingleObjectFromJson(returnMap, MOEntity.class);
        if (moEntity.getList() != null && moEntity.getList().size() > 0) {
            if (page == 1) {
                moEntities = moEntity.getList();
            } else {
                moEntities.addAll(moEntity.getList());
            }
            myOrderListAdapter.updateData(moEntities);
        } else {
            // An empty first page clears the rows; later pages change none. The message for the
            // current state is shown.
            if (page == 1) {
                moEntities = new ArrayList<>();
                myOrderListAdapter.updateData(moEntities);
            }
            // state holds a single code, so at most one of these messages is shown.
            if (state.equals("3")) {
                Util.showToast(getActivity(), "暂无售后订单！");
            } else if(state.equals("1")){
                Util.showToast(getActivity(), "暂无自提订单！");
            }
            if (state.equals("0")) {
                Util.showToast(getActivity(), "暂无未自提订单！");
            }
            if (state.equals("2")) {
                Util.showToast(getActivity(), "暂无POS机订单！");
            }
        }
        // The four counters are refreshed from every response, including empty pages.
        tvdztdd.setText(moEntity.getOrder_count());
        tvyztdd.setText(moEntity.getOrder_end_count());
        tvposji.setText(moEntity.getPos_count());
        tvshdd.setText(moEntity.getPos_refund());
    }

    @Override
    public void onItemClick(Object item, int position) {

    }

    @Override
    public void onDismiss(Object o) {

    }
}
