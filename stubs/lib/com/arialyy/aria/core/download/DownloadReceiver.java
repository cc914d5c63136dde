// Stand-in for the Aria downloader (not served by any registry): entry point per caller object, plus the
// in-memory task store, the listener proxies and the download thread; only the members this app calls.
package com.arialyy.aria.core.download;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadReceiver {
    /**
     * Tasks live only in this static map and are lost when the process ends, while Aria keeps its
     * task records in its database, so they are listed again after a restart.
     */
    private static final Map<Long, DownloadEntity> TASKS = new LinkedHashMap<>();
    private static final Map<Object, AptNormalTaskListener<DownloadTask>> LISTENERS = new LinkedHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static long lastId;
    private final Object obj;

    public DownloadReceiver(Object obj) {
        this.obj = obj;
    }

    /** Attaches the generated proxy class "<obj class>$$DownloadListenerProxy", if there is one. */
    @SuppressWarnings("unchecked")
    public void register() {
        try {
            Class<?> c = Class.forName(obj.getClass().getName() + "$$DownloadListenerProxy", true,
                    obj.getClass().getClassLoader());
            AptNormalTaskListener<DownloadTask> proxy = (AptNormalTaskListener<DownloadTask>) c.newInstance();
            proxy.setListener(obj);
            synchronized (LISTENERS) {
                LISTENERS.put(obj, proxy);
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }
    }

    public void unRegister() {
        synchronized (LISTENERS) {
            LISTENERS.remove(obj);
        }
    }

    public DownloadEntity getFirstDownloadEntity(String url) {
        for (DownloadEntity e : getTaskList()) if (e.url.equals(url)) return e;
        return null;
    }

    public DownloadEntity getDownloadEntity(long id) {
        synchronized (TASKS) {
            return TASKS.get(id);
        }
    }

    public List<DownloadEntity> getTaskList() {
        synchronized (TASKS) {
            return new ArrayList<>(TASKS.values());
        }
    }

    public HttpNormalTarget load(long id) {
        return new HttpNormalTarget(getDownloadEntity(id));
    }

    public HttpBuilderTarget load(String url) {
        return new HttpBuilderTarget(url);
    }

    static DownloadEntity add(String url, String filePath) {
        synchronized (TASKS) {
            DownloadEntity e = new DownloadEntity(++lastId, url, filePath);
            TASKS.put(e.id, e);
            return e;
        }
    }

    static void remove(DownloadEntity e) {
        synchronized (TASKS) {
            TASKS.remove(e.id);
        }
    }

    /** On a device /sdcard is the external storage folder; resolve it so it also works where it is not. */
    static File file(DownloadEntity e) {
        return e.filePath.startsWith("/sdcard/")
                ? new File(Environment.getExternalStorageDirectory(), e.filePath.substring(8)) : new File(e.filePath);
    }

    /** Delivers a callback for the given state (STATE_PRE = onPre) to every proxy on the main thread. */
    static void notify(DownloadEntity e, int what) {
        MAIN.post(() -> {
            if (what == IEntity.STATE_RUNNING && e.state != IEntity.STATE_RUNNING) return; // progress read before a stop
            DownloadTask task = new DownloadTask(e);
            List<AptNormalTaskListener<DownloadTask>> listeners;
            synchronized (LISTENERS) {
                listeners = new ArrayList<>(LISTENERS.values());
            }
            for (AptNormalTaskListener<DownloadTask> l : listeners) {
                switch (what) {
                    case IEntity.STATE_PRE: l.onPre(task); break;
                    case IEntity.STATE_RUNNING: l.onTaskRunning(task); break;
                    case IEntity.STATE_STOP: l.onTaskStop(task); break;
                    case IEntity.STATE_COMPLETE: l.onTaskComplete(task); break;
                }
            }
        });
    }

    /** Downloads on a new thread; resume continues after the bytes already in the file (HTTP Range). */
    static void start(DownloadEntity e, boolean resume) {
        int run = ++e.run;
        e.state = IEntity.STATE_WAIT;
        new Thread(() -> {
            notify(e, IEntity.STATE_PRE);
            File f = file(e);
            try {
                f.getParentFile().mkdirs();
                long have = resume ? f.length() : 0;
                HttpURLConnection c = (HttpURLConnection) new URL(e.url).openConnection();
                if (have > 0) c.setRequestProperty("Range", "bytes=" + have + "-");
                InputStream in = c.getInputStream();
                if (c.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) have = 0; // server ignored the range: start over
                String length = c.getHeaderField("Content-Length");
                e.fileSize = length == null ? -1 : have + Long.parseLong(length);
                e.currentProgress = have;
                if (e.run == run) e.state = IEntity.STATE_RUNNING;
                byte[] buf = new byte[16384];
                long lastTime = System.nanoTime() / 1000000 - 100;
                int lastPercent = -1, n;
                try (OutputStream out = new FileOutputStream(f, have > 0)) {
                    while (e.run == run && (n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        e.currentProgress += n;
                        long now = System.nanoTime() / 1000000;
                        if (now - lastTime >= 100 && e.getPercent() != lastPercent) {
                            lastTime = now;
                            lastPercent = e.getPercent();
                            notify(e, IEntity.STATE_RUNNING);
                        }
                    }
                } finally {
                    in.close();
                    c.disconnect();
                }
                if (e.run != run) return; // stopped or cancelled meanwhile
                if (e.fileSize < 0) e.fileSize = e.currentProgress;
                notify(e, IEntity.STATE_RUNNING);
                e.state = IEntity.STATE_COMPLETE;
                notify(e, IEntity.STATE_COMPLETE);
            } catch (IOException | RuntimeException x) {
                if (e.run != run) return;
                // A failure here only sets STATE_FAIL and posts no callback, whereas Aria calls a
                // listener's task-fail handler. A listener here can see the failure only by
                // reading getState.
                e.state = IEntity.STATE_FAIL;
            }
        }).start();
    }
}
