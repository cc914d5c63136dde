/*
 * Checks MainActivity's tabs: it starts at position 0 with HomeFragment shown and
 * VideoListFragment hidden, and selecting tab 2 swaps which one is hidden. Both fragments stay in
 * the same manager throughout.
 */
package com.elrobex.zhbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrobex.zhbox.ui.activity.MainActivity;
import com.elrobex.zhbox.ui.fragment.HomeFragment;
import com.elrobex.zhbox.ui.fragment.VideoListFragment;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

    @Test
    public void startsOnHomeAndSwitchesToTheVideoTab() {
        // The controller is closed when the block ends.
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity a = c.get();
            FragmentManager fm = a.getSupportFragmentManager();
            assertEquals(0, a.tabPosition);
            assertFalse(fragment(fm, HomeFragment.class).isHidden());
            assertTrue(fragment(fm, VideoListFragment.class).isHidden());

            TabLayout tabs = a.findViewById(R.id.main_tabs);
            // Tab 2 maps to VideoListFragment; tabPosition and visibility are asserted with no
            // idling, so the switch happens within select.
            tabs.getTabAt(2).select();

            assertEquals(2, a.tabPosition);
            assertFalse(fragment(fm, VideoListFragment.class).isHidden());
            assertTrue(fragment(fm, HomeFragment.class).isHidden());
        }
    }
}
