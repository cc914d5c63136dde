/*
 * Robolectric tests of screens reached from the home tab: per-type ranking lists, rebates,
 * notices, trial play, coupons, the open-server host and search. Most screens are started through
 * open with an int type extra and read after settle. screen keeps the last one so gameOpenedBy can
 * be given an activity. text is the helper shared from HomeTabTest.
 */
package com.elrobex.zhbox;

import static com.elrobex.zhbox.HomeTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrobex.zhbox.stub.StubServer;
import com.elrobex.zhbox.ui.activity.NoticeListActivity;
import com.elrobex.zhbox.ui.activity.OpenServiceActivity;
import com.elrobex.zhbox.ui.activity.PopularityActivity;
import com.elrobex.zhbox.ui.activity.ReceiveActivity;
import com.elrobex.zhbox.ui.activity.SreachActivity;
import com.elrobex.zhbox.ui.activity.TheFistActivity;
import com.elrobex.zhbox.ui.activity.TrialPlayActivity;
import com.elrobex.zhbox.ui.fragment.ServiceFragment;
import com.elrobex.zhbox.ui.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest extends ServerTest {
    private Activity screen;

    /** Starts the screen with this "type" and returns its view once its requests are done. */
    private View open(Class<? extends Activity> type, int typeExtra) throws InterruptedException {
        // Screens without types are opened with 0, so one helper can start them all.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("type", typeExtra);
        screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen.getWindow().getDecorView();
    }

    @Test
    public void popularityListsTheGamesOfEachType() throws Exception {
        String[] titles = {"人气", "首服", "首充", "会员"};
        String[] second = {"消消乐园", "龙城霸业", "龙城霸业", "三国志·群雄"};
        // Types run from 1 to 4 and index both arrays at type - 1. For example, type 2 expects the
        // title 首服 and 龙城霸业 in row 1.
        for (int type = 1; type <= 4; type++) {
            View v = open(PopularityActivity.class, type);
            assertEquals(titles[type - 1], text(v, R.id.tiltle));
            assertEquals(second[type - 1], rowText(v.findViewById(R.id.recyclerview), 1, R.id.gamename));
        }
        // After the loop, screen is the type 4 list, and its row 1 opens game 3.
        assertEquals("3", gameOpenedBy(screen, row(screen.findViewById(R.id.recyclerview), 1)));
    }

    @Test
    public void theFistShowsTheRebatesOfEachType() throws Exception {
        View v = open(TheFistActivity.class, 1);
        assertEquals("充值返利", text(v, R.id.tiltle));
        RecyclerView list = v.findViewById(R.id.recyclerview);
        assertEquals("山海仙侠传", rowText(list, 0, R.id.gamename));
        assertEquals("单日充值返利", rowText(list, 0, R.id.title));
        assertEquals("2024-08-01 10:00", rowText(list, 0, R.id.time));
        // Type 2 lists a different rebate, and its first row opens game 2.
        v = open(TheFistActivity.class, 2);
        assertEquals("攻城战返利活动", rowText(v.findViewById(R.id.recyclerview), 0, R.id.title));
        assertEquals("2", gameOpenedBy(screen, row(v.findViewById(R.id.recyclerview), 0)));
    }

    @Test
    public void noticeListShowsANoticeOnTap() throws Exception {
        View v = open(NoticeListActivity.class, 0);
        assertEquals("中秋活动预告", rowText(v.findViewById(R.id.recyclerview), 0, R.id.gamename));
        // Tapping a notice shows its text in the standard message view of an AlertDialog.
        tap(row(v.findViewById(R.id.recyclerview), 0));
        settle();
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        assertEquals("中秋期间登录盒子即可领取月饼礼包。", message.getText().toString());
    }

    @Test
    public void trialPlayShowsGamesWithTheirReward() throws Exception {
        View v = open(TrialPlayActivity.class, 0);
        assertEquals("试玩达到30级奖励10元", rowText(v.findViewById(R.id.recyclerview), 0, R.id.title));
        assertEquals("4", gameOpenedBy(screen, row(v.findViewById(R.id.recyclerview), 1)));
    }

    @Test
    public void aListLoadsAgainFromItsErrorView() throws Exception {
        // The port is kept so a new stub server can start at the same address the app already
        // points at.
        int port = server.port();
        server.stop();
        View v = open(TrialPlayActivity.class, 0);
        // Child 1 of loadlayout is the error view. It shows when the first load fails, and tapping
        // it after the server is back reloads the list and hides it.
        View error = ((ViewGroup) v.findViewById(R.id.loadlayout)).getChildAt(1);
        assertEquals(View.VISIBLE, error.getVisibility());
        server = StubServer.start(port);
        tap(error);
        settle();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("山海仙侠传", rowText(v.findViewById(R.id.recyclerview), 0, R.id.gamename));
    }

    @Test
    public void receiveClaimsACouponAndToastsTheServersMessage() throws Exception {
        View v = open(ReceiveActivity.class, 0);
        RecyclerView list = v.findViewById(R.id.recyclerview);
        assertEquals("适用游戏：山海仙侠传", rowText(list, 0, R.id.coupon_name));
        tap(row(list, 0).findViewById(R.id.but));
        settle();
        // Without a user, the claim toasts 请先登录. After logIn the first claim succeeds, and a
        // repeat claim gets the already-claimed message.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        logIn();
        tap(row(list, 0).findViewById(R.id.but));
        settle();
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        tap(row(list, 0).findViewById(R.id.but));
        settle();
        assertEquals("优惠券已领取过", ShadowToast.getTextOfLatestToast());
        // The row of a coupon with a claim time, bound again to one without.
        RecyclerView.ViewHolder recycled = list.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(recycled, 1);
        // An empty string shows that the adapter clears the field on rebinding, instead of leaving
        // the old claim time behind.
        assertEquals("", ((TextView) recycled.itemView.findViewById(R.id.claim_time)).getText().toString());
    }

    @Test
    public void openServiceHostsTheServerLists() throws Exception {
        OpenServiceActivity a = Robolectric.buildActivity(OpenServiceActivity.class).setup().get();
        ServiceFragment service = (ServiceFragment) a.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(service);
        // The service fragment's pager holds three pages.
        assertEquals(3, ((ViewPager) service.getView().findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void searchShowsHotKeywordsAndKeepsTheRecentOnes() throws Exception {
        View v = open(SreachActivity.class, 0);
        ViewGroup hot = v.findViewById(R.id.hotlayout);
        assertEquals("仙侠", ((TextView) hot.getChildAt(0)).getText().toString());
        // A hot keyword searches at once: the keyword panel hides and the results show.
        tap(hot.getChildAt(0));
        settle();
        assertEquals(View.GONE, v.findViewById(R.id.sreachlayout).getVisibility());
        assertEquals("山海仙侠传", rowText(v.findViewById(R.id.recyclerview), 0, R.id.gamename));
        ((EditText) v.findViewById(R.id.edit)).setText("三国");
        tap(v.findViewById(R.id.seach));
        settle();
        assertEquals("三国志·群雄", rowText(v.findViewById(R.id.recyclerview), 0, R.id.gamename));
        // Tapping 仙侠 again runs that search once more.
        tap(hot.getChildAt(0));
        settle();

        v = open(SreachActivity.class, 0);
        // On reopening there are exactly two history entries, 仙侠 at 0 and 三国 at 1, so the repeated
        // keyword is not stored twice.
        assertEquals("仙侠", rowText(v.findViewById(R.id.history), 0, R.id.gamename));
        assertEquals("三国", rowText(v.findViewById(R.id.history), 1, R.id.gamename));
        assertEquals(2, ((ViewGroup) v.findViewById(R.id.history)).getChildCount());
    }

    @Test
    public void anEmptyKeywordIsRefusedAndNoMatchShowsTheEmptyView() throws Exception {
        View v = open(SreachActivity.class, 0);
        ((EditText) v.findViewById(R.id.edit)).setText("  ");
        tap(v.findViewById(R.id.seach));
        settle();
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        // Blank input is refused: a toast shows, nothing is saved to history, and loadlayout stays
        // gone.
        assertEquals("", SpUtil.getHistory());
        assertEquals(View.GONE, v.findViewById(R.id.loadlayout).getVisibility());
        ((EditText) v.findViewById(R.id.edit)).setText("不存在的游戏");
        tap(v.findViewById(R.id.seach));
        settle();
        // A keyword with no match shows child 0 of loadlayout, the empty view.
        assertTrue(((ViewGroup) v.findViewById(R.id.loadlayout)).getChildAt(0).isShown());
    }
}
