/*
 * Lists claimable game coupons and claims one from a row's button. Pages come from gameCoupon
 * through SimpleListActivity's pager into items, which H5GameListAdapter is given; a successful
 * claim reloads the list from page 1.
 */
package com.elrobex.zhbox.ui.activity;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.base.BaseResponse;
import com.elrobex.zhbox.bean.AppConfigModle;
import com.elrobex.zhbox.bean.CouponCoreBean;
import com.elrobex.zhbox.ui.adapter.H5GameListAdapter;
import com.elrobex.zhbox.ui.utils.SpUtil;

import io.reactivex.Observable;
import io.reactivex.internal.observers.BlockingBaseObserver;

import java.util.List;

/**
 * 福利领取: the game coupons (gameCoupon); a row's button claims it (receive), toasts the reply
 * and reloads the list.
 */
public class ReceiveActivity extends SimpleListActivity<CouponCoreBean.ListBean> {

    @Override
    protected String title() {
        return "福利领取";
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        H5GameListAdapter adapter = new H5GameListAdapter(this);
        adapter.setData(items);
        // The listener gets the row position and the coupon id; only the id is needed to claim.
        adapter.setOnSelectorListener((position, id) -> receive(id));
        return adapter;
    }

    @Override
    protected Observable<? extends List<CouponCoreBean.ListBean>> load(int page) {
        // The first argument is fixed at "1" and the last is empty; only the page changes between
        // calls.
        return userService.gameCoupon("1", page + "", "").map(bean -> bean.list);
    }

    private void receive(String id) {
        userService.receive(SpUtil.getUserId(), AppConfigModle.getInstance().getChannelID(), id)
                .subscribe(new BlockingBaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        Toast.makeText(mContext, response.msg, Toast.LENGTH_SHORT).show();
                        // Reloading page 1 fetches the coupons again after the claim, so their
                        // states can change on screen; a failed claim leaves the list as it was.
                        pager.load(1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
