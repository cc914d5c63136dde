/*
 * Shows a list of coupons in a RecyclerView and reports taps on each coupon's button to a listener
 * the host registers. setData replaces the backing list and addData appends to it, and both rebind
 * every row. For each coupon, ViewHolder.loadData fills the game name, description, claim time,
 * expiry date and amount. It also sets the button's text, colour, background and enabled state
 * from receiveStatus. A button tap calls OnSelectorListener.onSelect with the row position and the
 * coupon id, so setOnSelectorListener must be called before the user can tap.
 */
package com.elrobex.zhbox.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.bean.CouponCoreBean;
import com.elrobex.zhbox.ui.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class H5GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before data arrives; setData then stores the caller's
     * list itself, not a copy.
     */
    private List<CouponCoreBean.ListBean> items = new ArrayList<>();
    private Context mContext;
    /**
     * It is null until setOnSelectorListener runs, and the button's click handler calls it without
     * a null check.
     */
    private OnSelectorListener mSelectorListener;

    public H5GameListAdapter(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * Later changes to the caller's list show up here once the adapter is notified, because the
     * reference is kept.
     */
    public void setData(List<CouponCoreBean.ListBean> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    /**
     * 添加更多数据到列表
     */
    public void addData(List<CouponCoreBean.ListBean> data) {
        // Appends into the list that setData last stored, so the caller's list is modified as
        // well.
        this.items.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_h5game1, parent, false);
        // Every row uses item_h5game1 because this adapter does not override getItemViewType.
        return new H5GameListAdapter.ViewHolder(view);
    }

    /**
     * The cast succeeds because onCreateViewHolder only ever returns this adapter's ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((ViewHolder) holder).loadData(items.get(position), position);


    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View itemview;
        private TextView money;
        private TextView but;
        private TextView validity;
        private TextView coupon_name;
        private TextView claim_time;
        private TextView desc;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemview = itemView;
            money = itemView.findViewById(R.id.money);
            but = itemView.findViewById(R.id.but);
            validity = itemView.findViewById(R.id.Validity);
            coupon_name = itemView.findViewById(R.id.coupon_name);
            claim_time = itemView.findViewById(R.id.claim_time);
            desc = itemView.findViewById(R.id.desc);
        }

        public void loadData(CouponCoreBean.ListBean item, int position) {
            coupon_name.setText("适用游戏：" + item.game_name);
            desc.setText(item.desc);
            // Only set when collectionTime is non-empty, and the text comes from usetTimeDesc;
            // otherwise it is cleared, so a recycled row shows no earlier coupon's text.
            if (!TextUtils.isEmpty(item.collectionTime)) {
                claim_time.setText(item.usetTimeDesc);
            } else {
                claim_time.setText("");
            }
            if (!TextUtils.isEmpty(item.coupon_time_end)) {
                // coupon_time_end holds seconds and the formatter expects milliseconds, hence the
                // factor of 1000. For example "1700000000" becomes 1700000000000 ms. A non-numeric
                // value makes Long.parseLong throw NumberFormatException.
                validity.setText(TimeUtils.timeFormat(Long.parseLong(item.coupon_time_end) * 1000, "yyyy-MM-dd"));
            } else {
                validity.setText("");
            }
            money.setText(item.reward_amount);
            // Only "0" (unclaimed: enabled, orange text) and "1" (claimed: disabled, grey text)
            // are handled. Any other value leaves the button exactly as it was from the row's
            // previous bind.
            switch (item.receiveStatus) {
                case "0":
                    but.setEnabled(true);
                    but.setText("未领取");
                    but.setBackgroundResource(R.drawable.radius_voucher);
                    but.setTextColor(Color.parseColor("#FF7214"));
                    break;
                case "1":
                    but.setEnabled(false);
                    but.setText("已领取");
                    but.setTextColor(Color.parseColor("#999999"));
                    but.setBackgroundResource(R.drawable.radius_voucher_button);

                    break;
            }

            // This runs even when the button was disabled for status "1", but a disabled button
            // does not deliver clicks.
            but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the one captured at bind time, so the host receives the
                    // index this row held when it was last bound.
                    mSelectorListener.onSelect(position, item.id);
                }
            });

        }

    }

    /**
     * 选择
     */
    public interface OnSelectorListener {
        void onSelect(int position, String id);
    }

    public void setOnSelectorListener(OnSelectorListener listener) {
        this.mSelectorListener = listener;
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they identify slots in the list rather than coupons.
        return position;
    }
}
