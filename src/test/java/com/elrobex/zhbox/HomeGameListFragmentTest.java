/*
 * Tests two home game-list fragments hosted in a bare AppCompatActivity. The fragments are driven
 * through EventBus tags, and the test counts their finishRefresh posts. The test registers itself
 * as a subscriber before each test, then unregisters and closes the host afterwards, so counts
 * start at zero and no fragment outlives its test.
 */
package com.elrobex.zhbox;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.base.BaseFragment;
import com.elrobex.zhbox.ui.fragment.HomeGameListFragment;
import com.elrobex.zhbox.ui.fragment.HomeGameListFragment1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@RunWith(RobolectricTestRunner.class)
public class HomeGameListFragmentTest extends ServerTest {
    private int refreshes;
    private ActivityController<AppCompatActivity> host;

    /**
     * Each post tagged finishRefresh increases the counter. The tests wait on it to know that a
     * load has ended, whether it succeeded or failed.
     */
    @Subscriber(tag = "finishRefresh")
    private void onFinishRefresh(Integer ignored) {
        refreshes++;
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        // Each test assigns host, so close always has a host to shut, and closing it destroys the
        // fragment.
        host.close();
    }

    private static String firstName(RecyclerView list) {
        // findViewHolderForAdapterPosition(0) is null unless row 0 is laid out, so this is only
        // called after the list has loaded.
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gamename)).getText().toString();
    }

    /**
     * Adds the list to a plain host: it loads on lazy load. Then the other list's events leave it
     * alone, its load-more asks page 2 (past the 8 games: nothing added), its reset reloads page
     * 1, and a failed load still posts "finishRefresh".
     */
    private void check(BaseFragment fragment, int type, String first) throws Exception {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The first finishRefresh marks the lazy load as done, and the list then holds the 8
        // games.
        idleUntil(() -> refreshes == 1);
        RecyclerView list = fragment.getView().findViewById(R.id.id_recycler_list_game_new);
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(first, firstName(list));

        // type is 0 or 1, so 1 - type is the other list's type. Posting it under both tags must
        // not start a load, so the count stays at 1.
        EventBus.getDefault().post(1 - type, "RecommendFragment");
        EventBus.getDefault().post(1 - type, "RecommendFragment1");
        settle();
        assertEquals(1, refreshes);
        // For type 0, posting 0 under RecommendFragment1 asks for page 2 and refreshes reaches 2.
        // Posting it under RecommendFragment then resets the list and refreshes reaches 3.
        EventBus.getDefault().post(type, "RecommendFragment1");
        idleUntil(() -> refreshes == 2);
        assertEquals(8, list.getAdapter().getItemCount());
        EventBus.getDefault().post(type, "RecommendFragment");
        idleUntil(() -> refreshes == 3);
        assertEquals(8, list.getAdapter().getItemCount());

        // With the server stopped, the reset fails, yet refreshes still reaches 4 and the earlier
        // rows stay, with the same game first.
        server.stop();
        EventBus.getDefault().post(type, "RecommendFragment");
        idleUntil(() -> refreshes == 4);
        assertEquals(4, refreshes);
        assertEquals(first, firstName(list));
    }

    @Test
    public void aListThatArrivesAfterTheScreenClosedIsDropped() throws Exception {
        // Each fragment is closed right after it is added, and settle must run its late list reply
        // without error.
        for (BaseFragment fragment : new BaseFragment[]{new HomeGameListFragment(), new HomeGameListFragment1()}) {
            host = Robolectric.buildActivity(AppCompatActivity.class).setup();
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            host.close();
            settle();
        }
    }

    @Test
    public void weeklyTopListsTheMostDownloadedFirst() throws Exception {
        check(new HomeGameListFragment(), 0, "龙城霸业");
    }

    @Test
    public void newGamesListsTheNewestFirst() throws Exception {
        check(new HomeGameListFragment1(), 1, "剑影江湖");
    }
}
