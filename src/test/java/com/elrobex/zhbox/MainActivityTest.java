package com.elrobex.zhbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrobex.zhbox.ui.activity.MainActivity;
import com.elrobex.zhbox.ui.fragment.HomeFragment;
import com.elrobex.zhbox.ui.fragment.VideoListFragment;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

    private static Fragment find(MainActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError(type + " not hosted");
    }

    @Test
    public void startsOnHomeAndSwitchesToTheVideoTab() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity a = c.get();
            assertEquals(0, a.tabPosition);
            assertFalse(find(a, HomeFragment.class).isHidden());
            assertTrue(find(a, VideoListFragment.class).isHidden());

            TabLayout tabs = a.findViewById(R.id.main_tabs);
            tabs.getTabAt(2).select();

            assertEquals(2, a.tabPosition);
            assertFalse(find(a, VideoListFragment.class).isHidden());
            assertTrue(find(a, HomeFragment.class).isHidden());
        }
    }
}
