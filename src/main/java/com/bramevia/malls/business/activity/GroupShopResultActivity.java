/*
 * Shows one group-buy record: a header filled from a detail response, a countdown, a progress bar
 * comparing joined against required quantity, and a paged list of participant orders. getInitData
 * asks ActivityTask for the record named by the "id" extra, and reloadData parses a
 * GroupShopDetail from a ReturnMap. refreshData asks ActivityTask2 for one page of orders for the
 * group ID in the parcelable "groupShopping" extra, and reloadOrdersData parses them. The page
 * counter links onRefresh, onLoadMore and reloadOrdersData, and a broadcast receiver lets other
 * screens close this one.
 */
package com.bramevia.malls.business.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.GroupShopOrderAdapter;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.GroupShopDetail;
import com.bramevia.malls.business.entity.GroupShopOrders;
import com.bramevia.malls.business.entity.GroupShopping;
import com.bramevia.malls.business.task.ActivityTask;
import com.bramevia.malls.business.task.ActivityTask2;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;
import com.bramevia.malls.business.view.timer_view.DigitalTimerView;
import com.bramevia.malls.business.view.timer_view.TextViewUpdater;

import java.util.ArrayList;
import java.util.List;

public class GroupShopResultActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener{


    public Context context;
    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    private LinearLayout full;
    @BindView(R.id.tvptjr)
    TextView tvptj;
    @BindView(R.id.tvhdkssj)
    TextView tvhdkssj;
    @BindView(R.id.tvgsnamer)
    TextView tvgsname;
    @BindView(R.id.tvggr)
    TextView tvgg;
    @BindView(R.id.tvctslr)
    TextView tvctsl;
    @BindView(R.id.tvjhjr)
    TextView tvjhj;
    @BindView(R.id.tvztstr)
    TextView tvztstr;
    @BindView(R.id.tvhdjssj)
    TextView tvhdjssj;

    @BindView(R.id.tvqpsl)
    TextView tvqpsl;
    @BindView(R.id.tvqdsl)
    TextView tvqdsl;
    @BindView(R.id.tvyjsy)
    TextView tvyjsy;
    @BindView(R.id.tvaaddconfirm)
    TextView tvaaddconfirm;

    @BindView(R.id.tvyctsl)
    TextView tvyctsl;
    @BindView(R.id.tvsyct)
    TextView tvsyct;
    @BindView(R.id.tvztdz)
    TextView tvztdz;

    @BindView(R.id.id_iv_logor)
    ImageView id_iv_logo;


    @BindView(R.id.dtv_simpleshare)
    DigitalTimerView mDtvSimple;

    @BindView(R.id.rlcontentr)
    LinearLayout rlcontentr;
    @BindView(R.id.llywc)
    LinearLayout llywc;
    @BindView(R.id.tvywc)
    TextView tvywc;

    @BindView(R.id.tvptbh)
    TextView tvptbh;

    @BindView(R.id.llckxq)
    LinearLayout llckxq;

    /**
     * Record ID from the "id" intent extra; it is the key for the detail request in getInitData.
     */
    String mmid;
    /**
     * Null until reloadData stores a parsed detail, which is why onllsharem checks it first.
     */
    GroupShopDetail groupShopDetail;
    /**
     * Read from the intent in initWidget. Its group ID is the key for the order request, the share
     * and success screens and the group-number label, so it must be set before refreshData runs.
     */
    GroupShopping groupShopping;

    GroupShopOrderAdapter groupShopOrderAdapter;

