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
 * A list of plain rows (a title, a text and an optional button) over one item type; subclasses
 * fill a row from its item.
 */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RowAdapter.Row> {
    protected final Context mContext;
    private List<T> items = new ArrayList<>();

    public RowAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<T> data) {
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every subclass shares item_row; only bind differs.
        return new Row(LayoutInflater.from(mContext).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Row holder, int position) {
        // The list is kept as given by setData, not copied.
        bind(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected abstract void bind(Row row, T item);

    /**
     * The views of one row.
     */
    public static class Row extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView text;
        public final TextView but;

        Row(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            text = itemView.findViewById(R.id.text);
            but = itemView.findViewById(R.id.but);
        }

        /**
         * Sets the texts; a null button text hides the button.
         */
        public void set(String title, String text, String button) {
            this.title.setText(title);
            this.text.setText(text);
            // Rows are reused, so text and visibility are both set on every bind; a row that had a
            // button may later show an item without one.
            but.setText(button);
            but.setVisibility(button == null ? View.GONE : View.VISIBLE);
        }
    }
}
