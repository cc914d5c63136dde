package com.elrobex.zhbox.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.bean.MyCollectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shell: its rows come with its own issue.
 */
public class CollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private List<MyCollectBean> items = new ArrayList<>();

    public CollectAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<MyCollectBean> data) {
        items = data;
        notifyDataSetChanged();
    }

    public void setOnSelectorListener(OnSelectorListener listener) {
    }

    public interface OnSelectorListener {
        void onSelect(int position, String id);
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
