package com.elrobex.zhbox.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseActivity;
import com.elrobex.zhbox.http.HttpApi;
import com.elrobex.zhbox.ui.utils.ListPager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * A list screen of the home page's buttons: a title bar with back, and the rows of load(page),
 * paged by ListPager. The rows are item_simple_list rows filled by bindRow, unless the screen
 * gives its own adapter.
 */
public abstract class SimpleListActivity<T> extends BaseActivity {
    /**
     * The one list the adapter and the pager share; a screen's own adapter must read its rows from
     * it.
     */
    protected final List<T> items = new ArrayList<>();
    protected ListPager<T> pager;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_simple_list);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tiltle)).setText(title());
        findViewById(R.id.back).setOnClickListener(this);
        // adapter() is called once, here. load is passed as a method, so every page is asked of
        // the subclass.
        pager = new ListPager<>(getWindow().getDecorView(), adapter(), items, this::load);
    }

    @Override
    public void initData() {
        // Pages start at 1.
        pager.load(1);
    }

    protected abstract String title();

    protected abstract Observable<? extends List<T>> load(int page);

    protected RecyclerView.Adapter<?> adapter() {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_simple_list, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Rows follow items by position.
                bindRow(holder.itemView, items.get(position));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
    }

    /**
     * Fills an item_simple_list row and sets its tap; screens with their own adapter leave it.
     */
    protected void bindRow(View row, T item) {
    }

    /**
     * Shows the logo (a path under HttpApi.BASE_URL) and up to four texts: name, title, content,
     * time; a null one is left out.
     */
    protected void setRow(View row, String logo, String... texts) {
        ImageView image = row.findViewById(R.id.gamehand);
        // Set both ways because rows are recycled: a row without a logo must not keep an earlier
        // row's image.
        image.setVisibility(logo == null ? View.GONE : View.VISIBLE);
        if (logo != null) {
            Glide.with(this).load(HttpApi.BASE_URL + logo).placeholder(R.mipmap.icon).into(image);
        }
        int[] ids = {R.id.gamename, R.id.title, R.id.content, R.id.time};
        for (int i = 0; i < ids.length; i++) {
            TextView text = row.findViewById(ids[i]);
            // Texts past the end count as null. setRow(row, null, "A", null, null, "t") shows only
            // gamename "A" and time "t".
            String value = i < texts.length ? texts[i] : null;
            // Set for every slot, again so a recycled row drops texts it no longer has.
            text.setVisibility(value == null ? View.GONE : View.VISIBLE);
            text.setText(value);
        }
    }

    protected void openGame(String gameid) {
        startActivity(new Intent(this, GameInfoActivity.class).putExtra("gameid", gameid));
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here.
        if (v.getId() == R.id.back) {
            backPage();
        }
    }
}
