/*
 * Drives the home tab's pages through MainActivity and checks each row's title, intro, icon,
 * favourite star and badge against the category data and three stores: recommend picks, read
 * articles and favourites. Tests change a store directly or through clicks, redraw rows with row()
 * and compare, and several restart MainActivity to show the stores persist.
 */
package com.rennerex.bdekii23977.viewbaidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.rennerex.bdekii23977.viewbaidu.bean.Article;
import com.rennerex.bdekii23977.viewbaidu.module.shoucang.MainMessage;
import com.rennerex.bdekii23977.viewbaidu.module.yidu.YiDuActivity;
import com.rennerex.bdekii23977.viewbaidu.module.zhuye.ZhuyeActivity;
import com.rennerex.bdekii23977.viewbaidu.util.BaikeBoxDao;
import com.rennerex.bdekii23977.viewbaidu.util.BaikeBoxDaoBox;
import com.rennerex.bdekii23977.viewbaidu.util.BaikeBoxDaoTuiJian;
import com.rennerex.bdekii23977.viewbaidu.util.RAMStorage;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import s.b.c.w.SpendScoreUtil;

/** The home tab's category rows, opening one, and the favourite button. */
public class CategoryListTest extends AppTestBase {
    @Test
    public void rowsShowArticlesFavouritesAndBadgesAndKeepThemAcrossARestart() throws Exception {
        MainActivity main = startMain();
        List<Article> picks = BaikeBoxDaoTuiJian.getInstance(app()).getDownLoadInfoAll();
        // Each category must give at least one of its first three articles, and once those three
        // are removed for every category nothing may remain, so picks come only from there.
        for (int c = 0; c < 3; c++) {
            List<Article> firstThree = articles(c).subList(0, 3);
            assertTrue(picks.stream().anyMatch(firstThree::contains));
            picks.removeAll(firstThree);
        }
        assertTrue(picks.isEmpty());
        // Read again because the loop above emptied picks.
        picks = BaikeBoxDaoTuiJian.getInstance(app()).getDownLoadInfoAll();
        ListView list = categoryList(0);
        // favFrom -1 means no row shows a filled star; badges follow picks.
        assertRows(list, picks, -1);
        BaikeBoxDaoBox box = BaikeBoxDaoBox.getInstance(app());
        for (int code = 1; code <= 3; code++) {
            // Writing the favourite store alone leaves the drawn row unchanged; only the
            // MainMessage with the same code, which here equals the row index, refreshes it. Stars
            // accumulate, so after the loop rows 1 to 3 are filled.
            box.setDownLoadInfo(List.of(articles(0).get(code)));
            assertEquals(R.drawable.bigweishoucang, icon(row(list, code), R.id.im_shoucang));
            MainMessage message = new MainMessage();
            message.setCode(code);
            EventBus.getDefault().post(message);
            assertEquals(R.drawable.bigyishoucang, icon(row(list, code), R.id.im_shoucang));
        }
        // Double back on the home tab exits and ends the picking; a restart keeps favourites and picks.
        for (int i = 0; i < 2; i++) {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
        assertTrue(main.isFinishing());
        startMain();
        // Sets ignore the store's order and compare Articles by id.
        assertEquals(new HashSet<>(picks), new HashSet<>(BaikeBoxDaoTuiJian.getInstance(app()).getDownLoadInfoAll()));
        // favFrom 0 expects rows 1 to 3 filled, as the loop above left them.
        assertRows(categoryList(0), picks, 0);
    }

    @Test
    public void afterTheFirstExitAFreshStartPicksNoRecommendations() throws Exception {
        // A "one" entry in the "yi" preferences makes startup behave as after a first exit: the
        // recommend store stays null and no row gets a badge.
        app().getSharedPreferences("yi", Context.MODE_PRIVATE).edit().putString("one", "one").commit();
        startMain();
        assertNull(BaikeBoxDaoTuiJian.getInstance(app()).getDownLoadInfoAll());
        assertRows(categoryList(0), List.of(), -1);
    }

    @Test
    public void openingARowRecordsItOnceAndOpensTheArticle() throws Exception {
        MainActivity main = startMain();
        ListView list = categoryList(1);
        Article article = articles(1).get(2);
        BaikeBoxDao read = BaikeBoxDao.getInstance(app());
        for (int i = 0; i < 2; i++) {
            // Both clicks open the article with the whole category list and position 2, yet the
            // read store holds the article once, so a repeat open adds no duplicate.
            list.performItemClick(list.getChildAt(2), 2, 2);
            assertEquals(WenZhangActivity.class.getName(),
                    started(main));
            assertEquals(articles(1), RAMStorage.list_articeDate);
            assertEquals(2, RAMStorage.article_postition);
            // idle(0) runs the tasks the click posted to the main looper before the store is read.
            idle(0);
            assertEquals(List.of(article), read.getDownLoadInfoAll());
        }
        // After a restart the read tab still lists it.
        MainActivity again = startMain();
        // btn2 switches to the read tab, and 600 ms of looper time lets it load.
        click(again.getWindow().getDecorView(), R.id.btn2);
        idle(600);
        ListView readList = (ListView) tab(again, YiDuActivity.class).getView().findViewById(R.id.listView1);
        assertEquals(article.getTitle(), text(row(readList, 0), R.id.tv_name));
        assertEquals(1, readList.getCount());
    }

    @Test
    public void favouriteNeedsVipThenSavesOnceAndStaysAfterARestart() throws Exception {
        startMain();
        ListView list = categoryList(0);
        BaikeBoxDaoBox box = BaikeBoxDaoBox.getInstance(app());
        // Unpaid, the star tap shows a dialog whose message mentions VIP and stores nothing.
        click(row(list, 0), R.id.im_shoucang);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertTrue(shadowOf(prompt).getMessage().toString().contains("VIP"));
        assertNull(box.getDownLoadInfoAll());
        assertEquals(R.drawable.bigweishoucang, icon(row(list, 0), R.id.im_shoucang));

        SpendScoreUtil.setPaid(true);
        // Paid, a second tap neither duplicates the favourite nor clears the star.
        for (int i = 0; i < 2; i++) {
            click(row(list, 0), R.id.im_shoucang);
            assertEquals(List.of(articles(0).get(0)), box.getDownLoadInfoAll());
            assertEquals(R.drawable.bigyishoucang, icon(row(list, 0), R.id.im_shoucang));
        }
        startMain();
        assertEquals(R.drawable.bigyishoucang, icon(row(categoryList(0), 0), R.id.im_shoucang));
    }

    @Test
    public void pagesLeaveTheEventBusWhenTheirViewsGo() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(600);
        FragmentPagerAdapter pages = ZhuyeActivity.zhuyeActivity.myPagerAdapter;
        // getItem(0) must return the page fragment that is already registered, so the same object
        // is checked before and after destroy.
        Object page = pages.getItem(0);
        assertTrue(EventBus.getDefault().isRegistered(page));
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(page));
    }

    /** Each row of page 0: text, icon, favourite state (filled from row `favFrom` on) and badge. */
    private static void assertRows(ListView list, List<Article> picks, int favFrom) {
        for (int i = 0; i < 4; i++) {
            Article a = articles(0).get(i);
            View row = row(list, i);
            assertEquals(a.getTitle(), text(row, R.id.tv_name));
            assertEquals(a.getIntroduce(), text(row, R.id.tv_content));
            assertNotNull(((ImageView) row.findViewById(R.id.im_touxiang)).getDrawable());
            // Rows strictly after favFrom are filled: favFrom 0 fills rows 1 to 3, and -1 fills
            // none.
            boolean fav = favFrom >= 0 && i > favFrom;
            assertEquals(fav ? R.drawable.bigyishoucang : R.drawable.bigweishoucang, icon(row, R.id.im_shoucang));
            // Badge visibility rests on contains, which uses Article.equals and so the id alone.
            assertEquals(picks.contains(a) ? View.VISIBLE : View.GONE, row.findViewById(R.id.fra_jiaobiao).getVisibility());
        }
    }
}
