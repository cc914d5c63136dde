package com.elrobex.zhbox.ui.activity;

import android.app.AlertDialog;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseActivity;
import com.elrobex.zhbox.bean.ActivityDetailsBean;
import com.elrobex.zhbox.bean.GameActivityBean;
import com.elrobex.zhbox.ui.adapter.RowAdapter;

import io.reactivex.internal.observers.BlockingBaseObserver;

/**
 * 活动: the activities of one game (extras "gid" and "gname"); a tap shows the activity's details.
 */
public class AcActivity extends BaseActivity {
    private RowAdapter<GameActivityBean.ListBean> adapter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_collect);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tiltle)).setText(getIntent().getStringExtra("gname") + " 活动");
        findViewById(R.id.back).setOnClickListener(this);
        adapter = new RowAdapter<GameActivityBean.ListBean>(this) {
            @Override
            protected void bind(Row row, GameActivityBean.ListBean item) {
                row.set(item.title, item.start_time, null);
                row.itemView.setOnClickListener(v -> showDetails(item.id));
            }
        };
        RecyclerView list = findViewById(R.id.collectlist);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        userService.gameActivity(getIntent().getStringExtra("gid"), "1").subscribe(new BlockingBaseObserver<GameActivityBean>() {
            @Override
            public void onNext(GameActivityBean bean) {
                adapter.setData(bean.list);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(AcActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showDetails(String id) {
        userService.activityDetails(id).subscribe(new BlockingBaseObserver<ActivityDetailsBean>() {
            @Override
            public void onNext(ActivityDetailsBean details) {
                new AlertDialog.Builder(AcActivity.this).setTitle(details.title).setMessage(details.content)
                        .setPositiveButton("知道了", null).show();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(AcActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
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
