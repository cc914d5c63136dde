/*
 * Shows a list of history strings in a RecyclerView, one per row, putting each string into the
 * row's gamename text view. The list passed to the constructor is kept by reference, so the caller
 * changes it and then notifies the adapter itself.
 */
package com.elrobex.zhbox.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.R;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.JPGAViewHolder> {
    private List<String> items;
    private Context mContext;
    private LayoutInflater mInflater;

    public HistoryAdapter(List<String> data, Context context) {
        // Must not be null, because getItemCount calls size() on it directly.
        this.items = data;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public JPGAViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_history, parent, false);
        JPGAViewHolder viewHolder = new JPGAViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(JPGAViewHolder holder, final int position) {
        holder.setdata(items.get(position));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class JPGAViewHolder extends RecyclerView.ViewHolder {
        TextView gamename;
        TextView game_type;

        public JPGAViewHolder(View itemView) {
            super(itemView);
            initView(itemView);

        }

        private void initView(View view) {
            gamename = view.findViewById(R.id.gamename);
            game_type = view.findViewById(R.id.game_type);
        }

        /**
         * Only the gamename view is filled; game_type is looked up in initView but is never given
         * text.
         */
        public void setdata(String history) {
            gamename.setText(history);
        }
    }

}
