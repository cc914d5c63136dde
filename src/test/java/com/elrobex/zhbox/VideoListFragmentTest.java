/*
 * Drives the short-video feed inside MainActivity against the test server. start builds the
 * activity and finds the paged list, idle advances the main looper by 100 ms, tab selects a main
 * tab, and page scrolls to one item and returns its view. The tests check three things. Only the
 * shown video plays, and only while tab 2 is selected and the activity is resumed. Pages append
 * until a short page, and a pull reloads from the first page. An empty feed shows the empty view,
 * and a failed load toasts.
 */
package com.elrobex.zhbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrobex.zhbox.ui.activity.MainActivity;
import com.elrobex.zhbox.ui.fragment.VideoListFragment;
import com.elrobex.zhbox.ui.view.player.ShortVideoPalyer;
import com.elrobex.zhbox.ui.view.video.VideoPlayRecyclerView;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoListFragmentTest extends ServerTest {
    private ActivityController<MainActivity> controller;
    private VideoPlayRecyclerView list;

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        list = controller.get().findViewById(R.id.frag_rv_video_list);
    }

    @After
    public void close() {
        controller.close();
    }

    /**
     * Robolectric runs main-looper tasks only when its clock is advanced, so without this step
     * posted UI work such as loads and layout would never run in a test.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void tab(int position) {
        ((TabLayout) controller.get().findViewById(R.id.main_tabs)).getTabAt(position).select();
        idle();
    }

    /**
     * The adapter may be missing until the first load returns, so a missing adapter counts as zero
     * items, and idleUntil keeps polling instead of throwing.
     */
    private int count() {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Shows page i and returns its view. */
    private View page(int i) {
        // findViewHolderForAdapterPosition gives null until a layout has placed item i, hence the
        // idle after scrolling.
        list.scrollToPosition(i);
        idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String title(View page) {
        return ((TextView) page.findViewById(R.id.video_title)).getText().toString();
    }

    private static ShortVideoPalyer player(View page) {
        return page.findViewById(R.id.video_player);
    }

    /** The feed's pull to refresh, as a user's pull ends. */
    private void pull() throws Exception {
        // SwipeRefreshLayout calls its private mListener only after a real drag ends. Reading that
        // field by reflection runs the app's refresh code directly, so this depends on the
        // androidx field keeping that name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(controller.get().findViewById(R.id.videoSwipeRefreshLayout))).onRefresh();
    }

    @Test
    public void theShownVideoPlaysOnlyWhileTheVideoTabIsSelected() throws Exception {
        start();
        // The seeded feed holds 12 videos (the paging test also ends at 12), and this first load
        // returns all of them at once.
        idleUntil(() -> count() > 0);
        assertEquals(12, count());
        tab(2);
        View first = page(0);
        String movie = null;
        // Finds the seeded record whose title matches page 0 to learn its movie path; the player
        // URL must be the server base URL followed by that path.
        for (Map<String, Object> video : seed("videos")) {
            if (video.get("title").equals(title(first))) movie = (String) video.get("movie");
        }
        assertEquals(server.baseUrl() + movie, player(first).getUrl());
        assertEquals(ShortVideoPalyer.CURRENT_STATE_PLAYING, player(first).getCurrentState());

        // Selecting tab 0 hides the video tab, so the player must pause. Reselecting tab 2 must
        // resume it, and the activity's own pause and resume must do the same.
        tab(0);
        assertEquals(ShortVideoPalyer.CURRENT_STATE_PAUSE, player(first).getCurrentState());
        tab(2);
        assertEquals(ShortVideoPalyer.CURRENT_STATE_PLAYING, player(first).getCurrentState());
        controller.pause();
        assertEquals(ShortVideoPalyer.CURRENT_STATE_PAUSE, player(first).getCurrentState());
        controller.resume();
        assertEquals(ShortVideoPalyer.CURRENT_STATE_PLAYING, player(first).getCurrentState());

        // Scrolling to page 1 must start its player and leave page 0 not playing, so only one
        // video plays at a time.
        View second = page(1);
        assertEquals(ShortVideoPalyer.CURRENT_STATE_PLAYING, player(second).getCurrentState());
        assertNotEquals(ShortVideoPalyer.CURRENT_STATE_PLAYING, player(first).getCurrentState());
    }

    @Test
    public void pagesAppendUntilAShortPageAndARefreshStartsOver() throws Exception {
        start();
        tab(2);
        idleUntil(() -> count() > 0);
        // pageSize is private, so reflection sets it to 5 on each VideoListFragment, which splits
        // the 12 seeded videos into pages of 5, 5 and 2.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoListFragment) {
                Field pageSize = VideoListFragment.class.getDeclaredField("pageSize");
                pageSize.setAccessible(true);
                pageSize.set(f, 5);
            }
        }
        // Two rounds show that a pull drops the appended pages. Each round starts at 5 items with
        // the first video on top. Reaching item 4, the last of page one, then appends page two,
        // giving 10.
        for (int round = 0; round < 2; round++) {
            pull();
            idleUntil(() -> count() == 5);
            assertEquals(5, count());
            assertEquals("山海仙侠传 御剑飞行", title(page(0)));
            page(4);
            idleUntil(() -> count() == 10);
            assertEquals(10, count());
        }
        // Reaching item 9 loads the third page, which holds only 2 items. settle then lets any
        // further request run, and the count must stay at 12.
        page(9);
        idleUntil(() -> count() == 12);
        assertEquals("卡牌大师 卡组推荐", title(page(11)));
        settle();
        assertEquals(12, count());
    }

    @Test
    public void anEmptyFeedShowsTheEmptyViewAndAFailedOneToasts() throws Exception {
        // Clearing the seeded list before the activity starts makes the very first load return no
        // videos.
        seed("videos").clear();
        start();
        TextView empty = controller.get().findViewById(R.id.list_empty_view);
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // With the server stopped, the refresh request fails, and the fragment must report this
        // with the toast text checked below.
        server.stop();
        pull();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }
}
