package com.elrobex.zhbox.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.bean.GameOpenServerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shell: its rows come with its own issue.
 */
public class GameInfoOpenServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private List<GameOpenServerBean> items = new ArrayList<>();

    public GameInfoOpenServiceAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<GameOpenServerBean> data) {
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
