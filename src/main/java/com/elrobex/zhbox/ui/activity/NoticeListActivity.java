/*
 * Lists the notices page by page and opens one on tap. SimpleListActivity pages the list through
 * load, and bindRow fills each row and gives it a tap that fetches the full notice into a dialog.
 */
package com.elrobex.zhbox.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.elrobex.zhbox.bean.NoticeDetailBean;
import com.elrobex.zhbox.bean.NoticeListBean;

import io.reactivex.Observable;
import io.reactivex.internal.observers.BlockingBaseObserver;

import java.util.List;

/**
 * The notices (getNotice): title and time; a tap shows the notice (noticeInfo) in a dialog.
 */
public class NoticeListActivity extends SimpleListActivity<NoticeListBean> {

    @Override
    protected String title() {
        return "公告";
    }

    @Override
    protected Observable<? extends List<NoticeListBean>> load(int page) {
        // Asks ten notices per page, with page sent as its decimal string, so page 2 goes as "2".
        return userService.getNotice(page + "", "10");
    }

    @Override
    protected void bindRow(View row, NoticeListBean item) {
        setRow(row, null, item.title, null, null, item.create_time);
        // Each tap makes a fresh noticeInfo request, so the dialog shows the text fetched at that
        // moment; a failure only toasts.
        row.setOnClickListener(v -> userService.noticeInfo(item.id).subscribe(new BlockingBaseObserver<NoticeDetailBean>() {
            @Override
            public void onNext(NoticeDetailBean notice) {
                new AlertDialog.Builder(mContext).setTitle(notice.title).setMessage(notice.content)
                        .setPositiveButton("确定", null).show();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
