/*
 * Base class for the Robolectric tests: a @Before hook puts the app's static fields back to empty,
 * and static helpers start MainActivity, advance the paused main looper, reach the home tab's
 * pages and read rows, texts and icons. Tests usually call startMain, then idle past delayed work,
 * then inspect views through row, text and icon.
 */
package com.rennerex.bdekii23977.viewbaidu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rennerex.bdekii23977.viewbaidu.bean.Article;
import com.rennerex.bdekii23977.viewbaidu.module.zhuye.ZhuyeActivity;
import com.rennerex.bdekii23977.viewbaidu.util.BaikeBoxDao;
import com.rennerex.bdekii23977.viewbaidu.util.BaikeBoxDaoBox;
import com.rennerex.bdekii23977.viewbaidu.util.BaikeBoxDaoTuiJian;
import com.rennerex.bdekii23977.viewbaidu.util.RAMStorage;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import s.b.c.w.SpendScoreUtil;
import s.b.c.w.w.IOfferFactory;
import s.b.c.w.w.ScoreConfig;

/**
 * Shared setup: the app's static state (DAO singletons, RAMStorage, EventBus, the score-wall
 * stand-in) outlives a test, so each test starts from a clean one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * JUnit runs this before every test in every subclass, so no test sees statics that an earlier
     * MainActivity, fragment or payment left behind.
     */
    @Before
    public void resetStaticState() throws Exception {
        setStatic(BaikeBoxDao.class, "baikeBoxDao", null);
        setStatic(BaikeBoxDaoBox.class, "baikeBoxDaoBox", null);
        setStatic(BaikeBoxDaoTuiJian.class, "DaoTuiJian", null);
        setStatic(MainActivity.class, "bExit", false);
        // Clearing EventBus's default instance makes getDefault build a new bus, so subscribers
        // registered by a previous test's fragments receive no posts.
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(ScoreConfig.class, "loaded", false);
        ScoreConfig.localTotalScore = 0;
        SpendScoreUtil.totalScore = 0;
        SpendScoreUtil.setPaid(false);
        IOfferFactory.closeAll(null);
        RAMStorage.list_articeDate = null;
        RAMStorage.yiduboxitemlist = null;
        RAMStorage.article_postition = 0;
        RAMStorage.app_Handler = null;
    }

    static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        // getDeclaredField sees only fields declared on cls itself, and setAccessible opens
        // non-public ones; a renamed field throws NoSuchFieldException and fails every test.
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static void idle(long millis) {
        // Advances the main looper clock by millis and runs every task due by then; idle(600) runs
        // a task posted with a 500 ms delay but not one posted with 700.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static BaikeApplicaiton app() {
        return (BaikeApplicaiton) RuntimeEnvironment.getApplication();
    }

    /** MainActivity as the splash opens it, on its home tab. */
    static MainActivity startMain() {
        // setup drives create, start, resume and visible; the 600 ms idle then runs any
        // main-looper work due in that span.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(600);
        return main;
    }

    /** The article list of the home tab's page i. */
    static ListView categoryList(int page) {
        // Reads the static ZhuyeActivity.zhuyeActivity, so callers start MainActivity on its home
        // tab first.
        FragmentPagerAdapter pages = ZhuyeActivity.zhuyeActivity.myPagerAdapter;
        Fragment liebiao = pages.getItem(page);
        // getView is null until the fragment has built its view, and this line would then throw.
        ListView list = (ListView) liebiao.getView().findViewById(R.id.listView1);
        // populateItems lays out the list's child views so that getChildAt works in tests that
        // click rows.
        shadowOf(list).populateItems();
        return list;
    }

    static List<Article> articles(int category) {
        return app().getCatagoryList().get(category).getArticles();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The class name of the next activity that activity started. */
    static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so successive calls read starts in
        // order; with none left the chain throws NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Row i of the list, as its adapter draws it now. */
    static View row(ListView list, int i) {
        // A null convertView makes the adapter build a fresh row on each call, showing its data
        // now rather than a recycled view.
        return list.getAdapter().getView(i, null, list);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The drawable resource the ImageView shows. */
    static int icon(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** MainActivity's tab fragment of that class. */
    static <T> T tab(MainActivity main, Class<T> cls) {
        // Returns the first attached fragment of that class, or null when that tab has not been
        // added.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }
}
