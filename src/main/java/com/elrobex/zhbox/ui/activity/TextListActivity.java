package com.elrobex.zhbox.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseActivity;
import com.elrobex.zhbox.ui.adapter.RowAdapter;
import com.weavey.loading.lib.LoadingLayout;

import java.util.List;

/**
 * A list screen (activity_text_list: a title bar with back, a LoadingLayout and the list) of
 * RowAdapter rows of T, each made by texts(item); a subclass sets it up with initList, loads the
 * rows and handles taps.
 */
public abstract class TextListActivity<T> extends BaseActivity {
    protected LoadingLayout loadlayout;
    protected RowAdapter<T> adapter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_text_list);
    }

    /** Sets the title and the empty text; the error state's tap loads again. */
    protected void initList(String title, String emptyText) {
        ((TextView) findViewById(R.id.tiltle)).setText(title);
        findViewById(R.id.back).setOnClickListener(this);
        // loadlayout and adapter exist only after initList, so it must run before showRows.
        loadlayout = findViewById(R.id.loadlayout);
        loadlayout.setEmptyImage(R.mipmap.emptyimage);
        loadlayout.setEmptyText(emptyText);
        loadlayout.setErrorImage(R.mipmap.failtoload);
        // Reload reruns initData, so a subclass's initData is its load.
        loadlayout.setOnReloadListener(v -> initData());
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RowAdapter<T>(this) {
            @Override
            protected void bind(Row row, T item) {
                String[] texts = texts(item);
                // texts(item) must return at least three entries; the third may be null.
                row.set(texts[0], texts[1], texts[2]);
                // Set on every bind, so a recycled row taps the item it now shows.
                row.itemView.setOnClickListener(v -> onTap(item));
            }
        };
        list.setAdapter(adapter);
    }

    /** The title, the grey text and the mark (none when null) of an item's row. */
    protected abstract String[] texts(T item);

    protected abstract void onTap(T item);

    /** Shows the rows, or the empty state when there are none. */
    protected void showRows(List<T> rows) {
        // An empty list shows the empty text given to initList.
        loadlayout.setStatus(rows.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
        adapter.setData(rows);
    }

    @Override
    public void onClick(View v) {
        // Every click goes back, since back is the only view this class listens to.
        backPage();
    }
}
