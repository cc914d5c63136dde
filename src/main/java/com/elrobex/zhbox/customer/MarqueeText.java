package com.elrobex.zhbox.customer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that keeps scrolling, since it always reports focus.
 */
public class MarqueeText extends AppCompatTextView {
    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the scroll without end.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // A marquee only scrolls while focused, so reporting focus keeps it running without real
        // focus.
        return true;
    }
}
