/*
 * Shows a store's equipment figures. initWidget reads the StoreMainEntity parcel from the intent
 * and asks FragmentTask for Fridgeindex data using its id. reloadData parses the returned data
 * into EquipmentList items and draws them as a horizontal bar chart. Without the parcel, a toast
 * is shown and no request is sent. The three bound progress views change only through beginAnim.
 */
package com.bramevia.malls.business.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.Equipment;
import com.bramevia.malls.business.entity.EquipmentList;
import com.bramevia.malls.business.entity.StoreMainEntity;
import com.bramevia.malls.business.task.FragmentTask;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.BarChartHorizontalManager;
import com.bramevia.malls.business.view.MyProgressView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 商品库存
 */

public class ShopKCActivity extends BaseActivity {

    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    @BindView(R.id.tvmdmc)
    public TextView tvmdmc;
    @BindView(R.id.tvzongsl)
    public TextView tvzongsl;
    @BindView(R.id.chart1)
    public HorizontalBarChart barChart;
    @BindView(R.id.mpv_cpsl)
    public MyProgressView mpv_cpsl;
    @BindView(R.id.mpv_nb)
    public MyProgressView mpv_nb;
    @BindView(R.id.mpv_hs)
    public MyProgressView mpv_hs;

    private Equipment equipment;
    private List<Equipment> equipmentList = new ArrayList<>();
    private BarChartHorizontalManager barChartManager;
    StoreMainEntity storeMainEntity;

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, lltitle);
        storeMainEntity = getIntent().getParcelableExtra("storeMainEntity");
        // Returns before any request is made, so nothing is loaded for a missing store.
        if (storeMainEntity == null) {
            Util.showToast(this, "门店信息出错！");
            return;
        }

        // The task is constructed with this activity and the Fridgeindex type before the static
        // loadData call, which receives only the store id.
        new FragmentTask(this, null, FragmentTask.FragmentType.Fridgeindex);
        FragmentTask.loadData(storeMainEntity.getId());
    }

    @Override
    public void reloadData(ReturnMap returnMap) {
        super.reloadData(returnMap);

        List<EquipmentList> equipmentLists = JsonUtilMVC.getListFromJson(returnMap, EquipmentList.class);

        // A new chart manager is created on every reload and redraws the bound chart with a fixed
        // label and the horline colour.
        barChartManager = new BarChartHorizontalManager(barChart);
        barChartManager.showBarChart(equipmentLists, "测试1",
                getResources().getColor(R.color.horline));
    }

    /**
     * Passes the arguments to setmShowProgress in a different order: duration, text and text size
     * first, value last.
     */
    public void beginAnim(MyProgressView mpop, double vdata, int amimTime, String destxt, int textsize) {
        mpop.setmShowProgress(amimTime, destxt, textsize, vdata);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_mdkc;
    }
}
