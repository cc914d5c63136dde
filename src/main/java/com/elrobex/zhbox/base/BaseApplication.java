package com.elrobex.zhbox.base;

import android.app.Application;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.bean.AppConfigModle;
import com.elrobex.zhbox.http.HttpApi;
import com.elrobex.zhbox.http.SdkApi;
import com.elrobex.zhbox.ui.utils.SpUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Sets up, at start, what the static helpers read: the preferences, the servers' base URLs and
 * the channel (all settings in strings.xml), and the refresh header and footer.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Set up first, since static helpers read the preferences through SpUtil.
        SpUtil.init(this);
        // The URLs must be set before the first request; the HTTP clients build from whatever
        // BASE_URL holds when they are called.
        HttpApi.BASE_URL = getString(R.string.base_url);
        SdkApi.BASE_URL = getString(R.string.sdk_url);
        AppConfigModle.getInstance().setChannelID(getString(R.string.channel_id));
        // Applies to every SmartRefreshLayout made later that sets no header or footer of its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }
}
