/*
 * Shows a paged list of games taken from the weektop part of the gamelist response, driven by
 * events from elsewhere. Value 0 on tag RecommendFragment reloads from page 1, and value 0 on
 * RecommendFragment1 fetches the next page. onLazyLoad requests with whatever page and mode are
 * current. Every success or failure posts 1 on tag finishRefresh, and itemsAll, the accumulation
 * of all loaded pages, is what the adapter receives.
 */
package com.elrobex.zhbox.ui.fragment;

import android.util.Log;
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
 *  周榜游戏列表
 * ***/
public class HomeGameListFragment extends BaseFragment {

    private GameListAdapter jpAdapter;
    @BindView(R.id.id_recycler_list_game_new)
    RecyclerView myRecyclerView;
    @BindView(R.id.notscrollview)
    NestedScrollView notscrollview;

    private List<GameBean> items;
    /**
     * Running total across pages: cleared on a reload and appended to on load-more. items holds
     * only the latest page.
     */
    private List<GameBean> itemsAll;
    LoadingLayout loadlayout;

    /**
     * isLoadMore decides whether a response replaces itemsAll or extends it. page is the page
     * number sent with the request, starting at 1.
     */
    private boolean isLoadMore = false;
    private int page = 1;


    public HomeGameListFragment() {
    }

    @Override
    protected View loadContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_gamelist_layout, null, false);
    }

    @Override
    protected void initView() {
        itemsAll = new ArrayList<>();
        // loadlayout is looked up from baseMainView here, so it is set only once initView has run.
        loadlayout = baseMainView.findViewById(R.id.loadlayout);
        loadlayout.setErrorText("加载失败，请稍后重试");
        loadlayout.setErrorImage(R.mipmap.loaderror);
        loadlayout.setEmptyText("暂无数据");
        loadlayout.setEmptyImage(R.mipmap.emptyimage);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        jpAdapter = new GameListAdapter(mContext);
        myRecyclerView.setAdapter(jpAdapter);
        myRecyclerView.setFocusableInTouchMode(false);
        myRecyclerView.setFocusable(false);
        myRecyclerView.setHasFixedSize(true);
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
        // The page is sent as a string. The last argument is 3 here and 2 in
        // HomeGameListFragment1, which reads newtop instead.
        userService.gamelist(AppConfigModle.getInstance().getChannelID(), "1", "1", page + "", "3").subscribe(new BlockingBaseObserver<GameListBean>() {
            @Override
            public void onNext(GameListBean gameListBean) {
                // A null adapter means onDestroy has run, so a late response is dropped before it
                // touches any views.
                if (jpAdapter == null) {
                    return;
                }
                items = new ArrayList<>();
                // Example: a reload returning 10 games makes itemsAll hold 10 and sets Success. A
                // following load-more with 10 more makes it 20, and the adapter gets the whole
                // list each time.
                if (!isLoadMore) {
                    itemsAll.clear();
                    items.addAll(gameListBean.weektop.game);
                    itemsAll.addAll(items);
                    if (itemsAll != null && itemsAll.size() > 0) {
                        loadlayout.setStatus(LoadingLayout.Success);
                        jpAdapter.setData(itemsAll);
                    } else {
                        loadlayout.setStatus(LoadingLayout.Empty);
                    }
                } else {
                    items.clear();
                    items.addAll(gameListBean.weektop.game);
                    itemsAll.addAll(items);
                    // If a load-more returns nothing while earlier pages exist, the list stays as
                    // it was. Empty is reached only when no page has produced any game.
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
                // Example: if page 2 fails, page returns to 1, so the next load-more asks for page
                // 2 again. A failed reload shows Error instead.
                if (isLoadMore) {
                    page--;
                } else {
                    loadlayout.setStatus(LoadingLayout.Error);
                }
                EventBus.getDefault().post(1, "finishRefresh");
            }
        });

    }


    @Subscriber(tag = "RecommendFragment")
    private void loadData(int type) {
        // Only value 0 is handled; value 1 on the same tag is what HomeGameListFragment1 reacts
        // to.
        if (type == 0) {
            page = 1;
            isLoadMore = false;
            request();
        }
    }

    @Subscriber(tag = "RecommendFragment1")
    private void loadMore(int type) {
        if (type == 0) {
            // The page is raised before the request and lowered again if it fails.
            page++;
            isLoadMore = true;
            request();
            Log.e("ssssss", "ssfds");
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
