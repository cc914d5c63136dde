/*
 * Checks the download screen against a real Aria download from a local socket that stalls at 10%.
 * The last row shows the file name, percent and state, and tapping it switches between stopped and
 * waiting.
 */
package com.elrobex.zhbox;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.inf.IEntity;
import com.elrobex.zhbox.ui.activity.DownLoadActivity;

import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownLoadActivityTest extends ServerTest {

    /** The file name, percent and state of row i. */
    private static List<String> rowState(RecyclerView list, int i) {
        // Each rowTexts call reads a whole column, and the three columns are indexed by the same
        // row i.
        return Arrays.asList(rowTexts(list, R.id.title).get(i), rowTexts(list, R.id.text).get(i), rowTexts(list, R.id.but).get(i));
    }

    @Test
    public void followsADownloadAndATapStopsOrResumesIt() throws Exception {
        // Port 0 lets the system pick a free port. try-with-resources closes the server socket
        // when the test ends.
        try (ServerSocket source = new ServerSocket(0)) {
            // A download source that sends 10 of its 100 bytes, then stalls.
            new Thread(() -> {
                try (Socket s = source.accept()) {
                    OutputStream out = s.getOutputStream();
                    // Content-Length says 100 but only 10 body bytes are sent, so the download
                    // holds at 10 of 100 bytes, which is 10 percent.
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n0123456789".getBytes());
                    out.flush();
                    // Sleeping keeps the connection open, so the download stalls instead of ending
                    // before the screen reads it.
                    Thread.sleep(5000);
                } catch (Exception ignored) {
                }
            }).start();
            DownloadReceiver aria = Aria.download(this);
            String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "slow.apk").getPath();
            // create registers the task and returns its id. The id is used below to read the
            // entity's percent and state.
            long id = aria.load("http://127.0.0.1:" + source.getLocalPort() + "/slow.apk").setFilePath(path).create();

            DownLoadActivity activity = Robolectric.buildActivity(DownLoadActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.list);
            // The new task is taken to be the last one in Aria's task list, so its row is at index
            // last.
            int last = aria.getTaskList().size() - 1;
            idleUntil(() -> aria.getDownloadEntity(id).getPercent() == 10);
            // The extra second lets the screen's row catch up with the entity's percent.
            waitASecond();
            assertEquals(Arrays.asList("slow.apk", "10%", "下载中"), rowState(list, last));

            row(list, last).performClick();
            // A tap on the running row stops the task and relabels it. A second tap queues it
            // again, so the label reads 等待中 rather than 下载中.
            assertEquals(IEntity.STATE_STOP, aria.getDownloadEntity(id).getState());
            assertEquals(Arrays.asList("slow.apk", "10%", "已暂停"), rowState(list, last));

            row(list, last).performClick();
            assertEquals("等待中", rowState(list, last).get(2));
        }
    }
}
