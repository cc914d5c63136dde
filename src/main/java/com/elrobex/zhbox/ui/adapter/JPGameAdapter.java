/*
 * Binds rows for lists of any GameBean subtype. loadData swaps in the list and redraws, and
 * onCreateViewHolder inflates the layout chosen at construction. onBindViewHolder loads the image
 * named by imageOf under HttpApi.BASE_URL with the icon placeholder, sets the name, and opens
 * GameInfoActivity with the game id on tap. Subclasses change only the layout, through the
 * protected constructor, and the image, through imageOf.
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
import com.elrobex.zhbox.bean.GameBean;
import com.elrobex.zhbox.http.HttpApi;
import com.elrobex.zhbox.ui.activity.GameInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal game cells of the home page's hot list: logo and name; a tap opens the game. Other
 * game rows of an image and a name reuse it with their own layout and image.
 */
public class JPGameAdapter extends RecyclerView.Adapter<JPGameAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Any layout given here must contain the gamehand and gamename views that ViewHolder looks up.
     */
    private final int layout;
    /**
     * The wildcard lets lists of GameBean subclasses be passed in without copying; the adapter
     * only reads from them.
     */
    private List<? extends GameBean> items = new ArrayList<>();

    public JPGameAdapter(Context context) {
        // The public constructor fixes the hot list's cell layout.
        this(context, R.layout.item_jp_game);
    }

    protected JPGameAdapter(Context context, int layout) {
        mContext = context;
        this.layout = layout;
    }

    /**
     * The image path of the row, relative to HttpApi.BASE_URL.
     */
    protected String imageOf(GameBean game) {
        return game.logo;
    }

    public void loadData(List<? extends GameBean> data) {
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GameBean game = items.get(position);
        Glide.with(mContext).load(HttpApi.BASE_URL + imageOf(game)).placeholder(R.mipmap.icon).into(holder.logo);
        holder.gamename.setText(game.gamename);
        // The listener is re-set on each bind, so a recycled cell opens the game it now shows,
        // passed under the "gameid" extra.
        holder.itemView.setOnClickListener(v -> mContext.startActivity(
                new Intent(mContext, GameInfoActivity.class).putExtra("gameid", game.id)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView gamename;

        ViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.gamehand);
            gamename = itemView.findViewById(R.id.gamename);
        }
    }
}
