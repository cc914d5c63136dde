/*
 * Robolectric tests of the second bottom tab of MainActivity. They cover its four tab titles and
 * its header buttons, the category list that drives the games list, and a rank page whose
 * load-more returns no rows. Each test reaches its views through the activity's fragment managers
 * after the inherited wait helpers have let the requests finish.
 */
package com.elrobex.zhbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrobex.zhbox.ui.activity.DownLoadActivity;
import com.elrobex.zhbox.ui.activity.MainActivity;
import com.elrobex.zhbox.ui.activity.MessageActivity;
import com.elrobex.zhbox.ui.activity.SreachActivity;
import com.elrobex.zhbox.ui.fragment.ClassFragment;
import com.elrobex.zhbox.ui.fragment.ClassifyFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassTabTest extends ServerTest {

    @Test
    public void showsTheFourTabsAndItsButtonsOpenTheirScreens() throws InterruptedException {
        // mainOnTab(1) gives the activity with the tab at index 1 selected. ClassFragment is
        // looked up in the activity's fragment manager, not created here.
        MainActivity main = mainOnTab(1);
        View page = fragment(main.getSupportFragmentManager(), ClassFragment.class).getView();
        assertEquals(Arrays.asList("分类", "热门榜", "推荐榜", "新游榜"), tabTitles(page.findViewById(R.id.xTablayout)));

        // tap returns the Intent that the click started. Each header button is checked by the
        // class name of the target activity without launching it.
        assertEquals(SreachActivity.class.getName(), tap(main, page.findViewById(R.id.seach)).getComponent().getClassName());
        assertEquals(MessageActivity.class.getName(), tap(main, page.findViewById(R.id.message)).getComponent().getClassName());
        assertEquals(DownLoadActivity.class.getName(), tap(main, page.findViewById(R.id.dow)).getComponent().getClassName());
    }

    @Test
    public void classifyListsTheChosenCategorysGames() throws InterruptedException {
        MainActivity main = mainOnTab(1);
        ClassFragment tab = fragment(main.getSupportFragmentManager(), ClassFragment.class);
        // ClassifyFragment is nested inside ClassFragment, so it is found in the tab's child
        // fragment manager, not the activity's.
        View page = fragment(tab.getChildFragmentManager(), ClassifyFragment.class).getView();
        ListView names = page.findViewById(R.id.classifylist);
        RecyclerView games = page.findViewById(R.id.list);
        // There are three categories. The games list starts with the rows of the first category.
        assertEquals(3, names.getCount());
        assertEquals("角色扮演", names.getItemAtPosition(0));
        assertEquals(Arrays.asList("山海仙侠传", "龙城霸业", "剑影江湖"), rowTexts(games, R.id.gamename));

        // Clicking row 1 must mark it checked and reload the games list for that category. settle
        // lets that request finish before the rows are read.
        shadowOf(names).performItemClick(1);
        settle();
        assertEquals(1, names.getCheckedItemPosition());
        assertEquals(Arrays.asList("三国志·群雄", "卡牌大师"), rowTexts(games, R.id.gamename));
        // The first row after the switch passes gameid 3 into the detail intent, which ties the
        // rows to the data of that category.
        assertEquals("3", tap(main, row(games, 0)).getStringExtra("gameid"));
    }

    @Test
    public void rankTabListsItsTypeAndAnEmptyNextPageKeepsTheRows() throws InterruptedException {
        MainActivity main = mainOnTab(1);
        ViewPager pager = fragment(main.getSupportFragmentManager(), ClassFragment.class).getView().findViewById(R.id.viewpager);
        // The page is read as the pager's third child once settle has let its first load finish.
        pager.setCurrentItem(2);
        settle();
        View page = pager.getChildAt(2);
        RecyclerView games = page.findViewById(R.id.recyclerview);
        // 推荐榜 is type 1: the recommended games.
        assertEquals(Arrays.asList("山海仙侠传", "龙城霸业", "三国志·群雄", "剑影江湖"), rowTexts(games, R.id.gamename));
        assertEquals("1", tap(main, row(games, 0)).getStringExtra("gameid"));

        ((SmartRefreshLayout) page.findViewById(R.id.refreshlayout)).autoLoadMore();
        // Load-more asks for the next page, and the waits let the response arrive and be applied.
        // The count must stay at 4: an empty page adds nothing and must not clear the rows already
        // shown.
        waitASecond();
        settle();
        waitASecond();
        assertEquals(4, rowTexts(games, R.id.gamename).size());
    }
}
