/*
 * Tests RetrievePasswordActivity's two steps, step_code then step_password. checkCode opens the
 * screen for the seed user's phone, requests a code, enters the given code, or the server's real
 * one when null, and taps next. A right code leads to a new password that then logs in; a wrong
 * code toasts and keeps the password step gone.
 */
package com.elrobex.zhbox;

import static com.elrobex.zhbox.RegisterActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elrobex.zhbox.ui.activity.LoginActivity;
import com.elrobex.zhbox.ui.activity.RetrievePasswordActivity;
import com.elrobex.zhbox.ui.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RetrievePasswordActivityTest extends ServerTest {

    /**
     * Passing null enters the code the stub server recorded for the phone.
     */
    private RetrievePasswordActivity checkCode(String code) throws Exception {
        RetrievePasswordActivity a = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
        type(a, R.id.mobile, "13800000000");
        tap(a.findViewById(R.id.getcode));
        idleUntil(() -> server.smsCode("13800000000") != null);
        type(a, R.id.code, code != null ? code : server.smsCode("13800000000"));
        tap(a.findViewById(R.id.next));
        return a;
    }

    @Test
    public void theNewPasswordLogsIn() throws Exception {
        RetrievePasswordActivity a = checkCode(null);
        View step = a.findViewById(R.id.step_password);
        // The password step shows only after the server accepts the code, so the test waits for
        // it.
        idleUntil(step::isShown);
        type(a, R.id.password, "654321");
        tap(a.findViewById(R.id.commit));
        idleUntil(a::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // Logging in with the new password shows the server now holds it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.username, "player1");
        type(login, R.id.password, "654321");
        tap(login.findViewById(R.id.commit));
        idleUntil(login::isFinishing);
        assertTrue(SpUtil.isLoggedIn());
    }

    @Test
    public void aWrongCodeToastsAndKeepsThePasswordStepHidden() throws Exception {
        RetrievePasswordActivity a = checkCode("000000");
        // Waits for this exact toast text, since other toasts may come first.
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.step_code).isShown());
        assertEquals(View.GONE, a.findViewById(R.id.step_password).getVisibility());
    }
}
