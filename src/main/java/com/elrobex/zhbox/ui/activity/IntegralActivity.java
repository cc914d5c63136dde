/*
 * Shows the total passed in as the "coin" extra and a paged list of IntegralBean.ListBean records
 * fetched from userService.integralDetail. Pull-to-refresh restarts at page 1 with an empty list,
 * and load-more asks for the next page. Each response is appended to items, and the whole
 * accumulated list is handed to the adapter. The LoadingLayout switches between success, empty and
 * error states based on the outcome of each request.
 */
package com.elrobex.zhbox.ui.activity;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseActivity;
import com.elrobex.zhbox.bean.AppConfigModle;
import com.elrobex.zhbox.bean.IntegralBean;
import com.elrobex.zhbox.http.EncryptionUtils;
import com.elrobex.zhbox.ui.adapter.IntegralListAdapter;
import com.elrobex.zhbox.ui.utils.SpUtil;
import com.elrobex.zhbox.ui.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.internal.observers.BlockingBaseObserver;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends BaseActivity {
    @BindView(R.id.zongjifen)
    TextView zongjifen;
    @BindView(R.id.recylist)
    RecyclerView recylist;
    @BindView(R.id.loadlayout)
    LoadingLayout loadlayout;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshLayout;
    private IntegralListAdapter listAdapter;
    /**
     * Holds all rows loaded so far across pages; only a refresh clears it.
     */
    private List<IntegralBean.ListBean> items;
    private int page=1;//当前页
    private String coin;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_integral);
        StatusBarUtil.setStatusBarFullTransparent(this);
        StatusBarUtil.setDarkStatusWhite(this,true);
    }

    @Override
    public void initView() {
        loadlayout.setEmptyImage(R.mipmap.emptyimage);
        loadlayout.setEmptyText("暂无数据");
        loadlayout.setErrorImage(R.mipmap.failtoload);
        loadlayout.setErrorText("加载失败");
        items = new ArrayList<>();
        coin=getIntent().getStringExtra("coin");
        zongjifen.setText(coin);
        listAdapter = new IntegralListAdapter(this);
        recylist.setLayoutManager(new LinearLayoutManager(this));
        recylist.setAdapter(listAdapter);
        // The list is cleared before the request, so page 1 replaces earlier rows rather than
        // extending them.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page=1;
            items.clear();
            initData();
        });
        // No end-of-data check is made here; the page number rises on every load-more gesture.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            initData();
        });
    }
    @Override
    public void initData() {
        // The signature covers the same uid, channel and page values sent as request parameters,
        // so page must not change between building sign and making the call.
        String sign = EncryptionUtils.addSign(
                "uid=" + SpUtil.getUserId(),
                "channel=" + AppConfigModle.getInstance().getChannelID(),
                "page="+page);
        userService.integralDetail(AppConfigModle.getInstance().getChannelID(), SpUtil.getUserId(),page+"", sign)
                .subscribe(new BlockingBaseObserver<IntegralBean>() {
                    @Override
                    public void onNext(IntegralBean bean) {
                        // Both finish calls run because the observer does not know whether a
                        // refresh or a load-more started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Example: page 1 returns 10 rows and a load-more returns 8, so items
                        // holds 18 and setData receives all 18.
                        items.addAll(bean.list);
                        if (items != null && items.size() > 0){
                            loadlayout.setStatus(LoadingLayout.Success);
                            listAdapter.setData(items);
                        }else {
                            // Empty is shown only when nothing has been loaded at all, since items
                            // accumulates across pages.
                            loadlayout.setStatus(LoadingLayout.Empty);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (page > 1) {
                            page--;// a failed load-more asks for the same page again
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        loadlayout.setStatus(LoadingLayout.Error);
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
    @OnClick({R.id.backimage})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backimage://返回按钮
                backPage();
                break;
        }
    }
}
