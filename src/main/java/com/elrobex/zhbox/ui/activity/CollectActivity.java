/*
 * Shows the user's collected items in a paged list that supports pull-to-refresh and load-more,
 * and shows status views for empty, failed and loaded results. An item can be removed after the
 * user confirms. initView wires the adapter, the dialog and the listeners. initData fetches the
 * page held in `page` for the stored user id and channel, appends the result to `items`, and
 * passes that list to the adapter. Refresh, reload and a successful removal all reset to page 1
 * and clear `items` before fetching. onDestroy nulls `items`, so responses that arrive afterwards
 * return early.
 */
package com.elrobex.zhbox.ui.activity;

import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseActivity;
import com.elrobex.zhbox.base.BaseResponse;
import com.elrobex.zhbox.bean.AppConfigModle;
import com.elrobex.zhbox.bean.MyCollectBean;
import com.elrobex.zhbox.customer.LogoutDialog;
import com.elrobex.zhbox.ui.adapter.CollectAdapter;
import com.elrobex.zhbox.ui.utils.SpUtil;
import com.elrobex.zhbox.ui.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.internal.observers.BlockingBaseObserver;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity {

    @BindView(R.id.collectlist)
    RecyclerView collectlist;
    private CollectAdapter adapter;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * One-based page number sent to myCollect. It is set back to 1 before every reload from the
     * start.
     */
    int page = 1;
    /**
     * True after a non-empty page. It turns false after an empty page or an error, which stops
     * load-more from advancing `page`.
     */
    boolean hasMore = true;

    /**
     * Collects every fetched page in request order and is cleared before any page-1 reload.
     * onDestroy sets it to null, and both observers test for that.
     */
    List<MyCollectBean> items;

    /**
     * Unlike the other views, this one has no binding and is looked up in initView.
     */
    LoadingLayout loadlayout;
    @BindView(R.id.tiltle)
    TextView tiltle;
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_collect);
        StatusBarUtil.setStatusBarFullTransparent(this);
        StatusBarUtil.setDarkStatusWhite(this, true);
    }

    @Override
    public void initView() {
        tiltle.setText("我的收藏");
        // The lookup must come before the empty and error images and texts are set on this view,
        // or those calls would hit a null field.
        loadlayout=findViewById(R.id.loadlayout);
        loadlayout.setEmptyImage(R.mipmap.collectempt);
        loadlayout.setEmptyText("暂无收藏记录~");


        loadlayout.setErrorImage(R.mipmap.failtoload);
        loadlayout.setErrorText("加载失败");
        adapter = new CollectAdapter(this);
        items = new ArrayList<>();
        collectlist.setLayoutManager(new LinearLayoutManager(this));
        collectlist.setAdapter(adapter);

        // Ask for confirmation, then remove the item from the collection and reload from page 1
        adapter.setOnSelectorListener((position, id) -> {
            final LogoutDialog dialog = new LogoutDialog(CollectActivity.this);
            dialog.show();
            dialog.setTitle("是否删除！");
            dialog.setOnClickBottomListener(new LogoutDialog.OnClickBottomListener() {
                @Override
                public void onConfirmClick() {

                    // The id comes from the adapter callback. A status of 0 is treated as success
                    // and rebuilds the list from page 1; any other status shows the server's msg.
                    userService.collect(id, SpUtil.getUserId(), "2", AppConfigModle.getInstance().getChannelID())
                            .subscribe(new BlockingBaseObserver<BaseResponse>() {
                                @Override
                                public void onNext(BaseResponse collectionBean) {
                                    if (items == null) {
                                        return;
                                    }
                                    if (collectionBean.status == 0) {
                                        page=1;
                                        hasMore=true;
                                        items.clear();
                                        initData();
                                    } else {
                                        Toast.makeText(CollectActivity.this, collectionBean.msg, Toast.LENGTH_SHORT).show();
                                    }
                                }
                                @Override
                                public void onError(Throwable e) {
                                    Toast.makeText(CollectActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });

                    // The dialog is dismissed right after the subscribe call, without waiting for
                    // the response; a refused or failed request shows a toast.
                    dialog.dismiss();
                }

                @Override
                public void onCancelClick() {
                    dialog.dismiss();
                }
            });
        });

        // Clears the list and restarts at page 1. hasMore is not reset here; the next non-empty
        // response sets it to true again.
        refreshlayout.setOnRefreshListener(refreshlayout -> {
            page=1;
            items.clear();
            initData();

        });
        // page advances only while hasMore is set. For example, if page 3 came back empty, hasMore
        // is false and the next load-more asks for page 3 again.
        refreshlayout.setOnLoadMoreListener(refreshlayout -> {
            if( hasMore){
                page++;
            }
            initData();
        });
        // Shown from the error view; starts over from page 1 with an empty list.
        loadlayout.setOnReloadListener(view -> {
            page=1;
            items.clear();
            initData();
        });
    }

    @Override
    public void initData() {

        // page is sent as a string, so page 2 goes out as "2".
        userService.myCollect(SpUtil.getUserId(),""+page,AppConfigModle.getInstance().getChannelID(),"1")
                .subscribe(new BlockingBaseObserver<ArrayList<MyCollectBean>>() {
                    @Override
                    public void onNext(ArrayList<MyCollectBean> datas) {
                        if (items == null) {
                            return;
                        }
                        // Both are finished because the same response may answer either a refresh
                        // or a load-more gesture.
                        refreshlayout.finishRefresh();
                        refreshlayout.finishLoadMore();
                        if(datas.size()>0){
                            hasMore=true;
                        }else {
                            hasMore=false;
                        }
                        items.addAll(datas);

                        // A page-1 response with no rows leaves `items` empty and shows the Empty
                        // status. Otherwise the whole accumulated list is handed to the adapter.
                        if (items!=null && items.size()>0){
                            loadlayout.setStatus(LoadingLayout.Success);
                            adapter.setData(items);
                        }else {
                            loadlayout.setStatus(LoadingLayout.Empty);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing hasMore means the next load-more asks for the same page again
                        // rather than skipping past the failed one.
                        hasMore=false;
                        refreshlayout.finishRefresh();
                        refreshlayout.finishLoadMore();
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

    /**
     * Reached through the debounced listener that the binding class attaches to the back view.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling `items` is what makes any response that arrives later return without touching
        // the views.
        adapter=null;
        items=null;
    }
}
