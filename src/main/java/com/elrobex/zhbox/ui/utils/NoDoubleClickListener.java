package com.elrobex.zhbox.ui.utils;

import android.view.View;

/**
 * A click listener that ignores a second tap within AppUtils' double-click time.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // The throttle is static and shared, so a tap on another button within 500 ms is dropped
        // as well.
        if (!AppUtils.checkDoubleClick()) {
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
