package com.elrobex.zhbox.customer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text folded to three lines; a tap unfolds or folds it.
 */
public class FoldTextView extends AppCompatTextView {
    private static final int FOLDED_LINES = 3;
    private boolean folded = true;

    public FoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts folded, which matches folded = true.
        setMaxLines(FOLDED_LINES);
        setOnClickListener(v -> {
            folded = !folded;
            // Integer.MAX_VALUE lifts the line limit, and folding sets three again, so each tap
            // toggles.
            setMaxLines(folded ? FOLDED_LINES : Integer.MAX_VALUE);
        });
    }
}
