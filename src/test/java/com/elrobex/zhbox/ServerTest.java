package com.elrobex.zhbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.http.HttpApi;
import com.elrobex.zhbox.http.SdkApi;
import com.elrobex.zhbox.stub.StubServer;
import com.elrobex.zhbox.ui.activity.GameInfoActivity;
import com.elrobex.zhbox.ui.activity.MainActivity;
import com.elrobex.zhbox.ui.utils.AppUtils;
import com.elrobex.zhbox.ui.utils.SpUtil;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Base of the job tests: the stub server runs in-process on a free loopback port and the app's
 * base-URL settings point at it.
 */
public abstract class ServerTest {
    /**
     * Not final: tests that stop and restart the server on the same port replace it, and
     * stopServer stops the current one.
     */
    protected StubServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, so test runs do not collide.
        server = StubServer.start(0);
        HttpApi.BASE_URL = server.baseUrl();
        SdkApi.BASE_URL = server.baseUrl();
    }

    /**
     * Clears what the tap guards (AppUtils.checkDoubleClick, ButterKnife's debounce) keep in
     * statics from an earlier test: the clock starts over each test, the statics do not.
     */
    @Before
    public void resetTapGuards() throws ReflectiveOperationException {
        Field last = AppUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The clock restarts each test but this static does not; at -1000 a first tap at time 0
        // already counts as a second after the last one.
        last.setLong(null, -1000);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // A test ending between a click and ButterKnife's posted re-enable would leave this false
        // and drop every later click.
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The rows of a table of the server's seed data, for a test to change. */
    @SuppressWarnings("unchecked")
    protected List<Map<String, Object>> seed(String table) throws ReflectiveOperationException {
        // seed is private to StubServer; the returned list is the one the server holds, so changes
        // show in its next answers.
        Field seed = StubServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        return (List<Map<String, Object>>) ((Map<String, Object>) seed.get(server)).get(table);
    }

    /** What a callback of the app throws: RxJava hands it to its plugins, where a device would crash. */
    private final List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void recordCrashes() {
        // Errors that would crash a device are collected here, and noCrashes fails the test if any
        // arrived.
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void noCrashes() {
        // Reset before asserting, so a failing assert does not leave this handler on for the next
        // test.
        RxJavaPlugins.reset();
        assertEquals(Collections.emptyList(), crashes);
    }

    /**
     * Lets io work finish and its results arrive on the main looper, until done or about 10 s.
     */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 400 rounds of 25 ms make about 10 s; on timeout it returns without failing, so callers
        // assert afterwards.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Lets the pending requests of a screen complete.
     */
    protected static void settle() throws InterruptedException {
        // A fixed 20 rounds of 25 ms, about 0.5 s, with no condition; slower responses are not
        // waited for.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The session LoginActivity saves for the seed's user.
     */
    protected static void logIn() {
        // Sets only the user id and the login flag, not the phone.
        SpUtil.setUserId("1001");
        SpUtil.setLoggedIn(true);
    }

    protected static void waitASecond() {
        // Advances Robolectric's clock by a second and runs the tasks that come due; no real time
        // passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Taps a view a second after the last tap, past the app's double-click guards, and lets what
     * the tap posts run.
     */
    protected static void tap(View view) {
        // The clock moves before the click so both guards see a second since the last tap; the
        // idle after runs what the click posts.
        waitASecond();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a view of the activity and returns the screen the tap started.
     */
    protected static Intent tap(Activity activity, View view) {
        tap(view);
        // Null when the tap started no screen.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a view of the activity and returns the game id GameInfoActivity was started with. */
    protected static String gameOpenedBy(Activity activity, View view) {
        Intent next = tap(activity, view);
        // Fails when the tap opened any other screen.
        assertEquals(GameInfoActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("gameid");
    }

    protected static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    /** MainActivity on the tab at index, with the tab's first requests done. */
    protected static MainActivity mainOnTab(int index) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(index).select();
        settle();
        return main;
    }

    /** The fragment of that class that fm holds. */
    protected static <T> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            // The first fragment of that class wins.
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type + " not hosted");
    }

    /** Row i of a list, once the list is laid out. */
    protected static View row(RecyclerView list, int i) {
        // An exact 5000 x 5000 layout gives rows on screen a holder; a row outside it has none and
        // this throws NullPointerException.
        int size = View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 5000, 5000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The text of the view with this id in row i of a list. */
    protected static String rowText(RecyclerView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    /** The text of the view with that id in every row of a list. */
    protected static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(rowText(list, i, id));
        }
        return texts;
    }
}
