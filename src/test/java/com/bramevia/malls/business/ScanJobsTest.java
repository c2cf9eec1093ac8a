/*
 * Robolectric tests for pickup-code and self-pickup order verification, driven through the capture
 * screen's manual entry. A backend is started and home is reached before each test. scan() finds
 * the capture activity the caller started, types a code into its dialog or backs out, and passes
 * the capture result back to the caller with receiveResult. started() finds the next app screen
 * that follows a scan. A group-buy pickup code leads to ScanResultActivityGroupShop, and a
 * self-pickup order number leads to ScanResultActivity. On that screen, tag scans must match every
 * item line before the confirm button enables.
 */
package com.bramevia.malls.business;

import static com.bramevia.malls.business.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.malls.business.activity.GroupOrderListActivity;
import com.bramevia.malls.business.activity.HomeActivity;
import com.bramevia.malls.business.activity.OrderListActivity;
import com.bramevia.malls.business.activity.ScanEPCActivity;
import com.bramevia.malls.business.activity.ScanResultActivity;
import com.bramevia.malls.business.activity.ScanResultActivityGroupShop;
import com.bramevia.malls.business.fargment.orderlist.OLToReceiveGroupFragment;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Pickup codes and self-pickup orders, typed into the capture screen's manual entry. */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest {
    /**
     * TEA1 and TEA2 are the two tags of the first line of order ZT202405010001, and SODA is the
     * tag of its second line, as the item-by-item test shows.
     */
    private static final String TEA1 = "3035A537C8377540000003E9", TEA2 = "3035A537C8377540000003EA";
    private static final String SODA = "3035A6602856CE00000003E9";

    private HomeActivity home;

    @Before
    public void reachHome() throws Exception {
        AppHost.startBackend();
        home = AppHost.toHome();
    }

    /** Starts the capture screen the caller asked for (its camera gives no frames here), types the code (null: backs out) and hands its result back. */
    private static Activity scan(Activity caller, String code) throws Exception {
        // Gets the capture activity that the caller's tap started.
        Activity capture = AppHost.follow(caller);
        assertTrue(capture.findViewById(R.id.dbvscan) instanceof DecoratedBarcodeView);
        if (code == null) {
            capture.onBackPressed();
        } else {
            // llsdsr opens the manual-entry dialog; its view is cast to an EditText below.
            capture.findViewById(R.id.llsdsr).performClick();
            AppHost.idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText(code);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        AppHost.idle();
        // Both the back-out path and the typed-code path must finish the capture screen before its
        // result is passed back.
        assertTrue(capture.isFinishing());
        // The capture's own intent is passed as the request, together with its result code and
        // result intent.
        shadowOf(caller).receiveResult(capture.getIntent(), shadowOf(capture).getResultCode(),
                shadowOf(capture).getResultIntent());
        AppHost.idle();
        return capture;
    }

    /** The next screen the app started, past the system's (the permission request), or null. */
    private static Intent started(Activity from) {
        // peekNextStartedActivity does not consume the intent. Started intents with no component
        // are consumed and skipped, and the first one that names a screen stays queued for
        // AppHost.follow.
        Intent next = shadowOf(from).peekNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
            next = shadowOf(from).peekNextStartedActivity();
        }
        return next;
    }

    private static Activity open(Activity from, int tile) throws Exception {
        // windowView finds the tile in whatever window holds it.
        AppHost.windowView(tile).performClick();
        AppHost.idle();
        return AppHost.follow(from);
    }

    /**
     * Idles first so the confirmation dialog is showing, then presses its positive button.
     */
    private static void confirm() {
        AppHost.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }


    @Test
    public void groupBuyPickupCodeIsVerified() throws Exception {
        GroupOrderListActivity orders = (GroupOrderListActivity) open(home, R.id.rl_ptdd);
        orders.llscan.performClick();
        scan(orders, "88400001");
        AppHost.waitFor(() -> started(orders) != null);
        ScanResultActivityGroupShop result = (ScanResultActivityGroupShop) AppHost.follow(orders);
        assertEquals("用户名称：林小雨", text(result, R.id.tvusername));
        assertTrue(AppHost.texts(result.mlsplist).contains("订单编号：GB2024050100041"));
        // The order's goods list is the first child of mlsplist and holds two rows.
        assertEquals(2, ((RecyclerView) result.mlsplist.getChildAt(0)).getAdapter().getItemCount());

        result.tvqrhx.performClick();
        confirm();
        AppHost.waitFor(result::isFinishing);
        assertEquals("核销成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGroupWithEveryPickupVerifiedLeavesTheToVerifyTabOnRefresh() throws Exception {
        GroupOrderListActivity orders = (GroupOrderListActivity) open(home, R.id.rl_ptdd);
        orders.viewPager.setCurrentItem(4); // 待核销
        AppHost.idle();
        OLToReceiveGroupFragment tab = (OLToReceiveGroupFragment) ((FragmentPagerAdapter) orders.viewPager.getAdapter()).getItem(4);
        // The tab's RecyclerView is the first child of rcv_goods_list.
        RecyclerView rows = (RecyclerView) ((ViewGroup) tab.getView().findViewById(R.id.rcv_goods_list)).getChildAt(0);
        AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 1); // group 3004
        for (String code : new String[]{"88400001", "88400002"}) { // its two pickup codes
            orders.llscan.performClick();
            scan(orders, code);
            AppHost.waitFor(() -> started(orders) != null);
            ScanResultActivityGroupShop result = (ScanResultActivityGroupShop) AppHost.follow(orders);
            result.tvqrhx.performClick();
            confirm();
            AppHost.waitFor(result::isFinishing);
        }
        tab.onRefresh(); // pulled down
        AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void pickupScansThatFindNothingSayWhy() throws Exception {
        OrderListActivity orders = (OrderListActivity) open(home, R.id.rl_scdd);
        orders.llscan.performClick();
        // Backing out with no code gives the empty-content toast.
        scan(orders, null);
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());

        // Idles between attempts so the previous result has settled before the next scan starts.
        AppHost.idle();
        orders.llscan.performClick();
        scan(orders, "88499999");
        AppHost.waitFor(() -> "自提码错误或已经核销!请重试!".equals(ShadowToast.getTextOfLatestToast()));

        AppHost.idle();
        orders.llscan.performClick();
        scan(orders, "ZT202405010001"); // not a pickup code: the order screens ignore it
        AppHost.idle();
        // An order number scanned from the order-list screen starts no screen.
        assertNull(started(orders));
    }

    private ScanResultActivity selfOrder(String orderSn) throws Exception {
        // Uses the scan control reachable from home. The order number is scanned there, and the
        // test waits until a result screen is started.
        AppHost.windowView(R.id.llscan).performClick();
        scan(home, orderSn);
        AppHost.waitFor(() -> started(home) != null);
        return (ScanResultActivity) AppHost.follow(home);
    }

    private static void scanEpc(ScanResultActivity result, String text) throws Exception {
        // Every tag scan goes through a ScanEPCActivity capture.
        assertTrue(scan(result, text) instanceof ScanEPCActivity);
    }

    @Test
    public void selfPickupOrderIsWrittenOffItemByItem() throws Exception {
        ScanResultActivity result = selfOrder("ZT202405010001");
        assertEquals("用户名称：林小雨", text(result, R.id.tvusername));
        assertEquals("订单编号：ZT202405010001", text(result, R.id.tvddbh));
        assertEquals(2, result.mlsplist.getAdapter().getCount());

        result.ivscanepc.performClick();
        // The code is taken after "key=", whether it sits inside a URL or stands alone. After one
        // of the tea line's two tags, the toast shows 1/2.
        scanEpc(result, "http://tag.example/?key=" + TEA1);
        assertEquals("三得利乌龙茶500ml   1/2", ShadowToast.getTextOfLatestToast());
        scanEpc(result, "key=" + TEA2); // the scanner reopened itself; this completes the tea line
        // The tea line is complete but the second line is still open, so confirm stays disabled.
        assertFalse(result.tvqrhx.isEnabled());

        AppHost.idle();
        result.ivscanepc.performClick();
        scanEpc(result, "key=" + SODA);
        assertTrue(result.tvqrhx.isEnabled());
        ListView rows = result.mlsplist;
        // getView with no convert view builds row 0 afresh, so its count text is read straight
        // from the adapter.
        assertEquals("2/2", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tvsl)).getText());

        result.tvqrhx.performClick();
        confirm();
        AppHost.waitFor(result::isFinishing);
        assertEquals("核销成功！", ShadowToast.getTextOfLatestToast());

        ScanResultActivity weighed = selfOrder("ZT202405020005"); // EAN 2000000010076: its item reference is 01007
        weighed.ivscanepc.performClick();
        scanEpc(weighed, "key=30347A120000FBC0000003E9");
        assertTrue(weighed.tvqrhx.isEnabled());
        weighed.tvqrhx.performClick();
        confirm();
        // Waits for both the finish and the toast, since they may arrive at different times.
        AppHost.waitFor(() -> weighed.isFinishing() && "核销成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wrongEpcsAreRefusedAndTheScannerReopens() throws Exception {
        ScanResultActivity result = selfOrder("ZT202405010001");
        result.ivscanepc.performClick();
        // A bare code with no "key=" part leads to three toasts in turn: showedToast checks the
        // first two were shown, and the last one is checked as the latest.
        scanEpc(result, TEA1);
        assertTrue(ShadowToast.showedToast("EPC码错误，请验证后重试！"));
        assertTrue(ShadowToast.showedToast("EPC码不能为空！"));
        assertEquals("该订单没有此商品！！！", ShadowToast.getTextOfLatestToast());

        // A code shorter than 24 characters is refused by the length rule.
        scanEpc(result, "key=3035A537C837");
        assertTrue(ShadowToast.showedToast("请输入24位EPC码！"));
        // A 24-character code is still refused by the check that follows.
        scanEpc(result, "key=3035A537C83775400000QR01");
        assertTrue(ShadowToast.showedToast("EPC码错误，请校验！"));

        scanEpc(result, "key=3035A87C3C284540000003E9"); // another goods' tag
        assertEquals("该订单没有此商品！！！", ShadowToast.getTextOfLatestToast());
        // Refused and foreign tags leave the confirm button disabled.
        assertFalse(result.tvqrhx.isEnabled());
    }

    @Test
    public void unknownSelfPickupOrderGivesTheBackendsMessage() throws Exception {
        AppHost.windowView(R.id.llscan).performClick();
        scan(home, "ZT209901010009");
        AppHost.waitFor(() -> "订单不存在，请核对后重试".equals(ShadowToast.getTextOfLatestToast()));
        // The backend's message is shown and no result screen is started.
        assertNull(started(home));
    }
}
