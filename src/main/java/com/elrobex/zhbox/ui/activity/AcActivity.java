/*
 * Lists one game's activities page by page through SimpleListActivity, which asks load for each
 * page and binds each row with bindRow. Tapping a row requests that activity's details. The
 * details then appear in an alert dialog, or the error message appears as a toast.
 */
package com.elrobex.zhbox.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.elrobex.zhbox.bean.ActivityDetailsBean;
import com.elrobex.zhbox.bean.GameActivityBean;

import io.reactivex.Observable;
import io.reactivex.internal.observers.BlockingBaseObserver;

import java.util.List;

/**
 * 活动: the activities of one game (extras "gid" and "gname"); a tap shows the activity's details.
 */
public class AcActivity extends SimpleListActivity<GameActivityBean.ListBean> {

    @Override
    protected String title() {
        // With no gname extra, string concatenation makes the title begin with "null".
        return getIntent().getStringExtra("gname") + " 活动";
    }

    @Override
    protected Observable<? extends List<GameActivityBean.ListBean>> load(int page) {
        // The page number is sent as a string, and only each page's list is passed on.
        return userService.gameActivity(getIntent().getStringExtra("gid"), page + "").map(bean -> bean.list);
    }

    @Override
    protected void bindRow(View row, GameActivityBean.ListBean item) {
        setRow(row, null, item.title, null, null, item.start_time);
        // Details are fetched on each tap, not along with the list, so every tap makes its own
        // request.
        row.setOnClickListener(v -> userService.activityDetails(item.id).subscribe(new BlockingBaseObserver<ActivityDetailsBean>() {
            @Override
            public void onNext(ActivityDetailsBean details) {
                new AlertDialog.Builder(mContext).setTitle(details.title).setMessage(details.content)
                        .setPositiveButton("知道了", null).show();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
