/*
 * Shows a sales report screen with one bar chart and three cubic line charts, all filled from
 * fixed values built in code. initWidget first sets the title margin, then fills the bar chart,
 * then builds the shared line data in initData before the three line charts read it. The bar chart
 * gets one label list and three named series in a LinkedHashMap, plus three colors. Each line
 * chart gets its own CubicLineChartManager over the same incomeBeanList, with a different label,
 * line color and fill drawable.
 */
package com.bramevia.malls.business.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.entity.BarChartBean;
import com.bramevia.malls.business.entity.CompositeIndexBean;
import com.bramevia.malls.business.entity.ProductLine;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.BarChartSRManager;
import com.bramevia.malls.business.view.CubicLineChartManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public class SaleReportActivity extends BaseActivity {
    @BindView(R.id.bar_chart)
    public BarChart barChart;

    @BindView(R.id.lineChart1)
    public LineChart lineChart1;

    @BindView(R.id.lineChart2)
    public LineChart lineChart2;

    @BindView(R.id.lineChart3)
    public LineChart lineChart3;

    @BindView(R.id.lltitle)
    public LinearLayout lltitle;

    private BarChartSRManager barChartManager;

    private List<CompositeIndexBean> shanghai;
    private List<ProductLine> incomeBeanList;


    @Override
    protected int getLayoutId() {
        return R.layout.act_salereport;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, lltitle);

        initBarChart();

        // initData must run before the initLinChart calls, because each of them passes
        // incomeBeanList to its manager; called earlier, they would pass null.
        initData();
        initLinChart(lineChart1, R.drawable.sr_l1, R.color.sp_line_color_1, "订单量");
        initLinChart(lineChart2, R.drawable.sr_l2, R.color.sp_line_color_2, "消费额");
        initLinChart(lineChart3, R.drawable.sr_l3, R.color.sp_line_color_3, "新增会员");

    }

    private void initBarChart() {
        barChartManager = new BarChartSRManager(barChart);
        // The five entries are only two objects added by reference, so labels and values follow
        // the add order: 110, 110, 123, 110, 110. A change to netAssets2 changes four bars at
        // once.
        List<BarChartBean.StFinDateBean.VtDateValueBean> netAssets = new ArrayList<>();
        BarChartBean.StFinDateBean.VtDateValueBean netAssets1 = new BarChartBean.StFinDateBean.VtDateValueBean();
        netAssets1.setFValue(123);
        netAssets1.setSYearMonth("汉虾");
        BarChartBean.StFinDateBean.VtDateValueBean netAssets2 = new BarChartBean.StFinDateBean.VtDateValueBean();
        netAssets2.setFValue(110);
        netAssets2.setSYearMonth("勒条肉");
        netAssets.add(netAssets2);
        netAssets.add(netAssets2);
        netAssets.add(netAssets1);
        netAssets.add(netAssets2);
        netAssets.add(netAssets2);
        // LinkedHashMap keeps the series in put order, so they reach showBarChart in the same
        // order as the three entries of colors.
        LinkedHashMap<String, List<Float>> sinaStocksMap = new LinkedHashMap<>();
        List<String> legend = new ArrayList<>();
        List<Float> sina = new ArrayList<>();
        List<Float> rows = new ArrayList<>();
        List<Integer> colors = Arrays.asList(
                getResources().getColor(R.color.sr_line_color_1),
                getResources().getColor(R.color.sr_line_color_2),
                getResources().getColor(R.color.sr_line_color_3));

        // rowLists gives the values 123, 110, 110, 123, 110, again from the same two objects.
        List<BarChartBean.StFinDateBean.VtDateValueBean> rowLists = new ArrayList<>();
        rowLists.add(netAssets1);
        rowLists.add(netAssets2);
        rowLists.add(netAssets2);
        rowLists.add(netAssets1);
        rowLists.add(netAssets2);
        for (BarChartBean.StFinDateBean.VtDateValueBean entry : netAssets) {
            legend.add(entry.getSYearMonth());
            sina.add((float) entry.getFValue());
        }
        for (BarChartBean.StFinDateBean.VtDateValueBean entry : rowLists) {
            rows.add((float) entry.getFValue());
        }
        sinaStocksMap.put("净资产收益率（%）", sina);
        // The last two keys map to the very same rows list instance, so those two series carry
        // identical values.
        sinaStocksMap.put("行业平均值（%）", rows);
        sinaStocksMap.put("其它（%）", rows);
        barChartManager.showBarChart(legend, sinaStocksMap, colors);

    }

    private void initData() {
        // Nine points from three objects, in add order: 12, 42, 42, 3, 12, 12, 12, 12, 12. All
        // three line charts draw this one list.
        incomeBeanList = new ArrayList<>();
        ProductLine incomeBean1 = new ProductLine();
        incomeBean1.setTradeDate("2019-03-07");
        incomeBean1.setValue(12.0);
        ProductLine incomeBean2 = new ProductLine();
        incomeBean2.setTradeDate("2019-03-08");
        incomeBean2.setValue(42.0);
        ProductLine incomeBean3 = new ProductLine();
        incomeBean3.setTradeDate("2019-03-09");
        incomeBean3.setValue(3.0);

        incomeBeanList.add(incomeBean1);
        incomeBeanList.add(incomeBean2);
        incomeBeanList.add(incomeBean2);
        incomeBeanList.add(incomeBean3);
        incomeBeanList.add(incomeBean1);
        incomeBeanList.add(incomeBean1);
        incomeBeanList.add(incomeBean1);
        incomeBeanList.add(incomeBean1);
        incomeBeanList.add(incomeBean1);

    }

    /**
     * 初始化LineChart
     */
    private void initLinChart(LineChart lineChartx, int id, int color, String name) {
        // A fresh manager is built per chart. The label gets a trailing "：", and the color and
        // fill drawable are resolved from the resource ids passed in.
        CubicLineChartManager sdlineChartManager1 = new CubicLineChartManager(lineChartx);
        sdlineChartManager1.showLineChart(incomeBeanList, name + "：", getResources().getColor(color));
        sdlineChartManager1.setChartFillDrawable(getResources().getDrawable(id));
        sdlineChartManager1.setMarkerView(this);
    }
}
