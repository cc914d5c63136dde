package com.elrobex.zhbox;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.http.HttpApi;
import com.elrobex.zhbox.http.SdkApi;
import com.elrobex.zhbox.stub.StubServer;
import com.elrobex.zhbox.ui.utils.AppUtils;
import com.elrobex.zhbox.ui.utils.SpUtil;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the job tests: the stub server runs in-process on a free loopback port and the app's
 * base-URL settings point at it.
 */
public abstract class ServerTest {
    protected StubServer server;

    @Before
    public void startServer() throws IOException {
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
        last.setLong(null, -1000);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Lets io work finish and its results arrive on the main looper, until done or about 10 s.
     */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Lets the pending requests of a screen complete.
     */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The session LoginActivity saves for the seed's user.
     */
    protected static void logIn() {
        SpUtil.setUserId("1001");
        SpUtil.setExit(true);
    }

    /**
     * Taps a view a second after the last tap, past the app's double-click guards, and lets what
     * the tap posts run.
     */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The text of the view with this id in row i of a laid-out list.
     */
    protected static String rowText(RecyclerView list, int i, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }
}
