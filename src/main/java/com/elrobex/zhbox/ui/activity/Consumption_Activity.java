/*
 * Shows consumption records for the app id passed in the intent, one page at a time, with
 * pull-to-refresh and load-more. initView reads the app id and sets the listeners. initData
 * requests the current page for the stored user id and channel. isRefresh decides whether the
 * response list replaces `itemall` or is appended to it. After a failure, `page` steps back so the
 * next load-more requests the failed page again.
 */
package com.elrobex.zhbox.ui.activity;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseActivity;
import com.elrobex.zhbox.bean.AppConfigModle;
import com.elrobex.zhbox.bean.XiaoFeiBean;
import com.elrobex.zhbox.ui.adapter.ConsumptionListAdapter;
import com.elrobex.zhbox.ui.utils.SpUtil;
import com.elrobex.zhbox.ui.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.internal.observers.BlockingBaseObserver;

import java.util.ArrayList;
import java.util.List;

public class Consumption_Activity extends BaseActivity {

    @BindView(R.id.recylist)
    RecyclerView recylist;

    private ConsumptionListAdapter listAdapter;
    @BindView(R.id.loadlayout)
    LoadingLayout loadlayout;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number sent to consumptionDetail as a string.
     */
    private int page=1;
    /**
     * All rows shown so far. After a refresh it is the list object taken from the latest response.
     */
    private List<XiaoFeiBean.ListBean> itemall;
    private String appid="";
    /**
     * Set by the two gestures: true on refresh, so the response replaces the list, and false on
     * load-more, so it is appended.
     */
    private boolean isRefresh = false;
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_consumption);
        StatusBarUtil.setStatusBarFullTransparent(this);
        StatusBarUtil.setDarkStatusWhite(this, true);
    }


    @Override
    public void initView() {
        itemall=new ArrayList<>();
        // getStringExtra returns null when the intent has no such extra, which overwrites the
        // empty-string default.
        appid = getIntent().getStringExtra("appid");
        loadlayout.setEmptyImage(R.mipmap.emptyimage);
        loadlayout.setEmptyText("暂无数据");
        loadlayout.setErrorImage(R.mipmap.failtoload);
        loadlayout.setErrorText("加载失败");

        listAdapter = new ConsumptionListAdapter(this);
        recylist.setLayoutManager(new LinearLayoutManager(this));
        recylist.setAdapter(listAdapter);
        // Clears the list, returns to page 1, and marks the response to replace rather than
        // append.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page=1;
            itemall.clear();
            isRefresh=true;
            initData();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // page advances, even after an empty page; a failed page is asked for again.
            page++;
            isRefresh = false;
            initData();
        });

    }

    @Override
    public void initData() {
        userService.consumptionDetail(AppConfigModle.getInstance().getChannelID(), SpUtil.getUserId(),""+page,appid)
                .subscribe(new BlockingBaseObserver<XiaoFeiBean>() {
                    @Override
                    public void onNext(XiaoFeiBean bean) {
                        // On refresh, itemall becomes the response's own list, and later load-more
                        // pages are added to that list.
                        if (isRefresh){
                            itemall=bean.list;
                        }else {
                            itemall.addAll(bean.list);
                        }

                        // Success passes the whole accumulated list to the adapter. An empty
                        // total, such as page 1 with no rows, shows the Empty status instead.
                        if (itemall.size() > 0) {
                            loadlayout.setStatus(LoadingLayout.Success);
                            listAdapter.setData(itemall);
                        }else {
                            loadlayout.setStatus(LoadingLayout.Empty);
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // For example, a load-more raises page from 2 to 3 and the request fails,
                        // so page returns to 2 and the next load-more asks for 3 again. Page 1 is
                        // never lowered.
                        if (page > 1) {
                            page--;
                        }
                        // The error status is set even when earlier pages are already listed.
                        loadlayout.setStatus(LoadingLayout.Error);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void updateView() {

    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean handleAsynMsg(Message msg) {
        return false;
    }

    /**
     * Bound to the back view through the binding class's debounced click listener.
     */
    @OnClick(R.id.back)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                backPage();
                break;
        }
    }

}
