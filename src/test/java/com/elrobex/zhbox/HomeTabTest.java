/*
 * Robolectric tests of the home tab's four pager pages (recommend, boutique, welfare, discount)
 * against the stub server that ServerTest starts. Each test calls start to build MainActivity and
 * let its first requests finish, then show to turn the pager and reach one page's view. The fields
 * main and home are set only by start, so show and the taps must follow it. Assertions compare row
 * texts, toasts and the intents that taps start with the server's seed data. Some tests stop the
 * server and restart it on the same port to drive a page's error and retry paths.
 */
package com.elrobex.zhbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrobex.zhbox.stub.StubServer;
import com.elrobex.zhbox.ui.activity.LoginActivity;
import com.elrobex.zhbox.ui.activity.MainActivity;
import com.elrobex.zhbox.ui.activity.NoticeListActivity;
import com.elrobex.zhbox.ui.activity.OpenServiceActivity;
import com.elrobex.zhbox.ui.activity.PopularityActivity;
import com.elrobex.zhbox.ui.activity.ReceiveActivity;
import com.elrobex.zhbox.ui.activity.SreachActivity;
import com.elrobex.zhbox.ui.activity.TheFistActivity;
import com.elrobex.zhbox.ui.activity.TrialPlayActivity;
import com.elrobex.zhbox.ui.activity.WebViewActivity;
import com.elrobex.zhbox.ui.fragment.BoutiqueFragment;
import com.elrobex.zhbox.ui.fragment.DiscountFragment;
import com.elrobex.zhbox.ui.fragment.HomeFragment;
import com.elrobex.zhbox.ui.fragment.RecommendFragment;
import com.elrobex.zhbox.ui.fragment.WelfareFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends ServerTest {
    /**
     * Set by start; the two-argument taps read the next started activity from it.
     */
    private MainActivity main;
    /**
     * HomeFragment's root view, which holds the pager, the search button and the tab strip
     * xTablayout1 that the pages show and hide.
     */
    private View home;

    /** Starts the app and waits for the home tab's first requests. */
    private void start() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // show reaches the pager through this view.
        home = fragment(main.getSupportFragmentManager(), HomeFragment.class).getView();
    }

    /** Turns the home pager to this page and returns the page's view once its requests are done. */
    private View show(int position, Class<? extends Fragment> type) throws InterruptedException {
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(position);
        // The pager creates the page and its requests after setCurrentItem, so settle lets them
        // answer before the view is read.
        settle();
        // Page fragments live in HomeFragment's child manager, not the activity's, so the lookup
        // takes two steps.
        HomeFragment homeFragment = fragment(main.getSupportFragmentManager(), HomeFragment.class);
        return fragment(homeFragment.getChildFragmentManager(), type).getView();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if root has
     * no view with that id.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void recommendShowsTheHomeOpensGamesAndClaimsCoupons() throws Exception {
        start();
        View v = show(0, RecommendFragment.class);
        assertTrue(text(v, R.id.text).startsWith("中秋活动预告"));
        assertEquals("剑影江湖", text(v, R.id.gamename));
        assertEquals("10元", rowText(v.findViewById(R.id.voucherrecycler), 0, R.id.money));
        assertEquals("热门推荐", rowText(v.findViewById(R.id.id_recycler_list_game_new), 0, R.id.title));
        assertEquals("山海仙侠传", rowText(v.findViewById(R.id.hengxiang), 0, R.id.gamename));
        assertEquals("1", gameOpenedBy(main, row(v.findViewById(R.id.hengxiang), 0)));
        assertEquals("2", gameOpenedBy(main, row(v.findViewById(R.id.faddishRecycle), 1)));
        assertEquals("7", gameOpenedBy(main, v.findViewById(R.id.iamge1)));

        // Before logIn, tapping yijian starts LoginActivity; after logIn the same tap reaches the
        // server and ends in a toast.
        assertEquals(LoginActivity.class.getName(), tap(main, v.findViewById(R.id.yijian)).getComponent().getClassName());
        logIn();
        // The one-argument tap is enough here, since only the toast is checked.
        tap(v.findViewById(R.id.yijian));
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());

        // Scrolled 3000 px down, the home's tab strip shows; back at 0 it is gone, so the strip
        // follows the page's scroll position.
        v.findViewById(R.id.notscrollview).scrollTo(0, 3000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.xTablayout1).getVisibility());
        v.findViewById(R.id.notscrollview).scrollTo(0, 0);
        assertEquals(View.GONE, home.findViewById(R.id.xTablayout1).getVisibility());
    }

    @Test
    public void recommendLoadsAgainFromTheErrorView() throws Exception {
        // The port is kept so StubServer.start(port) comes back at the address HttpApi.BASE_URL
        // and SdkApi.BASE_URL already hold.
        int port = server.port();
        server.stop();
        start();
        View v = show(0, RecommendFragment.class);
        // Child 1 of loadlayout is the error view, visible after the failed first load.
        View error = ((ViewGroup) v.findViewById(R.id.loadlayout)).getChildAt(1);
        assertEquals(View.VISIBLE, error.getVisibility());
        // With nothing loaded, these taps start no activity, so the next started intent is null.
        assertNull(tap(main, v.findViewById(R.id.iamge1)));
        assertNull(tap(main, v.findViewById(R.id.newgamet)));
        server = StubServer.start(port);
        // Clicking the error view retries the load; after settle it hides and the seed's game name
        // fills in.
        error.performClick();
        settle();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("剑影江湖", text(v, R.id.gamename));
    }

    @Test
    public void recommendButtonsOpenTheirScreens() throws Exception {
        start();
        View v = show(0, RecommendFragment.class);
        // buttons, screens and types are parallel arrays: index 4, rebate, must open
        // TheFistActivity with type 1.
        int[] buttons = {R.id.xiaofeijilv, R.id.fist, R.id.friend, R.id.renzheng, R.id.rebate, R.id.task,
                R.id.more, R.id.customer_service, R.id.bindphone, R.id.qiandao, R.id.qd};
        Class<?>[] screens = {PopularityActivity.class, PopularityActivity.class, PopularityActivity.class,
                PopularityActivity.class, TheFistActivity.class, TheFistActivity.class, NoticeListActivity.class,
                TrialPlayActivity.class, ReceiveActivity.class, OpenServiceActivity.class, WebViewActivity.class};
        // getIntExtra defaults to 0, so a 0 here passes whether the extra is 0 or absent.
        int[] types = {1, 2, 3, 4, 1, 2, 0, 0, 0, 0, 0};
        Intent next = null;
        for (int i = 0; i < buttons.length; i++) {
            next = tap(main, v.findViewById(buttons[i]));
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getIntExtra("type", 0));
        }
        // next is the last button's intent, qd's WebViewActivity, whose url must start at the stub
        // server's sign page.
        assertTrue(next.getStringExtra("url").startsWith(server.baseUrl() + "Api/H5sdk/sign.html?uid="));
        // The search button sits in the home view, not in the page.
        assertEquals(SreachActivity.class.getName(), tap(main, home.findViewById(R.id.seach)).getComponent().getClassName());
    }

    @Test
    public void boutiqueListsProductsThatOpenTheirGame() throws Exception {
        start();
        View v = show(1, BoutiqueFragment.class);
        assertEquals("山海仙侠传", rowText(v.findViewById(R.id.boutiquerecycler), 0, R.id.gamename));
        assertEquals("3", gameOpenedBy(main, row(v.findViewById(R.id.boutiquerecycler), 2)));
    }

    /** Adds six products to the server's games, past its page of ten. */
    private void addProducts() throws Exception {
        // The seed list belongs to the running server, so rows added here show up in its later
        // responses.
        List<Map<String, Object>> games = seed("games");
        for (int i = 0; i < 6; i++) {
            // Each copy is a new HashMap, so changing its id leaves row 0 as it was; ids run "90"
            // to "95".
            Map<String, Object> copy = new HashMap<>(games.get(0));
            copy.put("id", "9" + i);
            games.add(copy);
        }
    }

    /** The boutique page's load-more, as a user's pull ends. */
    private static void loadMore(View page) throws Exception {
        // The listener is private in SmartRefreshLayout, so it is read by reflection and called
        // directly, as a finished pull would call it.
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        SmartRefreshLayout layout = page.findViewById(R.id.swipeRefreshLayout);
        ((OnLoadMoreListener) listener.get(layout)).onLoadMore(layout);
        settle();
    }

    @Test
    public void boutiqueLoadsAFailedPageAgain() throws Exception {
        addProducts();
        start();
        View v = show(1, BoutiqueFragment.class);
        RecyclerView list = v.findViewById(R.id.boutiquerecycler);
        // The first page stops at ten rows.
        assertEquals(10, list.getAdapter().getItemCount());
        int port = server.port();
        server.stop();
        // This load-more fails, since the server is down.
        loadMore(v);
        server = StubServer.start(port);
        // A restarted server starts from its own seed, so the six products are added again.
        addProducts();
        loadMore(v);
        // The retried page brings the list from 10 to 11 rows; idleUntil waits for it, since the
        // answer may take longer than settle.
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void welfareAndDiscountListTheirGames() throws Exception {
        start();
        View welfare = show(2, WelfareFragment.class);
        // On the welfare page the home's tab strip shows without any scroll.
        assertEquals(View.VISIBLE, home.findViewById(R.id.xTablayout1).getVisibility());
        assertEquals("三国志·群雄", rowText(welfare.findViewById(R.id.recyclerview), 1, R.id.gamename));
        View discount = show(3, DiscountFragment.class);
        assertEquals("剑影江湖", rowText(discount.findViewById(R.id.recyclerview), 1, R.id.gamename));
        assertEquals("7", gameOpenedBy(main, row(discount.findViewById(R.id.recyclerview), 1)));
    }
}
