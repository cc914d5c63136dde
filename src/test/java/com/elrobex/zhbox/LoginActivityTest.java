/*
 * Tests LoginActivity against the stub server. type builds a fresh activity and fills both fields
 * but leaves the click to the caller. A right password saves the session in SpUtil and finishes; a
 * wrong one toasts the server's message and stays. Commit is enabled only while both fields hold
 * text. The links start the register, retrieve and agreement screens.
 */
package com.elrobex.zhbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elrobex.zhbox.ui.activity.LoginActivity;
import com.elrobex.zhbox.ui.activity.RegisterActivity;
import com.elrobex.zhbox.ui.activity.RetrievePasswordActivity;
import com.elrobex.zhbox.ui.activity.WebViewActivity;
import com.elrobex.zhbox.ui.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {

    private LoginActivity type(String user, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.username)).setText(user);
        ((EditText) a.findViewById(R.id.password)).setText(password);
        return a;
    }

    @Test
    public void rightPasswordSavesTheSessionAndCloses() throws Exception {
        LoginActivity a = type("player1", "123456");
        // performClick returns true only when a click listener ran, so this also checks that
        // commit is wired.
        assertTrue(a.findViewById(R.id.commit).performClick());
        // The login answer is async; idleUntil waits up to about 10 s for the finish.
        idleUntil(a::isFinishing);

        assertTrue(a.isFinishing());
        assertTrue(SpUtil.isLoggedIn());
        // Values of the seed's user player1.
        assertEquals("1001", SpUtil.getUserId());
        assertEquals("13800000000", SpUtil.getPhone());
    }

    @Test
    public void wrongPasswordToastsTheServersMessageAndStays() throws Exception {
        LoginActivity a = type("player1", "wrong");
        a.findViewById(R.id.commit).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        // The toast text is the server's message, not a local one.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertFalse(SpUtil.isLoggedIn());
    }

    @Test
    public void loginStaysDisabledWhileAFieldIsEmpty() {
        LoginActivity a = type("player1", "");
        TextView commit = a.findViewById(R.id.commit);
        // An empty password keeps commit disabled; a single character is enough to enable it.
        assertFalse(commit.isEnabled());
        ((EditText) a.findViewById(R.id.password)).setText("1");
        assertTrue(commit.isEnabled());
    }

    @Test
    public void linksOpenRegisterRetrieveAndTheAgreements() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each tap waits a second to pass the double-click guards; getNextStartedActivity then
        // takes the started intents one by one, in order.
        tap(a.findViewById(R.id.registerbutton));
        assertEquals(RegisterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(a.findViewById(R.id.retrievepassword));
        assertEquals(RetrievePasswordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        tap(a.findViewById(R.id.useragreement));
        Intent agreement = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("title"));
        // These URLs do not follow the stub server's address that ServerTest sets on
        // HttpApi.BASE_URL and SdkApi.BASE_URL.
        assertEquals("http://sdk.vendor.example/Api/H5sdk/user_agreement.html", agreement.getStringExtra("url"));
        tap(a.findViewById(R.id.privacy_policy));
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        assertEquals("http://sdk.vendor.example/Api/H5sdk/privacy_policy.html", privacy.getStringExtra("url"));
    }
}
