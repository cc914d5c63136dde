package com.elrobex.zhbox.ui.activity;

import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseActivity;
import com.elrobex.zhbox.base.BaseResponse;
import com.elrobex.zhbox.bean.AppConfigModle;
import com.elrobex.zhbox.bean.CouponCoreBean;
import com.elrobex.zhbox.ui.adapter.H5GameListAdapter;
import com.elrobex.zhbox.ui.utils.SpUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.internal.observers.BlockingBaseObserver;

/**
 * 代金券: the coupons of one game (extra "gameId" is its appid, "voucherType" the coupon type).
 * A claim reloads the list, where the claimed coupon then shows 已领取.
 */
public class VoucherActivity extends BaseActivity {
    private SmartRefreshLayout refreshlayout;
    private LoadingLayout loadlayout;
    private H5GameListAdapter adapter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_collect);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tiltle)).setText("代金券");
        findViewById(R.id.back).setOnClickListener(this);
        loadlayout = findViewById(R.id.loadlayout);
        loadlayout.setEmptyImage(R.mipmap.emptyimage);
        loadlayout.setEmptyText("暂无代金券");
        loadlayout.setErrorImage(R.mipmap.failtoload);
        loadlayout.setErrorText("加载失败");
        loadlayout.setOnReloadListener(v -> initData());
        refreshlayout = findViewById(R.id.refreshlayout);
        refreshlayout.setOnRefreshListener(refreshLayout -> initData());
        adapter = new H5GameListAdapter(this);
        adapter.setOnSelectorListener((position, id) -> receive(id));
        RecyclerView list = findViewById(R.id.collectlist);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        userService.couponCore(getIntent().getStringExtra("voucherType"), SpUtil.getUserId(),
                getIntent().getStringExtra("gameId"), "1").subscribe(new BlockingBaseObserver<CouponCoreBean>() {
            @Override
            public void onNext(CouponCoreBean bean) {
                refreshlayout.finishRefresh();
                loadlayout.setStatus(bean.list.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
                adapter.setData(bean.list);
            }

            @Override
            public void onError(Throwable e) {
                refreshlayout.finishRefresh();
                loadlayout.setStatus(LoadingLayout.Error);
            }
        });
    }

    /**
     * Claims the coupon; the toast shows the server's reply.
     */
    private void receive(String id) {
        userService.receive(SpUtil.getUserId(), AppConfigModle.getInstance().getChannelID(), id)
                .subscribe(new BlockingBaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        Toast.makeText(VoucherActivity.this, response.msg, Toast.LENGTH_SHORT).show();
                        if (response.status == 0) {
                            initData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(VoucherActivity.this, "领取失败，请重试！", Toast.LENGTH_SHORT).show();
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

    @Override
    public void onClick(View v) {
        backPage();
    }
}
