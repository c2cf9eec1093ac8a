/*
 * Robolectric tests that take the merchant app from its home screen into the ice-box and cabinet
 * order lists, earnings, customers, reviews and the message centre, and check what each screen
 * shows. A new backend is started before each test. Each test then reaches home itself, through
 * AppHost.toHome or a real login, and opens a screen by tapping a tile, either on home or on the
 * Me page. Loads are asynchronous, so checks wait on a condition with AppHost.waitFor before
 * asserting header texts and row counts. Shared helpers find a page's list, read the pager's
 * current page, and confirm date pickers and the store chooser.
 */
package com.bramevia.malls.business;

import static com.bramevia.malls.business.AppHost.click;
import static com.bramevia.malls.business.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.list.PlainListDialogAdapter;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.bramevia.malls.business.activity.CashGetActivity;
import com.bramevia.malls.business.activity.FeedBackActivity;
import com.bramevia.malls.business.activity.HomeActivity;
import com.bramevia.malls.business.activity.LoginActivity;
import com.bramevia.malls.business.activity.NewsNotifyActivity;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;
import com.github.mikephil.charting.charts.PieChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Ice-box and cabinet orders, earnings, customers, reviews, messages and the Me badge. */
@RunWith(RobolectricTestRunner.class)
public class OrdersEarningsJobsTest {
    private HomeActivity home;

    @Before
    public void freshBackend() {
        // A new backend for each test keeps the fixed counts the assertions expect, because tests
        // mark notices read and change data.
        AppHost.startBackend();
    }

    private Activity open(int tile) throws ClassNotFoundException {
        return AppHost.open(home, tile);
    }

    private Activity openFromMe(int tile) throws ClassNotFoundException {
        // The Me tiles only exist once the Me page is showing, so this tab tap and the idle must
        // come before the tile tap.
        home.findViewById(R.id.btMe).performClick();
        AppHost.idle();
        return open(tile);
    }



    /**
     * Depth-first search that checks the root before its children and returns the first
     * RecyclerView it meets. It returns null when there is none, and rows() would then throw a
     * NullPointerException.
     */
    private static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int rows(View root) {
        // Counts adapter items rather than laid-out children, so it works on lists that were never
        // measured.
        return list(root).getAdapter().getItemCount();
    }

