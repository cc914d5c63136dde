package com.elrobex.zhbox.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.bean.IntegralBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shell: its rows come with its own issue.
 */
public class IntegralListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private List<IntegralBean.ListBean> items = new ArrayList<>();

    public IntegralListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<IntegralBean.ListBean> data) {
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(mContext)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
