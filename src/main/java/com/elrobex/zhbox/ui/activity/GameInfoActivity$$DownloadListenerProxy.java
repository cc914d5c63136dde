/*
 * Forwards Aria download-task events to a GameInfoActivity: setListener stores the target by
 * casting and must run before any event, after which each task callback calls the matching
 * activity method with the same task.
 */
package com.elrobex.zhbox.ui.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class GameInfoActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private GameInfoActivity obj;

  @Override
  public void onTaskComplete(final DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void onTaskStop(final DownloadTask task) {
    obj.taskStop(task);
  }

  @Override
  public void onPre(final DownloadTask task) {
    obj.onPre(task);
  }

  @Override
  public void onTaskRunning(final DownloadTask task) {
    obj.running(task);
  }

  @Override
  public void setListener(final Object obj) {
    this.obj=(GameInfoActivity)obj;
  }
}
