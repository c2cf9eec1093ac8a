/*
 * Drives the shop tab of the home screen, the cart screen and the order confirmation screen under
 * Robolectric against the backend that AppHost starts, and asserts the texts, toasts and badges
 * they show. Every test begins with openTheShopTab, which waits for a first page of 20 goods and a
 * cart badge of 3, so the asserted figures follow the backend's seed data. Helpers step the main
 * looper with AppHost.idle after clicks and poll with AppHost.waitFor for network answers. Screens
 * opened by an intent are reached through AppHost.follow, and each screen in the chain home, cart,
 * confirmation, address manager needs the one before it.
 */
package com.bramevia.malls.business;

import static com.bramevia.malls.business.AppHost.confirmAlert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.bramevia.malls.business.activity.AddressAddActivity;
import com.bramevia.malls.business.activity.AddressManagerActivity;
import com.bramevia.malls.business.activity.ConfirmOrderActivity;
import com.bramevia.malls.business.activity.HomeActivity;
import com.bramevia.malls.business.activity.OrderListActivity;
import com.bramevia.malls.business.activity.ShopCarActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Goods on the shop tab, the cart, and confirming and paying an order. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    private HomeActivity home;
    /**
     * The RecyclerView of the goods, taken from inside its container once the shop tab is open.
     */
    private RecyclerView goods;
    /**
     * Cart count shown on the shop tab; tests compare its text after each change to the cart.
     */
    private TextView badge;
    /**
     * Set by openCart, so a test that reaches the cart only through checkout can still press back
     * on it.
     */
    private ShopCarActivity cart;

    /**
     * Logs in, opens the shop tab and waits, so every test starts from the loaded first page of 20
     * goods with 3 goods already in the cart.
     */
    @Before
    public void openTheShopTab() throws Exception {
        AppHost.startBackend();
        home = AppHost.toHome();
        home.findViewById(R.id.btShop).performClick();
        // rcv_goods_list names a container whose first child is the list itself.
        goods = (RecyclerView) ((ViewGroup) home.findViewById(R.id.rcv_goods_list)).getChildAt(0);
        badge = home.findViewById(R.id.tvcarnum);
        AppHost.waitFor(() -> goods.getAdapter().getItemCount() == 20 && "3".contentEquals(badge.getText()));
    }

    /**
     * A view holder exists only once its row is laid out, which is why the looper is stepped both
     * before and after the scroll.
     */
    private View row(int position) {
        AppHost.idle();
        goods.scrollToPosition(position);
        AppHost.idle();
        return goods.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view of the home screen and runs the work it posted before returning.
     */
    private void click(int id) {
        home.findViewById(id).performClick();
        AppHost.idle();
    }

    /**
     * A new first row is how the tests see that a search or sort answer has replaced the list.
     */
    private void waitForFirst(String name) {
        AppHost.waitFor(() -> goods.getAdapter().getItemCount() > 0 && text(row(0), R.id.tv_goods_name).startsWith(name));
    }

    @Test
    public void searchAndSortTheGoods() {
        assertEquals("海南金钻凤梨3个装   1份", text(row(0), R.id.tv_goods_name)); // newest first
        assertEquals("¥29.90/份", text(row(0), R.id.tv_goods_price));
        assertEquals("38人付款", text(row(0), R.id.tvsalenum));
        // A search is sent through the editor action, not by setting the text; a match narrows the
        // list to 1 row and no match to 0.
        EditText search = home.findViewById(R.id.Etshopname);
        search.setText("可乐");
        search.onEditorAction(search.getImeOptions() & EditorInfo.IME_MASK_ACTION); // the keyboard's action key
        AppHost.waitFor(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("可口可乐330ml   24罐/箱", text(row(0), R.id.tv_goods_name));
        search.setText("巧克力"); // none: an empty page 1 empties the list
        search.onEditorAction(search.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        AppHost.waitFor(() -> goods.getAdapter().getItemCount() == 0);

        // The search text is cleared first so that the sorts run over all goods.
        search.setText("");
        click(R.id.llprice);
        waitForFirst("鲁花花生油5L");
        // A second tap on the price header reverses the price order, so a different good leads;
        // tvzhpx brings back the first-page order with its 20 rows.
        click(R.id.llprice);
        waitForFirst("农夫山泉");
        click(R.id.llsale);
        waitForFirst("蒙牛纯牛奶");
        click(R.id.tvzhpx);
        waitForFirst("海南金钻凤梨");
        assertEquals(20, goods.getAdapter().getItemCount());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndPullingDownReloadsTheFirst() {
        // Scrolls by 3000 pixels until the list cannot move down; reaching the end loads page 2,
        // giving 20 + 2 = 22 rows with the last at position 21.
        while (goods.canScrollVertically(1)) {
            goods.scrollBy(0, 3000);
            AppHost.idle();
        }
        AppHost.waitFor(() -> goods.getAdapter().getItemCount() == 22);
        assertEquals("卫龙大面筋102g   40包/箱", text(row(21), R.id.tv_goods_name));

        // Back at the top, a downward drag on the container from y 10 to y 600 at x 50 pulls to
        // refresh; the count falling back to 20 shows that page 1 replaced both pages.
        goods.scrollToPosition(0);
        AppHost.idle();
        View list = home.findViewById(R.id.rcv_goods_list);
        long t = SystemClock.uptimeMillis();
        for (float[] move : new float[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60},
                {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            // All four events share one down time and event time; only the action and the y
            // position change.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) move[0], 50, move[1], 0));
        }
        AppHost.waitFor(() -> goods.getAdapter().getItemCount() == 20);
    }

    @Test
    public void chooseQuantitiesAndAddThemToTheCart() {
        // Two taps on row 2 and one on row 3 choose 3 goods, so adding them moves the badge from 3
        // to 6.
        row(2).findViewById(R.id.llsgadd).performClick(); // 元气森林, stock 18
        row(2).findViewById(R.id.llsgadd).performClick();
        row(3).findViewById(R.id.llsgadd).performClick(); // 伊利安慕希, already once in the cart
        assertEquals("2", text(row(2), R.id.etsgsum));
        click(R.id.lladdtoshopcar);
        AppHost.waitFor(() -> "6".contentEquals(badge.getText()) && "0".equals(text(row(2), R.id.etsgsum))); // page 1 again
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addingNeedsAChoiceAndStaysWithinTheStock() {
        // Adding with nothing chosen only shows a toast and sends nothing.
        click(R.id.lladdtoshopcar);
        assertEquals("选择商品后方可加入购物车", ShadowToast.getTextOfLatestToast());

        row(0).findViewById(R.id.llsgadd).performClick(); // 海南金钻凤梨, stock 5
        ((EditText) row(0).findViewById(R.id.etsgsum)).setText("9");
        assertEquals("超出库存数量！请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(row(0), R.id.etsgsum));
        row(0).findViewById(R.id.llsgadd).performClick();
        assertEquals("库存数量不足！不可再添加", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(row(0), R.id.etsgsum));

        click(R.id.lladdtoshopcar); // the whole stock is allowed
        // Adding the full 5 moves the badge from 3 to 8.
        AppHost.waitFor(() -> "8".contentEquals(badge.getText()));
    }

    /**
     * Opens the cart from the shop tab, keeps it in the cart field and waits until the one store's
     * group holds its 2 goods.
     */
    private ShopCarActivity openCart() throws Exception {
        click(R.id.llshopcar);
        cart = (ShopCarActivity) AppHost.follow(home);
        AppHost.waitFor(() -> adapter(cart) != null && adapter(cart).getChildrenCount(0) == 2);
        return cart;
    }

    /**
     * The cart puts in a new adapter each time it reloads, so tests compare adapters to see a
     * reload.
     */
    private static ExpandableListAdapter adapter(ShopCarActivity cart) {
        return ((ExpandableListView) cart.findViewById(R.id.id_elv_listview)).getExpandableListAdapter();
    }

    /** The cart's row at this flat position: 0 the store, 1.. its goods. */
    private static View cartRow(ShopCarActivity cart, int flat) {
        // ExpandableListView children are only the visible rows, so the flat position is shifted
        // by the first visible one; a row off screen gives null.
        AppHost.idle();
        ExpandableListView list = cart.findViewById(R.id.id_elv_listview);
        return list.getChildAt(flat - list.getFirstVisiblePosition());
    }


    @Test
    public void changeTheCartAndGoToCheckout() throws Exception {
        ShopCarActivity cart = openCart();
        assertEquals("示例商城", text(cartRow(cart, 0), R.id.id_tv_parent_name));
        assertEquals("农夫山泉饮用天然水550ml", text(cartRow(cart, 1), R.id.tv_items_child));
        assertEquals("2", text(cartRow(cart, 1), R.id.id_tv_count));

        // Kept so the wait below ends only after the cart has been fetched again following the
        // plus tap.
        ExpandableListAdapter before = adapter(cart);
        cartRow(cart, 1).findViewById(R.id.id_tv_add).performClick();
        AppHost.waitFor(() -> adapter(cart) != before); // cart/update answered, the cart came again
        assertEquals("3", text(cartRow(cart, 1), R.id.id_tv_count));

        // Checking only the second goods row gives 12 x 4.90 = 58.8; select all then adds the
        // first row at its new count of 3.
        cartRow(cart, 2).findViewById(R.id.id_cb_select_child).performClick();
        assertEquals("¥58.8", text(cart.getWindow().getDecorView(), R.id.id_tv_totalPrice));
        cart.findViewById(R.id.id_cb_select_all).performClick();
        assertEquals("¥148.8", text(cart.getWindow().getDecorView(), R.id.id_tv_totalPrice)); // 3 x 24 x 1.25 + 12 x 4.90
        cart.findViewById(R.id.id_tv_totalCount_jiesuan).performClick();
        // Checkout passes the chosen cart ids, joined by commas, in the mcart_ids extra; here both
        // rows are chosen.
        assertEquals("501,502", shadowOf(cart).getNextStartedActivity().getStringExtra("mcart_ids"));
    }

    @Test
    public void checkoutNeedsACheckedItemAndDeletingEmptiesTheCart() throws Exception {
        ShopCarActivity cart = openCart();
        // With nothing checked, checkout stays on the cart and only shows a toast.
        cart.findViewById(R.id.id_tv_totalCount_jiesuan).performClick();
        assertEquals("请选择商品后结算！", ShadowToast.getTextOfLatestToast());

        // Edit mode shows the delete controls; each delete waits for a confirming dialog, and the
        // cart goes from 2 goods to 1.
        cart.findViewById(R.id.id_tv_edit_all).performClick();
        cartRow(cart, 2).findViewById(R.id.id_tv_delete).performClick();
        confirmAlert();
        AppHost.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, adapter(cart).getChildrenCount(0));

        // Cleared so the next wait cannot match the toast of the first delete.
        ShadowToast.reset();
        cart.findViewById(R.id.id_cb_select_all).performClick();
        cart.findViewById(R.id.id_tv_delete_all).performClick();
        confirmAlert();
        AppHost.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.id_rl_cart_is_empty).getVisibility());

        cart.onKeyDown(KeyEvent.KEYCODE_BACK, null); // the shop tab hears of it
        AppHost.waitFor(() -> "0".contentEquals(badge.getText()));
    }

    /**
     * Selects every cart row, checks out and returns the confirmation screen once its goods list
     * has an adapter.
     */
    private ConfirmOrderActivity checkout() throws Exception {
        ShopCarActivity cart = openCart();
        cart.findViewById(R.id.id_cb_select_all).performClick();
        cart.findViewById(R.id.id_tv_totalCount_jiesuan).performClick();
        ConfirmOrderActivity confirm = (ConfirmOrderActivity) AppHost.follow(cart);
        AppHost.waitFor(() -> confirm.mlplist.getAdapter() != null);
        return confirm;
    }

    /**
     * Opens the address manager from the confirmation screen and waits until its list holds the
     * given count.
     */
    private static AddressManagerActivity addresses(ConfirmOrderActivity confirm, int count) throws Exception {
        confirm.llorderaddress.performClick();
        AppHost.idle();
        AddressManagerActivity manager = (AddressManagerActivity) AppHost.follow(confirm);
        ListView list = manager.findViewById(R.id.lvaddress);
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return manager;
    }

    private static void choose(ConfirmOrderActivity confirm, AddressManagerActivity manager, int position) {
        // The item click closes the manager, but Robolectric does not hand its result back by
        // itself, so the result code is passed to confirm by hand, matched through the intent that
        // started the manager, with no data.
        shadowOf((ListView) manager.findViewById(R.id.lvaddress)).performItemClick(position);
        AppHost.waitFor(manager::isFinishing);
        shadowOf(confirm).receiveResult(manager.getIntent(), shadowOf(manager).getResultCode(), null);
    }

    @Test
    public void confirmTheOrderChangeTheAddressAndPayWithAlipay() throws Exception {
        ConfirmOrderActivity confirm = checkout();
        assertEquals(2, confirm.mlplist.getAdapter().getCount());
        assertEquals("平台配送", confirm.tvpeisong.getText().toString());
        assertEquals("王建国", confirm.tvreceiver.getText().toString());
        assertEquals("北京市北京市朝阳区建国路88号SOHO现代城1层", confirm.tvreceiveraddress.getText().toString());
        assertEquals("共3件商品", confirm.tvshoptotal.getText().toString());
        // 2 x 24 x 1.25 + 12 x 4.90 = 60 + 58.8 = 118.80: the same rows as in the cart test, with
        // the first at its seed count of 2.
        assertEquals("¥118.80", confirm.id_tv_totalPrice.getText().toString());

        choose(confirm, addresses(confirm, 2), 1);
        AppHost.waitFor(() -> "李秀英".contentEquals(confirm.tvreceiver.getText()));
        assertEquals("13900000002", confirm.tvreceiverphone.getText().toString());

        // Paying shows a result dialog; confirming it closes the confirmation screen, and the home
        // screen starts the order list.
        confirm.findViewById(R.id.id_ll_normal_all_state).performClick();
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付结果？", shadowOf(result).getTitle().toString());
        assertTrue(shadowOf(result).getMessage().toString().startsWith("支付失败")); // the offline SDK answers unpaid
        confirmAlert();
        assertTrue(confirm.isFinishing());
        assertEquals(OrderListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewAddressIsAddedAndChosen() throws Exception {
        ConfirmOrderActivity confirm = checkout();
        AddressManagerActivity manager = addresses(confirm, 2);
        manager.findViewById(R.id.tvaddaddress).performClick();
        AddressAddActivity add = (AddressAddActivity) AppHost.follow(manager);
        ((EditText) add.findViewById(R.id.etconsignee)).setText("赵店长");
        ((EditText) add.findViewById(R.id.etmobile)).setText("13700000003");
        ((EditText) add.findViewById(R.id.etaddress)).setText("望京街9号");
        add.findViewById(R.id.tvsave).performClick();
        // Saving without a region is refused with a toast, even when the other fields are filled.
        assertEquals("请选择省市区！", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.llregion).performClick();
        // The region picker is a dialog; its confirm button is found among the touchable views by
        // its text and clicked without turning the picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        for (View v : picker.getWindow().getDecorView().getTouchables()) {
            if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) {
                v.performClick();
            }
        }
        add.findViewById(R.id.tvsave).performClick();
        AppHost.waitFor(add::isFinishing);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());

        // The manager is not resumed by itself after the add screen finishes, so onResume is run
        // by hand; the list must then reload to 3 addresses, with the new one at position 2.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(manager);
        ListView list = manager.findViewById(R.id.lvaddress);
        AppHost.waitFor(() -> list.getAdapter().getCount() == 3);
        choose(confirm, manager, 2);
        AppHost.waitFor(() -> "赵店长".contentEquals(confirm.tvreceiver.getText()));
        assertTrue(confirm.tvreceiveraddress.getText().toString().endsWith("望京街9号"));
    }

    @Test
    public void weChatPayLeavesTheOrderUnpaidAndTheScreenOpen() throws Exception {
        ConfirmOrderActivity confirm = checkout();
        // llweixin switches the pay type; paying then only closes the progress dialog, shows no
        // result dialog and leaves the screen open.
        confirm.findViewById(R.id.llweixin).performClick();
        AppHost.idle();
        confirm.findViewById(R.id.id_ll_normal_all_state).performClick();
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // order/confirm_pay answered
        assertEquals("wechat_app", confirm.payType);
        assertFalse(confirm.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // cart is the field that openCart set inside checkout; its back key makes the shop tab
        // fetch the count again.
        cart.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        AppHost.waitFor(() -> "0".contentEquals(badge.getText())); // the order took the cart's goods
    }
}
