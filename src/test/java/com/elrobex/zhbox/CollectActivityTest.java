/*
 * Robolectric tests of the collection screen. Games are first collected through UserService, then
 * CollectActivity is opened and its list is checked for order, opening a game's detail, confirmed
 * deletes down to the empty message, a screen closed before its reply, and a refresh that picks up
 * a later collection. Waits poll the main looper with idleUntil on a row count or a view rather
 * than sleeping a fixed time.
 */
package com.elrobex.zhbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.bean.AppConfigModle;
import com.elrobex.zhbox.http.api.UserService;
import com.elrobex.zhbox.ui.activity.CollectActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest extends ServerTest {
    private CollectActivity activity;
    private RecyclerView list;

    /** Collects the games for the logged-in user, as the detail page's collect button does. */
    private static void collect(String... gids) throws Exception {
        // A one-element array lets the subscribe lambda increase a counter, since captured locals
        // must be effectively final.
        int[] done = {0};
        for (int i = 0; i < gids.length; i++) {
            // Each collect call is awaited before the next is sent, so the server receives them in
            // order. want is the number of replies expected once this call returns.
            int want = i + 1;
            new UserService().collect(gids[i], "1001", "1", AppConfigModle.getInstance().getChannelID())
                    .subscribe(r -> done[0]++);
            idleUntil(() -> done[0] == want);
        }
    }

    private void open(int rows) throws Exception {
        logIn();
        activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        list = activity.findViewById(R.id.collectlist);
        // The test only proceeds once the adapter holds exactly rows items.
        idleUntil(() -> list.getAdapter().getItemCount() == rows);
    }

    /** The visible view (under root) that shows this text, or null. */
    private static View shown(View root, String text) {
        // Depth-first search. A TextView matches only when its whole text equals the target and
        // isShown is true, so hidden views and partial matches are skipped.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void deleteFirstRow() {
        rowText(list, 0, R.id.gamename);
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        // The delete asks for confirmation in a dialog. The view showing 确定 is found in the latest
        // dialog's window and clicked, so the delete only goes ahead after confirmation.
        shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void listsTheCollectedGamesAndARowOpensItsDetail() throws Exception {
        collect("1", "2");
        open(2);
        // Rows come newest first, because game 2 was collected after game 1.
        assertEquals("龙城霸业", rowText(list, 0, R.id.gamename));
        assertEquals("山海仙侠传", rowText(list, 1, R.id.gamename));
        // gameOpenedBy gives the gameid that a click on the row opens.
        assertEquals("2", gameOpenedBy(activity, list.getChildAt(0)));
    }

    @Test
    public void aConfirmedDeleteRemovesTheRowUntilTheListIsEmpty() throws Exception {
        collect("1", "2");
        open(2);
        deleteFirstRow();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("山海仙侠传", rowText(list, 0, R.id.gamename));

        deleteFirstRow();
        // After the last row is deleted, the list gives way to the empty-state text. That text is
        // searched from the root view because it is not a row.
        idleUntil(() -> shown(list.getRootView(), "暂无收藏记录~") != null);
        assertTrue(shown(list.getRootView(), "暂无收藏记录~") != null);
    }

    @Test
    public void aListThatArrivesAfterTheScreenClosedIsDropped() throws Exception {
        collect("1");
        logIn();
        // The screen is created and destroyed before its list reply can arrive. settle must then
        // run that late reply without a crash, and that is the whole check.
        Robolectric.buildActivity(CollectActivity.class).create().destroy();
        settle();
    }

    @Test
    public void refreshStartsOverWithTheCurrentCollection() throws Exception {
        collect("1");
        open(1);
        // The second game is collected after the screen is open, so only a refresh can show it.
        collect("2");
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshlayout)).autoRefresh();
        // Advancing the main looper by three seconds lets the refresh run before the count is
        // polled.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        settle();
        assertEquals(2, list.getAdapter().getItemCount());
        // The refresh replaces the rows rather than appending to them: two rows, with the newest
        // first.
        assertEquals("龙城霸业", rowText(list, 0, R.id.gamename));
    }
}
