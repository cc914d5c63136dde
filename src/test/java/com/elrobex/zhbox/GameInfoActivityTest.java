/*
 * Robolectric tests of a game's detail screen and the screens it opens. Each detail screen is
 * built with a gameid extra and read once the game name has loaded. The tests cover the header,
 * pull-to-refresh, the detail, comment and open-server tabs, collecting, downloading including an
 * H5 game, sharing, vouchers and activities. Games 1, 2, 3, 5 and 8 are used for their differing
 * data. logIn comes before actions that need a user, and taps made while logged out are checked to
 * open LoginActivity instead.
 */
package com.elrobex.zhbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrobex.zhbox.bean.AppConfigModle;
import com.elrobex.zhbox.http.HttpApi;
import com.elrobex.zhbox.http.api.UserService;
import com.elrobex.zhbox.ui.activity.AcActivity;
import com.elrobex.zhbox.ui.activity.GameInfoActivity;
import com.elrobex.zhbox.ui.activity.LoginActivity;
import com.elrobex.zhbox.ui.activity.VoucherActivity;
import com.elrobex.zhbox.ui.activity.WebViewActivity;
import com.elrobex.zhbox.ui.fragment.GameInfoCommentFragment;
import com.elrobex.zhbox.ui.fragment.GameInfoFragment;
import com.elrobex.zhbox.ui.fragment.GameInfoOpenServiceFragment;
import com.elrobex.zhbox.ui.view.player.ShortVideoPalyer;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameInfoActivityTest extends ServerTest {

    /** The detail screen of a game, once its requests are done. */
    private GameInfoActivity open(String gid) throws InterruptedException {
        // The gameid extra selects which game the screen requests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameInfoActivity.class).putExtra("gameid", gid);
        GameInfoActivity a = Robolectric.buildActivity(GameInfoActivity.class, intent).setup().get();
        // A non-empty game name means the detail reply has been applied. settle then runs whatever
        // work that reply started.
        idleUntil(() -> text(a.findViewById(R.id.gamename)).length() > 0);
        settle();
        return a;
    }

    /** The view of the tab page of this type, after switching to the tab at index. */
    private static View page(GameInfoActivity a, Class<? extends Fragment> type, int index) {
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(index);
        // The fragment is found by its class in the activity's fragment manager, so index only
        // chooses which tab is current.
        return fragment(a.getSupportFragmentManager(), type).getView();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** True when a visible view under root shows this text. */
    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Android's findViewsWithText skips children that are not VISIBLE and matches any text
        // that contains the target, ignoring case. shows is therefore a containment test.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void detailShowsTheGameAndPullToRefreshReloadsItAndItsPages() throws Exception {
        GameInfoActivity a = open("1");
        assertEquals("山海仙侠传", text(a.findViewById(R.id.gamename)));
        // The size and the download count are shown with the MB and 次下载 suffixes added to the
        // server's values.
        assertEquals("856MB", text(a.findViewById(R.id.gameSize)));
        assertEquals("12580次下载", text(a.findViewById(R.id.plays)));
        assertEquals("热门", text(a.findViewById(R.id.label3)));
        // Game 1 has no video, so the player is gone and the videotext view stays visible. Game 3
        // below has a video.
        assertEquals(View.GONE, a.findViewById(R.id.game_info_video).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.videotext).getVisibility());
        assertEquals("开服", ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(2).getText());

        // Records one download of game 1 directly through the API. blockingFirst waits for the
        // reply, so the refresh must fetch the new count: 12580 becomes 12581.
        HttpApi.getInstance().create(UserService.UserApi.class).gamedown("shxx", "1", "1").blockingFirst();
        ((SmartRefreshLayout) a.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        // Two seconds of main-looper time let the refresh start before the play count is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(() -> text(a.findViewById(R.id.plays)).equals("12581次下载"));
        assertEquals("12581次下载", text(a.findViewById(R.id.plays)));
        // After the refresh, the comment page is read and must still hold its three comments.
        RecyclerView comments = page(a, GameInfoCommentFragment.class, 0).findViewById(R.id.commentlist);
        assertEquals(3, count(comments));

        // Game 3 has a video, so the player is visible and carries its URL.
        ShortVideoPalyer video = open("3").findViewById(R.id.game_info_video);
        assertEquals(View.VISIBLE, video.getVisibility());
        // Only the suffix is checked, so the test does not depend on the server's base URL.
        assertTrue(video.getUrl().endsWith("upload/video/sgqx.mp4"));
    }

    @Test
    public void detailPageShowsScreenshotsTextsAndGiftPacksToClaim() throws Exception {
        logIn();
        // logIn comes first so the gift packs can be claimed.
        View page = page(open("1"), GameInfoFragment.class, 0);
        assertEquals(3, count(page.findViewById(R.id.gamescreenshot)));
        assertTrue(text(page.findViewById(R.id.foldtext)).startsWith("御剑飞行"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.fulilayout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.viplay).getVisibility());
        RecyclerView gifts = page.findViewById(R.id.giftbag);
        // The first gift row is 新手礼包, and its button claims it.
        assertEquals("新手礼包", rowText(gifts, 0, R.id.title));

        // The first claim toasts the gift code. A second tap on the same pack toasts 已领取 instead
        // of a new code.
        row(gifts, 0).findViewById(R.id.but).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("礼包码：SHXX-NEW-0001", ShadowToast.getTextOfLatestToast());
        row(gifts, 0).findViewById(R.id.but).performClick();
        // Waiting on the toast count rather than the latest text tells the second toast apart from
        // the first.
        idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("已领取", ShadowToast.getTextOfLatestToast());

        View bare = page(open("8"), GameInfoFragment.class, 0);
        // Game 8 has none of the optional sections, so every one of these views must be gone.
        for (int id : new int[]{R.id.textview, R.id.giftbag, R.id.fulilayout, R.id.realayout, R.id.viplay}) {
            assertEquals(View.GONE, bare.findViewById(id).getVisibility());
        }
    }

    @Test
    public void commentsCanBeLikedUnlikedAndWritten() throws Exception {
        logIn();
        View page = page(open("1"), GameInfoCommentFragment.class, 1);
        RecyclerView list = page.findViewById(R.id.commentlist);
        idleUntil(() -> count(list) == 3);
        // Liking toggles the label: 赞 0 becomes 已赞 1, and a second tap goes back to 赞 0. Each
        // change is awaited with idleUntil before it is asserted.
        assertEquals("赞 0", rowText(list, 0, R.id.but));
        row(list, 0).findViewById(R.id.but).performClick();
        idleUntil(() -> rowText(list, 0, R.id.but).equals("已赞 1"));
        assertEquals("已赞 1", rowText(list, 0, R.id.but));
        row(list, 0).findViewById(R.id.but).performClick();
        idleUntil(() -> rowText(list, 0, R.id.but).equals("赞 0"));
        assertEquals("赞 0", rowText(list, 0, R.id.but));

        // An empty comment is refused with a toast. settle then shows that no row was added.
        page.findViewById(R.id.send).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(3, count(list));
        ((EditText) page.findViewById(R.id.commentedit)).setText("很好玩");
        page.findViewById(R.id.send).performClick();
        idleUntil(() -> count(list) == 4);
        // New comments go to the top: the count grows from 3 to 4 and row 0 shows the new text.
        assertEquals("很好玩", rowText(list, 0, R.id.text));
    }

    @Test
    public void loggedOutLikeAndCommentOpenLogin() throws Exception {
        GameInfoActivity a = open("1");
        View page = page(a, GameInfoCommentFragment.class, 1);
        RecyclerView list = page.findViewById(R.id.commentlist);
        idleUntil(() -> count(list) == 3);
        // While logged out, both like and send open LoginActivity, and the like label stays
        // unchanged.
        assertEquals(LoginActivity.class.getName(), tap(a, row(list, 0).findViewById(R.id.but)).getComponent().getClassName());
        ((EditText) page.findViewById(R.id.commentedit)).setText("很好玩");
        assertEquals(LoginActivity.class.getName(), tap(a, page.findViewById(R.id.send)).getComponent().getClassName());
        assertEquals("赞 0", rowText(list, 0, R.id.but));
    }

    @Test
    public void openServiceTabListsTheServersOrSaysThereAreNone() throws Exception {
        RecyclerView list = page(open("1"), GameInfoOpenServiceFragment.class, 2).findViewById(R.id.openservicelist);
        idleUntil(() -> count(list) == 2);
        assertEquals("双线1服", rowText(list, 0, R.id.title));

        // Game 8 has no servers, so the empty text shows and the list is gone.
        View none = page(open("8"), GameInfoOpenServiceFragment.class, 2);
        settle();
        assertTrue(shows(none, "暂无开服信息"));
        assertEquals(View.GONE, none.findViewById(R.id.openservicelist).getVisibility());
    }

    @Test
    public void collectAsksForLoginThenChecksAndUnchecksOnTheServer() throws Exception {
        GameInfoActivity a = open("2");
        CheckBox collect = a.findViewById(R.id.collect);
        // While logged out, tapping the checkbox opens login, and the checkbox must stay
        // unchecked.
        assertEquals(LoginActivity.class.getName(), tap(a, collect).getComponent().getClassName());
        assertFalse(collect.isChecked());

        logIn();
        // tap with one argument only clicks, and settle waits for the request. Reopening the
        // screen reads the state back from the server rather than from the old checkbox.
        tap(collect);
        settle();
        assertTrue(((CheckBox) open("2").findViewById(R.id.collect)).isChecked());
        // Unchecking goes the same way, and a fresh screen then shows the game as not collected.
        tap(collect);
        settle();
        assertFalse(((CheckBox) open("2").findViewById(R.id.collect)).isChecked());
    }

    @Test
    public void downloadShowsProgressStopsResumesAndOffersInstall() throws Exception {
        // The storage permission is granted up front so the download path runs with it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TextView status = open("2").findViewById(R.id.download_tv_game_status);
        assertEquals("立即下载", text(status));
        tap(status);
        // Progress shows as a one- or two-digit percent such as 7% or 42%; 100% does not match.
        // This confirms the download is running.
        idleUntil(() -> text(status).matches("\\d\\d?%"));
        assertTrue(text(status).matches("\\d\\d?%"));
        // The second tap pauses the download, which shows 恢复下载. The third tap resumes it until the
        // file completes and the label becomes 安装.
        tap(status);
        idleUntil(() -> text(status).equals("恢复下载"));
        assertEquals("恢复下载", text(status));
        tap(status);
        idleUntil(() -> text(status).equals("安装"));
        assertEquals("安装", text(status));
        // A fresh screen for game 2 also shows 安装, so the finished state outlives the screen that
        // downloaded it.
        assertEquals("安装", text(open("2").findViewById(R.id.download_tv_game_status)));
        // An install broadcast for an unrelated package must not change game 2's label.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        settle();
        assertEquals("安装", text(open("2").findViewById(R.id.download_tv_game_status)));

        // Game 5 is an H5 game. Its button opens WebViewActivity with the game's page URL and the
        // channel ID as a query parameter instead of downloading.
        GameInfoActivity h5 = open("5");
        tap(h5.findViewById(R.id.download_tv_game_status));
        Intent web = shadowOf(h5).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "h5/xxly.html?channel=" + AppConfigModle.getInstance().getChannelID(),
                web.getStringExtra("url"));
    }

    @Test
    public void shareShowsNameAndLinkAndHandsTheLinkToTheShareSheet() throws Exception {
        GameInfoActivity a = open("1");
        tap(a.findViewById(R.id.share));
        // The test polls until a popup window exists, then searches its content view for the game
        // name and the share link.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ViewGroup pop = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String link = server.baseUrl() + "share/shxx.html";
        assertTrue(shows(pop, "山海仙侠传"));
        assertTrue(shows(pop, link));
        // Child 2 of the popup opens the share sheet. The chooser wraps an ACTION_SEND intent
        // whose text contains the link.
        pop.getChildAt(2).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(link));
    }

    @Test
    public void voucherCardListsTheGamesCouponsAndAClaimMarksTheRow() throws Exception {
        GameInfoActivity a = open("1");
        // relaref opens login while logged out and VoucherActivity after logIn. The started intent
        // is replayed into a built activity because Robolectric records started activities without
        // launching them.
        assertEquals(LoginActivity.class.getName(), tap(a, a.findViewById(R.id.relaref)).getComponent().getClassName());
        logIn();
        tap(a.findViewById(R.id.relaref));
        VoucherActivity v = Robolectric.buildActivity(VoucherActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView list = v.findViewById(R.id.recyclerview);
        idleUntil(() -> count(list) == 2);
        // Claiming row 0 relabels only that row and toasts 领取成功, while row 1 stays 未领取.
        assertEquals("未领取", rowText(list, 0, R.id.but));
        row(list, 0).findViewById(R.id.but).performClick();
        idleUntil(() -> rowText(list, 0, R.id.but).equals("已领取"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已领取", rowText(list, 0, R.id.but));
        assertEquals("未领取", rowText(list, 1, R.id.but));
    }

    @Test
    public void activitiesListAndATapShowsTheDetails() throws Exception {
        GameInfoActivity a = open("1");
        tap(a.findViewById(R.id.relalft));
        // relalft's started intent builds AcActivity the same way. Tapping a row shows an
        // AlertDialog with the activity's title and description.
        AcActivity ac = Robolectric.buildActivity(AcActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView list = ac.findViewById(R.id.recyclerview);
        idleUntil(() -> count(list) == 2);
        assertEquals("中秋登录送月饼", rowText(list, 0, R.id.gamename));
        row(list, 0).performClick();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("中秋登录送月饼", shadowOf(details).getTitle().toString());
        assertTrue(shadowOf(details).getMessage().toString().startsWith("活动期间每日登录游戏"));
    }
}
