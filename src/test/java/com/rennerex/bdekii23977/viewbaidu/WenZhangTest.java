/*
 * Tests the article screen, which takes its article from RAMStorage's list and position, loads it
 * into a WebView, toggles a favourite in BaikeBoxDaoBox and keeps comments as a JSON array in the
 * "details" preferences under the article title. open() stands in for a list row by seeding those
 * statics, and optionally saved comments, before building the activity. Saved comments appear
 * after a 1 s delay. Leaving by the back icon or the hardware back writes the comments back and
 * posts a MainMessage with code 2 or 3.
 */
package com.rennerex.bdekii23977.viewbaidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.framework.util.FileUtil;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.rennerex.bdekii23977.viewbaidu.bean.Article;
import com.rennerex.bdekii23977.viewbaidu.config.LoadDataUtil;
import com.rennerex.bdekii23977.viewbaidu.module.shoucang.MainMessage;
import com.rennerex.bdekii23977.viewbaidu.util.BaikeBoxDaoBox;
import com.rennerex.bdekii23977.viewbaidu.util.RAMStorage;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The article screen, its favourite button and its comments. */
public class WenZhangTest extends AppTestBase {
    /**
     * Two saved comments; their Number values are not shown, as the list numbers rows by position
     * (1楼, 2楼).
     */
    static final String SAVED = "[{\"title\":\"t\",\"contnet\":\"先占楼\",\"Number\":\"9\",\"phoneModel\":\"M1\"},"
            + "{\"title\":\"t\",\"contnet\":\"好文\",\"Number\":\"9\",\"phoneModel\":\"M2\"}]";
    final List<Integer> posted = new ArrayList<>();

    /**
     * The test object itself is registered with EventBus, and this collects each posted code in
     * order.
     */
    public void onEvent(MainMessage m) {
        posted.add(m.getCode());
    }

    /** Opens article pos of the first category as a list row does; saved = its comments in prefs, or null. */
    static WenZhangActivity open(int pos, String saved) {
        // Reparsing cata.json gives fresh Article objects rather than the application's copy.
        List<Article> list = cat0();
        if (saved != null) {
            // Comments are keyed by article title, so each article has its own saved array.
            app().getSharedPreferences("details", 0).edit().putString(list.get(pos).getTitle(), saved).commit();
        }
        RAMStorage.list_articeDate = list;
        RAMStorage.article_postition = pos;
        return Robolectric.buildActivity(WenZhangActivity.class).setup().get();
    }

    static List<Article> cat0() {
        return LoadDataUtil.loadCatagoryFromJson(FileUtil.readAssetsFileToString(app(), "cata.json")).get(0).getArticles();
    }

    static View row(WenZhangActivity a, int i) {
        return row((ListView) a.findViewById(R.id.lv_pinglun), i);
    }

    @Test
    public void firstVisitShowsArticleAndFavouritesItOnce() throws Exception {
        WenZhangActivity a = open(1, null); // read before the first-visit comments load (1 s)
        ShadowWebView.LoadDataWithBaseURL load = shadowOf((WebView) a.findViewById(R.id.activity_read_webview)).getLastLoadDataWithBaseURL();
        // The article HTML loads with a localhost base URL, its body headed by the title as an h2.
        assertEquals("http://localhost/", load.baseUrl);
        assertTrue(load.data.contains("<h2>龟背竹怎样长出裂叶</h2>"));
        View top = a.getWindow().getDecorView();
        assertEquals("龟背竹怎样长出裂叶", text(top, R.id.title));
        assertEquals(R.drawable.shoucangnew, icon(top, R.id.im_shoucang));
        // Two taps still leave one stored favourite: the button only adds. Position 1's Article
        // has id 2.
        click(top, R.id.im_shoucang);
        click(top, R.id.im_shoucang);
        assertEquals(R.drawable.shoucangnewpress, icon(top, R.id.im_shoucang));
        List<Article> box = BaikeBoxDaoBox.getInstance(a).getDownLoadInfoAll();
        assertEquals(1, box.size());
        assertEquals(2, box.get(0).getId());
    }

