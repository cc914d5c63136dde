// The host's part for running the app on this machine (a stand-in for a device): starts
// StubServer on the port of the app's base_url setting, starts MainActivity under Robolectric,
// lets the first requests complete, prints the texts the screen shows and, where Robolectric's
// native graphics runs, saves target/main-screen.png. Run it with the README's start command.
package com.elrobex.zhbox.stub;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrobex.zhbox.ui.activity.MainActivity;

import java.io.FileOutputStream;
import java.net.URI;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs its one test through JUnit from main and exits with 0 on success, else 1. The wait is 40
 * rounds of a 50 ms sleep and a main-looper idle; collect walks shown views depth-first, keeping
 * each distinct trimmed non-empty TextView text once, in first-seen order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.exit(JUnitCore.runClasses(AppHost.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        URI base = URI.create(RuntimeEnvironment.getApplication().getString(com.elrobex.zhbox.R.string.base_url));
        StubServer server = StubServer.start(base.getPort());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            for (int i = 0; i < 40; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View root = activity.getWindow().getDecorView();
            Set<String> texts = new LinkedHashSet<>();
            collect(root, texts);
            texts.forEach(System.out::println);
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                System.out.println("screenshot: target/main-screen.png");
            } catch (RuntimeException | LinkageError e) {
                System.out.println("no screenshot: " + e);
            }
        } finally {
            server.stop();
        }
    }

    private static void collect(View view, Set<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
