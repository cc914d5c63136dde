/*
 * Load-more paging for a vertical list. Scroll callbacks call the listener once the last row is
 * visible, and two flags decide whether another request may start.
 */
package com.elrobex.zhbox.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list that pages one item at a time and asks for more when its last page shows.
 * setLoadDataComplete ends one load; setLoadDataEnd stops asking until the rows change again (a
 * refresh starts over).
 */
public class VideoPlayRecyclerView extends RecyclerView {
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loading;
    private boolean end;

    public VideoPlayRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        // PagerSnapHelper settles each fling on a single item, so the list moves one row at a
        // time.
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        // loading stays true from this call until setLoadDataComplete or setLoadDataEnd runs, so
        // repeated scroll events on the same last row call onLoadMore only once. For example, with
        // 5 rows the last visible index is 4, which equals 5 - 1, so the listener runs; at index 3
        // it does not.
        if (onLoadMoreListener != null && !loading && !end && getAdapter() != null
                && manager.findLastVisibleItemPosition() == getAdapter().getItemCount() - 1) {
            loading = true;
            onLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // Only a full onChanged notification, such as a refresh replacing the rows, clears end so
        // paging can resume. Item-range notifications leave end set.
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                end = false;
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLoadDataComplete() {
        loading = false;
    }

    public void setLoadDataEnd() {
        loading = false;
        end = true;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
