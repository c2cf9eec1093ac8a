/*
 * Robolectric tests that drive the home dashboard, the store picker, the store list and store
 * editing screens, and the stock and sales charts against a backend restarted before every test.
 * Each test reaches the home screen through AppHost.toHome, or through openMyStores, which also
 * sets the home field. It then acts by clicking views or dispatching synthetic touches and asserts
 * on widget text, adapter counts and chart data. The private helpers at the end do the shared
 * work: recycler and row find dashboard rows, dialogItems and pick read and click the newest
 * dialog's list, and storeRow builds store list rows. The lambdas passed to AppHost.waitFor read
 * the home field, so it must be assigned before any wait that uses it.
 */
package com.bramevia.malls.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bramevia.malls.business.activity.GroupShoppingActivity;
import com.bramevia.malls.business.activity.HomeActivity;
import com.bramevia.malls.business.activity.IceBoxActivity;
import com.bramevia.malls.business.activity.LoginActivity;
import com.bramevia.malls.business.activity.MyShopActivity;
import com.bramevia.malls.business.activity.SaleReportActivity;
import com.bramevia.malls.business.activity.ShopKCActivity;
import com.bramevia.malls.business.activity.ShopLocationActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.fargment.MainHomeFragment;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.DataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Set by each test or by openMyStores; aStoresSettingsLeaveOnlyRealStoresToTheIceBoxOrders
     * relies on openMyStores having set it before it clicks the bottom tabs.
     */
    private HomeActivity home;

    /**
     * Runs before every test, so each one starts from a fresh backend and from empty static store
     * lists, both the full one and the real-stores one, whatever an earlier test in the same JVM
     * left behind.
     */
    @Before
    public void setUp() {
        AppHost.startBackend();
        MyApplication.storeMainEntities.clear(); // a new process starts without the cached stores
        MyApplication.storeMainEntitiesreal.clear();
    }

    /**
     * The first store has two ice boxes, one online and one offline. The dashboard lists a header
     * row followed by one row per box, and a pull-to-refresh loads the same figures again.
     */
    @Test
    public void dashboardShowsCountersNoticesAndIceBoxesAndPullReloadsIt() throws Exception {
        home = AppHost.toHome();
        assertEquals("王记鲜果·朝阳店", text(home, R.id.tvshopname));
        assertEquals("8", text(home, R.id.tv_scdd_nmb));
        assertEquals("[公告]五一假期配送时间调整", text(home, R.id.tv_xttz1));
        assertEquals("[提醒]请及时核销已到货的拼团订单", text(home, R.id.tv_xttz3));
        // The banner is found as the first ViewPager below the banner view, and its adapter holds
        // two pages.
        assertEquals(2, find(home.findViewById(R.id.banner), ViewPager.class).getAdapter().getCount());
        RecyclerView list = recycler(home);
        assertEquals(3, list.getAdapter().getItemCount()); // the header and two boxes
        List<String> first = AppHost.texts(row(list, 1));
        // The row's text list is passed as the failure message, so a mismatch prints everything
        // the row shows.
        assertTrue(first.toString(), first.containsAll(Arrays.asList("A4:C1:38:2F:10:01", "数量：36件", "温度：4.5℃", "联网状态：已联网")));
        assertTrue(AppHost.texts(row(list, 2)).contains("联网状态：未联网"));

        ((TextView) home.findViewById(R.id.tv_ljsy)).setText("");
        View pull = home.findViewById(R.id.rv_mh_list);
        // Dragging 390 px downward, from y 10 to y 400 with x fixed at 0, on the list holder fires
        // its pull-to-refresh. The total was cleared above, so it can only read ¥53.5 again
        // through that reload.
        touch(pull, MotionEvent.ACTION_DOWN, 10);
        touch(pull, MotionEvent.ACTION_MOVE, 400);
        touch(pull, MotionEvent.ACTION_UP, 400);
        AppHost.waitFor(() -> "¥53.5".equals(text(home, R.id.tv_ljsy)));
    }

    /**
     * The picker opened from the top-left icon lists both stores and then "全部门店". Choosing index 1
     * rebuilds the dashboard with that store's single box, giving a count of 2: the header plus
     * one row. The choice is also written into MyApplication.currentUser's default store.
     */
    @Test
    public void switchingTheStoreReloadsTheDashboardForIt() throws Exception {
        home = AppHost.toHome();
        home.findViewById(R.id.iv_topbt_left).performClick();
        AppHost.idle();
        assertEquals(Arrays.asList("王记鲜果·朝阳店", "王记鲜果·海淀店", "全部门店"), dialogItems());
        pick(1);
        // Once the dashboard is rebuilt, the recycler can be null for a moment, so the null check
        // comes before the count is read.
        AppHost.waitFor(() -> recycler(home) != null && recycler(home).getAdapter().getItemCount() == 2);
        assertEquals("王记鲜果·海淀店", text(home, R.id.tvshopname));
        assertTrue(AppHost.texts(row(recycler(home), 1)).contains("A4:C1:38:2F:20:01"));
        assertEquals("王记鲜果·海淀店", MyApplication.currentUser.getDefault_store().getStore_name());
    }

    /**
     * Picking "全部门店" from the Shop tab lists every store's boxes. That is 1 header, plus 2 boxes
     * for the first store, plus 1 box for the second, giving 4 rows.
     */
    @Test
    public void allStoresFromTheShopTabShowsEveryStoresBoxes() throws Exception {
        home = AppHost.toHome();
        home.findViewById(R.id.btShop).performClick();
        AppHost.idle();
        home.findViewById(R.id.llselectshop).performClick();
        AppHost.idle();
        pick(2);
        AppHost.waitFor(() -> recycler(home) != null && recycler(home).getAdapter().getItemCount() == 4);
        assertEquals("全部门店", text(home, R.id.tvshopname));
    }

    /**
     * The group-buy pop-up is a separate window, so it is looked up through AppHost.windowView
     * rather than the activity. Tapping its image opens the group-buy list and dismisses the
     * window.
     */
    @Test
    public void groupBuyPopUpOpensTheGroupBuyList() throws Exception {
        home = AppHost.toHome();
        AppHost.waitFor(() -> AppHost.windowView(R.id.ivbuttom) != null);
        AppHost.windowView(R.id.ivbuttom).performClick();
        assertTrue(AppHost.follow(home) instanceof GroupShoppingActivity);
        assertNull(AppHost.windowView(R.id.ivbuttom));
    }

    /**
     * "poptime" is first stored as six hours and one minute ago. For 1.5 s, polled every 20 ms, no
     * pop-up may appear while the group_activity/index request answers. The value is then moved to
     * seven hours ago, and a store switch builds a new dashboard that does show the pop-up.
     */
    @Test
    public void groupBuyPopUpWaitsMoreThanSixHours() throws Exception {
        Util.writeToSHA(MyApplication.instance, "poptime", System.currentTimeMillis() - 6 * 3600 * 1000L - 60000);
        home = AppHost.toHome();
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) { // group_activity/index answers meanwhile
            AppHost.idle();
            assertNull(AppHost.windowView(R.id.ivbuttom));
            SystemClock.sleep(20);
        }
        Util.writeToSHA(MyApplication.instance, "poptime", System.currentTimeMillis() - 7 * 3600 * 1000L);
        home.findViewById(R.id.iv_topbt_left).performClick(); // a new dashboard: the store switch builds one
        AppHost.idle();
        pick(1);
        AppHost.waitFor(() -> AppHost.windowView(R.id.ivbuttom) != null);
    }

    /**
     * Position 1 is the first box, because position 0 is the header. Its row opens IceBoxActivity
     * for that box. The box's goods chart has 3 bars, the first labelled with the bottled water at
     * 12.
     */
    @Test
    public void iceBoxRowOpensTheBoxWithItsGoodsChart() throws Exception {
        home = AppHost.toHome();
        row(recycler(home), 1).findViewById(R.id.ll_ice_item).performClick();
        IceBoxActivity box = (IceBoxActivity) AppHost.follow(home);
        assertEquals("王记鲜果·朝阳店", text(box, R.id.tvmdmc));
        assertEquals("冰箱MAC:A4:C1:38:2F:10:01", text(box, R.id.tvicemac));
        assertEquals("50", text(box, R.id.tvzongsl));
        assertChart(box.findViewById(R.id.chart1), "农夫山泉饮用天然水550ml", 12f, 3);
    }

    /**
     * The device position comes from the malls.location.* system properties, which are set around
     * the opening of the screen only. The finally block clears them even if opening fails, so
     * later tests see the default position.
     */
    @Test
    public void myStoresAreOnTheMapAndListedNearestFirst() throws Exception {
        System.setProperty("malls.location.lat", "39.9800"); // near the second store
        System.setProperty("malls.location.lng", "116.3100");
        MyShopActivity shops;
        try {
            shops = openMyStores();
        } finally {
            System.clearProperty("malls.location.lat");
            System.clearProperty("malls.location.lng");
        }
        // One map overlay per store; the two stores give 2.
        assertEquals(2, ((MapView) shops.findViewById(R.id.bmapView)).getMap().getOverlays().size());
        List<String> nearest = AppHost.texts(storeRow(shops, 0));
        assertEquals("王记鲜果·海淀店", nearest.get(0));
        // The distance line reads like "离这里：1234.5m", with an optional decimal part.
        assertTrue(nearest.get(1), nearest.get(1).matches("离这里：\\d+(\\.\\d+)?m"));
        assertTrue(nearest.contains("电话：13900000002"));
        assertEquals("王记鲜果·朝阳店", AppHost.texts(storeRow(shops, 1)).get(0));
    }

    /**
     * Editing the second store's phone, position, opening time and open days. The store list must
     * then show the new values and sort that store first by its new distance, and reopening the
     * store must show the saved time and day.
     */
    @Test
    public void editedStoreIsSavedAndListed() throws Exception {
        MyShopActivity shops = openMyStores();
        storeRow(shops, 0).findViewById(R.id.tvmssetting).performClick();
        ShopLocationActivity edit = (ShopLocationActivity) AppHost.follow(shops);
        // The edit screen first loads the first store. Picking index 1 switches it to the second
        // store, whose phone and start time then fill in.
        AppHost.waitFor(() -> "王记鲜果·朝阳店".equals(text(edit, R.id.tvmdmc)));
        edit.findViewById(R.id.llselshop).performClick();
        AppHost.idle();
        assertEquals(Arrays.asList("王记鲜果·朝阳店", "王记鲜果·海淀店"), dialogItems());
        pick(1);
        AppHost.waitFor(() -> "13900000002".equals(text(edit, R.id.etlxdh)));
        assertEquals("09:00", text(edit, R.id.etkssj));

        edit.findViewById(R.id.tvsearchmap).performClick();
        AppHost.idle();
        // The request intent is peeked, which does not consume it, before following to the map
        // picker. The same intent is needed later to hand the picker's result back.
        Intent asked = shadowOf(edit).peekNextStartedActivityForResult().intent;
        Activity map = AppHost.follow(edit);
        View mapView = map.findViewById(R.id.mapView);
        // Toasts are cleared so that the wait below only sees the one raised for the tapped point.
        ShadowToast.reset();
        touch(mapView, MotionEvent.ACTION_DOWN, 0);
        touch(mapView, MotionEvent.ACTION_UP, 0); // a point near the device
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        map.findViewById(R.id.tvcommit).performClick();
        AppHost.idle();
        // Robolectric does not route the finished picker's result by itself. Its result code and
        // intent are delivered to the edit screen by hand, which then shows the picked address.
        shadowOf(edit).receiveResult(asked, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        String address = text(edit, R.id.tvdizhi);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(address));

        ((TextView) edit.findViewById(R.id.etlxdh)).setText("13911112222");
        // Opening the start-time picker and confirming it without turning the wheels leaves
        // "00:00".
        edit.findViewById(R.id.llkssj).performClick();
        AppHost.idle();
        AppHost.windowView(R.id.tv_finish).performClick();
        AppHost.idle();
        assertEquals("00:00", text(edit, R.id.etkssj));
        // tv3 starts in the closed colour #3E3E3E for this store, as the next test checks. The
        // click toggles it, so after saving and reopening it reads #ED5543.
        edit.findViewById(R.id.tv3).performClick();
        AppHost.idle();
        edit.findViewById(R.id.tvconfirm).performClick();
        // Confirming saves the store and finishes the screen. Waiting for isFinishing ensures the
        // "修改成功" toast has been raised.
        AppHost.waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        AppHost.waitFor(() -> AppHost.texts(storeRow(shops, 0)).contains("电话：13911112222"));
        List<String> moved = AppHost.texts(storeRow(shops, 0)); // its new point is the nearest
        assertEquals("王记鲜果·海淀店", moved.get(0));
        assertTrue(moved.contains("地址：" + address));

        // The edit screen always opens on the first store, so the second store is picked again to
        // read back what was saved.
        storeRow(shops, 0).findViewById(R.id.tvmssetting).performClick();
        ShopLocationActivity again = (ShopLocationActivity) AppHost.follow(shops);
        AppHost.waitFor(() -> "王记鲜果·朝阳店".equals(text(again, R.id.tvmdmc)));
        again.findViewById(R.id.llselshop).performClick();
        AppHost.idle();
        pick(1);
        AppHost.waitFor(() -> "00:00".equals(text(again, R.id.etkssj)));
        assertEquals(Color.parseColor("#ED5543"), ((TextView) again.findViewById(R.id.tv3)).getCurrentTextColor());
    }

    /**
     * The second store is closed on tv3 and tv7, which show #3E3E3E. Its place on the map is a
     * single marker at latitude 39.9834.
     */
    @Test
    public void switchingTheEditedStoreShowsItsOpenDaysAndPlace() throws Exception {
        MyShopActivity shops = openMyStores();
        storeRow(shops, 0).findViewById(R.id.tvmssetting).performClick();
        ShopLocationActivity edit = (ShopLocationActivity) AppHost.follow(shops);
        AppHost.waitFor(() -> "王记鲜果·朝阳店".equals(text(edit, R.id.tvmdmc)));
        edit.findViewById(R.id.llselshop).performClick();
        AppHost.idle();
        pick(1);
        AppHost.waitFor(() -> "13900000002".equals(text(edit, R.id.etlxdh)));
        for (int closed : new int[]{R.id.tv3, R.id.tv7}) { // 海淀店 closes on Wednesdays and Sundays
            assertEquals(Color.parseColor("#3E3E3E"), ((TextView) edit.findViewById(closed)).getCurrentTextColor());
        }
        List<Overlay> markers = ((MapView) edit.findViewById(R.id.bmapView)).getMap().getOverlays();
        assertEquals(1, markers.size());
        assertEquals(39.9834, ((Marker) markers.get(0)).getPosition().latitude, 1e-6);
    }

    /**
     * Opening a store's settings refills the static store lists. The ice-box order screen reached
     * from the home tab must then list just the two real stores, without the "全部门店" entry the
     * dashboard picker adds.
     */
    @Test
    public void aStoresSettingsLeaveOnlyRealStoresToTheIceBoxOrders() throws Exception {
        MyShopActivity shops = openMyStores();
        storeRow(shops, 0).findViewById(R.id.tvmssetting).performClick();
        AppHost.follow(shops); // its index/getStore refills the store lists
        AppHost.settle();
        // home was assigned inside openMyStores.
        home.findViewById(R.id.btHome).performClick();
        AppHost.idle();
        home.findViewById(R.id.rl_bhg).performClick();
        Activity orders = AppHost.follow(home);
        orders.findViewById(R.id.llselectshop).performClick();
        AppHost.idle();
        assertEquals(Arrays.asList("王记鲜果·朝阳店", "王记鲜果·海淀店"), dialogItems());
    }

    /**
     * The store's stock chart adds up the goods of all its boxes: 5 bars, the first being the
     * water at 12.
     */
    @Test
    public void storeStockChartsTheGoodsOfItsBoxes() throws Exception {
        MyShopActivity shops = openMyStores();
        storeRow(shops, 0).findViewById(R.id.tvmswatch).performClick();
        ShopKCActivity stock = (ShopKCActivity) AppHost.follow(shops);
        Chart<?> chart = stock.findViewById(R.id.chart1);
        AppHost.waitFor(() -> chart.getData() != null);
        assertChart(chart, "农夫山泉饮用天然水550ml", 12f, 5);
    }

    /**
     * The sales report draws three bar data sets, the first x label being the goods name shown.
     * Each of its three line charts holds 9 points, and the point at index 1 is 42.
     */
    @Test
    public void salesReportDrawsItsCharts() throws Exception {
        home = AppHost.toHome();
        home.findViewById(R.id.btMe).performClick();
        AppHost.idle();
        home.findViewById(R.id.cl_xssj).performClick();
        SaleReportActivity report = (SaleReportActivity) AppHost.follow(home);
        Chart<?> bars = report.findViewById(R.id.bar_chart);
        assertEquals(3, bars.getData().getDataSetCount());
        assertEquals("勒条肉", bars.getXAxis().getFormattedLabel(0));
        for (int id : new int[]{R.id.lineChart1, R.id.lineChart2, R.id.lineChart3}) {
            DataSet<?> line = ((Chart<?>) report.findViewById(id)).getData().getDataSetByIndex(0);
            assertEquals(9, line.getEntryCount());
            assertEquals(42f, line.getEntryForIndex(1).getY(), 0f);
        }
    }

    // rules
    @Test
    public void dashboardReloadsOnTheBroadcastsItListensFor() throws Exception {
        // The total is cleared first, so the wait can only pass after the broadcast makes the
        // dashboard reload.
        home = AppHost.toHome();
        ((TextView) home.findViewById(R.id.tv_ljsy)).setText("");
        home.sendBroadcast(new Intent(Constants.BROADCAST_RECEIVE_TICK_SUCCESS));
        AppHost.waitFor(() -> "¥53.5".equals(text(home, R.id.tv_ljsy)));
    }

    /**
     * The last MainHomeFragment among the activity's fragments is taken. If none is found,
     * dashboard stays null and the call below fails the test.
     */
    @Test
    public void aDashboardAnswerWithoutDataKeepsWhatIsShown() throws Exception {
        home = AppHost.toHome();
        MainHomeFragment dashboard = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainHomeFragment) {
                dashboard = (MainHomeFragment) f;
            }
        }
        dashboard.reloadData(new ReturnMap()); // an answer of code 200 with no data
        assertEquals("¥53.5", text(home, R.id.tv_ljsy));
    }

    /**
     * Restarting the backend drops the session. The next pull-to-refresh must then start
     * LoginActivity.
     */
    @Test
    public void expiredSessionOnRefreshGoesBackToLogin() throws Exception {
        home = AppHost.toHome();
        AppHost.startBackend(); // the server has forgotten the session
        View pull = home.findViewById(R.id.rv_mh_list);
        touch(pull, MotionEvent.ACTION_DOWN, 10);
        touch(pull, MotionEvent.ACTION_MOVE, 400);
        touch(pull, MotionEvent.ACTION_UP, 400);
        AppHost.waitFor(() -> {
            // getNextStartedActivity consumes each intent it returns. The loop therefore skips any
            // other started screens until it meets the login one, and the wait polls again when
            // the queue runs dry.
            for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Opens the Me tab's store tile and waits until the store list holds both stores. It also
     * assigns the home field, which callers may use afterwards.
     */
    private MyShopActivity openMyStores() throws Exception {
        home = AppHost.toHome();
        home.findViewById(R.id.btMe).performClick();
        AppHost.idle();
        home.findViewById(R.id.cl_mdsj).performClick();
        MyShopActivity shops = (MyShopActivity) AppHost.follow(home);
        AppHost.waitFor(() -> shops.mlselshop.getAdapter() != null && shops.mlselshop.getAdapter().getCount() == 2);
        return shops;
    }

    /**
     * Builds a new row view from the adapter with no view to reuse. It therefore always reflects
     * the adapter's current data, even for rows not on screen.
     */
    private static View storeRow(MyShopActivity shops, int position) {
        ListView list = shops.mlselshop;
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Fails with a cast or null error if the id is missing or is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The event is dispatched at x 0 with down time equal to event time. It is recycled after
     * dispatch because MotionEvent.obtain takes it from a pool.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 0, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * rv_mh_list is a wrapper whose first child is the RecyclerView. The method returns null when
     * the wrapper is not in the activity's views, for example while another tab is shown.
     */
    private static RecyclerView recycler(HomeActivity home) {
        View holder = home.findViewById(R.id.rv_mh_list);
        return holder == null ? null : (RecyclerView) ((ViewGroup) holder).getChildAt(0);
    }

    /** The row at this adapter position, laid out as the screen would show it. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // If the row has no bound holder yet, the list is measured and laid out at exactly 480 by
        // 4000 px so that rows up to that height get bound; then the lookup is retried.
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /**
     * The first RecyclerView, in depth-first order, under the decor view of the newest dialog.
     */
    private static RecyclerView dialogList() {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
    }

    /**
     * Each item is represented by the first text found in its row.
     */
    private static List<String> dialogItems() {
        RecyclerView list = dialogList();
        List<String> items = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            items.add(AppHost.texts(row(list, i)).get(0));
        }
        return items;
    }

    /**
     * Clicks the row at that index in the newest dialog, then idles so the click's handlers run.
     */
    private static void pick(int index) {
        row(dialogList(), index).performClick();
        AppHost.idle();
    }

    /**
     * Depth-first, pre-order: the root is checked first, then the children in index order, and the
     * first match wins; null when nothing matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Checks only the first data set: its entry count, its first y value with zero tolerance, and
     * the x-axis label at index 0.
     */
    private static void assertChart(Chart<?> chart, String firstLabel, float firstValue, int bars) {
        DataSet<?> set = chart.getData().getDataSetByIndex(0);
        assertEquals(bars, set.getEntryCount());
        assertEquals(firstValue, set.getEntryForIndex(0).getY(), 0f);
        assertEquals(firstLabel, chart.getXAxis().getFormattedLabel(0));
    }
}
