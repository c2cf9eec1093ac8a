/*
 * Drives the home screen: a pull-to-refresh list whose header holds a banner, statistic tiles and
 * up to three notice rows, with equipment items below. onCreateView inflates the layout and
 * header, wires each tile to a screen, and starts background tasks. The public reload methods take
 * ReturnMap results and parse them with JsonUtilMVC. They then fill the views, update the store
 * list held in MyApplication, or show a group-shopping popup. initData is the shared loading
 * entry, rerun by refresh, load-more and the broadcasts registered in onCreate.
 */
package com.bramevia.malls.business.fargment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.activity.EarnMoneyActivity;
import com.bramevia.malls.business.activity.GroupOrderListActivity;
import com.bramevia.malls.business.activity.GroupShoppingActivity;
import com.bramevia.malls.business.activity.IceBoxActivity;
import com.bramevia.malls.business.activity.IceboxPromotionActivity;
import com.bramevia.malls.business.activity.IfreshBoxBuyActivity;
import com.bramevia.malls.business.activity.NewsNotifyActivity;
import com.bramevia.malls.business.activity.OrderListActivity;
import com.bramevia.malls.business.activity.ScanActivity;
import com.bramevia.malls.business.activity.SpikePreorderActivity;
import com.bramevia.malls.business.adapter.IceBoxAdapter;
import com.bramevia.malls.business.androidx.SmartRecyclerAdapter;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.Equipment;
import com.bramevia.malls.business.entity.EquipmentList;
import com.bramevia.malls.business.entity.GroupShopping;
import com.bramevia.malls.business.entity.IndexEntity;
import com.bramevia.malls.business.entity.StatisticsEntity;
import com.bramevia.malls.business.entity.StoreMainEntity;
import com.bramevia.malls.business.entity.article;
import com.bramevia.malls.business.entity.banner;
import com.bramevia.malls.business.task.FragmentTask;
import com.bramevia.malls.business.task.FragmentTask2;
import com.bramevia.malls.business.task.FragmentTask3;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.GlideImageLoader;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.NoDoubleClickListener;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.PTQGPopWindowArr;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.youth.banner_lib.Banner;
import com.youth.banner_lib.listener.OnBannerListener;
import com.youth.banner_lib.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The fragment itself is the refresh, load-more, item-click and banner-click listener, so all
 * those callbacks arrive in this class.
 */
public class MainHomeFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener, IceBoxAdapter.OnItemClickListener, OnBannerListener {
    private Context context;
    public ConstraintLayout rl_dydd, rl_ptdd, rl_bhg, rl_scdd,rl_cjpt,rl_bhms,rl_cxhd;
    public LinearLayout ll_xxtz;
    public TextView tv_dydd_nmb, tv_bhg_nmb, tv_ptyj, tv_ljsy, tv_scdd_nmb, tv_ptdd_nmb;
    public TextView tv_cjpt_number,tv_cxhd_number,tv_bhms_number;
    public Banner banner;
    public RelativeLayout rl_xxtz, rl_xxtz2t, rl_xxtz3t, rl_ptyj, rl_ljsy;
    public TextView tv_xttz1, tv_xttz2, tv_xttz3, tv_xxtztime1, tv_xxtztime2, tv_xxtztime3;
    @BindView(R.id.rv_mh_list)
    public SuperRefreshRecyclerView refreshRecyclerView;
    public @BindView(R.id.lltitle)
    LinearLayout lltitle;
    /**
     * Notice rows built from the latest articles; initMarqueeView1 shows at most the first three.
     */
    private List<XXTZ> mList = new ArrayList<>();
    private MyReceiver payReceiver;
    private View fragment;
    /**
     * Banner click targets, one per banner image in display order, read by position in
     * OnBannerClick.
     */
    private List<String> urls = new ArrayList<>();
    private List<article> articles = new ArrayList<>();
    /**
     * Latest equipment list from reloadData; onItemClick sums its number fields.
     */
    private List<Equipment> equipmentList = new ArrayList<>();
    private List<EquipmentList> equipmentListList = new ArrayList<>();//产品数量
    private IceBoxAdapter mAdapter;
    @BindView(R.id.tvshopname)
    public TextView tvshopname;
    @BindView(R.id.tvselectshop)
    public TextView tvselectshop;
    /**
     * Stops both the load-more and refresh indicators without loading anything.
     */
    public void shopRefresh() {
        refreshRecyclerView.setLoadingMore(false);
        refreshRecyclerView.setRefreshing(false);
    }

