/*
 * Shows consumption records with IntegralListAdapter's ViewHolder, so both lists share the
 * item_integral row. setData swaps in the list and redraws; each row's title is the game name, its
 * amount the money with 元 appended, and its time the create_time.
 */
package com.elrobex.zhbox.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.bean.XiaoFeiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The consumption records: one row a payment with the game's name, the money and the time.
 */
public class ConsumptionListAdapter extends RecyclerView.Adapter<IntegralListAdapter.ViewHolder> {
    private final Context mContext;
    private List<XiaoFeiBean.ListBean> items = new ArrayList<>();

    public ConsumptionListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<XiaoFeiBean.ListBean> data) {
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public IntegralListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IntegralListAdapter.ViewHolder(mContext, parent);
    }

    @Override
    public void onBindViewHolder(IntegralListAdapter.ViewHolder holder, int position) {
        XiaoFeiBean.ListBean bean = items.get(position);
        // The money is concatenated as it is, so a money of 10 shows as 10元.
        holder.setTexts(bean.gamename, bean.money + "元", bean.create_time);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
