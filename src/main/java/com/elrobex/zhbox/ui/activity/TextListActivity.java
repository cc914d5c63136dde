package com.elrobex.zhbox.ui.activity;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseActivity;
import com.elrobex.zhbox.ui.adapter.TextRowAdapter;
import com.weavey.loading.lib.LoadingLayout;

import java.util.List;

/**
 * A list screen (activity_text_list: a title bar with back, a LoadingLayout and the list) of
 * TextRowAdapter rows of T; a subclass sets it up with initList, loads the rows and handles taps.
 */
public abstract class TextListActivity<T> extends BaseActivity implements TextRowAdapter.Rows<T> {
    protected LoadingLayout loadlayout;
    protected TextRowAdapter<T> adapter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_text_list);
    }

    /** Sets the title and the empty text; the error state's tap loads again. */
    protected void initList(String title, String emptyText) {
        ((TextView) findViewById(R.id.tiltle)).setText(title);
        findViewById(R.id.back).setOnClickListener(this);
        loadlayout = findViewById(R.id.loadlayout);
        loadlayout.setEmptyImage(R.mipmap.emptyimage);
        loadlayout.setEmptyText(emptyText);
        loadlayout.setErrorImage(R.mipmap.failtoload);
        loadlayout.setOnReloadListener(v -> initData());
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TextRowAdapter<>(this, this);
        list.setAdapter(adapter);
    }

    /** Shows the rows, or the empty state when there are none. */
    protected void showRows(List<T> rows) {
        loadlayout.setStatus(rows.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
        adapter.setData(rows);
    }

    @Override
    public void updateView() {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean handleAsynMsg(Message msg) {
        return false;
    }

    @Override
    public void onClick(View v) {
        backPage();
    }
}
