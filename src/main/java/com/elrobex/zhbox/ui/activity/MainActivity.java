package com.elrobex.zhbox.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseActivity;
import com.elrobex.zhbox.ui.fragment.ClassFragment;
import com.elrobex.zhbox.ui.fragment.HomeFragment;
import com.elrobex.zhbox.ui.fragment.ServiceFragment;
import com.elrobex.zhbox.ui.fragment.VideoListFragment;
import com.elrobex.zhbox.ui.utils.SpUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * The start: four tabs (home, class, video, service) shown and hidden in one container. A tab
 * change posts its index on EventBus's default tag; the unread-message count goes out under
 * "mesagenumber" while a user is logged in.
 */
public class MainActivity extends BaseActivity {
    private TabLayout mainTabs;
    public int tabPosition;
    private List<Fragment> fragments;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        mainTabs = findViewById(R.id.main_tabs);
        fragments = Arrays.asList(new HomeFragment(), new ClassFragment(), new VideoListFragment(), new ServiceFragment());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            transaction.add(R.id.main_container, fragments.get(i));
            // All four pages are added once, so each keeps its state across tab changes. All but
            // the first start hidden.
            if (i > 0) {
                transaction.hide(fragments.get(i));
            }
        }
        // commitNow makes the fragments exist before the tabs and the listener are set up.
        transaction.commitNow();
        for (String title : new String[]{"首页", "分类", "视频", "开服"}) {
            mainTabs.addTab(mainTabs.newTab().setText(title));
        }
        // Added after the tabs, so the automatic selection of the first tab doesn't call showTab.
        mainTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Hides the current tab, shows the chosen one (its hint starts its lazy load) and posts the
     * index.
     */
    private void showTab(int position) {
        // tabPosition still names the old tab here and is updated only after the commit.
        getSupportFragmentManager().beginTransaction().hide(fragments.get(tabPosition))
                .show(fragments.get(position)).commitNow();
        tabPosition = position;
        // Showing a hidden page doesn't run lazyLoad by itself. This call does, if the page is
        // resumed and not yet loaded.
        fragments.get(position).setUserVisibleHint(true);
        // Posted under the default tag, so subscribers receive the new index as an Integer.
        EventBus.getDefault().post(position);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asked for only while a user is logged in, and again each time the screen resumes.
        if (SpUtil.isLoggedIn()) {
            MessageActivity.postUnreadCount(userService);
        }
    }
}
