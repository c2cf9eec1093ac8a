/*
 * Shows one freezer's details from the launching intent: the equipment number, store name and MAC
 * as text, three animated progress views for two temperatures and a quantity, and a horizontal bar
 * chart of the equipment's list entries. The layout comes from getLayoutId, and all binding and
 * drawing happens in initWidget.
 */
package com.bramevia.malls.business.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.entity.Equipment;
import com.bramevia.malls.business.entity.EquipmentList;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.BarChartHorizontalManager;
import com.bramevia.malls.business.view.MyProgressView;

import java.util.List;

/**
 * 冰柜ICEBOX
 */
public class IceBoxActivity extends BaseActivity {


    @BindView(R.id.chart1)
    public HorizontalBarChart barChart;
    @BindView(R.id.tvzongsl)
    public TextView tvzongsl;
    @BindView(R.id.tvmdmc)
    public TextView tvmdmc;
    @BindView(R.id.tvicemac)
    public TextView tvicemac;
    @BindView(R.id.lltitle)
    public LinearLayout lltitle;

    private Equipment equipment;
    private BarChartHorizontalManager barChartManager;

    @BindView(R.id.mpv_nb)
    public MyProgressView mpv_nb;

    @BindView(R.id.mpv_hs)
    public MyProgressView mpv_hs;

    @BindView(R.id.mpv_cpsl)
    public MyProgressView mpv_cpsl;

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, lltitle);

        // "equipment" is required: without it a toast is shown and every binding below is skipped.
        // equipNum may be null and is shown as is.
        equipment = getIntent().getParcelableExtra("equipment");
        String equipNum = getIntent().getStringExtra("equipNum");

        if (equipment == null) {
            Util.showToast(IceBoxActivity.this, "冰柜信息出错！");
            return;
        }
        tvzongsl.setText(equipNum);
        tvmdmc.setText(equipment.getStore_name());
        tvicemac.setText("冰箱MAC:" + equipment.getMac());



        // Each value is parsed as a double, and its maximum is the integer part made positive, so
        // tem_in "-18.6" gives progress -18.6 and maximum 18. A parse failure skips the remaining
        // animations, but the chart below is still drawn.
        try {
            beginAnim(mpv_nb, Double.parseDouble(equipment.getTem_in()), Math.abs((int) Double.parseDouble(equipment.getTem_in())), "ssd", 100);

            beginAnim(mpv_hs, Double.parseDouble(equipment.getTem_def()), Math.abs((int) Double.parseDouble(equipment.getTem_def())), "ssd", 100);

            beginAnim(mpv_cpsl, Double.parseDouble(equipment.getNumber()), Math.abs((int) Double.parseDouble(equipment.getNumber())), "", 1000);
        }catch (Exception e) {
            e.printStackTrace();
        }

        List<EquipmentList> equipmentList = equipment.getList();
        barChartManager = new BarChartHorizontalManager(barChart);
        // The equipment's list feeds the horizontal bar chart, with the horline colour passed as
        // the bar colour.
        barChartManager.showBarChart(equipmentList, "测试1", getResources().getColor(
                R.color.horline));





    }




    /**
     * Reorders the arguments for setmShowProgress, which takes the maximum, unit and duration
     * before the progress value.
     */
    public void beginAnim(MyProgressView mProgresss, double progress,
                          int maxProgress, String unit, int mDuring) {

        mProgresss.setmShowProgress(maxProgress, unit, mDuring, progress);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.act_icebox;
    }
}
