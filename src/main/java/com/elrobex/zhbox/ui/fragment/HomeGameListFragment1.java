/*
 * Shows a paged list of games taken from the newtop part of the gamelist response, with the same
 * refresh and load-more flow as the weekly list but keyed on event value 1. A value of 1 on
 * RecommendFragment restarts at page 1, and a value of 1 on RecommendFragment1 requests the next
 * page. Each request ends, whether it succeeds or fails, by posting 1 on finishRefresh. itemsAll
 * keeps every page loaded since the last reload and is the list passed to the adapter.
 */
package com.elrobex.zhbox.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseFragment;
import com.elrobex.zhbox.bean.AppConfigModle;
import com.elrobex.zhbox.bean.GameBean;
import com.elrobex.zhbox.bean.GameListBean;
import com.elrobex.zhbox.ui.adapter.GameListAdapter;
import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.internal.observers.BlockingBaseObserver;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/****
 *  新游介绍
 * ***/
public class HomeGameListFragment1 extends BaseFragment {

    private GameListAdapter jpAdapter;
    @BindView(R.id.id_recycler_list_game_new)
    RecyclerView myRecyclerView;
    @BindView(R.id.notscrollview)
    NestedScrollView notscrollview;

    private List<GameBean> items;
    /**
     * Holds all pages since the last reload and is cleared only when a reload response arrives.
     * items is rebuilt for each response.
     */
    private List<GameBean> itemsAll;
    @BindView(R.id.loadlayout)
    LoadingLayout loadlayout;

    /**
     * false means the next response replaces the list, and true means it is appended. The pair is
     * set together by the two event handlers before request runs.
     */
    private boolean isLoadMore = false;
    private int page = 1;


    public HomeGameListFragment1() {
    }

    @Override
    protected View loadContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_gamelist_layout, null, false);
    }

    @Override
    protected void initView() {
        itemsAll = new ArrayList<>();
        loadlayout.setErrorText("加载失败，请稍后重试");
        loadlayout.setErrorImage(R.mipmap.loaderror);
        loadlayout.setEmptyText("暂无数据");
        loadlayout.setEmptyImage(R.mipmap.emptyimage);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        jpAdapter = new GameListAdapter(mContext);
        myRecyclerView.setAdapter(jpAdapter);
    }


    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void updateView() {

    }

    /****
     *  请求数据
     * **/
    private void request() {
        // The page number is sent as a string. The last argument is 2 here, where the weekly list
        // sends 3.
        userService.gamelist(AppConfigModle.getInstance().getChannelID(), "1", "1", page + "", "2").subscribe(new BlockingBaseObserver<GameListBean>() {

            @Override
            public void onNext(GameListBean gameListBean) {
                // The adapter is null after onDestroy, so a response arriving later is discarded
                // without touching the views.
                if (jpAdapter == null) {
                    return;
                }
                items = new ArrayList<>();
                // Example: a reload returning 8 games gives itemsAll 8 entries and status Success.
                // If page 2 then brings 8 more, itemsAll grows to 16 and the adapter is handed all
                // 16.
                if (!isLoadMore) {
                    itemsAll.clear();
                    items.addAll(gameListBean.newtop.game);
                    itemsAll.addAll(items);
                    if (itemsAll != null && itemsAll.size() > 0) {
                        loadlayout.setStatus(LoadingLayout.Success);
                        jpAdapter.setData(itemsAll);
                    } else {
                        loadlayout.setStatus(LoadingLayout.Empty);
                    }
                } else {
                    items.clear();
                    items.addAll(gameListBean.newtop.game);
                    itemsAll.addAll(items);
                    // Empty is shown only when itemsAll has stayed empty through every page. A
                    // load-more that brings nothing while earlier pages exist leaves the list
                    // unchanged.
                    if (itemsAll != null && itemsAll.size() > 0) {
                        jpAdapter.setData(itemsAll);
                    } else {
                        loadlayout.setStatus(LoadingLayout.Empty);
                    }
                }
                EventBus.getDefault().post(1, "finishRefresh");
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more undoes the page increment, so if page 3 fails the counter
                // returns to 2 and the next attempt asks for 3 again. A failed reload switches to
                // Error if the layout is still bound.
                if (isLoadMore) {
                    page--;
                } else if (loadlayout != null) {
                    loadlayout.setStatus(LoadingLayout.Error);
                }
                EventBus.getDefault().post(1, "finishRefresh");

            }
        });

    }


    @Subscriber(tag = "RecommendFragment")
    private void loadData(int type) {
        // Only value 1 is handled; value 0 on the same tag is handled by HomeGameListFragment.
        // Clearing items here has no effect on what is shown, since itemsAll is cleared only once
        // the response arrives.
        if (type == 1) {
            page = 1;
            if (items != null) {
                items.clear();
            }
            isLoadMore = false;
            request();
        }
    }

    @Subscriber(tag = "RecommendFragment1")
    private void loadMore(int type) {
        if (type == 1) {
            // The page counter moves forward before the request and back if the request fails.
            page = page + 1;
            isLoadMore = true;
            request();
        }
    }

    @Override
    public void onLazyLoad() {
        request();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        jpAdapter = null;
    }
}
