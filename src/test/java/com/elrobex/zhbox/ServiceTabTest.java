/*
 * Checks the service tab of the main screen against the test server's data. MainActivity opens on
 * tab 3. The ServiceFragment's tab strip must then carry three titles, and the first ViewPager
 * page must list three servers with their names, types and start time. The test then taps a server
 * row and the search, message and download buttons, and checks the intent each tap starts.
 */
package com.elrobex.zhbox;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrobex.zhbox.ui.activity.DownLoadActivity;
import com.elrobex.zhbox.ui.activity.MainActivity;
import com.elrobex.zhbox.ui.activity.MessageActivity;
import com.elrobex.zhbox.ui.activity.SreachActivity;
import com.elrobex.zhbox.ui.fragment.ServiceFragment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest extends ServerTest {

    @Test
    public void listsTodaysServersWhichOpenTheirGameAndItsButtonsOpenTheirScreens() throws InterruptedException {
        MainActivity main = mainOnTab(3);
        View page = fragment(main.getSupportFragmentManager(), ServiceFragment.class).getView();
        assertEquals(Arrays.asList("今日开服", "即将开服", "已开新服"), tabTitles(page.findViewById(R.id.xTablayout)));

        // getChildAt(0) is the first page the ViewPager has attached, and the test reads it as the
        // list under the first tab title.
        RecyclerView servers = ((ViewPager) page.findViewById(R.id.viewpager)).getChildAt(0).findViewById(R.id.recyclerview);
        // Row 1's start time shows today's date, so the expected text is built from the device
        // clock with the yyyy-MM-dd pattern and then followed by " 14:00".
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(Arrays.asList("山海仙侠传", "龙城霸业", "剑影江湖"), rowTexts(servers, R.id.gamename));
        assertEquals(Arrays.asList("双线2服", "王者归来", "仗剑天涯"), rowTexts(servers, R.id.game_type));
        assertEquals(today + " 14:00", rowTexts(servers, R.id.info).get(1));
        // Row 1 is the second server, yet its tap must carry gameid "2", so list position and game
        // id are different numbers.
        assertEquals("2", tap(main, row(servers, 1)).getStringExtra("gameid"));

        assertEquals(SreachActivity.class.getName(), tap(main, page.findViewById(R.id.seach)).getComponent().getClassName());
        assertEquals(MessageActivity.class.getName(), tap(main, page.findViewById(R.id.message)).getComponent().getClassName());
        assertEquals(DownLoadActivity.class.getName(), tap(main, page.findViewById(R.id.dow)).getComponent().getClassName());
    }
}
