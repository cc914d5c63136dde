package com.elrobex.zhbox;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.elrobex.zhbox.http.HttpApi;
import com.elrobex.zhbox.http.SdkApi;
import com.elrobex.zhbox.stub.StubServer;
import com.elrobex.zhbox.ui.utils.AppUtils;
import com.elrobex.zhbox.ui.utils.SpUtil;

import java.io.IOException;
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

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Lets io work finish and its results arrive on the main looper, until done or about 5 s.
     */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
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
     * Taps the view as a new tap: AppUtils' double-click guard keeps its last tap time across
     * tests, so a tap is marked now and the clock moved past the guard first; the looper idles
     * after it so that ButterKnife's click debounce, also kept across tests, is lifted.
     */
    protected static void tap(View view) {
        AppUtils.checkDoubleClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The session LoginActivity saves for the seed's user.
     */
    protected static void logIn() {
        SpUtil.setUserId("1001");
        SpUtil.setExit(true);
    }
}