    @Test
    public void favouriteIconFollowsTheStoreAndAddsBesideOthers() throws Exception {
        // Pre-storing article 1 makes its icon start pressed; favouriting article 0 then adds a
        // second entry beside it.
        BaikeBoxDaoBox.getInstance(app()).setDownLoadInfo(cat0().subList(1, 2));
        assertEquals(R.drawable.shoucangnewpress, icon(open(1, "[]").getWindow().getDecorView(), R.id.im_shoucang));
        View other = open(0, "[]").getWindow().getDecorView();
        assertEquals(R.drawable.shoucangnew, icon(other, R.id.im_shoucang));
        click(other, R.id.im_shoucang);
        assertEquals(R.drawable.shoucangnewpress, icon(other, R.id.im_shoucang));
        assertEquals(2, BaikeBoxDaoBox.getInstance(app()).getDownLoadInfoAll().size());
    }

    @Test
    public void opensWithNoArticleListInMemory() {
        // No open() here, so RAMStorage is not seeded by this test; the screen still builds, with
        // an empty title.
        WenZhangActivity a = Robolectric.buildActivity(WenZhangActivity.class).setup().get();
        assertEquals("", text(a.getWindow().getDecorView(), R.id.title));
    }

    @Test
    public void backBeforeTheCommentsLoadKeepsTheSavedOnes() {
        // Leaving before the 1 s load, by either back route, must not overwrite the saved comments
        // with the still-empty list.
        open(0, SAVED).onBackPressed();
        click(open(0, null).getWindow().getDecorView(), R.id.im_black);
        assertEquals(SAVED, app().getSharedPreferences("details", 0).getString("绿萝的日常照料", ""));
    }

    @Test
    public void revisitListsSavedCommentsAfterTheDelay() {
        WenZhangActivity a = open(0, SAVED);
        ListView lv = a.findViewById(R.id.lv_pinglun);
        View top = a.getWindow().getDecorView();
        assertEquals("评论", text(top, R.id.tv_yiyou));
        assertEquals(0, lv.getCount());
        // After the delay the header text changes and the two saved comments are listed.
        idle(1000);
        assertEquals("已有评论", text(top, R.id.tv_yiyou));
        assertEquals(2, lv.getCount());
        assertEquals("1楼", text(row(a, 0), R.id.tv_num));
        View second = row(a, 1);
        assertEquals("2楼", text(second, R.id.tv_num));
        assertEquals("好文", text(second, R.id.tv_content));
        // The phone model is shown wrapped in double asterisks.
        assertEquals("**M2**", text(second, R.id.tv_phoneModel));
    }

    @Test
    public void postingNeedsTextAndAppendsANumberedRow() {
        WenZhangActivity a = open(0, SAVED);
        idle(1000);
        View top = a.getWindow().getDecorView();
        click(top, R.id.im_fabiao);
        // An empty post only shows the toast and adds no row.
        assertEquals("评论内容不能为空，请输入评论", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((ListView) a.findViewById(R.id.lv_pinglun)).getCount());
        EditText ed = a.findViewById(R.id.ed_pingun);
        ed.setText("很实用");
        // A non-empty post becomes row 3 with this device's Build.MODEL and clears the input.
        click(top, R.id.im_fabiao);
        View last = row(a, 2);
        assertEquals("3楼", text(last, R.id.tv_num));
        assertEquals("很实用", text(last, R.id.tv_content));
        assertEquals("**" + Build.MODEL + "**", text(last, R.id.tv_phoneModel));
        assertEquals("", ed.getText().toString());
    }

    @Test
    public void backIconAndHardwareBackSaveCommentsAndPostTheirCode() throws Exception {
        EventBus.getDefault().register(this);
        // Pass 2 leaves by the back icon, pass 3 by hardware back; each reopens from SAVED, so
        // both end with three stored comments.
        for (int code = 2; code <= 3; code++) {
            WenZhangActivity a = open(0, SAVED);
            idle(1000);
            ((EditText) a.findViewById(R.id.ed_pingun)).setText("c" + code);
            click(a.getWindow().getDecorView(), R.id.im_fabiao);
            if (code == 2) {
                click(a.getWindow().getDecorView(), R.id.im_black);
            } else {
                a.onBackPressed();
            }
            JSONArray saved = new JSONArray(app().getSharedPreferences("details", 0).getString("绿萝的日常照料", ""));
            assertEquals(3, saved.length());
            assertEquals("c" + code, saved.getJSONObject(2).getString("contnet"));
            assertEquals("3楼", saved.getJSONObject(2).getString("Number"));
            // Codes arrive in pass order, so code c sits at index c - 2.
            assertEquals(code, (int) posted.get(code - 2));
            assertTrue(a.isFinishing());
        }
    }
}
