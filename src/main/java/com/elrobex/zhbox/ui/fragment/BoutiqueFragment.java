/*
 * Shows a paged product list in a RecyclerView inside a NestedScrollView, under a header image
 * taken from the first product of the latest refresh. Pull-to-refresh, load-more and the loading
 * layout's reload each set the shared fields page, isRefresh and items, then call request. request
 * fetches that page and either replaces or extends items before handing the whole list to the
 * adapter. The scroll offset is compared with the header image height to post tab type 1 or 2
 * under the EventBus tag "tabType", both while scrolling and when the fragment becomes visible.
 * onLazyLoad makes the first request.
 */
package com.elrobex.zhbox.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseFragment;
import com.elrobex.zhbox.bean.AppConfigModle;
import com.elrobex.zhbox.bean.ProductsBean;
import com.elrobex.zhbox.http.HttpApi;
import com.elrobex.zhbox.ui.adapter.BoutiqueAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.internal.observers.BlockingBaseObserver;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class BoutiqueFragment extends BaseFragment {
    @BindView(R.id.boutiquerecycler)
    RecyclerView boutiquerecycler;
    @BindView(R.id.backgroundimg)
    ImageView backgroundimg;
    @BindView(R.id.notscrollview)
    NestedScrollView notscrollview;
    private BoutiqueAdapter boutiqueAdapter;
    /**
     * Last vertical offset of notscrollview, kept so setUserVisibleHint can re-post the tab type
     * without waiting for a new scroll event.
     */
    private int scrollYs = 0;
    private List<ProductsBean.ListBean> items;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number sent to the products call: set to 1 on refresh or reload, incremented
     * on load-more, and decremented again in onError when a load-more fails.
     */
    private int page = 1;
    LoadingLayout loadlayout;
    /**
     * True means the next response replaces items and reloads the header image; false means the
     * response is appended to items.
     */
    private boolean isRefresh = true;
    /**
     * Header image height in pixels; it stays 0 until the posted runnable measures it, so until
     * then any positive scroll posts tab type 1.
     */
    int mHeight = 0;

    @Override
    protected View loadContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_boutique_layout, null, false);
        return view;
    }

    @Override
    protected void initView() {
        // loadlayout is looked up by hand from baseMainView; the generated view binding does not
        // assign it.
        loadlayout = baseMainView.findViewById(R.id.loadlayout);
        loadlayout.setErrorText("加载失败，请稍后重试");
        loadlayout.setErrorImage(R.mipmap.loaderror);
        loadlayout.setEmptyText("暂无数据");
        loadlayout.setEmptyImage(R.mipmap.emptyimage);
        //获取backgroundimg图片的高度
        backgroundimg.post(new Runnable() {
            @Override
            public void run() {
                mHeight = backgroundimg.getHeight();
            }
        });
        boutiqueAdapter = new BoutiqueAdapter(mContext);
        boutiquerecycler.setLayoutManager(new LinearLayoutManager(mContext));
        boutiquerecycler.setAdapter(boutiqueAdapter);
        notscrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                BoutiqueFragment.this.scrollYs = scrollY;
                // The comparison is strict: with mHeight 600, scrollY 650 posts 1, while scrollY
                // 600 posts 2.
                if (scrollY > mHeight) {
                    EventBus.getDefault().post(1, "tabType");
                } else {
                    EventBus.getDefault().post(2, "tabType");
                }
            }
        });
      items = new ArrayList<>();
        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            isRefresh = true;
            page = 1;
            items.clear();
            request();
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // page is raised before the request; if it fails, onError lowers it, so a failed
                // load of page 3 leaves page at 2 and the next load-more asks for page 3 again.
                page++;
                request();
                refreshLayout.finishLoadMore();
            }
        });
        // A reload from the error or empty state behaves like a pull-to-refresh: page 1, cleared
        // list, replacing response.
        loadlayout.setOnReloadListener(v -> {
            page = 1;
            items.clear();
            isRefresh = true;
            request();
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Re-posting on becoming visible makes the tab state follow this fragment's own saved
        // scroll offset.
        if (isVisibleToUser) {
            if (scrollYs > mHeight) {
                EventBus.getDefault().post(1, "tabType");
            } else {
                EventBus.getDefault().post(2, "tabType");
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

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

    /**
     * Loads the current page; isRefresh decides whether the result replaces or extends items.
     */
    private void request() {
        loadIngDialog.show();
        // Arguments are the channel ID from AppConfigModle, two fixed "1" strings and the page
        // number as a string.
        userService.products(AppConfigModle.getInstance().getChannelID(), "1", "1", page + "")
                .subscribe(new BlockingBaseObserver<ProductsBean>() {
                    @Override
                    public void onNext(ProductsBean productsBean) {
                        try {
                            if (productsBean != null) {
                                if (loadlayout != null) {
                                    loadlayout.setStatus(LoadingLayout.Success);
                                }
                                if (isRefresh) {
                                    // Replaces the list with the response's own list, so a later
                                    // load-more appends to that list; a null list counts as empty.
                                    items = productsBean.list != null ? productsBean.list : new ArrayList<>();
                                    if (items.size()>0){
                                        // The header URL is HttpApi.BASE_URL followed by the first
                                        // product's tg_pic; errobimg shows until Glide loads it,
                                        // and this happens only on a refresh.
                                        Glide.with(mContext).load(HttpApi.BASE_URL + productsBean.list.get(0).tg_pic).placeholder(R.mipmap.errobimg).into(backgroundimg);
                                    }
                                } else {
                                    items.addAll(productsBean.list);
                                }
                                // The adapter always receives the whole accumulated list, not only
                                // the new page.
                                boutiqueAdapter.loadData(items);

                            } else {
                                // A null response shows the empty state, and the refresh indicator
                                // is finished here only when loadlayout exists.
                                if (loadlayout != null) {
                                    loadlayout.setStatus(LoadingLayout.Empty);
                                    refreshLayout.finishRefresh();
                                }
                            }
                        }catch (NullPointerException e){
                        }
                        // This second block runs whichever branch ran above, even after a
                        // NullPointerException was caught there, so the dialog is dismissed and
                        // the refresh ends in every onNext.
                        try {
                            loadIngDialog.dismiss();
                            refreshLayout.finishRefresh();
                        }catch (NullPointerException e){
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a failed load-more rolls page back; a refresh keeps page at 1.
                        if (!isRefresh) {
                            page--;
                        }
                        try {
                            loadIngDialog.dismiss();
                            loadlayout.setStatus(LoadingLayout.Error);
                            refreshLayout.finishRefresh();
                            // Both indicators are finished because the failed request may have
                            // come from either a refresh or a load-more.
                            refreshLayout.finishLoadMore();
                        }catch (NullPointerException l){
                        }
                    }
                });
    }

    @Override
    public void onLazyLoad() {
        // The first request runs on lazy load, not in initView, with page still at 1 and isRefresh
        // true.
        request();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
