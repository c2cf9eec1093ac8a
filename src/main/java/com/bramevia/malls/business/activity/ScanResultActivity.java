/*
 * Shows an order passed in the intent as "selfOrder", lets the user scan EPC codes against its
 * goods, and submits all collected EPCs for write-off. The scanner is an IntentIntegrator opened
 * on ScanEPCActivity. onActivityResult takes the text after "key=", and refreshData converts it to
 * an EAN and matches it against each goods_sn. A match stores the EPC in that goods, and the goods
 * counts as done when its EPC count reaches goods_num. When every goods is done, the confirm
 * button is enabled. A background CircleThread cycles scanFrame and posts to circleHandler to
 * animate the scan button, and onDestroy stops both.
 */
package com.bramevia.malls.business.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.ListZTDDAdapter;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.SelfOrder;
import com.bramevia.malls.business.entity.SelfOrderOrderGoods;
import com.bramevia.malls.business.task.SubmitTHMTask;
import com.bramevia.malls.business.utils.Epc2Ean;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.MyListView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;

public class ScanResultActivity extends BaseActivity {

    public IntentIntegrator integrator;
    /**
     * Goods ids whose scanned EPC count reached goods_num, each added once. Its size is compared
     * with the goods count to decide whether confirm is enabled.
     */
    List<String> hxnum = new ArrayList<>();
    @BindView(R.id.tvddbh)
    public TextView tvddbh;
    @BindView(R.id.tvqrhx)
    public TextView tvqrhx;
    @BindView(R.id.ivscanepc)
    public RelativeLayout ivscanepc;
    @BindView(R.id.tvusername)
    public TextView tvusername;
    @BindView(R.id.tvphone)
    public TextView tvphone;
    @BindView(R.id.tvspzs)
    public TextView tvspzs;
    @BindView(R.id.tvzjg)
    public TextView tvzjg;
    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    @BindView(R.id.mlsplist)
    public MyListView mlsplist;
    /**
     * Written by CircleThread and read by circleHandler; it holds 1, 2 or 3.
     */
    int scanFrame = 1;
    private ListZTDDAdapter listZTDDAdapter;
    private Thread circleThread;
    /**
     * Built during activity construction, so its messages are handled on that thread's looper,
     * where view changes are allowed.
     */
    private Handler circleHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (scanFrame == 1) {
                    ivscanepc.setBackgroundResource(R.drawable.scan_epc);
                } else if (scanFrame == 2) {
                    ivscanepc.setBackgroundResource(R.drawable.scan_epc_70);
                } else if (scanFrame == 3) {
                    ivscanepc.setBackgroundResource(R.drawable.scan_epc_80);
                }
            }
        }
    };
    private SelfOrder selfOrder;
    private List<SelfOrderOrderGoods> selfOrderOrderGoods;

    @Override
    protected int getLayoutId() {
        return R.layout.act_scan_result;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, lltitle);
        selfOrder = getIntent().getParcelableExtra("selfOrder");
        ShimmerLayout shimmer = (ShimmerLayout) findViewById(R.id.shimmer_text);
        shimmer.startShimmerAnimation();
        shimmer.setShimmerAnimationDuration(2000);

        // Returning here skips the rest of setup, so integrator is created first on this path.
        if (selfOrder == null) {
            Util.showToast(ScanResultActivity.this, "订单信息出错！");
            initScan();
            return;
        }
        // Any exception while filling the views is printed and skipped; initScan still runs
        // afterwards, but circleThread may then never start.
        try {
            tvusername.setText("用户名称：" + selfOrder.getUsers().getNickname());
            tvphone.setText("电话：" + selfOrder.getUsers().getMobile());
            tvspzs.setText("商品总数：" + selfOrder.getGoods_num());
            tvddbh.setText("订单编号：" + selfOrder.getOrder_sn());
            tvzjg.setText("总价格：¥" + selfOrder.getTotal_amount());

            selfOrderOrderGoods = selfOrder.getOrderGoods();
            listZTDDAdapter = new ListZTDDAdapter(ScanResultActivity.this, selfOrderOrderGoods);
            mlsplist.setAdapter(listZTDDAdapter);
            circleThread = new Thread(new CircleThread());
            circleThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initScan();
    }

    @OnClick(R.id.ivscanepc)
    public void onivscanepc(View view) {
        // integrator is set by initScan, which both exits of initWidget call.
        integrator.initiateScan();
    }

    @OnClick(R.id.tvqrhx)
    public void ontvqrhx(View view) {
        new AlertView("确认商品？", "", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position != AlertView.CANCELPOSITION) {
                    //提交给平台
                    String epcs = "";
                    // The EPCs of all goods are joined with commas in list order: goods A [e1, e2]
                    // and B [e3] give "e1,e2,e3". With nothing scanned, the string stays empty.
                    if (selfOrderOrderGoods != null && selfOrderOrderGoods.size() > 0) {
                        for (int i = 0; i < selfOrderOrderGoods.size(); i++) {
                            SelfOrderOrderGoods OrderGood = selfOrderOrderGoods.get(i);
                            List<String> epc = OrderGood.getEpcs();
                            if (epc != null && epc.size() > 0) {
                                for (int m = 0; m < epc.size(); m++) {
                                    if (TextUtils.isEmpty(epcs)) {
                                        epcs = epc.get(m);
                                    } else {
                                        epcs = epcs + "," + epc.get(m);
                                    }
                                }
                            }
                        }
                    }
                    //核销epc
                    SubmitTHMTask task = new SubmitTHMTask(ScanResultActivity.this, null, "self_order/writeOff");
                    task.loadData(selfOrder.getOrder_sn(), epcs, MyApplication.currentUser.getToken() + "", "");
                }
            }
        }).show();
    }

    private void initScan() {
        integrator = new IntentIntegrator(ScanResultActivity.this);
        integrator.setPrompt(""); //底部的提示文字
        //条码扫描设置摄像头
        integrator.setCameraId(0); // 0 后置 1表示前置
        integrator.setBeepEnabled(true);
        integrator.setCaptureActivity(ScanEPCActivity.class);//扫码自定义页面
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only results for the scanner's request code are handled here.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
            if (scanResult != null) {
                if (scanResult.getContents() == null) {
                    Toast.makeText(ScanResultActivity.this, "内容为空", Toast.LENGTH_LONG).show();
                } else {
                    String results = "";
                    String epc = scanResult.getContents();
                    // Only the text after the first "key=" is kept as the EPC. Without text after
                    // "key=", results stays empty and refreshData still runs with it.
                    String[] parts = epc.split("key=");
                    if (epc.contains("key=") && parts.length > 1) {
                        results = parts[1];
                    } else {
                        Util.showToast(ScanResultActivity.this, "EPC码错误，请验证后重试！");
                    }

                    refreshData(results);
                }
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    /**
     * Example with goods_num "2": the first new EPC gives size 1, so it shows "name   1/2" and
     * reopens the scanner. A second distinct EPC gives size 2, adds the goods id to hxnum and sets
     * goodisnuin, so there is no toast or rescan. Rescanning the same EPC adds nothing. If the
     * goods list is null or empty, nothing happens.
     */
    private void refreshData(String results) {
        String ean = Epc2Ean.epcToean(results);
        if (selfOrderOrderGoods != null && selfOrderOrderGoods.size() > 0) {
            String breakInfo = "";
            int epcnum = 0;
            int goodsnum = 0;
            // True only when this scan newly completed a goods entry.
            boolean goodisnuin = false;
            for (int i = 0; i < selfOrderOrderGoods.size(); i++) {
                SelfOrderOrderGoods OrderGood = selfOrderOrderGoods.get(i);
                // Every goods with this goods_sn is updated, so breakInfo, epcnum and goodsnum end
                // up from the last match.
                if (OrderGood.getGoods_sn().equals(ean)) {
                    List<String> epcarry = OrderGood.getEpcs();
                    breakInfo = OrderGood.getGoods_name();
                    if (epcarry == null) {
                        epcarry = new ArrayList<>();
                    }
                    if (!epcarry.contains(results)) {
                        epcarry.add(results);
                    }

                    //判断下是否扫完一种
                    if (!TextUtils.isEmpty(OrderGood.getGoods_num()) && epcarry.size() >= Integer.parseInt(OrderGood.getGoods_num())) {
                        //完成
                        if (!hxnum.contains(OrderGood.getGoods_id())) {
                            hxnum.add(OrderGood.getGoods_id());
                            goodisnuin = true;
                        }
                    }
                    // Needed when epcarry was freshly created, because otherwise the goods would
                    // keep no list.
                    OrderGood.setEpcs(epcarry);
                    epcnum = OrderGood.getEpcs().size();
                    if (!TextUtils.isEmpty(OrderGood.getGoods_num())) {
                        goodsnum = Integer.parseInt(OrderGood.getGoods_num());
                    }
                    listZTDDAdapter.notifyDataSetChanged();
                }
                List<String> epc = OrderGood.getEpcs();
            }

            // Enabled only once every goods id is in hxnum; until then the button stays grey.
            if (hxnum.size() >= selfOrderOrderGoods.size()) {
                tvqrhx.setEnabled(true);
                tvqrhx.setBackgroundResource(R.drawable.circle_yellow);
            } else {
                tvqrhx.setEnabled(false);
                tvqrhx.setBackgroundResource(R.drawable.circle_grey);
                // A scan that completed a goods neither toasts nor relaunches the scanner. Any
                // other scan, including an EAN that matches no goods, reopens the scanner and
                // shows progress or the not-found text.
                if (!goodisnuin) {
                    if (!TextUtils.isEmpty(breakInfo)) {
                        breakInfo = breakInfo + "   " + epcnum + "/" + goodsnum;
                    } else {
                        breakInfo = "该订单没有此商品！！！";
                    }
                    integrator.initiateScan();
                    Util.showToast(ScanResultActivity.this, breakInfo);
                }
            }
        }

    }

    public void reloadSubmitData(ReturnMap returnMap) {
        Util.showToast(ScanResultActivity.this, "核销成功！");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (circleThread != null) {
            circleThread.interrupt();
        }
        // Drops frame messages still queued so the handler does not touch views after destroy.
        circleHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Every 700 ms this cycles scanFrame 1→2→3→1 and posts what=1 so the handler swaps the scan button
     * image. It runs until its thread is interrupted.
     */
    private class CircleThread implements Runnable {
        @Override
        public void run() {
            // The loop ends only when the interrupt flag is set.
            while (!Thread.currentThread().isInterrupted()) {
                //循环遍历代码块
                try {
                    Thread.sleep(700);
                    if (scanFrame == 1) {
                        scanFrame = 2;
                    } else if (scanFrame == 2) {
                        scanFrame = 3;
                    } else if (scanFrame == 3) {
                        scanFrame = 1;
                    }
                    Message msg = new Message();
                    msg.what = 1;  //消息(一个整型值)
                    circleHandler.sendMessage(msg);// 每隔700毫秒发送一个msg给circleHandler
                } catch (Exception e) {
                    if (e instanceof InterruptedException) {
                        // An interrupt during sleep clears the flag when it throws, so it is set
                        // again here; without this, the loop would go on after onDestroy.
                        Thread.currentThread().interrupt();
                    }
                    e.printStackTrace();
                }
            }
        }
    }
}
