/*
 * Builds a confirm dialog in code, with no layout resource: a centred title above a row of cancel
 * and confirm buttons. Both clicks go to the one listener given to setOnClickBottomListener. Set
 * that listener before the dialog is shown, because both button handlers call it with no null
 * check.
 */
package com.elrobex.zhbox.customer;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm dialog: a title with confirm and cancel buttons.
 */
public class LogoutDialog extends Dialog {
    private final TextView title;
    private OnClickBottomListener listener;

    public LogoutDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // These padding values are raw pixels, not dp.
        layout.setPadding(40, 40, 40, 20);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(16);
        layout.addView(title);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> listener.onCancelClick());
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> listener.onConfirmClick());
        // Width 0 with weight 1 on both buttons makes them split the row's width equally; the same
        // size object is used for each.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(cancel, half);
        buttons.addView(confirm, half);
        layout.addView(buttons);
        setContentView(layout);
    }

    /**
     * The text goes into the dialog's own title view instead of the window's title bar, since
     * Dialog's setTitle is not called.
     */
    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setOnClickBottomListener(OnClickBottomListener listener) {
        this.listener = listener;
    }

    public interface OnClickBottomListener {
        void onConfirmClick();

        void onCancelClick();
    }
}
