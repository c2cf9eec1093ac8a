/*
 * Shows the group-shopping pickup orders handed over in the launching intent and submits every one
 * of them for check-off in one request. initWidget reads the parcelable list under the extra "gs",
 * fills the recycler view, and shows the customer name and phone. The tvqrhx button asks for
 * confirmation, joins every order_sn with commas and passes the string to ActivityTask. A scan
 * coming back through onActivityResult is cut down to the text after "key=" and converted by
 * Epc2Ean. refreshData then counts it against selfOrderOrderGoods and enables or disables tvqrhx.
 * The gs, hxnum and selfOrderOrderGoods fields carry state between these callbacks.
 */
package com.bramevia.malls.business.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.ListZTDDAdapter;
import com.bramevia.malls.business.adapter.MyGroupShopCheckAdapter;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.GroupShoppingScanResuly;
import com.bramevia.malls.business.entity.SelfOrderOrderGoods;
import com.bramevia.malls.business.task.ActivityTask;
import com.bramevia.malls.business.utils.Epc2Ean;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;

public class ScanResultActivityGroupShop extends BaseActivity {

    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    @BindView(R.id.tvusername)
    public TextView tvusername;
    @BindView(R.id.tvphone)
    public TextView tvphone;
    @BindView(R.id.tvspzs)
    public TextView tvspzs;
    @BindView(R.id.tvddbh)
    public TextView tvddbh;
    @BindView(R.id.tvzjg)
    public TextView tvzjg;
    @BindView(R.id.tvqrhx)
    public TextView tvqrhx;
    @BindView(R.id.mlsplist)
    public SuperRefreshRecyclerView mlsplist;
    @BindView(R.id.ivscanepc)
    public RelativeLayout ivscanepc;
    /**
     * Goods lines that scans are counted against; refreshData does nothing while this is null or
     * empty.
     */
    private List<SelfOrderOrderGoods> selfOrderOrderGoods;
    private ListZTDDAdapter listZTDDAdapter;
    /**
     * Goods ids whose number of distinct scanned EPCs has reached their goods_num; an id is added
     * at most once, and the list size is compared with the number of goods lines to decide whether
     * tvqrhx is enabled.
     */
    List<String> hxnum = new ArrayList<String>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_scan_result_gs;
    }

    /**
     * Replaced in initWidget by the intent extra, so it can be null afterwards; ontvqrhx reads it
     * again when building the order list.
     */
    List<GroupShoppingScanResuly> gs=new ArrayList<>();


    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, lltitle);
        // getParcelableArrayListExtra returns null when the extra is absent, which the check below
        // handles.
        gs=this.getIntent().getParcelableArrayListExtra("gs");


        ShimmerLayout shimmerLayout = (ShimmerLayout) findViewById(R.id.shimmer_text);
        shimmerLayout.startShimmerAnimation();
        shimmerLayout.setShimmerAnimationDuration(2000);

        // Only a non-empty list fills the list and header views; otherwise an error toast is shown
        // and the list view stays uninitialised.
        if(gs!=null&&gs.size()!=0 ){

            mlsplist.init(new LinearLayoutManager(this), null, null);

            myGroupShopCheckAdapter=new MyGroupShopCheckAdapter(this,null,gs);
            mlsplist.setAdapter(myGroupShopCheckAdapter);

            // Only the first entry's consignee and mobile are shown, even when gs holds several
            // orders.
            tvusername.setText("用户名称："+gs.get(0).getConsignee());
            tvphone.setText("电话："+gs.get(0).getMobile());
        } else {
            Util.showToast(this, "自提信息出错！");
        }
    }


    @OnClick({ R.id.tvqrhx})
    public void ontvqrhx(View v) {
        new AlertView("确认核销商品？", "", "取消", new String[]{"确定"},
                null, this, AlertView.Style.Alert, new OnItemClickListener(){
            @Override
            public void onItemClick(Object o,int position){
                // Any button other than cancel counts as confirmation.
                if(position != AlertView.CANCELPOSITION){
                    // comma-separated order numbers of all scanned group orders
                    String inOrderSn = "";
                    if(gs != null && gs.size() > 0){
                        for (int i = 0; i < gs.size(); i++) {
                            GroupShoppingScanResuly groupShoppingScanResuly = gs.get(i);
                            // The first order_sn is taken without a leading comma, so orders A1,
                            // B2 and C3 give "A1,B2,C3"; with a null or empty gs an empty string
                            // is sent.
                            if (TextUtils.isEmpty(inOrderSn)) {
                                inOrderSn = groupShoppingScanResuly.getOrder_sn();
                            } else {
                                inOrderSn +=  ","+ groupShoppingScanResuly.getOrder_sn();
                            }
                        }

                    }
                    // The task is built with this activity and the pickup-check type, and then the
                    // static loadData is called with the joined order numbers.
                    new ActivityTask(ScanResultActivityGroupShop.this, null, ActivityTask.ActivityType.group_activitypickupCheck);
                    ActivityTask.loadData(inOrderSn);
                }
            }
        }).show();
    }

    public IntentIntegrator integrator;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        // Only results for the IntentIntegrator request code are handled here; other codes get
        // only the super call above.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
            if (result != null) {
                // Null contents means the scan was cancelled or nothing was read.
                if (result.getContents() == null) {
                    Toast.makeText(this, "内容为空", Toast.LENGTH_LONG).show();
                } else {

                    String beidou="";
                    String key= result.getContents();
                    if(key.contains("key=")){
                        // A limit of -1 keeps trailing empty parts, so "a?key=" gives an empty
                        // beidou instead of failing, and "a?key=ABC" gives "ABC".
                        String[]  keyArray=key.split("key=", -1);
                        beidou= keyArray[1];
                    }else{
                        Util.showToast(this, "EPC码错误，请验证后重试！");
                    }
                    // Runs even when no "key=" was found, in which case the empty string is passed
                    // on.
                    refreshData(beidou);
                }
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    MyGroupShopCheckAdapter myGroupShopCheckAdapter;

    /**
     * Converts the scanned value to a goods sn, adds the raw value to each matching line's epcs
     * without duplicates, and records the line's goods_id in hxnum once its epcs count reaches
     * goods_num. For example, with goods_num "3" and two EPCs stored, a third distinct EPC gives
     * size 3 ≥ 3, and the id is added. Rescanning an EPC already stored does not raise the count.
     */
    private void refreshData(String beidouorEPC) {
                String goodSN = Epc2Ean.epcToean(beidouorEPC);
                if (selfOrderOrderGoods != null&&selfOrderOrderGoods.size()>0) {
                    int i = 0;
                    String goodsname = "";
                    // True only when this scan completed a goods line for the first time; it
                    // suppresses the progress toast and the follow-up scan below.
                    boolean isReverfy=false;
                    int showNum = 0,showMaxNum = 0;
                    for (; i < this.selfOrderOrderGoods.size(); i++) {
                        SelfOrderOrderGoods entity = selfOrderOrderGoods.get(i);
                        if (entity.getGoods_sn().equals(goodSN)) {
                            List<String> epcs = entity.getEpcs();
                             goodsname = entity.getGoods_name();
                            if(epcs==null)  epcs=new ArrayList<String>();
                            if(!epcs.contains(beidouorEPC)){
                                epcs.add(beidouorEPC);
                            }
                            // goods_num is parsed as a decimal int here and again for showMaxNum.
                            if(!TextUtils.isEmpty(entity.getGoods_num())&& epcs.size()>=Integer.parseInt( entity.getGoods_num()) ) {
                                if(!hxnum.contains(entity.getGoods_id())) {
                                    hxnum.add(entity.getGoods_id());
                                    isReverfy=true;
                                }
                            }
                            // Stores the list back so that a list newly created above is kept on
                            // the entity.
                            entity.setEpcs(epcs);
                            // If several lines match, these keep the values of the last one.
                            showNum=entity.getEpcs().size();
                            showMaxNum=Integer.parseInt(entity.getGoods_num());
                            listZTDDAdapter.notifyDataSetChanged();
                        }
                    }

                    // The button is enabled once hxnum holds as many ids as there are goods lines;
                    // with two lines, both must be complete.
                    if (hxnum.size() >= selfOrderOrderGoods.size()) {
                        tvqrhx.setEnabled(true);
                        tvqrhx.setBackgroundResource(R.drawable.circle_yellow);
                    } else {
                        tvqrhx.setEnabled(false);
                        tvqrhx.setBackgroundResource(R.drawable.circle_grey);
                        // When this scan completed no line, the toast shows the not-found text if
                        // no sn matched (goodsname still empty). Otherwise it shows name and
                        // progress, such as "Tea   2/3". Another scan is then started.
                        if(!isReverfy) {
                            String errorInfo = "该订单没有此商品！！！";
                            if (!TextUtils.isEmpty(goodsname)) {
                                errorInfo =  goodsname +"   "+ showNum+"/"+showMaxNum;
                            }
                            integrator.initiateScan();
                            Util.showToast(this, errorInfo);
                        }
                    }
                }

    }

    /**
     * Shows a success toast and closes the screen.
     */
    public void reloadSubmitData(ReturnMap r) {
        Util.showToast(this, "核销成功！");
        finish();
    }

}