    @Override
    public void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this,lltitle);

        // These two views have no @BindView and are found by hand here; setPos and reloadData both
        // need them.
        progesss = (ProgressBar)findViewById(R.id.progesss1);
        progesssValue = (TextView)findViewById(R.id.progesss_value1);

        full = (LinearLayout)findViewById(R.id.full);

        // Must come before refreshData below, which reads the group ID from this record.
        groupShopping = getIntent().getParcelableExtra("groupShopping");

        initDtvSimple();

        // This activity serves as both the refresh and the load-more listener, so pulls on the
        // list reach onRefresh and onLoadMore.
        rcvGoodsList.init(new LinearLayoutManager(context), this, this);


        // This registration pairs with unregisterReceiver in onDestroy.
        myReceiver = new MyReceiver();
        //实例化过滤器并设置要过滤的广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constants.BROADCAST_CLOSE_ACT);
        registerReceiver(myReceiver, intentFilter);


        refreshData();
    }

    private MyReceiver myReceiver;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myReceiver);
    }

    @BindView(R.id.rcv_goods_lists)
    SuperRefreshRecyclerView rcvGoodsList;

    /**
     * Orders shown so far across pages: replaced on page 1 and on refresh, appended for later
     * pages.
     */
    private List<GroupShopOrders> groupShopOrders = new ArrayList<>();

    /**
     * Requests the page number held in page for the current group; it never changes page itself.
     */
    public void refreshData() {
        new ActivityTask2(this, null, ActivityTask2.ActivityType2.group_activityorderUser);
        ActivityTask2.loadData(groupShopping.getGroup_id(),page+"");
    }

    @OnClick(R.id.rlcontentr)
    public void onLLClick(View view){
    }


    /**
     * Opens the detail screen with the whole parcelable group record.
     */
    @OnClick(R.id.rlcontentr)
    public void onrlcontentr(View view) {
        Intent intent = new Intent(mContext, GroupShopDetailActivity.class);
        intent.putExtra("groupShopping", groupShopping);
        mContext.startActivity(intent);
    }


    /**
     * Opens the success screen by group ID. reloadData enables this row only for statuses 2, 3 and
     * 4, so for other statuses taps do nothing.
     */
    @OnClick(R.id.llckxq)
    public void onllckxqr(View view) {
        Intent intent = new Intent(mContext, GroupShopSuccessActivity.class);
        intent.putExtra("id", groupShopping.getGroup_id());
        mContext.startActivity(intent);
    }


    /**
     * Returns early until reloadData has stored a detail. Statuses 2 and 4 show the "finished"
     * toast, 3 shows the "failed" toast, and any other status opens the share screen for this
     * group.
     */
    @OnClick(R.id.llsharem)
    public void onllsharem(View view) {
        if (groupShopDetail == null) {
            return;
        }
        if (groupShopDetail.getStatus().equals("2") || groupShopDetail.getStatus().equals("4") ) {
            Toast.makeText(this, "拼团已完成", Toast.LENGTH_LONG).show();
        } else if(groupShopDetail.getStatus().equals("3")) {
            Toast.makeText(this, "拼团已失败", Toast.LENGTH_LONG).show();

        } else {
            Intent intent = new Intent(mContext, GroupShopShareActivity.class);
            intent.putExtra("id", groupShopping.getGroup_id());
            mContext.startActivity(intent);
        }
    }


    private ProgressBar progesss;
    private TextView progesssValue;

    /**
     * Each timer cell is a 100dp-square item_clock_result view followed by a suffix view, and
     * TextViewUpdater writes into their tv_time and tv_suffix text views.
     */
    private void initDtvSimple() {
        ViewGroup.LayoutParams clockParams = new ViewGroup.LayoutParams(dp2px(this,100), dp2px(this,100));
        mDtvSimple = (DigitalTimerView) findViewById(R.id.dtv_simpleshare);
        mDtvSimple.setSubTimeView(R.layout.item_clock_result, clockParams)
                .setSuffixView(R.layout.item_suffix_result, null)
                .setViewUpdater(new TextViewUpdater(R.id.tv_time, R.id.tv_suffix));
    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 3dp at density 1.5 gives 4.5 +
     * 0.5 = 5px.
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            setPos();
        }
    }

    private void setPosWay1(){
        //必须在progressValue中调用progressValue.getWidth()，才能知道这个控件的确切长宽
        progesssValue.post(new Runnable() {
            @Override
            public void run() {
                setPos();
            }
        });
    }

    /**
     * Places the percentage label over the end of the bar, treating the bar as screen-wide and
     * keeping the label on screen. progressPos uses int arithmetic before widening, so it
     * truncates. With a 1080 screen and a 100px label: progress 50 gives 540 and margin 540 - 70 =
     * 470; progress 5 gives 54 < 70, so margin 0; progress 100 gives 1080 + 30 > 1080, so margin
     * 1080 - 110 = 970.
     */
    public void setPos(){
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        Log.e("w=====",screenWidth+"");

        android.view.ViewGroup.MarginLayoutParams margin
                = (android.view.ViewGroup.MarginLayoutParams) progesssValue.getLayoutParams();

        int progress = progesss.getProgress(); //当前progress
        int valueWidth = progesssValue.getWidth();//当前显示字样的长度
        double progressPos = progress * screenWidth / 100; //滑竿末端坐标

        //为防止数字长短导致字样移动，故取0.3个字长
        if(progressPos + valueWidth * 0.3 > screenWidth){
            margin.leftMargin =  (int)(screenWidth - valueWidth * 1.1);
        }else if(progressPos < valueWidth * 0.7){
            margin.leftMargin = 0;
        }else{
            margin.leftMargin = (int)(progressPos - valueWidth * 0.7);
        }

        // The changed margin takes effect only once the params are set back on the view.
        progesssValue.setLayoutParams(margin);

    }

    /**
     * Page to request next: starts at 1, onLoadMore increments it, onRefresh resets it, and
     * reloadOrdersData reads it to decide between replacing and appending.
     */
    private int page = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.act_gs_result;
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // mmid must be set before getInitData sends it.
        mmid = getIntent().getStringExtra("id");


        getInitData();
    }

    private void getInitData(){
        new ActivityTask(this, null, ActivityTask.ActivityType.group_activityorder);
        ActivityTask.loadData(mmid);
    }

    @Override
    public void reloadData(ReturnMap data) {
        groupShopDetail = JsonUtilMVC.getSingleObjectFromJson(data, GroupShopDetail.class);
        // Reset to disabled on every response, so a refreshed status outside 2, 3 and 4 turns the
        // row off again.
        llckxq.setEnabled(false);
        llckxq.setClickable(false);
        if (groupShopDetail.getStatus().equals("1")) {
            double endtime = Double.parseDouble(groupShopDetail.getEnd_time_t());
            double nowtime = Double.parseDouble(groupShopDetail.getNow_time());
            double esytime = endtime - nowtime;
            // Times are treated as seconds. The cast binds before the multiply, so the fraction is
            // dropped first: end 1000.7 and now 400 give 600.7, then 600, then 600000 ms.
            mDtvSimple.start((long)esytime*1000);
            ((CountdownView)findViewById(R.id.cv_convertDaysToHours)).start((long)esytime*1000);
        }
        if (groupShopDetail.getStatus().equals("2") || groupShopDetail.getStatus().equals("4") ) {
            if(groupShopDetail.getStatus().equals("2")) {
                tvywc.setText("拼团成功（查看详情）");
            }else {
                tvywc.setText("核销完成（查看详情）");
            }
            llywc.setVisibility(View.VISIBLE);
            llckxq.setEnabled(true);
            llckxq.setClickable(true);

            double endtime = Double.parseDouble(groupShopDetail.getEnd_time_t());
            double nowtime = Double.parseDouble(groupShopDetail.getNow_time());
            double esytime = endtime - nowtime;
            // Finished groups get a zero-length run on the digital timer only; the CountdownView
            // is not started for them.
            mDtvSimple.start(0);
        }
        if (groupShopDetail.getStatus().equals("3")) {
            llywc.setVisibility(View.VISIBLE);
            tvywc.setText("已失败（查看详情）");
            llckxq.setEnabled(true);
            llckxq.setClickable(true);

            double endtime = Double.parseDouble(groupShopDetail.getEnd_time_t());
            double nowtime = Double.parseDouble(groupShopDetail.getNow_time());
            double esytime = endtime - nowtime;
            mDtvSimple.start(0);
        }


        Util.glideInList(this, id_iv_logo, groupShopDetail.getImg());
        tvgsname.setText(groupShopDetail.getGoods_name());
        tvgg.setText(groupShopDetail.getSpu() + "/件");
        tvctsl.setText(groupShopDetail.getSuccess_number() + groupShopDetail.getUnit() +"成团");
        tvjhj.setText(groupShopDetail.getPrice());
        tvptj.setText("¥" + groupShopDetail.getMarket_price());

        tvhdkssj.setText("活动开始时间："+groupShopDetail.getStart_time());
        tvhdjssj.setText("活动结束时间："+groupShopDetail.getEnd_time());
        tvqpsl.setText("团员起拼量："+groupShopDetail.getBuy_min_num() + "件");
        tvqdsl.setText("团长起订数量："+groupShopDetail.getSuccess_number() + "件");
        tvyjsy.setText("本单预计收益：¥" + groupShopDetail.getEarn());
        tvaaddconfirm.setText("可赚¥" + groupShopDetail.getEarn());
        tvztdz.setText("自提地址："+groupShopDetail.getAddress());
        tvyctsl.setText("已参团数量："+groupShopDetail.getBuy_num());
        tvptbh.setText("拼团编号："+groupShopping.getGroup_id());
        // Remaining quantity is the target minus the joined count, for example 10 - 7 = 3; both
        // strings must be integers or parseInt throws NumberFormatException, and the result goes
        // negative if more have joined than the target.
        int tyct = Integer.parseInt(groupShopDetail.getSuccess_number()) - Integer.parseInt(groupShopDetail.getBuy_num());
        tvsyct.setText("剩余参团数量："+tyct);
        // setFlags replaces all paint flags with strike-through plus anti-aliasing, which crosses
        // out the market price.
        tvptj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
        // With no status text in the response, the label keeps its previous text.
        if(groupShopDetail.getStatus_btn()!=null){
            tvztstr.setText(groupShopDetail.getStatus_btn());
        }

        double buynum = Double.parseDouble(groupShopDetail.getBuy_num());
        double successnum = Double.parseDouble(groupShopDetail.getSuccess_number());
        double myscale= Util.div(buynum,successnum,2);

        // Progress is the ratio ×100, rounded, and the label shows the rest: a ratio of 0.29
        // gives progress 29 and "剩余71%".
        progesss.setProgress((int) Math.round(myscale*100));
        progesssValue.setText(new StringBuffer().append("剩余"+(100 - progesss.getProgress())).append("%"));

        // Deferred through post so the position uses the width of the label after its new text is
        // measured.
        setPosWay1();
    }

    /**
     * Converts milliseconds to a zero-padded string and drops the hour part when it is zero:
     * 3725000 ms is 3725 s, giving "01h02m05s", and 125000 ms gives "02m05s". Hours do not wrap at
     * 24.
     */
    public static String generateTime(double time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02dh%02dm%02ds", hours, minutes, seconds) : String.format("%02dm%02ds", minutes, seconds);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so reloadOrdersData sees a page above 1 and appends.
        page++;
        refreshData();
    }

    @Override
    public void onRefresh() {
        // Starts again from page 1 and reloads both the detail and the first order page; the
        // page-1 response then replaces this list.
        page = 1;
        groupShopOrders = new ArrayList<GroupShopOrders>();

        getInitData();
        refreshData();
    }

    public void reloadOrdersData(ReturnMap data) {
        try{

            // Both spinners stop before parsing, so they stop even when the page is empty or
            // parsing throws.
            rcvGoodsList.setLoadingMore(false);
            rcvGoodsList.setRefreshing(false);

            List<GroupShopOrders> rtndata = JsonUtilMVC.getListFromJson(data, GroupShopOrders.class);

            // A null or empty page leaves the list and adapter unchanged.
            if (rtndata != null && rtndata.size() > 0) {
                if (page == 1) {
                    groupShopOrders = rtndata;
                } else {
                    groupShopOrders.addAll(rtndata);
                }
                // Each non-empty page builds a new adapter over the whole list instead of
                // notifying the existing one.
                groupShopOrderAdapter = new GroupShopOrderAdapter(this, groupShopOrders);

                groupShopOrderAdapter .setHasStableIds(true);
                rcvGoodsList.setAdapter(groupShopOrderAdapter);

            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Finishes the activity on any broadcast it receives; initWidget registers it only for
     * BROADCAST_CLOSE_ACT.
     */
    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //用于接收销毁此界面的广播
            finish();
        }
    }
}
