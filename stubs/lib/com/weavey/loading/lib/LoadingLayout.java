// Stand-in for the weavey LoadingLayout (not served by any registry): shows its one XML child, an empty view
// or an error view (both built in code); only the members this app calls.
package com.weavey.loading.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    public static final int Success = 0, Empty = 1, Error = 2;

    public interface OnReloadListener {
        void onReload(View v);
    }

    private final LinearLayout emptyView, errorView;
    private View content;
    private int status = Success;
    private OnReloadListener reloadListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyView = statusView(context);
        errorView = statusView(context);
        addView(emptyView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(errorView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        errorView.setOnClickListener(v -> {
            if (reloadListener != null) reloadListener.onReload(v);
        });
    }

    private LinearLayout statusView(Context context) {
        LinearLayout l = new LinearLayout(context);
        l.setOrientation(LinearLayout.VERTICAL);
        l.setGravity(Gravity.CENTER);
        l.addView(new ImageView(context));
        l.addView(new TextView(context));
        l.setVisibility(GONE);
        return l;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(2); // the first XML child comes after the two status views added above
        setStatus(status);
    }

    /**
     * Only Success, Empty and Error have views here, so any other value hides the content and both
     * status views. The library also defines No_Network and Loading states with views of their
     * own.
     */
    public void setStatus(int status) {
        this.status = status;
        if (content != null) content.setVisibility(status == Success ? VISIBLE : GONE);
        emptyView.setVisibility(status == Empty ? VISIBLE : GONE);
        errorView.setVisibility(status == Error ? VISIBLE : GONE);
    }

    public void setEmptyImage(int resId) {
        ((ImageView) emptyView.getChildAt(0)).setImageResource(resId);
    }

    public void setEmptyText(String text) {
        ((TextView) emptyView.getChildAt(1)).setText(text);
    }

    public void setErrorImage(int resId) {
        ((ImageView) errorView.getChildAt(0)).setImageResource(resId);
    }

    public void setErrorText(String text) {
        ((TextView) errorView.getChildAt(1)).setText(text);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        reloadListener = listener;
    }
}
