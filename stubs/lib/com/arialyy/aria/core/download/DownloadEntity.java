// Stand-in for the Aria downloader (not served by any registry): one download, kept in memory.
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.inf.IEntity;
import java.io.File;

public class DownloadEntity {
    final long id;
    final String url, filePath;
    volatile int state = IEntity.STATE_WAIT;
    volatile long currentProgress, fileSize;
    volatile int run; // bumped by start/stop/cancel; a download thread stops when it no longer matches

    DownloadEntity(long id, String url, String filePath) {
        this.id = id;
        this.url = url;
        this.filePath = filePath;
    }

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return url;
    }

    public String getFileName() {
        return new File(filePath).getName();
    }

    public int getState() {
        return state;
    }

    public int getPercent() {
        return fileSize > 0 ? (int) (currentProgress * 100 / fileSize) : 0;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public long getFileSize() {
        return fileSize;
    }
}
