/*
 * Drives the shop order list screen, opened from tiles on the home screen and on the Me tab,
 * against the backend AppHost starts, and checks order cards, tab filters, the detail screen and
 * the cancel, refund, receipt and pay actions. setUp only starts the backend; open logs in on
 * first use and keeps the home screen in the home field, so later opens in the same test reuse it.
 * Cards are not read from the laid-out list but made by card, which creates and binds a fresh
 * holder for any row, while list polls the resumed fragment of a tab until its list has rows.
 * Actions go through a confirming dialog, tap and then answer, and are checked by their toast and
 * by the status the reloaded list shows.
 */
package com.bramevia.malls.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.bramevia.malls.business.activity.HomeActivity;
import com.bramevia.malls.business.activity.LoginActivity;
import com.bramevia.malls.business.activity.OrderDetailActivity;
import com.bramevia.malls.business.activity.OrderListActivity;
import com.bramevia.malls.business.entity.User;
import com.bramevia.malls.business.fargment.orderlist.OLAllFragment;
import com.bramevia.malls.business.fargment.orderlist.OLFinishFragment;
import com.bramevia.malls.business.fargment.orderlist.OLToBackFragment;
import com.bramevia.malls.business.fargment.orderlist.OLToReceiveFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShopOrderJobsTest {
    /**
     * JUnit creates a new instance for each test, so this is null at the start of every test until
     * open or the test sets it.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        AppHost.startBackend();
    }

    /** Opens the shop orders from a tile of the home screen, logging in first. */
    private OrderListActivity open(int tile) throws Exception {
        // A test that already opened home, for instance on the Me tab, keeps that screen, so the
        // tile is clicked where the test left it.
        if (home == null) {
            home = AppHost.toHome();
        }
        home.findViewById(tile).performClick();
        AppHost.idle();
        return (OrderListActivity) AppHost.follow(home);
    }

    /** The order list of the page on screen, once loaded. */
    private static RecyclerView list(OrderListActivity orders, Class<? extends Fragment> page) {
        // A one-slot array lets the polling lambda hand back its match; only a resumed fragment of
        // the class counts, and the wait also needs at least one row.
        RecyclerView[] found = new RecyclerView[1];
        AppHost.waitFor(() -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.isResumed()) {
                    // As on the shop tab, the list id names a container whose first child is the
                    // RecyclerView.
                    found[0] = (RecyclerView) ((ViewGroup) f.getView().findViewById(R.id.rcv_goods_list)).getChildAt(0);
                }
            }
            return found[0] != null && found[0].getAdapter().getItemCount() > 0;
        });
        return found[0];
    }

    private static RecyclerView all(OrderListActivity orders) {
        return list(orders, OLAllFragment.class);
    }

    /** The card of row i, as the list's adapter makes it. */
    private static View card(RecyclerView rv, int i) {
        // The holder is made outside layout, so any row can be read without scrolling; the view is
        // not part of the list and keeps the data it was bound with, which the stale-order test
        // relies on.
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** Each card's order number and status. */
    private static List<String> cards(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View card = card(rv, i);
            out.add(text(card, R.id.tvorderno) + " " + text(card, R.id.tvolstate));
        }
        return out;
    }

    private static String status(OrderListActivity orders, int row) {
        // Looks the all tab's list up again on each call, so a reloaded list is seen.
        return text(card(all(orders), row), R.id.tvolstate);
    }

    private static boolean shows(View card, int button) {
        return card.findViewById(button).getVisibility() == View.VISIBLE;
    }

    /** Taps a card's button and returns the confirmation's title. */
    private static String tap(View card, int button) {
        // Reads the latest alert dialog, so the button must be one that opens a dialog.
        card.findViewById(button).performClick();
        AppHost.idle();
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    private static void answer(int button) {
        // Takes a DialogInterface button code such as BUTTON_POSITIVE or BUTTON_NEGATIVE and
        // presses it on the latest alert.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        AppHost.idle();
    }

    private static void awaitToast(String text) {
        // An older toast with the same text also matches, which is why some tests reset the toasts
        // first.
        AppHost.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shopOrdersByStatusInFourTabs() throws Exception {
        OrderListActivity orders = open(R.id.rl_scdd);
        RecyclerView all = all(orders);
        assertEquals(8, all.getAdapter().getItemCount());
        View first = card(all, 0);
        assertEquals("SO202405010001 待付款", cards(all).get(0));
        assertEquals("共 3 件商品", text(first, R.id.tvolgoodssum));
        assertEquals("¥163.80", text(first, R.id.tvzongjia));
        assertEquals(2, ((ListView) first.findViewById(R.id.mlollist)).getAdapter().getCount());
        // Card 2 has the group mark shown.
        assertTrue(shows(card(all, 2), R.id.ivpingtuan)); // GO…0008 is a group order

        // Each of the other three tab buttons resumes its own fragment, which lists only its
        // status; the last tab is checked by order number only.
        orders.rl_fb_good.performClick();
        AppHost.idle();
        assertEquals(Arrays.asList("SO202404100005 已完成"), cards(list(orders, OLFinishFragment.class)));
        orders.rl_fb_middle.performClick();
        AppHost.idle();
        assertEquals(Arrays.asList("SO202404050006 退款中"), cards(list(orders, OLToBackFragment.class)));
        orders.rl_fb_bad.performClick();
        AppHost.idle();
        assertEquals("3003", text(card(list(orders, OLToReceiveFragment.class), 0), R.id.tvorderno));
    }

    @Test
    public void cancelAnOrderFromMeAndTheBadgeFollows() throws Exception {
        // Home is opened on the Me tab first, so open reuses it and meTotalNum on that tab can be
        // watched: 4 before the cancel, 3 after it.
        home = AppHost.toHome();
        home.findViewById(R.id.btMe).performClick();
        AppHost.idle();
        OrderListActivity orders = open(R.id.cl_scdd);
        AppHost.waitFor(() -> home.meTotalNum.getVisibility() == View.VISIBLE && "4".contentEquals(home.meTotalNum.getText()));
        View first = card(all(orders), 0);
        // An unpaid card offers cancel and pay but no refund.
        assertTrue(shows(first, R.id.tvqxdd) && shows(first, R.id.tvfk) && !shows(first, R.id.tvsqtk));

        assertEquals("确认取消订单？", tap(first, R.id.tvqxdd));
        answer(DialogInterface.BUTTON_POSITIVE);
        awaitToast("订单关闭成功！");
        AppHost.waitFor(() -> status(orders, 0).equals("已取消"));
        // After the cancel, the reloaded first card shows the cancelled status and no pay button.
        assertFalse(shows(card(all(orders), 0), R.id.tvfk));
        AppHost.waitFor(() -> "3".contentEquals(home.meTotalNum.getText()));
    }

    @Test
    public void orderDetailFromAGoodsRow() throws Exception {
        OrderListActivity orders = open(R.id.rl_scdd);
        View card = card(all(orders), 3);
        ListView goods = card.findViewById(R.id.mlollist);
        // The fourth card's second goods row is built by getView outside layout and clicked to
        // open the detail screen.
        goods.getAdapter().getView(1, null, goods).findViewById(R.id.lloliall).performClick();
        OrderDetailActivity detail = (OrderDetailActivity) AppHost.follow(orders);
        AppHost.waitFor(() -> detail.mlplist.getAdapter() != null);
        assertEquals(2, detail.mlplist.getAdapter().getCount());
        assertEquals("李秀英", detail.tvreceiver.getText().toString());
        assertEquals("13900000002", detail.tvreceiverphone.getText().toString());
        assertEquals("北京市北京市海淀区中关村大街27号", detail.tvreceiveraddress.getText().toString());
        assertEquals("待收货", detail.tvstate.getText().toString());
        // The detail's paid amount text equals the card's total text, and the pay time must match
        // yyyy-MM-dd HH:mm:ss.
        assertEquals(text(card, R.id.tvzongjia), detail.tvsfje.getText().toString());
        assertTrue(detail.tvzfsj.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void refundAndConfirmReceiptAskFirst() throws Exception {
        OrderListActivity orders = open(R.id.rl_scdd);
        // Card 1 is paid, so it offers a refund; the same dialog shows again after the first
        // answer declines.
        assertEquals("确认申请退款？", tap(card(all(orders), 1), R.id.tvsqtk));
        answer(DialogInterface.BUTTON_NEGATIVE); // 取消: nothing is sent
        assertEquals("确认申请退款？", tap(card(all(orders), 1), R.id.tvsqtk));
        answer(DialogInterface.BUTTON_POSITIVE);
        awaitToast("退款申请成功！");
        AppHost.waitFor(() -> status(orders, 1).equals("退款中"));

        View group = card(all(orders), 2);
        // Card 2, a group order, offers receipt but no refund; after the receipt, card 1 keeps its
        // refunding status.
        assertTrue(shows(group, R.id.tvqrsh) && !shows(group, R.id.tvsqtk));
        assertEquals("是否确认收货", tap(group, R.id.tvqrsh));
        answer(DialogInterface.BUTTON_POSITIVE);
        awaitToast("确认收货完成！");
        AppHost.waitFor(() -> status(orders, 2).equals("已完成"));
        assertEquals("退款中", status(orders, 1));
    }

    @Test
    public void paymentsAnswerUnpaid() throws Exception {
        home = AppHost.toHome();
        home.findViewById(R.id.btShop).performClick(); // the goods tab listens for payments
        AppHost.idle();
        home.findViewById(R.id.btMe).performClick();
        AppHost.idle();
        OrderListActivity orders = open(R.id.cl_scdd);
        card(all(orders), 0).findViewById(R.id.tvfk).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 微信
        // The choice on item 1 only closes the progress dialog, so the latest alert is still the
        // chooser with its title; item 0 then leads to the result dialog.
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("选择支付方式", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));

        card(all(orders), 0).findViewById(R.id.tvfk).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 支付宝
        AppHost.waitFor(() -> "支付结果？".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(result).getMessage().toString().startsWith("支付失败"));
        // Confirming the result makes home start the order list again, and the first order is
        // still unpaid.
        answer(DialogInterface.BUTTON_POSITIVE);
        Activity again = AppHost.follow(home); // PAY_SUCCESS opens the orders
        assertEquals("待付款", status((OrderListActivity) again, 0));
    }

    @Test
    public void nextPageIsAppendedOnScrollingToTheEnd() throws Exception {
        // Builds a larger seed with 14 extra orders, i from 10 to 23, copied from the seed's order
        // at index 6 with new ids and numbers, so the list needs a second page.
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")),
                StandardCharsets.UTF_8), Feature.OrderedField);
        JSONArray orders = seed.getJSONArray("orders");
        for (int i = 10; i < 24; i++) {
            // Each copy is parsed again from order 6's JSON text, so changing it leaves the
            // original and the other copies as they were.
            JSONObject old = JSON.parseObject(orders.getJSONObject(6).toJSONString());
            old.put("order_id", "70" + i);
            old.put("order_no", "SO2023000000" + i);
            // create_at runs from @-990 for i = 10 to @-977 for i = 23; the copy with i = 10 is
            // expected last, at position 21.
            old.put("create_at", "@-" + (1000 - i));
            orders.add(old);
        }
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toJSONString().getBytes(StandardCharsets.UTF_8));
        // The property points the backend at the new seed; it is cleared in finally, even if the
        // start fails, so later tests in the same JVM do not see it.
        System.setProperty("malls.backend.seed", file.getPath());
        try {
            AppHost.startBackend();
        } finally {
            System.clearProperty("malls.backend.seed");
        }
        RecyclerView rv = all(open(R.id.rl_scdd));
        assertEquals(20, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 100000);
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 22);
        assertEquals("SO202300000010 已取消", cards(rv).get(21));
        rv.scrollBy(0, 100000); // page 3 is empty and leaves the list as it is
        // The wait only makes sure the list has a laid-out last child before the count is checked
        // again.
        AppHost.waitFor(() -> rv.getChildAt(rv.getChildCount() - 1) != null);
        assertEquals(22, rv.getAdapter().getItemCount());
    }

    @Test
    public void anOrderChangedElsewhereShowsTheBackendsMessage() throws Exception {
        OrderListActivity stale = open(R.id.rl_scdd);
        // Built from the list opened by the home tile before the same order is cancelled from a
        // second list opened on the Me tab, so its pay button acts on an order that is no longer
        // unpaid.
        View unpaid = card(all(stale), 0);
        home.findViewById(R.id.btMe).performClick();
        AppHost.idle();
        OrderListActivity other = open(R.id.cl_scdd);
        tap(card(all(other), 0), R.id.tvqxdd);
        answer(DialogInterface.BUTTON_POSITIVE);
        awaitToast("订单关闭成功！");

        unpaid.findViewById(R.id.tvfk).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        awaitToast("该订单不是待付款状态"); // code 40005
        // The stale list reloads and then shows the cancelled status.
        AppHost.waitFor(() -> status(stale, 0).equals("已取消"));
    }

    @Test
    public void anEndedSessionLeadsBackToLogin() throws Exception {
        OrderListActivity orders = open(R.id.rl_scdd);
        View paid = card(all(orders), 1);
        // The saved user is put back after the restart, so the app still acts as logged in and its
        // requests are rejected.
        User me = MyApplication.currentUser;
        AppHost.startBackend(); // the server forgot every session
        MyApplication.currentUser = me;

        // Switching tabs fetches a list; paid is a card built before the restart, so its refund
        // also goes out with the old session.
        orders.rl_fb_good.performClick();
        awaitToast("登录已失效，请重新登录"); // code 4001 on a list
        assertTrue(AppHost.follow(orders) instanceof LoginActivity);
        // Cleared so the second wait needs a new toast, not the one left from the list.
        ShadowToast.reset();
        tap(paid, R.id.tvsqtk);
        answer(DialogInterface.BUTTON_POSITIVE);
        awaitToast("登录已失效，请重新登录"); // and on an action
        assertTrue(AppHost.follow(orders) instanceof LoginActivity);
    }
}
