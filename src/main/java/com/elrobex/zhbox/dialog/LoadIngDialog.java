/*
 * The whole content is one bare ProgressBar; outside taps don't close it, so it stays until it is
 * dismissed in code or by back.
 */
package com.elrobex.zhbox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The spinner shown while a request runs.
 */
public class LoadIngDialog extends Dialog {
    public LoadIngDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
