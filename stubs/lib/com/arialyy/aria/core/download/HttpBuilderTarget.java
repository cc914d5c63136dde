// Stand-in for the Aria downloader (not served by any registry): builds and starts a new download.
package com.arialyy.aria.core.download;

public class HttpBuilderTarget {
    private final String url;
    private String filePath;

    HttpBuilderTarget(String url) {
        this.url = url;
    }

    public HttpBuilderTarget setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /**
     * Ignored here; Aria stores it.
     */
    public HttpBuilderTarget setExtendField(String extendField) {
        return this;
    }

    /** Stores a new entity, starts it and returns its id. */
    public long create() {
        DownloadEntity e = DownloadReceiver.add(url, filePath);
        DownloadReceiver.start(e, false);
        return e.id;
    }
}
