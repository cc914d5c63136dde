/*
 * Checks IntegralActivity for a logged-in user: it is started with a "coin" extra of 580 and must
 * show that total, then list five points entries from the server, newest first, with signed
 * amounts and times.
 */
package com.elrobex.zhbox;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.ui.activity.IntegralActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntegralActivityTest extends ServerTest {

    @Test
    public void showsTheTotalAndThePointsEntriesNewestFirst() throws Exception {
        logIn();
        // The total is passed only as the coin extra; the assert below expects that same value on
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class).putExtra("coin", "580");
        IntegralActivity a = Robolectric.buildActivity(IntegralActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.recylist);
        // Rows come from an async request, so the test waits until all five are in.
        idleUntil(() -> list.getAdapter().getItemCount() == 5);

        assertEquals("580", ((TextView) a.findViewById(R.id.zongjifen)).getText().toString());
        assertEquals("邀请好友", rowText(list, 0, R.id.title));
        assertEquals("+460", rowText(list, 0, R.id.amount));
        assertEquals("2024-08-24 20:00", rowText(list, 0, R.id.time));
        assertEquals("-100", rowText(list, 2, R.id.amount));
    }
}
