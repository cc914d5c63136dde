package com.elrobex.zhbox.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.bean.VideoBean;

import java.util.List;

/**
 * Shell: its pages come with its own issue.
 */
public class VideoPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<VideoBean> items;

    public VideoPagerAdapter(Context context, List<VideoBean> items) {
        mContext = context;
        this.items = items;
    }

    public void stopVideo() {
    }

    public void resumeVideo() {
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
