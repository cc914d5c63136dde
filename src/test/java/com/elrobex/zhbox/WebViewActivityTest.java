/*
 * Starts WebViewActivity with a url extra and a title extra. It checks that the title view shows
 * the title, that the WebView's last loaded URL is the given one, and that the back button
 * finishes the activity.
 */
package com.elrobex.zhbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.elrobex.zhbox.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest extends ServerTest {

    @Test
    public void showsTheTitleLoadsTheUrlAndBackCloses() {
        String url = server.baseUrl() + "Api/H5sdk/user_agreement.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", url).putExtra("title", "用户协议");
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("用户协议", ((TextView) a.findViewById(R.id.tiltle)).getText().toString());
        // shadowOf gives the URL passed to loadUrl; Robolectric's WebView does not fetch it, so no
        // page content is checked.
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }
}
