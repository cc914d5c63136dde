// Stand-in for the Aria downloader (not served by any registry): the task handed to listener callbacks.
package com.arialyy.aria.core.task;

import com.arialyy.aria.core.download.DownloadEntity;

public class DownloadTask {
    private final DownloadEntity entity;

    public DownloadTask(DownloadEntity entity) {
        this.entity = entity;
    }

    public String getKey() {
        return entity.getKey();
    }

    public int getPercent() {
        return entity.getPercent();
    }
}
