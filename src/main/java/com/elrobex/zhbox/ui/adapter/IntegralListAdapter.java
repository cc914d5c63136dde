/*
 * Lists points-history entries in item_integral rows. setData replaces the whole list and redraws,
 * and onBindViewHolder hands each entry's title, coin amount and create_time to the holder's
 * setTexts. The ViewHolder inflates its own layout from the context and parent it is given. That
 * lets ConsumptionListAdapter create the same rows without going through this adapter.
 */
package com.elrobex.zhbox.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.bean.IntegralBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The points history: one row an entry with its title, amount and time.
 */
public class IntegralListAdapter extends RecyclerView.Adapter<IntegralListAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Empty until setData, so no rows show before data arrives.
     */
    private List<IntegralBean.ListBean> items = new ArrayList<>();

    public IntegralListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<IntegralBean.ListBean> data) {
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IntegralBean.ListBean bean = items.get(position);
        // coin is shown unformatted, unlike the consumption list, which appends 元.
        holder.setTexts(bean.title, bean.coin, bean.create_time);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A row of item_integral: title, amount and time; ConsumptionListAdapter's rows are these too.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title, amount, time;

        public ViewHolder(Context context, ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the row itself; the parent only
            // supplies layout params.
            super(LayoutInflater.from(context).inflate(R.layout.item_integral, parent, false));
            title = itemView.findViewById(R.id.title);
            amount = itemView.findViewById(R.id.amount);
            time = itemView.findViewById(R.id.time);
        }

        /**
         * All three texts are set on every bind, so a recycled row keeps nothing of its previous
         * entry.
         */
        public void setTexts(String titleText, String amountText, String timeText) {
            title.setText(titleText);
            amount.setText(amountText);
            time.setText(timeText);
        }
    }
}
