/*
 * Builds its whole layout in code rather than from XML. setData must run before the share button
 * is pressed, because the button reads title and url only when clicked. Without setData, Java
 * string concatenation makes the shared text "null null".
 */
package com.elrobex.zhbox.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The share sheet of a game: its name and link, and a button that hands the link to the
 * system's share chooser.
 */
public class ShareVideoPopup extends PopupWindow {
    private final TextView name;
    private final TextView link;
    private String title;
    private String url;

    public ShareVideoPopup(Activity activity) {
        // Full width and content height, so the popup spans the screen only as tall as its three
        // views.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding is in raw pixels, so it looks smaller on denser screens.
        layout.setPadding(40, 30, 40, 30);
        layout.setBackgroundColor(Color.WHITE);
        name = new TextView(activity);
        name.setTextColor(Color.BLACK);
        link = new TextView(activity);
        Button share = new Button(activity);
        share.setText("分享");
        share.setOnClickListener(v -> {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, title + " " + url);
            activity.startActivity(Intent.createChooser(send, "分享到"));
            // Closes the sheet once the chooser has been started.
            dismiss();
        });
        layout.addView(name);
        layout.addView(link);
        layout.addView(share);
        setContentView(layout);
        // Being focusable lets the popup take touches and the back key, and outside touches close
        // it once a background drawable is set.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * The game's name, its share link and its logo url.
     */
    public void setData(String title, String url, String imageUrl) {
        this.title = title;
        this.url = url;
        // Only the title and link are shown; imageUrl is taken but not used here.
        name.setText(title);
        link.setText(url);
    }
}
