package com.elrobex.zhbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.ui.activity.MainActivity;
import com.elrobex.zhbox.ui.activity.MessageActivity;
import com.elrobex.zhbox.ui.fragment.ClassFragment;
import com.elrobex.zhbox.ui.fragment.ServiceFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest extends ServerTest {

    @Test
    public void readingAMessageShowsItAndRefreshesTheBadgeOfBothTabs() throws InterruptedException {
        logIn();
        // Tab 1 hosts ClassFragment and ServiceFragment, each with its own messagenumber badge.
        FragmentManager tabs = mainOnTab(1).getSupportFragmentManager();
        TextView classBadge = fragment(tabs, ClassFragment.class).getView().findViewById(R.id.messagenumber);
        TextView serviceBadge = fragment(tabs, ServiceFragment.class).getView().findViewById(R.id.messagenumber);
        // The seed user has two unread messages.
        assertEquals("2", classBadge.getText().toString());

        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        settle();
        RecyclerView list = messages.findViewById(R.id.list);
        assertEquals(Arrays.asList("开服提醒", "代金券到账提醒", "欢迎加入游戏盒子"), rowTexts(list, R.id.title));
        // The third message is already read, so its marker is empty.
        assertEquals(Arrays.asList("未读", "未读", ""), rowTexts(list, R.id.but));

        // Opening a message shows it in a dialog, marks it read and takes both badges down by one:
        // 2 to 1.
        row(list, 0).performClick();
        settle();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("开服提醒", dialog.getTitle().toString());
        assertEquals("您收藏的《剑影江湖》今晚20点开服。", dialog.getMessage().toString());
        assertEquals(Arrays.asList("", "未读", ""), rowTexts(list, R.id.but));
        assertEquals("1", classBadge.getText().toString());
        assertEquals("1", serviceBadge.getText().toString());

        // The last unread one read: the count is 0 and the badges go.
        row(list, 1).performClick();
        settle();
        // At 0 the badges are hidden instead of showing "0".
        assertEquals(View.GONE, classBadge.getVisibility());
        assertEquals(View.GONE, serviceBadge.getVisibility());
    }

    @Test
    public void loggedOutTheListShowsTheServersRefusal() throws InterruptedException {
        // Not logged in, so the server refuses the list and its message shows in the error view.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        settle();
        assertEquals(View.GONE, messages.findViewById(R.id.list).getVisibility());
        // LoadingLayout's error view (image, text) is its second child.
        ViewGroup error = (ViewGroup) ((ViewGroup) messages.findViewById(R.id.loadlayout)).getChildAt(1);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("请先登录", ((TextView) error.getChildAt(1)).getText().toString());
    }
}
