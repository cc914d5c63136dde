/*
 * Binds the user's collected games to item_collect rows. The caller replaces the whole list
 * through setData, which redraws every row. Each bound row loads the logo by prefixing
 * HttpApi.BASE_URL and wires two taps. The delete control reports the row's position and game gid
 * to the registered OnSelectorListener. The row itself opens GameInfoActivity with the gid as the
 * "gameid" extra.
 */
package com.elrobex.zhbox.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrobex.zhbox.R;
import com.elrobex.zhbox.bean.MyCollectBean;
import com.elrobex.zhbox.http.HttpApi;
import com.elrobex.zhbox.ui.activity.GameInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The collected games: logo, name, type and a delete control that hands the game id to the
 * OnSelectorListener; a tap on the row opens the game's detail page.
 */
public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before the first setData; setData keeps the caller's
     * list object itself, so later changes to it show only after another notify.
     */
    private List<MyCollectBean> items = new ArrayList<>();
    /**
     * Must be set before any delete control is tapped, since the click calls it directly.
     */
    private OnSelectorListener mSelectorListener;

    public CollectAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<MyCollectBean> data) {
        items = data;
        notifyDataSetChanged();
    }

    public void setOnSelectorListener(OnSelectorListener listener) {
        mSelectorListener = listener;
    }

    public interface OnSelectorListener {
        /**
         * position is the adapter position captured when the row was bound; id is the collected
         * game's gid.
         */
        void onSelect(int position, String id);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_collect, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyCollectBean bean = items.get(position);
        // logo is a server-relative path; the icon placeholder shows until Glide finishes loading.
        Glide.with(mContext).load(HttpApi.BASE_URL + bean.logo).placeholder(R.mipmap.icon).into(holder.logo);
        holder.gamename.setText(bean.gamename);
        holder.type.setText(bean.types);
        holder.delete.setOnClickListener(v -> mSelectorListener.onSelect(position, bean.gid));
        // The row and the delete control get fresh listeners on every bind, so a recycled row
        // always acts on its current game.
        holder.itemView.setOnClickListener(v -> mContext.startActivity(
                new Intent(mContext, GameInfoActivity.class).putExtra("gameid", bean.gid)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView gamename, type, delete;

        ViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.gamehand);
            gamename = itemView.findViewById(R.id.gamename);
            type = itemView.findViewById(R.id.game_type);
            delete = itemView.findViewById(R.id.delete);
        }
    }
}
