// Stand-in for the Aria downloader (not served by any registry): a small in-memory HTTP downloader;
// only the members this app calls.
package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;

public class Aria {
    public static DownloadReceiver download(Object obj) {
        return new DownloadReceiver(obj);
    }
}
