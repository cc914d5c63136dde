/*
 * Shows a spinner beside a fixed waiting text while a game's download address is fetched. The
 * dialog is built in code and keeps its default cancelable setting. So a tap outside it does
 * nothing, but the back key can still close it.
 */
package com.elrobex.zhbox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shown while the server prepares the game's download package.
 */
public class FenBaoDialog extends Dialog {
    public FenBaoDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("正在获取下载地址…");
        layout.addView(text);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }
}