    /** The view of the page the pager shows. */
    private static View page(Activity a) {
        // Screens with either a vpfb or a main_viewpager pager are covered: vpfb is tried first.
        ViewPager pager = a.findViewById(R.id.vpfb) != null ? a.findViewById(R.id.vpfb) : a.findViewById(R.id.main_viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** Confirms the newest date picker on the given day, counted from today. */
    private static void pickDay(int daysFromToday) {
        Calendar c = Calendar.getInstance();
        // Calendar.add carries into the month and year, so -10 on the 5th gives the 25th of the
        // previous month.
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        // Expects the newest dialog to be a date picker; any other dialog makes this cast throw.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Idling after the confirm lets the next picker open, which pickRange needs for its second
        // call.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
    }

    /**
     * The screen asks for the start date first and then the end date, so the two picks go in that
     * order.
     */
    private static void pickRange(Activity a, int fromDay, int toDay) {
        click(a, R.id.lldatesel);
        pickDay(fromDay);
        pickDay(toDay);
    }

    private static void pickStore(Activity a, int index) {
        click(a, R.id.llselectshop);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((PlainListDialogAdapter) DialogListExtKt.getListAdapter(dialog)).itemClicked(index);
        AppHost.idle();
    }

    private static void waitText(Activity a, int id, String expected) {
        AppHost.waitFor(() -> expected.equals(text(a, id)));
    }

    // ---- jobs ----

    @Test
    public void iceBoxOrdersByStoreAndDateRange() throws Exception {
        home = AppHost.toHome();
        Activity ib = open(R.id.rl_bhg);
        waitText(ib, R.id.tvzsl, "总数量：2"); // the last 30 days, as the header shows: not the order of 41 days ago
        assertEquals("王记鲜果·朝阳店", text(ib, R.id.tvshopname));
        assertEquals("总金额：¥7.50", text(ib, R.id.tvzje));
        assertEquals(2, rows(ib.findViewById(R.id.cdlist)));

        // The second store has only one order in the default range, so the header name changes and
        // the count drops to 1.
        pickStore(ib, 1);
        assertEquals("王记鲜果·海淀店", text(ib, R.id.tvshopname));
        waitText(ib, R.id.tvzsl, "总数量：1");

        // A range from 30 to 10 days ago leaves out the recent orders, so the count is 0. The
        // tvdjsx tap then reports the empty result in a toast.
        pickRange(ib, -30, -10);
        waitText(ib, R.id.tvzsl, "总数量：0");
        click(ib, R.id.tvdjsx);
        AppHost.waitFor(() -> "暂无账单记录！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void vendingCabinetOrdersOfTheLast30Days() throws Exception {
        home = AppHost.toHome();
        Activity lg = openFromMe(R.id.cl_lgdd);
        assertEquals("立柜订单", text(lg, R.id.tvtitle));
        waitText(lg, R.id.tvzsl, "总数量：2");
        assertEquals("总金额：¥24.50", text(lg, R.id.tvzje));
        assertEquals(2, rows(lg.findViewById(R.id.cdlist)));
        pickStore(lg, 1);
        waitText(lg, R.id.tvzsl, "总数量：0");
        // llzwsp is the empty-list view, shown once the second store yields no orders.
        assertEquals(View.VISIBLE, lg.findViewById(R.id.llzwsp).getVisibility());
    }

    @Test
    public void cancellingTheEndDateKeepsTheRangeThatIsShown() throws Exception {
        home = AppHost.toHome();
        Activity lg = openFromMe(R.id.cl_lgdd);
        waitText(lg, R.id.tvzsl, "总数量：2");
        // The shown range is kept so the test can check that cancelling the second picker leaves
        // it unchanged.
        String shown = text(lg, R.id.tvtime);
        click(lg, R.id.lldatesel);
        pickDay(0);
        ShadowDialog.getLatestDialog().cancel(); // the end date picker
        AppHost.idle();
        ((TextView) lg.findViewById(R.id.tvzsl)).setText("");
        click(lg, R.id.tvdjsx);
        AppHost.waitFor(() -> text(lg, R.id.tvzsl).length() > 0);
        assertEquals(shown, text(lg, R.id.tvtime));
        assertEquals("总数量：2", text(lg, R.id.tvzsl)); // the order of 28 hours ago is still in the range
    }

    @Test
    public void commissionTotalsListsAndExplanation() throws Exception {
        home = AppHost.toHome();
        Activity earn = open(R.id.rl_ptyj);
        waitText(earn, R.id.tvyjze, "¥138.00");
        assertEquals("¥50.00", text(earn, R.id.tvwdz));
        assertEquals("¥88.00", text(earn, R.id.tvljdz));
        // rows(page(...)) reads the list on the pager's current page. Tapping rl_fb_good switches
        // the page, and the count goes from 2 to 3.
        AppHost.waitFor(() -> rows(page(earn)) == 2);
        click(earn, R.id.rl_fb_good);
        AppHost.waitFor(() -> rows(page(earn)) == 3);

        click(earn, R.id.ivabout);
        // The explanation dialog opens its own window, which is taken as the last registered root
        // view.
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        View about = WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]);
        assertEquals("收益说明", AppHost.texts(about).get(0));
    }

    @Test
    public void dailyWeeklyMonthlyReportsInThePanel() throws Exception {
        home = AppHost.toHome();
        Activity earn = open(R.id.rl_ptyj);
        View panel = earn.findViewById(R.id.popll);
        click(earn, R.id.tvrb);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("日报", text(earn, R.id.tvtitleyb));
        // The panel's adapter is set asynchronously, so it is checked for null before its rows are
        // counted.
        AppHost.waitFor(() -> list(panel).getAdapter() != null && rows(panel) == 3);
        click(earn, R.id.tvyb);
        assertEquals("月报", text(earn, R.id.tvtitleyb));
        AppHost.waitFor(() -> rows(panel) >= 1 && rows(panel) <= 2);
        click(earn, R.id.tvzb);
        assertEquals("周报", text(earn, R.id.tvtitleyb));
        AppHost.waitFor(() -> rows(panel) == 3);

        View close = null;
        // Looks for the close control among the panel's touchable views; the last match wins. If
        // none is found, close stays null and the click throws.
        for (View v : panel.getTouchables()) {
            if (v instanceof TextView && "关闭".contentEquals(((TextView) v).getText())) {
                close = v;
            }
        }
        close.performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void cashWithdrawalScreenStartedByTheHost() throws Exception {
        home = AppHost.toHome();
        // Started directly with an Intent rather than through a tile.
        Activity cash = AppHost.start(CashGetActivity.class, new Intent(home, CashGetActivity.class));
        assertTrue(AppHost.texts(cash.getWindow().getDecorView()).contains("提现"));
        assertTrue(AppHost.texts(cash.getWindow().getDecorView()).contains("提现申请请联系平台客服办理。"));
    }

    @Test
    public void firstLevelUsersWithCountsAndVipMembers() throws Exception {
        home = AppHost.toHome();
        Activity vip = openFromMe(R.id.cl_wdtz);
        waitText(vip, R.id.tvhyzs, "3");
        assertEquals("3", text(vip, R.id.tvfk));
        assertEquals(3, rows(page(vip)));
        click(vip, R.id.llvip);
        AppHost.waitFor(() -> rows(page(vip)) == 2);
    }

    @Test
    public void reviewsFromTheVipScreenWithTabsAndPie() throws Exception {
        home = AppHost.toHome();
        Activity vip = openFromMe(R.id.cl_wdtz);
        waitText(vip, R.id.tvhyzs, "3");
        click(vip, R.id.llfeedback);
        // AppHost.follow returns the activity that vip started from the feedback tap.
        FeedBackActivity fb = (FeedBackActivity) AppHost.follow(vip);
        waitText(fb, R.id.center_money, "3");
        assertEquals("好评1", text(fb, R.id.tvfbhp));
        assertEquals("中评1", text(fb, R.id.tvfbzp));
        assertEquals("差评1", text(fb, R.id.tvfbcp));
        // The pie's first data set has three entries, which goes with the three rating counts
        // above.
        assertEquals(3, ((PieChart) fb.findViewById(R.id.pieChart)).getData().getDataSetByIndex(0).getEntryCount());
        AppHost.waitFor(() -> rows(page(fb)) == 3);

        click(fb, R.id.rl_fb_middle);
        AppHost.waitFor(() -> rows(page(fb)) == 1);
        assertTrue(AppHost.texts(page(fb)).contains("张杰"));
        click(fb, R.id.rl_fb_bad);
        AppHost.waitFor(() -> rows(page(fb)) == 1);
        assertTrue(AppHost.texts(page(fb)).contains("陈国强"));
    }

    @Test
    public void messageCentreBadgesListsAndReading() throws Exception {
        home = AppHost.toHome();
        NewsNotifyActivity news = (NewsNotifyActivity) open(R.id.ll_xxtz);
        waitText(news, R.id.tvnumgg, "2");
        assertEquals("1", text(news, R.id.tvnumwl));
        assertEquals("1", text(news, R.id.tvnumxx));
        AppHost.waitFor(() -> rows(page(news)) == 3);

        // Leaves one unread notice, as the shared helper asserts.
        openFirstNotice(news);

        click(news, R.id.lljywl);
        AppHost.waitFor(() -> rows(page(news)) == 2);
        click(news, R.id.llptxx);
        AppHost.waitFor(() -> rows(page(news)) == 2);
    }

    @Test
    public void aReadMessageIsShownFoldedAfterThePullReload() throws Exception {
        home = AppHost.toHome();
        NewsNotifyActivity news = (NewsNotifyActivity) open(R.id.ll_xxtz);
        AppHost.waitFor(() -> rows(page(news)) == 3);
        RecyclerView notices = openFirstNotice(news);

        SuperRefreshRecyclerView messages = (SuperRefreshRecyclerView) notices.getParent();
        // Puts the list into its refreshing state so its header shows, then calls onRefresh on the
        // fragment at page 0, the notice list. The header is child 1 of the refresh view, and
        // waiting for it to become GONE means the reload finished.
        messages.setRefreshing(true); // what the list does when pulled down, before it reloads
        ((OnRefreshListener) ((FragmentPagerAdapter) ((ViewPager) news.findViewById(R.id.vpfb)).getAdapter())
                .getItem(0)).onRefresh();
        View header = messages.getChildAt(1);
        AppHost.waitFor(() -> header.getVisibility() == View.GONE);
        // The list is measured and laid out at a fixed 480x1600 so that
        // findViewHolderForAdapterPosition finds a bound holder for row 0.
        notices.measure(0, 0);
        notices.layout(0, 0, 480, 1600);
        View first = notices.findViewHolderForAdapterPosition(0).itemView;
        // After the reload the read notice comes back folded (lldetail GONE), and tapping its
        // title unfolds it.
        assertEquals(View.GONE, first.findViewById(R.id.lldetail).getVisibility());
        first.findViewById(R.id.lltitle).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.lldetail).getVisibility());
    }

