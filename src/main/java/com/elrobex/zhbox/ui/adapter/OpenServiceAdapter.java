/*
 * Lists server openings in item_game rows. setData replaces the list and redraws. Each bound row
 * loads the game's logo under HttpApi.BASE_URL, shows the game name, server name and start time,
 * and on tap opens GameInfoActivity with the game's gid as "gameid".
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
import com.elrobex.zhbox.bean.OpenServiceBean;
import com.elrobex.zhbox.http.HttpApi;
import com.elrobex.zhbox.ui.activity.GameInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Server openings in item_game rows: the game's logo and name, the server and its start time; a
 * tap opens the game.
 */
public class OpenServiceAdapter extends RecyclerView.Adapter<OpenServiceAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Empty until setData, so no rows show before data is set.
     */
    private List<OpenServiceBean> items = new ArrayList<>();

    public OpenServiceAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<OpenServiceBean> data) {
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_game, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OpenServiceBean bean = items.get(position);
        Glide.with(mContext).load(HttpApi.BASE_URL + bean.logo).placeholder(R.mipmap.icon).into(holder.logo);
        holder.gamename.setText(bean.gamename);
        holder.server.setText(bean.server_name);
        holder.time.setText(bean.start_time);
        holder.itemView.setOnClickListener(v ->
                mContext.startActivity(new Intent(mContext, GameInfoActivity.class).putExtra("gameid", bean.gid)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder, so binding avoids repeated findViewById calls.
         */
        ImageView logo;
        TextView gamename;
        TextView server;
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.gamehand);
            gamename = itemView.findViewById(R.id.gamename);
            // item_game's game_type view holds the server name here, and its info view the start
            // time.
            server = itemView.findViewById(R.id.game_type);
            time = itemView.findViewById(R.id.info);
        }
    }
}