    @Override
    public void onItemClick(Equipment equipment) {
        // Totals the number field of every held equipment item, not just the clicked one. Entries
        // that do not parse as integers are logged and skipped, so "3", "abc", "2" give 5; a null
        // or empty list gives 0.
        int count = 0;
        if (equipmentList != null && equipmentList.size() > 0) {
            Iterator it = equipmentList.iterator();
            while (it.hasNext()) {
                Equipment obj = (Equipment) it.next();
                try {
                    int num = Integer.parseInt(obj.getNumber());
                    count += num;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        Intent intent = new Intent(getActivity(), IceBoxActivity.class);
        intent.putExtra("equipment", equipment);
        // Sent as a string, for example "5".
        intent.putExtra("equipNum", count+"");
        getActivity().startActivity(intent);

    }

    public void reloadStoreData(ReturnMap map) {
        // A null parse result leaves the cached store list as it was. A non-null one replaces it,
        // even if empty, and initData requests stores again while the cache is empty.
        List<StoreMainEntity> storeMainEntities = JsonUtilMVC.getListFromJson(map, StoreMainEntity.class);
        if(storeMainEntities != null){
            MyApplication.storeMainEntities = storeMainEntities;
        }
    }

    public void reloadPOPData(ReturnMap map) {

        List<GroupShopping> groupShoppings = JsonUtilMVC.getListFromJson(map, GroupShopping.class);
        if (groupShoppings != null && groupShoppings.size() > 0) {
             // The last popup time is kept in milliseconds under "poptime". Null or 0 means it was
             // never shown, which takes the else branch and shows the popup at once.
             Long oldtime = Util.readFromSHA(MyApplication.instance,"poptime",0L);
             if(oldtime != null && oldtime != 0){
                 Long thisTime = System.currentTimeMillis();
                 // Integer division gives whole elapsed hours, so the popup returns only after at
                 // least 7 full hours: 6 h 59 min yields 6 and is skipped, 7 h yields 7 and shows.
                 Long detatime = (thisTime - oldtime) / (1000 * 3600);
                 if (detatime > 6) {
                     PTQGPopWindowArr ptqgPopWindowArr = new PTQGPopWindowArr(getActivity(), this,PTQGPopWindowArr.GROUP_TYPE_SEL);
                     // Centered over the parent of the group-activity tile. The time is written
                     // only after showing, so a skipped check keeps the older timestamp.
                     ptqgPopWindowArr.showAtLocation((View) rl_cjpt.getParent(), Gravity.CENTER, 0, 0);
                     Util.writeToSHA(MyApplication.instance,"poptime",System.currentTimeMillis());
                 }
             }else{
                 PTQGPopWindowArr ptqgPopWindowArr = new PTQGPopWindowArr(getActivity(), this,PTQGPopWindowArr.GROUP_TYPE_SEL);
                 ptqgPopWindowArr.showAtLocation((View) rl_cjpt.getParent(), Gravity.CENTER, 0, 0);
                 Util.writeToSHA(MyApplication.instance,"poptime",System.currentTimeMillis());
             }
        }
    }

    public void reInit() {
        initData();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        context = getContext();
        IntentFilter filter = new IntentFilter(Constants.BROADCAST_LOGIN_SUCCESS);
        filter.addAction(Constants.BROADCAST_UPDATE_SHOP_INFO);
        filter.addAction(Constants.BROADCAST_RECEIVE_TICK_SUCCESS);
        payReceiver = new MyReceiver();
        // Registered on the host activity and removed from the same activity in onDestroy; the two
        // calls must stay paired across the lifecycle.
        getActivity().registerReceiver(payReceiver, filter);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(payReceiver);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.f_main_home, container, false);
        // Fills the @BindView fields and binds the @OnClick handler; lltitle, refreshRecyclerView
        // and tvshopname are null before this call.
        ButterKnife.bind(this, fragment);

        Util.setTitleMarginRL(getActivity(), lltitle);
        // Starts a barcode scan with ScanActivity as the capture screen; the scan result is
        // delivered to the host activity, not to this fragment.
        fragment.findViewById(R.id.llscan).setOnClickListener(v -> new IntentIntegrator(getActivity()).setCaptureActivity(ScanActivity.class).initiateScan());

        // The header is inflated without a parent because the adapter attaches it later, so its
        // views are found by hand rather than by ButterKnife.
        View top = inflater.inflate(R.layout.home_middle_view, null);
        banner = top.findViewById(R.id.banner);
        tv_dydd_nmb = (TextView) top.findViewById(R.id.tv_dydd_nmb);
        tv_bhg_nmb = (TextView) top.findViewById(R.id.tv_bhg_nmb);
        tv_ptyj = (TextView) top.findViewById(R.id.tv_ptyj);
        tv_ljsy = (TextView) top.findViewById(R.id.tv_ljsy);
        tv_cjpt_number = (TextView) top.findViewById(R.id.tv_cjpt_number);
        tv_scdd_nmb = (TextView) top.findViewById(R.id.tv_scdd_nmb);
        tv_ptdd_nmb = (TextView) top.findViewById(R.id.tv_ptdd_nmb);
        tv_cxhd_number = (TextView) top.findViewById(R.id.tv_cxhd_number);
        tv_bhms_number = (TextView) top.findViewById(R.id.tv_bhms_number);

        //点击方法
        rl_cxhd = (ConstraintLayout) top.findViewById(R.id.rl_cxhd);
        rl_bhms = (ConstraintLayout) top.findViewById(R.id.rl_bhms);
        rl_cjpt = (ConstraintLayout) top.findViewById(R.id.rl_cjpt);
        rl_ptdd = (ConstraintLayout) top.findViewById(R.id.rl_ptdd);
        rl_ptyj = (RelativeLayout) top.findViewById(R.id.rl_ptyj);
        rl_scdd = (ConstraintLayout) top.findViewById(R.id.rl_scdd);
        rl_bhg = (ConstraintLayout) top.findViewById(R.id.rl_bhg);
        rl_ljsy = top.findViewById(R.id.rl_ljsy);
        rl_dydd = (ConstraintLayout) top.findViewById(R.id.rl_dydd); //已订订单

        rl_xxtz = (RelativeLayout) top.findViewById(R.id.rl_xxtz);
        tv_xttz1 = (TextView) top.findViewById(R.id.tv_xttz1);
        tv_xxtztime1 = (TextView) top.findViewById(R.id.tv_xxtztime1);
        rl_xxtz2t = (RelativeLayout) top.findViewById(R.id.rl_xxtz2t);
        tv_xttz2 = (TextView) top.findViewById(R.id.tv_xttz2);
        tv_xxtztime2 = (TextView) top.findViewById(R.id.tv_xxtztime2);
        rl_xxtz3t = (RelativeLayout) top.findViewById(R.id.rl_xxtz3t);
        tv_xttz3 = (TextView) top.findViewById(R.id.tv_xttz3);
        tv_xxtztime3 = (TextView) top.findViewById(R.id.tv_xxtztime3);

        ll_xxtz = (LinearLayout) top.findViewById(R.id.ll_xxtz); //信息通知

        rl_cxhd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //促销活动
                Intent intent = new Intent(getActivity(), IceboxPromotionActivity.class);
                getActivity().startActivity(intent);
            }
        });
        rl_bhms.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                //预售活动
                Intent intent = new Intent(getActivity(), SpikePreorderActivity.class);
                getActivity().startActivity(intent);
            }
        });

        rl_cjpt.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                //常见拼团
                Intent intent = new Intent(getActivity(), GroupShoppingActivity.class);
                getActivity().startActivity(intent);
            }
        });

        rl_ptdd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                //拼团订单
                Intent intent = new Intent(getActivity(), GroupOrderListActivity.class);
                getActivity().startActivity(intent);
            }
        });

        rl_dydd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                Util.showToast(MyApplication.instance, "功能开发中！");
            }
        });
        rl_ptyj.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //拼团佣金
                Intent intent = new Intent(getActivity(), EarnMoneyActivity.class);
                getActivity().startActivity(intent);
            }
        });
        rl_ljsy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Util.showToast(MyApplication.instance, "功能开发中！");
            }
        });
        rl_bhg.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(getActivity(), IfreshBoxBuyActivity.class);
                getActivity().startActivity(intent);
            }
        });

        rl_scdd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(getActivity(), OrderListActivity.class);
                getActivity().startActivity(intent);
            }
        });
        ll_xxtz.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent i = new Intent(getActivity(), NewsNotifyActivity.class);
                startActivity(i);
            }
        });


        // The IceBoxAdapter is wrapped so the header sits above the equipment rows; row clicks
        // return to onItemClick.
        mAdapter = new IceBoxAdapter(getActivity(), this);
        SmartRecyclerAdapter smartRecyclerAdapter = new SmartRecyclerAdapter(mAdapter);
        smartRecyclerAdapter.setHeaderView(top);
        // This fragment is passed as both refresh and load-more listener, but load-more is
        // switched off just after, leaving pull-to-refresh enabled.
        refreshRecyclerView.init(new LinearLayoutManager(getActivity()), this, this);
        refreshRecyclerView.setRefreshEnabled(true);
        refreshRecyclerView.setLoadingMoreEnable(false);
        refreshRecyclerView.setAdapter(smartRecyclerAdapter);

        // MyApplication.currentUser must already be set here; without a default store the label
        // reads "全部门店" (all stores).
        if(MyApplication.currentUser.getDefault_store() != null){
            tvshopname.setText(MyApplication.currentUser.getDefault_store().getStore_name());
        }else{
            tvshopname.setText("全部门店");
        }

        // Every task in this class is used in two steps: the constructor takes the fragment and a
        // request type, then the class's static loadData sends the arguments.
        new FragmentTask3(getActivity(), this, FragmentTask3.FragmentType3.group_activityindex);
        FragmentTask3.loadData("1", "1"); //POP

        initData();


        return fragment;
    }

    @OnClick({R.id.iv_topbt_left})
    public void onViewClicked(View view) {
        //切换门店
        if(view.getId() == R.id.iv_topbt_left){
            // Lists the stores cached in MyApplication for the user to pick one.
            MaterialDialog materialDialog = new MaterialDialog(getActivity(),MaterialDialog.getDEFAULT_BEHAVIOR());
            materialDialog.title(null,"选择门店");

            // The chosen index is applied directly to MyApplication.storeMainEntities. The labels
            // from Util.items must keep that list's order, and the list must not change while the
            // dialog is open.
            DialogListExtKt.listItems(materialDialog, null, Util.items(MyApplication.storeMainEntities) , null ,false, (dialog, index, txt) -> {
                StoreMainEntity entity = MyApplication.storeMainEntities.get(index);
                // The title changes at once, before the indexsetStore request with the store id is
                // sent.
                this.tvshopname.setText(entity.getStore_name());
                //切换门店调用接口
                new FragmentTask(this.getActivity(),this, FragmentTask.FragmentType.indexsetStore);
                FragmentTask.loadData(entity.getId()+"");
                materialDialog.dismiss();
                // The listener returns null because the Kotlin callback expects a Unit result.
                return null;
            });
            materialDialog.positiveButton(null, "取消", dialogWhatEver -> null);
            materialDialog.show();
        }
    }

    private void initData() {
        // The index request runs on every call. The store list is requested only while the cache
        // is null or empty, so once reloadStoreData fills it, later calls skip that request.
        new FragmentTask(getActivity(), this, FragmentTask.FragmentType.indexindex);
        FragmentTask.loadData("");
        //门店
        if(MyApplication.storeMainEntities == null || MyApplication.storeMainEntities.size() <= 0){
            new FragmentTask2(getActivity(), this, FragmentTask2.FragmentType2.indexgetStore);
            FragmentTask2.loadData("");
        }
    }

    private void initMarqueeView1() {
        // One notice fills the first row and hides rows two and three. Two notices fill rows one
        // and two. Three or more fill only the first three, so five notices show entries 0 to 2.
        // An empty list hides the whole notice block.
        if (mList.size() == 1) {
            tv_xttz1.setText(mList.get(0).xx);
            rl_xxtz2t.setVisibility(View.GONE);
            rl_xxtz3t.setVisibility(View.GONE);
        }
        if (mList.size() == 2) {
            rl_xxtz2t.setVisibility(View.VISIBLE);
            rl_xxtz3t.setVisibility(View.GONE);
            tv_xttz1.setText(mList.get(0).xx);
            tv_xxtztime1.setText(mList.get(0).time);
            tv_xttz2.setText(mList.get(1).xx);
            tv_xxtztime2.setText(mList.get(1).time);
        }
        if (mList.size() >= 3) {
            rl_xxtz2t.setVisibility(View.VISIBLE);
            rl_xxtz3t.setVisibility(View.VISIBLE);
            tv_xttz1.setText(mList.get(0).xx);
            tv_xxtztime1.setText(mList.get(0).time);
            tv_xttz2.setText(mList.get(1).xx);
            tv_xxtztime2.setText(mList.get(1).time);
            tv_xttz3.setText(mList.get(2).xx);
            tv_xxtztime3.setText(mList.get(2).time);
        }
        if (mList.size() == 0) {
            rl_xxtz.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more runs the same full index load as refresh; nothing is appended.
        initData();

    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes urls, which reloadData rebuilds in the same order as the banner images.
        String url = urls.get(position);
        Intent intent = new Intent(getActivity(), GroupShoppingActivity.class);
        intent.putExtra("url", url);
        getActivity().startActivity(intent);

    }

    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each of the three registered actions leads to the same full reload; the filter
            // admits no other action.
            if (intent.getAction().equals(Constants.BROADCAST_LOGIN_SUCCESS) ||intent.getAction().equals(Constants.BROADCAST_UPDATE_SHOP_INFO)) {
                reInit();
            }else if(intent.getAction().equals(Constants.BROADCAST_RECEIVE_TICK_SUCCESS)){
                reInit();
            }
        }
    }

    /**
     * Indicators are stopped before parsing. An answer without an entity leaves the screen as it is.
     */
    public void reloadData(ReturnMap map) {
            refreshRecyclerView.setLoadingMore(false);
            refreshRecyclerView.setRefreshing(false);
            IndexEntity entity = JsonUtilMVC.getSingleObjectFromJson(map, IndexEntity.class);
            if (entity == null) {
                return;
            }
            StatisticsEntity statistics = entity.getStatistics();

            // Counts are shown as plain numbers; earnings and rebate get a "¥" prefix.
            if (statistics != null) {
                tv_dydd_nmb.setText(statistics.getOrderCount()+"");
                tv_ljsy.setText("¥"+statistics.getOrderEarnings());
                tv_ptyj.setText("¥"+statistics.getGroupRebate());
                tv_bhg_nmb.setText(statistics.getBuyCount()+"");
                tv_cjpt_number.setText(statistics.getGeneralGourpCount()+"");
                tv_ptdd_nmb.setText(statistics.getGroupOrderCount()+"");
                tv_cxhd_number.setText(statistics.getPromotionGourpCount()+"");
                tv_bhms_number.setText(statistics.getFlashSaleGourpCount()+"");
                tv_scdd_nmb.setText(statistics.getShopOrderCount()+"");
                // Part of the statistics is saved as strings in the preferences file named by
                // Constants.SHA_KEY. commit writes synchronously before the banner is set up.
                SharedPreferences.Editor editor = getActivity().getSharedPreferences(Constants.SHA_KEY, Activity.MODE_PRIVATE).edit();
                editor.putString("buyCount", statistics.getBuyCount() + "");
                editor.putString("groupOrderCount", statistics.getGroupOrderCount() + "");
                editor.putString("shopOrderCount", statistics.getShopOrderCount() + "");
                editor.putString("vendCount", statistics.getVendCount() + "");
                editor.putString("shopManagerCount", statistics.getShopManagerCount() + "");
                editor.putString("vip", statistics.getVip() + "");
                editor.commit();
            }
            List<banner> banners = entity.getBanner();
            // Without banners in the answer, the previous images and urls stay in place.
            if (banners != null && banners.size() > 0) {
                List<String> images = new ArrayList<String>();
                // keep click targets aligned with the banner positions of this load
                urls.clear();
                for (int i = 0; i < banners.size(); i++) {
                    banner banner = banners.get(i);
                    images.add(banner.getImage());
                    if (!TextUtils.isEmpty(banner.getUrl())) {
                        urls.add(banner.getUrl());
                    } else {
                        urls.add("http://mall.example/Mobile/Index/index.html");
                    }
                }
                // Images rotate every 4500 ms; clicks come back to OnBannerClick in this fragment.
                banner.setImages(images).setImageLoader(new GlideImageLoader()).setOnBannerListener(this).setDelayTime(4500).start();
                banner.setBannerAnimation(AccordionTransformer.class);
            }
            articles = entity.getArticle();
            // mList is emptied on every load, but the notice rows are redrawn only when articles
            // exist. A type "A" with title "B" becomes "[A]B".
            mList.clear();
            if (articles != null && articles.size() > 0) {
                for (int i = 0; i < articles.size(); i++) {
                    XXTZ x = new XXTZ();
                    x.xx = "[" + articles.get(i).getType() + "]" + articles.get(i).getTitle();
                    x.time = articles.get(i).getTime();
                    mList.add(x);
                }
                initMarqueeView1();
            }

            // The field takes the new value even when the answer has no equipment, while the
            // adapter is updated only for a non-empty list. onItemClick therefore totals this
            // field rather than the rows still shown.
            equipmentList = entity.getEquipment();
            if (equipmentList != null && equipmentList.size() > 0) {
                mAdapter.updateData(equipmentList);
            }

            equipmentListList = entity.getSale();
            if (equipmentListList != null && equipmentListList.size() > 0) {

            }
    }


    /**
     * One notice row: xx holds the "[type]title" text and time holds the article time, both read
     * by initMarqueeView1.
     */
    private class XXTZ {
        private String xx;
        private String time;
    }
}
