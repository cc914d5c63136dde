// Stand-in for the Aria downloader (not served by any registry): base of the generated "$$DownloadListenerProxy"
// classes; callbacks run on the main thread.
package com.arialyy.aria.core.scheduler;

public abstract class AptNormalTaskListener<TASK> {
    public void onPre(TASK task) {
    }

    public void onTaskRunning(TASK task) {
    }

    public void onTaskStop(TASK task) {
    }

    public void onTaskComplete(TASK task) {
    }

    public abstract void setListener(Object obj);
}
