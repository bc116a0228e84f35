/*
 * Tests the read-history tab. Articles opened from the home category list are recorded in
 * BaikeBoxDao and listed there, each with a favourite icon taken from BaikeBoxDaoBox; with nothing
 * read a placeholder shows instead. readTab taps the tab and idles past the switch before taking
 * the fragment's view.
 */
package com.rennerex.bdekii23977.viewbaidu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.rennerex.bdekii23977.viewbaidu.module.yidu.YiDuActivity;
import com.rennerex.bdekii23977.viewbaidu.util.BaikeBoxDao;
import com.rennerex.bdekii23977.viewbaidu.util.BaikeBoxDaoBox;
import com.rennerex.bdekii23977.viewbaidu.util.RAMStorage;

import org.junit.Test;

/** The read history tab. */
public class YiDuTest extends AppTestBase {
    /** Taps the read tab and returns its fragment's view. */
    static View readTab(MainActivity main) {
        click(main.getWindow().getDecorView(), R.id.btn2);
        idle(600);
        return tab(main, YiDuActivity.class).getView();
    }

    static View row(View tab, int i) {
        return row((ListView) tab.findViewById(R.id.listView1), i);
    }

    @Test
    public void readArticlesAreListedBoxedAndOpened() throws Exception {
        MainActivity main = startMain();
        ListView home = categoryList(0);
        // Reads position 2 and then position 0, and the tab lists them in reading order: row 0 is
        // position 2 (id 3), row 1 is position 0 (id 1).
        home.performItemClick(null, 2, 2);
        idle(10);
        home.performItemClick(null, 0, 0);
        idle(10);
        // Drops the activity starts from these clicks, so started(main) later sees only the row
        // click.
        shadowOf(main).clearNextStartedActivities();
        View tab = readTab(main);
        assertEquals(View.GONE, tab.findViewById(R.id.lin_yuedu).getVisibility());
        ListView lv = tab.findViewById(R.id.listView1);
        assertEquals(2, lv.getCount());
        assertEquals("多肉植物浇水的学问", text(row(tab, 0), R.id.tv_name));
        View first = row(tab, 0);
        // Favouriting from a row stores that article and swaps only that row's icon to the
        // favourited drawable.
        first.findViewById(R.id.im_shoucang).performClick();
        idle(10);
        assertEquals(3, BaikeBoxDaoBox.getInstance(main).getDownLoadInfoAll().get(0).getId());
        assertEquals(R.drawable.bigyishoucang, icon(row(tab, 0), R.id.im_shoucang));
        assertEquals(R.drawable.bigweishoucang, icon(row(tab, 1), R.id.im_shoucang));
        // A row click hands the tab's list and the row index to RAMStorage, which the article
        // screen reads.
        lv.performItemClick(null, 1, 1);
        assertEquals(WenZhangActivity.class.getName(), started(main));
        assertEquals(1, RAMStorage.article_postition);
        assertEquals(1, RAMStorage.list_articeDate.get(1).getId());
    }

    @Test
    public void placeholderWhenNothingReadAndFavouritesMarkedOnReopen() throws Exception {
        MainActivity main = startMain();
        View tab = readTab(main);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.lin_yuedu).getVisibility());
        // Four read articles, of which only index 2 is also a favourite, so row 2 alone is marked.
        BaikeBoxDao.getInstance(main).setDownLoadInfo(articles(1));
        BaikeBoxDaoBox.getInstance(main).setDownLoadInfo(articles(1).subList(2, 3));
        // Leaving for home and coming back makes the read tab reload from the stores filled above.
        click(main.getWindow().getDecorView(), R.id.btn1);
        idle(600);
        readTab(main);
        tab = readTab(main); // a second reload keeps one row per article
        assertEquals(View.GONE, tab.findViewById(R.id.lin_yuedu).getVisibility());
        assertEquals(4, ((ListView) tab.findViewById(R.id.listView1)).getCount());
        assertEquals(R.drawable.bigweishoucang, icon(row(tab, 1), R.id.im_shoucang));
        assertEquals(R.drawable.bigyishoucang, icon(row(tab, 2), R.id.im_shoucang));
    }
}
