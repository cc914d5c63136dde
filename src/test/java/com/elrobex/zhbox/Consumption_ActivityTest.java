/*
 * Opens the consumption screen for appid 2001 with a user logged in, and checks that only that
 * app's two payments are listed with title, an amount with two decimals and 元, and a time to the
 * minute.
 */
package com.elrobex.zhbox;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.ui.activity.Consumption_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Consumption_ActivityTest extends ServerTest {

    @Test
    public void listsThePaymentsOfTheGivenAppOnly() throws Exception {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Consumption_Activity.class).putExtra("appid", "2001");
        Consumption_Activity a = Robolectric.buildActivity(Consumption_Activity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.recylist);
        // The wait only needs the first non-empty result. The exact count is checked afterwards,
        // so rows from other apps would show up as a count above 2.
        idleUntil(() -> list.getAdapter().getItemCount() > 0);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("山海仙侠传", rowText(list, 0, R.id.title));
        assertEquals("98.00元", rowText(list, 0, R.id.amount));
        assertEquals("2024-08-23 22:10", rowText(list, 0, R.id.time));
        assertEquals("6.00元", rowText(list, 1, R.id.amount));
    }
}