    /** Lays the notice list out and taps its first notice open, which marks it read: one unread notice is left. */
    private static RecyclerView openFirstNotice(Activity news) {
        // Takes the first RecyclerView inside the current page.
        RecyclerView notices = list(page(news));
        notices.measure(0, 0);
        notices.layout(0, 0, 480, 1600);
        notices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lltitle).performClick();
        waitText(news, R.id.tvnumgg, "1");
        return notices;
    }

    // ---- rules ----

    @Test
    public void aMerchantWithoutStoresGetsTheScreensOwnMessage() throws Exception {
        // Signs in with a different account, one whose store list holds no real store.
        LoginActivity login = (LoginActivity) AppHost.toLogin();
        login.edtUcode.setText("13800000009");
        login.edtPassword.setText("123456");
        login.btLogin.performClick();
        AppHost.waitFor(login::isFinishing);
        home = (HomeActivity) AppHost.follow(login);
        AppHost.versionChecked();
        AppHost.waitFor(() -> MyApplication.storeMainEntities.size() == 1); // index/getStore: only "全部门店" added
        Activity ib = open(R.id.rl_bhg);
        assertEquals("该用户没有门店！不可查看冰盒购订单！", ShadowToast.getTextOfLatestToast());
        // The screen shows its own toast and loads no rows.
        assertEquals(0, rows(ib.findViewById(R.id.cdlist)));
    }

    @Test
    public void loadingMorePastTheLastPageKeepsTheRows() throws Exception {
        home = AppHost.toHome();
        Activity vip = openFromMe(R.id.cl_wdtz);
        AppHost.waitFor(() -> rows(page(vip)) == 3);
        SuperRefreshRecyclerView users = (SuperRefreshRecyclerView) list(page(vip)).getParent();
        // Shows the footer first. The footer is taken as the last child, and waiting for it to
        // become GONE means the load attempt ended.
        users.setLoadingMore(true); // what the list does when scrolled to its end, before it asks for more
        ((OnLoadMoreListener) ((FragmentPagerAdapter) ((ViewPager) vip.findViewById(R.id.main_viewpager)).getAdapter())
                .getItem(0)).onLoadMore();
        View footer = users.getChildAt(users.getChildCount() - 1);
        AppHost.waitFor(() -> footer.getVisibility() == View.GONE);
        // Paging past the last page adds nothing, so the count stays at 3.
        assertEquals(3, rows(page(vip)));
    }
}
