/*
 * Holds ServiceFragment in its container; the fragment does the loading and display, so initData
 * has nothing to do.
 */
package com.elrobex.zhbox.ui.activity;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseActivity;
import com.elrobex.zhbox.ui.fragment.ServiceFragment;

/**
 * The open-server lists of the home page's 开服 button: hosts ServiceFragment.
 */
public class OpenServiceActivity extends BaseActivity {

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_open_service);
    }

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction().add(R.id.container, new ServiceFragment()).commit();
    }

    @Override
    public void initData() {
    }
}
