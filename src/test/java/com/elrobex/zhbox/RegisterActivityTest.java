/*
 * Tests RegisterActivity. The first test starts it from LoginActivity's intent, fills the fields,
 * requests a code, reads it from the stub server and submits; result code 147 goes back to login,
 * which then finishes. The second checks a local empty-field toast and the server's toast for a
 * wrong code.
 */
package com.elrobex.zhbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.elrobex.zhbox.ui.activity.LoginActivity;
import com.elrobex.zhbox.ui.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends ServerTest {

    /**
     * Package-visible so RetrievePasswordActivityTest can reuse it.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registeringWithTheTextedCodeClosesRegisterAndLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.registerbutton));
        Intent open = shadowOf(login).getNextStartedActivity();
        // The intent that login started is used, so receiveResult below can match it.
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();
        type(a, R.id.username, "player2");
        type(a, R.id.password, "abc123");
        type(a, R.id.mobile, "13900000000");
        tap(a.findViewById(R.id.getcode));
        // smsCode stays null until the server has handled the send-code request for that phone.
        idleUntil(() -> server.smsCode("13900000000") != null);
        type(a, R.id.code, server.smsCode("13900000000"));
        tap(a.findViewById(R.id.commit));
        idleUntil(a::isFinishing);

        assertTrue(a.isFinishing());
        assertEquals(147, shadowOf(a).getResultCode());
        // Hands register's result to login as an activity result; login finishing proves it reacts
        // to code 147.
        shadowOf(login).receiveResult(open, shadowOf(a).getResultCode(), null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void anEmptyFieldSendsNothingAndAWrongCodeToastsTheServersMessage() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.username, "player2");
        type(a, R.id.password, "abc123");
        type(a, R.id.mobile, "13900000000");
        tap(a.findViewById(R.id.commit));
        settle();
        // The server would answer an empty code with its own "请填写完整的注册信息".
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());

        // No code was requested for this phone in this test, so the server rejects any code.
        type(a, R.id.code, "000000");
        tap(a.findViewById(R.id.commit));
        // An earlier toast is already the latest, so the wait is for this exact text.
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
