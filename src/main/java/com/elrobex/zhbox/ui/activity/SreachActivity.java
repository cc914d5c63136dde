/*
 * Searches games by keyword. initView restores the recent keywords from SpUtil, one per line, and
 * sets up both lists; initData adds one clickable TextView per hot keyword. search, reached from
 * the search button or a hot keyword, trims the keyword, moves it to the front of the recent list
 * and saves that list as newline-joined text. It then requests the games and swaps the keyword
 * panels for the result list.
 */
package com.elrobex.zhbox.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseActivity;
import com.elrobex.zhbox.bean.AppConfigModle;
import com.elrobex.zhbox.bean.GameBean;
import com.elrobex.zhbox.bean.HostSreach;
import com.elrobex.zhbox.ui.adapter.GameListAdapter;
import com.elrobex.zhbox.ui.adapter.HistoryAdapter;
import com.elrobex.zhbox.ui.utils.SpUtil;
import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.internal.observers.BlockingBaseObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Game search: the hot keywords (hostReach; a tap searches one), the recent keywords kept in
 * SpUtil, and a keyword's games (gameSearchList) in place of both.
 */
public class SreachActivity extends BaseActivity {
    private EditText edit;
    private LinearLayout hotlayout;
    private View sreachlayout;
    private LoadingLayout loadlayout;
    private GameListAdapter gameListAdapter;
    private HistoryAdapter historyAdapter;
    /**
     * Most recent first; search keeps it at ten entries or fewer and saves it to SpUtil after each
     * accepted search.
     */
    private final List<String> history = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_sreach);
    }

    @Override
    public void initView() {
        edit = findViewById(R.id.edit);
        hotlayout = findViewById(R.id.hotlayout);
        sreachlayout = findViewById(R.id.sreachlayout);
        loadlayout = findViewById(R.id.loadlayout);
        loadlayout.setEmptyText("暂无数据");
        loadlayout.setEmptyImage(R.mipmap.emptyimage);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.seach).setOnClickListener(this);
        // Stored as keywords joined by newlines, so "a\nb" restores as [a, b]; nothing is added
        // when the stored text is empty.
        if (!SpUtil.getHistory().isEmpty()) {
            history.addAll(Arrays.asList(SpUtil.getHistory().split("\n")));
        }
        historyAdapter = new HistoryAdapter(history, this);
        RecyclerView historyList = findViewById(R.id.history);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setAdapter(historyAdapter);
        gameListAdapter = new GameListAdapter(this);
        RecyclerView games = findViewById(R.id.recyclerview);
        games.setLayoutManager(new LinearLayoutManager(this));
        games.setAdapter(gameListAdapter);
    }

    @Override
    public void initData() {
        userService.hostReach(AppConfigModle.getInstance().getChannelID(), "1")
                .subscribe(new BlockingBaseObserver<ArrayList<HostSreach.DataBean>>() {
                    @Override
                    public void onNext(ArrayList<HostSreach.DataBean> data) {
                        for (HostSreach.DataBean hot : data) {
                            TextView keyword = new TextView(mContext);
                            keyword.setText(hot.keyword);
                            keyword.setPadding(0, 24, 36, 24);
                            // Each listener captures its own hot item, so a tap searches that
                            // keyword, and search also puts it in the edit box.
                            keyword.setOnClickListener(v -> search(hot.keyword));
                            hotlayout.addView(keyword);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Searches the keyword and puts it first in the recent keywords (ten at most); an empty
     * keyword is refused.
     */
    private void search(String keyword) {
        keyword = keyword.trim();
        if (keyword.isEmpty()) {
            Toast.makeText(this, "请输入搜索关键词", Toast.LENGTH_SHORT).show();
            return;
        }
        // Writing back the trimmed keyword shows what was searched, whether it was typed or came
        // from a hot keyword.
        edit.setText(keyword);
        // Removing first moves a repeated keyword to the front instead of listing it twice: [b, a]
        // then searching a gives [a, b].
        history.remove(keyword);
        history.add(0, keyword);
        // A search adds one entry at most, so dropping index 10 is enough to cap the list at ten;
        // eleven entries lose the oldest.
        if (history.size() > 10) {
            history.remove(10);
        }
        historyAdapter.notifyDataSetChanged();
        // The history is saved before the request, so a keyword is remembered even when the search
        // fails.
        SpUtil.setHistory(TextUtils.join("\n", history));
        userService.gameSearchList(keyword, AppConfigModle.getInstance().getChannelID(), "1")
                .subscribe(new BlockingBaseObserver<ArrayList<GameBean>>() {
                    @Override
                    public void onNext(ArrayList<GameBean> games) {
                        // The keyword panels give way to the result area only once results arrive;
                        // on error both stay as they were.
                        sreachlayout.setVisibility(View.GONE);
                        loadlayout.setVisibility(View.VISIBLE);
                        loadlayout.setStatus(games.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
                        gameListAdapter.setData(games);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                backPage();
                break;
            case R.id.seach:
                search(edit.getText().toString());
                break;
        }
    }
}
