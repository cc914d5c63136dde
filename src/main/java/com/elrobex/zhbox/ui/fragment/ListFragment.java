package com.elrobex.zhbox.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseFragment;
import com.elrobex.zhbox.bean.AppConfigModle;
import com.elrobex.zhbox.bean.GameBean;
import com.elrobex.zhbox.ui.adapter.GameListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.internal.observers.BlockingBaseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * A ranking page: gameRankList for the "type" argument (2 热门榜, 1 推荐榜, 3 新游榜), paged with
 * pull to refresh and load-more. OpenServiceFragment pages its list the same way.
 */
public class ListFragment extends BaseFragment {
    protected RecyclerView list;
    private SmartRefreshLayout refreshlayout;
    private LoadingLayout loadlayout;
    /** The last page shown; load-more asks the one after it. */
    private int page = 1;
    private final List<GameBean> items = new ArrayList<>();
    private GameListAdapter adapter;

    @Override
    protected View loadContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_list, null, false);
    }

    @Override
    protected void initView() {
        list = baseMainView.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        refreshlayout = baseMainView.findViewById(R.id.refreshlayout);
        refreshlayout.setOnRefreshListener(refreshLayout -> request(1));
        refreshlayout.setOnLoadMoreListener(refreshLayout -> request(page + 1));
        loadlayout = baseMainView.findViewById(R.id.loadlayout);
        loadlayout.setEmptyImage(R.mipmap.emptyimage);
        loadlayout.setEmptyText("暂无数据");
        loadlayout.setErrorImage(R.mipmap.loaderror);
        loadlayout.setErrorText("加载失败，请稍后重试");
        loadlayout.setOnReloadListener(v -> request(1));
    }

    @Override
    public void initData() {
        adapter = new GameListAdapter(mContext);
        list.setAdapter(adapter);
    }

    @Override
    public void updateView() {
    }

    @Override
    public void onLazyLoad() {
        request(1);
    }

    @Override
    public void onClick(View v) {
    }

    protected String type() {
        return String.valueOf(getArguments().getInt("type"));
    }

    protected String channel() {
        return AppConfigModle.getInstance().getChannelID();
    }

    /** Asks one page of the list. */
    protected void request(int page) {
        userService.gameRankList("1", type(), channel(), page + "").map(bean -> bean.list)
                .subscribe(pageObserver(page, items, () -> adapter.setData(items)));
    }

    /**
     * Shows page p of a list in items: page 1 replaces the rows, a later page is appended; an
     * empty later page keeps page where it was, so the next load-more asks for it again.
     */
    protected <T> BlockingBaseObserver<List<T>> pageObserver(int p, List<T> items, Runnable show) {
        return new BlockingBaseObserver<List<T>>() {
            @Override
            public void onNext(List<T> data) {
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadMore();
                if (p == 1) {
                    items.clear();
                }
                if (p == 1 || !data.isEmpty()) {
                    page = p;
                }
                items.addAll(data);
                loadlayout.setStatus(items.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
                show.run();
            }

            @Override
            public void onError(Throwable e) {
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadMore();
                loadlayout.setStatus(LoadingLayout.Error);
            }
        };
    }
}
