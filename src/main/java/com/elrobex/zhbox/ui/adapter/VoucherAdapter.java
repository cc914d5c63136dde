/*
 * Binds home-page coupons to item_voucher cards. loadData replaces the list and redraws. Each card
 * shows the reward amount with 元 appended, the game name in the coupon_name view and the coupon's
 * terms text. The cards get no click handling here.
 */
package com.elrobex.zhbox.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.bean.CouponBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon cards of the home page: amount, game and the terms.
 */
public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Empty until loadData, so no cards show before coupons arrive.
     */
    private List<CouponBean.ListBean> items = new ArrayList<>();

    public VoucherAdapter(Context context) {
        mContext = context;
    }

    public void loadData(List<CouponBean.ListBean> data) {
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_voucher, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CouponBean.ListBean coupon = items.get(position);
        // A reward_amount of 5 shows as 5元.
        holder.money.setText(coupon.reward_amount + "元");
        holder.gamename.setText(coupon.game_name);
        // All three texts are set on every bind, so a recycled card never keeps a previous
        // coupon's values.
        holder.desc.setText(coupon.desc);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView money;
        final TextView gamename;
        final TextView desc;

        ViewHolder(View itemView) {
            super(itemView);
            money = itemView.findViewById(R.id.money);
            gamename = itemView.findViewById(R.id.coupon_name);
            desc = itemView.findViewById(R.id.desc);
        }
    }
}
