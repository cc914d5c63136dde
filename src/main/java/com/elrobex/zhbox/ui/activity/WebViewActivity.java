package com.elrobex.zhbox.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseActivity;

/**
 * Shows the page of the "url" extra under a title bar with the "title" extra and a back button.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_web_view);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tiltle)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(this);
        WebView webView = findViewById(R.id.webview);
        // H5 games and the sign-in page run scripts; links open in this view, not a browser.
        webView.getSettings().setJavaScriptEnabled(true);
        // With this plain client, links and redirects load inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // The back button is the only view with this listener, so any click here goes back.
        backPage();
    }
}
