// Stand-in for the Aria downloader (not served by any registry): controls an existing download.
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.inf.IEntity;

public class HttpNormalTarget {
    private final DownloadEntity entity; // null for an unknown id (the app may pass -1): then nothing happens

    HttpNormalTarget(DownloadEntity entity) {
        this.entity = entity;
    }

    public void stop() {
        if (entity == null) return;
        entity.run++;
        entity.state = IEntity.STATE_STOP;
        DownloadReceiver.notify(entity, IEntity.STATE_STOP);
    }

    /** Continues from the bytes already in the file. */
    public void resume() {
        if (entity != null) DownloadReceiver.start(entity, true);
    }

    /**
     * Sends no callback, unlike Aria, which reports onTaskCancel.
     */
    public void cancel(boolean removeFile) {
        if (entity == null) return;
        entity.run++;
        entity.state = IEntity.STATE_CANCEL;
        DownloadReceiver.remove(entity);
        if (removeFile) DownloadReceiver.file(entity).delete();
    }
}
