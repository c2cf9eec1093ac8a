/*
 * Drives the merchant app's group-buy screens end to end under Robolectric, against a backend that
 * setUp restarts from its seed data and a merchant already logged in to the home screen. Each test
 * taps through the list, claim, detail, share, progress and group-order screens, then checks
 * texts, toasts and the activities started. Backend answers come back on OkHttp threads and reach
 * the screens as main-looper messages, so the helpers wait on conditions instead of asserting at
 * once. A list is reached by finding the resumed fragment of a page class and then the
 * RecyclerView inside its wrapper. A dialog row is tapped by searching the latest dialog's views
 * for a text. Expected names, counts and order numbers all come from the seed, which is why they
 * can be spelled out.
 */
package com.bramevia.malls.business;

import static com.bramevia.malls.business.AppHost.click;
import static com.bramevia.malls.business.AppHost.confirmAlert;
import static com.bramevia.malls.business.AppHost.open;
import static com.bramevia.malls.business.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.malls.business.activity.GroupOrderDetailActivity;
import com.bramevia.malls.business.activity.GroupOrderListActivity;
import com.bramevia.malls.business.activity.GroupShopCheckAddActivity;
import com.bramevia.malls.business.activity.GroupShopDetailActivity;
import com.bramevia.malls.business.activity.GroupShopResultActivity;
import com.bramevia.malls.business.activity.GroupShopShareActivity;
import com.bramevia.malls.business.activity.GroupShopSuccessActivity;
import com.bramevia.malls.business.activity.GroupShoppingActivity;
import com.bramevia.malls.business.activity.HomeActivity;
import com.bramevia.malls.business.activity.IceboxPromotionActivity;
import com.bramevia.malls.business.activity.LoginActivity;
import com.bramevia.malls.business.fargment.GSWLQFragment;
import com.bramevia.malls.business.fargment.GSYLQFragment;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp") // every row of a list on screen at once
public class GroupBuyJobsTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // The backend must start first, because it sets the base URL that the login and dashboard
        // requests in toHome use; it also resets static app state left by an earlier test.
        AppHost.startBackend();
        home = AppHost.toHome();
    }




    private static void toast(String expected) {
        // Waits rather than asserts, because the toast follows a backend answer. Only the latest
        // toast is compared, so an earlier toast with another text does not match.
        AppHost.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list of the given page of a pager screen, once that page has loaded rows. */
    private static RecyclerView rows(FragmentActivity a, Class<? extends Fragment> page, int min) {
        // A one-element array is used because the lambda can only capture effectively final locals
        // but must hand the fragment out.
        Fragment[] shown = new Fragment[1];
        AppHost.waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // Only a resumed instance counts. If several match, the last one in the manager's
                // list wins.
                if (page.isInstance(f) && f.isResumed()) {
                    shown[0] = f;
                }
            }
            return shown[0] != null;
        });
        // rcv_goods_list is a wrapper layout; the RecyclerView is its first child.
        RecyclerView rv = (RecyclerView) ((ViewGroup) shown[0].getView().findViewById(R.id.rcv_goods_list)).getChildAt(0);
        // Waits for both conditions: at least min items, and every item laid out as a child. For
        // example, with min 2 and an adapter holding 2 items, this waits until 2 child rows exist.
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() >= min && rv.getChildCount() >= rv.getAdapter().getItemCount());
        return rv;
    }

    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Child order is layout order, so the names come back top to bottom as shown.
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvgsname)).getText().toString());
        }
        return out;
    }

    /** Taps the row of the latest list dialog (MaterialDialog, picker) that shows this text. */
    private static void pick(String label) {
        // If no view shows the label, find returns null and the loop below throws a
        // NullPointerException.
        View hit = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        // Climbs from the matched text to the nearest clickable view. It also stops at a view
        // sitting directly in a RecyclerView, because a list row can take taps without being
        // marked clickable itself.
        while (!(hit.getParent() instanceof RecyclerView) && !hit.isClickable()) {
            hit = (View) hit.getParent();
        }
        hit.performClick();
        AppHost.idle();
    }

    private static View find(View v, String label) {
        // contentEquals compares characters, so styled CharSequence text matches as well as plain
        // String text.
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Depth-first search over children in index order; the first match wins, even if a
                // later view shows the same text.
                View hit = find(((ViewGroup) v).getChildAt(i), label);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }


    private GroupShoppingActivity superGroupBuy() throws Exception {
        return (GroupShoppingActivity) open(home, R.id.rl_cjpt);
    }

    /** Claims the activity of the given row with the first saved address; returns the share screen. */
    private GroupShopShareActivity claimWithSavedAddress(GroupShoppingActivity gs, int row) throws Exception {
        // The list needs row + 1 items before child row exists; for example, row 1 waits for 2
        // rows.
        RecyclerView rv = rows(gs, GSWLQFragment.class, row + 1);
        rv.getChildAt(row).findViewById(R.id.lllingqu).performClick();
        GroupShopCheckAddActivity check = (GroupShopCheckAddActivity) AppHost.follow(gs);
        // The check screen is usable only once its custom fields are disabled and the
        // saved-address picker has a listener. Tapping earlier would hit views not yet wired.
        AppHost.waitFor(() -> !check.findViewById(R.id.etshr).isEnabled() && check.findViewById(R.id.llxzdz).hasOnClickListeners());
        click(check, R.id.llagreerule);
        click(check, R.id.llxzdz);
        pick("王记鲜果·朝阳店 北京市朝阳区建国路88号SOHO现代城1层");
        click(check, R.id.tvgetact);
        // The share screen is started only after the claim request answers, so follow must wait
        // for the success toast.
        toast("领取成功！");
        return (GroupShopShareActivity) AppHost.follow(check);
    }

    @Test
    public void superGroupBuyListFiltersByKeywordAndCategory() throws Exception {
        GroupShoppingActivity gs = superGroupBuy();
        assertEquals("超级拼团", text(gs, R.id.tvtitle));
        RecyclerView rv = rows(gs, GSWLQFragment.class, 2);
        assertEquals(Arrays.asList("阳光玫瑰青提2斤装", "东北五常稻花香大米5kg"), names(rv));

        // The first fragment in the manager is the unclaimed page, the one that holds the search
        // field.
        GSWLQFragment page = (GSWLQFragment) gs.getSupportFragmentManager().getFragments().get(0);
        page.etname.setText("大米");
        page.getView().findViewById(R.id.llsearch).performClick();
        // Waits for the filtered count, then idles so the rows are laid out before names() reads
        // the child views.
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        AppHost.idle();
        assertEquals(Arrays.asList("东北五常稻花香大米5kg"), names(rv));

        // The keyword is cleared so that only the chosen category filters the search.
        page.etname.setText("");
        page.getView().findViewById(R.id.llclassify).performClick();
        AppHost.idle();
        pick("乳品饮料");
        assertEquals("乳品饮料", page.tvclassify.getText().toString());
        page.getView().findViewById(R.id.llsearch).performClick();
        toast("暂无该商品！");
    }

    @Test
    public void promotionsOfferTheirOwnCategories() throws Exception {
        IceboxPromotionActivity promo = (IceboxPromotionActivity) open(home, R.id.rl_cxhd);
        RecyclerView rv = rows(promo, GSWLQFragment.class, 1);
        assertEquals(Arrays.asList("光明优倍鲜牛奶950ml"), names(rv));

        // Empties the category list that the super group-buy screen shares statically. The
        // category picked below must therefore come from the promotion screen's own list.
        GroupShoppingActivity.classifies = new ArrayList<>(); // as in a process that never opened 超级拼团
        GSWLQFragment page = (GSWLQFragment) promo.getSupportFragmentManager().getFragments().get(0);
        page.getView().findViewById(R.id.llclassify).performClick();
        AppHost.idle();
        pick("水果生鲜");
        page.getView().findViewById(R.id.llsearch).performClick();
        toast("暂无该商品！");
    }

    @Test
    public void activityDetailOpensTheClaimOnlyAfterTheRulesAreAccepted() throws Exception {
        GroupShoppingActivity gs = superGroupBuy();
        // llshangping opens the activity detail, while lllingqu opens the claim screen directly.
        rows(gs, GSWLQFragment.class, 1).getChildAt(0).findViewById(R.id.llshangping).performClick();
        GroupShopDetailActivity detail = (GroupShopDetailActivity) AppHost.follow(gs);
        AppHost.waitFor(() -> "阳光玫瑰青提2斤装".equals(text(detail, R.id.tvgsdname)));
        assertEquals("10盒成团", text(detail, R.id.tvgsdctnum));
        assertEquals("¥39.90", text(detail, R.id.tvgsdptj));
        assertEquals("活动成团预计赚¥35.00", text(detail, R.id.tvgsdyjz));

        click(detail, R.id.tvgetact);
        // No request is sent while the rules are not agreed, so the toast can be asserted right
        // away.
        assertEquals("同意团购规则后方可领取活动！", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.llagreerule);
        click(detail, R.id.tvgetact);
        Activity check = AppHost.follow(detail);
        assertEquals("阳光玫瑰青提2斤装", text(check, R.id.tvgsname));
        // The goods card on the claim screen opens the detail screen again.
        GroupShopDetailActivity again = (GroupShopDetailActivity) open(check, R.id.cvsg); // the goods card
        AppHost.waitFor(() -> "阳光玫瑰青提2斤装".equals(text(again, R.id.tvgsdname)));
    }

    @Test
    public void claimWithACustomAddressChecksEachField() throws Exception {
        GroupShoppingActivity gs = superGroupBuy();
        rows(gs, GSWLQFragment.class, 1).getChildAt(0).findViewById(R.id.lllingqu).performClick();
        GroupShopCheckAddActivity check = (GroupShopCheckAddActivity) AppHost.follow(gs);
        // Only the picker's listener is awaited here, since this test takes the custom-address
        // path.
        AppHost.waitFor(() -> check.findViewById(R.id.llxzdz).hasOnClickListeners());
        // Before custom mode is on, taps on the custom fields only give toasts.
        click(check, R.id.etshr);
        assertEquals("请选择自定义后方可输入数据！", ShadowToast.getTextOfLatestToast());
        click(check, R.id.llszdq);
        assertEquals("请选择自定义后方可选择数据！", ShadowToast.getTextOfLatestToast());

        // ivzdy turns custom mode on; after that the saved-address picker refuses with a toast.
        click(check, R.id.ivzdy);
        click(check, R.id.llxzdz);
        assertEquals("请选择选择地址后方可选择数据！", ShadowToast.getTextOfLatestToast());
        click(check, R.id.tvgetact);
        assertEquals("同意团购规则后方可领取活动！", ShadowToast.getTextOfLatestToast());
        click(check, R.id.llagreerule);
        click(check, R.id.tvgetact);
        assertEquals("请选择经纬度！", ShadowToast.getTextOfLatestToast());
        click(check, R.id.lljwd);
        assertEquals("选择所在地区后方可定位！", ShadowToast.getTextOfLatestToast());

        click(check, R.id.llszdq);
        // Confirming the region picker unchanged accepts its preselected entries, which are joined
        // with two spaces.
        pick("确定");
        assertEquals("北京市  北京市  东城区", text(check, R.id.tvszdq));
        click(check, R.id.lljwd);
        // peek leaves the intent queued for follow, and keeps it so its request code can route the
        // result back below.
        Intent toMap = shadowOf(check).peekNextStartedActivityForResult().intent;
        Activity map = AppHost.follow(check);
        ListView places = map.findViewById(R.id.lv_usercenter_edit_selete_job_address_news);
        AppHost.waitFor(() -> places.getAdapter() != null && places.getAdapter().getCount() > 0);
        click(map, R.id.tvcommit);
        // The map and check screens are built separately, so the map's result is handed to the
        // check screen by hand.
        shadowOf(check).receiveResult(toMap, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertTrue(text(check, R.id.tvjwd).length() > 0);

        click(check, R.id.tvgetact);
        assertEquals("请输入详细地址！", ShadowToast.getTextOfLatestToast());
        ((TextView) check.findViewById(R.id.etxxdz)).setText("朝阳区建国路八十八号现代城一层东侧便利店门口");
        assertEquals("最大长度为40个字符或20个汉字！", ShadowToast.getTextOfLatestToast());
        assertEquals(20, text(check, R.id.etxxdz).length());
        click(check, R.id.tvgetact);
        assertEquals("请输入收货人姓名！", ShadowToast.getTextOfLatestToast());
        ((TextView) check.findViewById(R.id.etshr)).setText("赵敏");
        click(check, R.id.tvgetact);
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
        ((TextView) check.findViewById(R.id.etsjhm)).setText("13711110005");
        click(check, R.id.tvgetact);
        toast("领取成功！");
        GroupShopShareActivity share = (GroupShopShareActivity) AppHost.follow(check);
        AppHost.waitFor(() -> "阳光玫瑰青提2斤装".equals(text(share, R.id.tvgsdnameshare)));
    }

    /** 已领取 of 超级拼团, opened on the given row; returns the progress screen. */
    private GroupShopResultActivity progressOf(int row) throws Exception {
        GroupShoppingActivity gs = superGroupBuy();
        // Lets the first page's load finish before switching pages with rl_fb_good.
        rows(gs, GSWLQFragment.class, 1);
        click(gs, R.id.rl_fb_good);
        rows(gs, GSYLQFragment.class, row + 1).getChildAt(row).findViewById(R.id.rlcontent).performClick();
        AppHost.idle();
        GroupShopResultActivity result = (GroupShopResultActivity) AppHost.follow(gs);
        AppHost.waitFor(() -> text(result, R.id.tvgsnamer).length() > 0);
        return result;
    }

    @Test
    public void shareAClaimedActivityAsLinkAndPoster() throws Exception {
        GroupShopResultActivity result = progressOf(0);
        click(result, R.id.llsharem);
        GroupShopShareActivity share = (GroupShopShareActivity) AppHost.follow(result);
        AppHost.waitFor(() -> "每日坚果混合装750g".equals(text(share, R.id.tvgsdnameshare)));
        // Only the format is checked, since the end time depends on when the seed was made.
        assertTrue(text(share, R.id.tvgsdhdsjshare).matches("本次活动结束时间为\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // Accepts 71:50:00 through 72:00:59, which leaves seconds between the seed and the screen
        // showing.
        assertTrue(text(share, R.id.cv_convertDaysToHours).matches("(71:5\\d|72:00):\\d\\d")); // the group ends 72 h after the seed

        // SHARED collects each share made; counting it first lets this test index only its own
        // entries.
        int before = ShareAction.SHARED.size();
        click(share, R.id.tvshare);
        toast("分享成功");
        UMWeb link = (UMWeb) ShareAction.SHARED.get(before).getMedia();
        assertTrue(link.getUrl().endsWith("share/group?id=3001"));
        assertEquals("每日坚果拼团", link.getTitle());

        click(share, R.id.tvsctp);
        // Sharing the poster adds a second entry, at index before + 1.
        AppHost.waitFor(() -> ShareAction.SHARED.size() == before + 2);
        File poster = (File) ((UMImage) ShareAction.SHARED.get(before + 1).getMedia()).getSource();
        assertTrue(poster.length() > 0);
    }

    @Test
    public void myClaimsListAndDeletingAnUnjoinedOne() throws Exception {
        GroupShoppingActivity gs = superGroupBuy();
        // Claiming row 1 (the rice, per the unclaimed list's order) adds a fourth claim, which
        // shows first in the claimed list.
        claimWithSavedAddress(gs, 1);
        click(gs, R.id.rl_fb_good);
        RecyclerView rv = rows(gs, GSYLQFragment.class, 4);
        AppHost.idle();
        assertEquals(Arrays.asList("东北五常稻花香大米5kg", "每日坚果混合装750g", "阳光玫瑰青提2斤装", "阳光玫瑰青提2斤装"), names(rv));
        // The delete button shows on some rows only; the second row's is hidden.
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.btnDelete2).getVisibility());

        rv.getChildAt(0).findViewById(R.id.btnDelete2).performClick();
        AppHost.idle();
        confirmAlert();
        // The delete's broadcast reloads several screens at once, and the task classes share their receiver in
        // static fields, so this list may miss its answer: pull it down once things settle, as a person would.
        AppHost.settle();
        for (Fragment f : gs.getSupportFragmentManager().getFragments()) {
            // Calling onRefresh does what a pull-down would.
            if (f instanceof GSYLQFragment) {
                ((GSYLQFragment) f).onRefresh();
            }
        }
        // Four claims less the deleted one leaves three.
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 3);
    }

    @Test
    public void progressAndParticipantsOfARunningGroup() throws Exception {
        GroupShopResultActivity result = progressOf(0);
        assertEquals("每日坚果混合装750g", text(result, R.id.tvgsnamer));
        assertEquals("已参团数量：3", text(result, R.id.tvyctsl));
        assertEquals("剩余参团数量：5", text(result, R.id.tvsyct));
        assertEquals("拼团中", text(result, R.id.tvztstr));
        RecyclerView people = (RecyclerView) ((ViewGroup) result.findViewById(R.id.rcv_goods_lists)).getChildAt(0);
        AppHost.waitFor(() -> people.getAdapter() != null && people.getAdapter().getItemCount() == 2);
        // A running group's summary link is disabled; only a finished group opens the summary
        // screen.
        assertTrue(!result.findViewById(R.id.llckxq).isEnabled());
    }

    @Test
    public void outcomeSummaryOfASuccessfulGroup() throws Exception {
        // Row 1 of the claimed list is the group that succeeded.
        GroupShopResultActivity result = progressOf(1);
        assertEquals("拼团成功（查看详情）", text(result, R.id.tvywc));
        click(result, R.id.llckxq);
        GroupShopSuccessActivity success = (GroupShopSuccessActivity) AppHost.follow(result);
        AppHost.waitFor(() -> text(success, R.id.tvwcjd).equals("100%"));
        assertEquals("2人", text(success, R.id.tvctrs));
        assertEquals("¥399.0", text(success, R.id.tvcjje));
        assertEquals("¥35.00", text(success, R.id.tvzje));

        click(success, R.id.tvgdhd);
        assertTrue(AppHost.follow(success) instanceof GroupShoppingActivity);
        // Tapping tvgdhd opens the group-buy list and finishes the result screen.
        assertTrue(result.isFinishing());
    }

    private static RecyclerView orderTab(GroupOrderListActivity orders, int tab, Class<? extends Fragment> page, int min) {
        ((TabLayout) orders.findViewById(R.id.tb_home)).getTabAt(tab).select();
        AppHost.idle();
        return rows(orders, page, min);
    }

    private static List<String> cards(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View card = rv.getChildAt(i);
            // Each card is rendered as order number and state joined by one space, e.g. "3003
            // 待收货".
            out.add(((TextView) card.findViewById(R.id.tvorderno)).getText() + " " + ((TextView) card.findViewById(R.id.tvolstate)).getText());
        }
        return out;
    }

    @Test
    public void groupOrdersByStatusAndConfirmingReceipt() throws Exception {
        GroupOrderListActivity orders = (GroupOrderListActivity) open(home, R.id.rl_ptdd);
        RecyclerView all = rows(orders, com.bramevia.malls.business.fargment.orderlist.OLAllGroupFragment.class, 6);
        AppHost.idle();
        assertEquals(Arrays.asList("3004 待核销", "3001 拼团中", "3002 配货中", "3003 待收货", "3005 已完结", "3006 拼团失败"), cards(all));

        RecyclerView toReceive = orderTab(orders, 3, com.bramevia.malls.business.fargment.orderlist.OLToReceiveFragment.class, 1);
        AppHost.idle();
        assertEquals(Arrays.asList("3003 待收货"), cards(toReceive));
        // tvqrsh asks for confirmation; confirmAlert answers the dialog, which then sends the
        // receipt request.
        toReceive.getChildAt(0).findViewById(R.id.tvqrsh).performClick();
        AppHost.idle();
        confirmAlert();
        toast("确认收货完成！");
        // After the receipt, the tab reloads and its first page comes back empty.
        AppHost.waitFor(() -> toReceive.getAdapter().getItemCount() == 0); // the reload's empty page 1

        RecyclerView toVerify = orderTab(orders, 4, com.bramevia.malls.business.fargment.orderlist.OLToReceiveGroupFragment.class, 2);
        AppHost.idle();
        // After the receipt, 3003 shows up in the to-verify tab with that state.
        assertEquals(Arrays.asList("3004 待核销", "3003 待核销"), cards(toVerify));
    }

    @Test
    public void twoOrderTabsOpenedAtOnceEachGetTheirOwnOrders() throws Exception {
        GroupOrderListActivity orders = (GroupOrderListActivity) open(home, R.id.rl_ptdd);
        rows(orders, com.bramevia.malls.business.fargment.orderlist.OLAllGroupFragment.class, 6);
        TabLayout tabs = orders.findViewById(R.id.tb_home);
        tabs.getTabAt(3).select();
        // Tab 4 is selected while tab 3's request is still under way, so both answers are pending
        // at once.
        tabs.getTabAt(4).select(); // before the first tab's orders have come
        RecyclerView toVerify = rows(orders, com.bramevia.malls.business.fargment.orderlist.OLToReceiveGroupFragment.class, 1);
        // Lets every answer arrive, so a misrouted answer would already have landed before the
        // check.
        AppHost.settle();
        assertEquals(Arrays.asList("3004 待核销"), cards(toVerify));
        RecyclerView toReceive = orderTab(orders, 3, com.bramevia.malls.business.fargment.orderlist.OLToReceiveFragment.class, 1);
        assertEquals(Arrays.asList("3003 待收货"), cards(toReceive));
    }

    @Test
    public void groupOrderDetailFromAGoodsRow() throws Exception {
        GroupOrderListActivity orders = (GroupOrderListActivity) open(home, R.id.rl_ptdd);
        RecyclerView all = rows(orders, com.bramevia.malls.business.fargment.orderlist.OLAllGroupFragment.class, 6);
        AppHost.idle();
        // Each order card holds its own ListView of goods; tapping a goods row opens the order
        // detail.
        ListView goods = all.getChildAt(0).findViewById(R.id.mlollist);
        goods.getChildAt(0).findViewById(R.id.lloliall).performClick();
        GroupOrderDetailActivity detail = (GroupOrderDetailActivity) AppHost.follow(orders);
        assertEquals("王建国", text(detail, R.id.tvreceiver));
        assertEquals("待核销", text(detail, R.id.tvstate));
        assertEquals("¥440.0", text(detail, R.id.tvsfje));
    }

    @Test
    public void listsStayPutPastTheLastPageAndAStaleSessionGoesBackToLogin() throws Exception {
        GroupShoppingActivity gs = superGroupBuy();
        RecyclerView rv = rows(gs, GSWLQFragment.class, 2);
        GSWLQFragment page = (GSWLQFragment) gs.getSupportFragmentManager().getFragments().get(0);
        SuperRefreshRecyclerView list = page.getView().findViewById(R.id.rcv_goods_list);
        int toasts = ShadowToast.shownToastCount();
        // Puts the list into its loading state first, as the scroll listener would before it calls
        // onLoadMore.
        list.setLoadingMore(true); // as its scroll listener does at the end of the list
        page.onLoadMore();
        // Past the last page, loading ends with the wrapper's child at index 2 hidden, the item
        // count still 2 and no toast shown.
        AppHost.waitFor(() -> list.getChildAt(2).getVisibility() == View.GONE);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(toasts, ShadowToast.shownToastCount());

        // With the token replaced, the next request gets a session-expired answer: the app toasts
        // and starts the login screen.
        MyApplication.currentUser.setToken("expired");
        page.getView().findViewById(R.id.llsearch).performClick();
        toast("登录已失效，请重新登录");
        assertTrue(AppHost.follow(gs) instanceof LoginActivity);
    }
}
