package com.elrobex.zhbox.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of three texts (item_text_row: a title, a grey line and a coloured mark) that a Rows
 * callback makes from each item; a tap on a row hands its item back.
 */
public class TextRowAdapter<T> extends RecyclerView.Adapter<TextRowAdapter.ViewHolder> {
    private final Context mContext;
    private final Rows<T> rows;
    private List<T> items = new ArrayList<>();

    public interface Rows<T> {
        /** The title, the grey text and the mark of an item's row. */
        String[] texts(T item);

        void onTap(T item);
    }

    public TextRowAdapter(Context context, Rows<T> rows) {
        mContext = context;
        this.rows = rows;
    }

    public void setData(List<T> data) {
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = items.get(position);
        String[] texts = rows.texts(item);
        holder.title.setText(texts[0]);
        holder.info.setText(texts[1]);
        holder.mark.setText(texts[2]);
        holder.itemView.setOnClickListener(v -> rows.onTap(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView info;
        TextView mark;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            info = itemView.findViewById(R.id.info);
            mark = itemView.findViewById(R.id.mark);
        }
    }
}
