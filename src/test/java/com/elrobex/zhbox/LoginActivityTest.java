package com.elrobex.zhbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.elrobex.zhbox.ui.activity.LoginActivity;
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
        assertTrue(a.findViewById(R.id.commit).performClick());
        idleUntil(a::isFinishing);

        assertTrue(a.isFinishing());
        assertTrue(SpUtil.isExit());
        assertEquals("1001", SpUtil.getUserId());
        assertEquals("13800000000", SpUtil.getPhone());
    }

    @Test
    public void wrongPasswordToastsTheServersMessageAndStays() throws Exception {
        LoginActivity a = type("player1", "wrong");
        a.findViewById(R.id.commit).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertFalse(SpUtil.isExit());
    }

    @Test
    public void loginStaysDisabledWhileAFieldIsEmpty() {
        LoginActivity a = type("player1", "");
        TextView commit = a.findViewById(R.id.commit);
        assertFalse(commit.isEnabled());
        ((EditText) a.findViewById(R.id.password)).setText("1");
        assertTrue(commit.isEnabled());
    }
}
