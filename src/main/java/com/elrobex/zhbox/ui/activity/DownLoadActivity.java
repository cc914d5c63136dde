package com.elrobex.zhbox.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.IEntity;

/**
 * The downloads the Aria downloader holds: file name, percent and state. A tap stops a running
 * one and resumes a stopped one; while the screen shows, the rows are read again every second.
 */
public class DownLoadActivity extends TextListActivity<DownloadEntity> {
    /**
     * The activity is the Handler's Callback, so messages reach handleMessage below on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this);

    @Override
    public void initView() {
        initList("下载管理", "暂无下载任务");
    }

    @Override
    public void initData() {
        showRows(Aria.download(this).getTaskList());
    }

    @Override
    public String[] texts(DownloadEntity task) {
        return new String[]{task.getFileName(), task.getPercent() + "%", stateText(task.getState())};
    }

    private static String stateText(int state) {
        switch (state) {
            case IEntity.STATE_RUNNING:
                return "下载中";
            case IEntity.STATE_STOP:
                return "已暂停";
            case IEntity.STATE_COMPLETE:
                return "已完成";
            case IEntity.STATE_FAIL:
                return "下载失败";
            default:
                // Every other state, waiting included, is shown as waiting.
                return "等待中";
        }
    }

    @Override
    public void onTap(DownloadEntity task) {
        // Only running and stopped tasks respond to a tap; taps on tasks in other states change
        // nothing.
        if (task.getState() == IEntity.STATE_RUNNING) {
            Aria.download(this).load(task.getId()).stop();
        } else if (task.getState() == IEntity.STATE_STOP) {
            Aria.download(this).load(task.getId()).resume();
        }
        // Rows are read again at once, so the tap's effect shows without waiting for the next
        // tick.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the tick at once, and each tick schedules the next one.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onPause() {
        // Removing what 0 stops the loop while the screen is hidden; onResume starts it again.
        handler.removeMessages(0);
        super.onPause();
    }

    /** The refresh tick: reads the tasks again and asks for the next tick in a second. */
    @Override
    public boolean handleMessage(Message msg) {
        initData();
        handler.sendEmptyMessageDelayed(0, 1000);
        return true;
    }
}
