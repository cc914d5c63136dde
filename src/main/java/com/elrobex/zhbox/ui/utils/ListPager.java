package com.elrobex.zhbox.ui.utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.Observable;
import io.reactivex.internal.observers.BlockingBaseObserver;

import java.util.List;

/**
 * A paged list in a layout with refreshlayout (SmartRefreshLayout), loadlayout (LoadingLayout) and
 * recyclerview: refresh and the error view's reload load page 1 again, load-more the next page.
 * The replies fill items, the list the adapter shows.
 */
public class ListPager<T> {
    /**
     * The request of one page, 1-based.
     */
    public interface Source<T> {
        Observable<? extends List<T>> load(int page);
    }

    private final RecyclerView.Adapter<?> adapter;
    private final List<T> items;
    private final Source<T> source;
    private final SmartRefreshLayout refreshlayout;
    private final LoadingLayout loadlayout;
    /**
     * The last page that brought rows, or 1 after a refresh; load-more asks for the one after it.
     */
    private int page = 1;

    public ListPager(View root, RecyclerView.Adapter<?> adapter, List<T> items, Source<T> source) {
        this.adapter = adapter;
        this.items = items;
        this.source = source;
        // The root must hold recyclerview, refreshlayout and loadlayout, or the calls below fail
        // on null.
        RecyclerView recyclerView = root.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        recyclerView.setAdapter(adapter);
        refreshlayout = root.findViewById(R.id.refreshlayout);
        refreshlayout.setOnRefreshListener(refreshLayout -> load(1));
        refreshlayout.setOnLoadMoreListener(refreshLayout -> load(page + 1));
        loadlayout = root.findViewById(R.id.loadlayout);
        loadlayout.setEmptyText("暂无数据");
        loadlayout.setEmptyImage(R.mipmap.emptyimage);
        loadlayout.setErrorText("加载失败，请稍后重试");
        loadlayout.setErrorImage(R.mipmap.loaderror);
        loadlayout.setOnReloadListener(v -> load(1));
    }

    /**
     * Requests a page: page 1 replaces the rows, a later page adds to them. A failed or empty
     * later page is asked again by the next load-more.
     */
    public void load(int page) {
        source.load(page).subscribe(new BlockingBaseObserver<List<T>>() {
            @Override
            public void onNext(List<T> data) {
                // An empty later page leaves page unchanged. If page 3 is empty, page stays 2 and
                // the next load-more asks 3 again.
                if (page == 1 || !data.isEmpty()) {
                    ListPager.this.page = page;
                }
                // Only page 1 clears, so refresh and reload replace the rows and later pages
                // append.
                if (page == 1) {
                    items.clear();
                }
                items.addAll(data);
                adapter.notifyDataSetChanged();
                // Both are ended, whichever gesture or none started the request.
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadMore();
                // Empty only when no rows are held at all. An empty later page after rows keeps
                // Success.
                loadlayout.setStatus(items.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
            }

            @Override
            public void onError(Throwable e) {
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadMore();
                // Any failure, page 1 or later, shows the error view; its reload starts again at
                // page 1.
                loadlayout.setStatus(LoadingLayout.Error);
            }
        });
    }
}
