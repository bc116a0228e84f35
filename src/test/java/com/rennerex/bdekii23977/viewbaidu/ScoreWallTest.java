/*
 * Covers MainActivity's link to the points offer that IOfferFactory keeps under "101": the
 * recommend tab opens the offer wall, each resume moves the offer's points into the local total,
 * and destroy closes every offer. The total lives in three places (ScoreConfig.localTotalScore,
 * SpendScoreUtil.totalScore and the score_config preferences), so the tests check they agree.
 */
package com.rennerex.bdekii23977.viewbaidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norvania.dianjinweb.web.DianjinWebAcitivity;
import com.rennerex.bdekii23977.viewbaidu.module.tuijian.TuiJianActivity;
import com.rennerex.bdekii23977.viewbaidu.module.tuijian.TuiJianNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import s.b.c.w.SpendScoreUtil;
import s.b.c.w.w.IOfferFactory;
import s.b.c.w.w.ScoreConfig;
import s.b.c.w.w.ScoreOffer;

/** The recommend tab, the score wall and the recommend list fragment. */
public class ScoreWallTest extends AppTestBase {
    private static ScoreOffer offer() {
        // Null once the offers are closed; the cast expects this id to give a ScoreOffer.
        return (ScoreOffer) IOfferFactory.get(app(), "101");
    }

    private static int savedScore() {
        return app().getSharedPreferences("score_config", 0).getInt("localTotalScore", 0);
    }

    private static void assertWallOpened(MainActivity main) {
        assertEquals(DianjinWebAcitivity.class.getName(),
                started(main));
    }

    @Test
    public void recommendTabOpensTheOfferWall() {
        MainActivity main = startMain();
        assertNotNull(offer());
        click(main, R.id.btn4);
        assertWallOpened(main);
    }

    @Test
    public void recommendTabInitsTheOfferWhenNoneIsOpen() {
        MainActivity main = startMain();
        IOfferFactory.closeAll(main);
        click(main, R.id.btn4);
        assertWallOpened(main);
        assertNotNull(offer());
    }

    @Test
    public void resumeSpendsThePointsIntoTheLocalTotal() {
        // Seeds a saved total of 50, so the later resume adds the offer's 30: 50 + 30 = 80 in all
        // three places, and the offer is left at 0.
        app().getSharedPreferences("score_config", 0).edit().putInt("localTotalScore", 50).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(600);
        // Points are added only after setup, so the resume inside setup has already run and only
        // the explicit pause().resume() can spend them.
        offer().addPoints(30);
        controller.pause().resume();
        assertEquals(80, ScoreConfig.localTotalScore);
        assertEquals(80, SpendScoreUtil.totalScore);
        assertEquals(0, offer().getPoints());
        assertEquals(80, savedScore());
    }

    @Test
    public void zeroBalanceSpendsNothingAndDestroyClosesTheOffers() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(600);
        // The offer holds no points, so the resume spends nothing and totalScore keeps this -1
        // marker instead of being rewritten.
        SpendScoreUtil.totalScore = -1;
        controller.pause().resume();
        assertEquals(-1, SpendScoreUtil.totalScore);
        // Destroying MainActivity closes the offers, so the factory then gives null for "101".
        controller.pause().stop().destroy();
        assertNull(offer());
    }

    @Test
    public void recommendFragmentSpendsPointsOnItsOwnResume() {
        MainActivity main = startMain();
        TuiJianNewActivity fragment = new TuiJianNewActivity();
        main.show(R.id.fragment_layout, fragment);
        idle(10);
        offer().addPoints(20);
        // Detach and attach resume the fragment alone; MainActivity's own resume does not run.
        main.getSupportFragmentManager().beginTransaction().detach(fragment).commit();
        idle(10);
        // While detached nothing has spent the points yet.
        assertEquals(20, offer().getPoints());
        main.getSupportFragmentManager().beginTransaction().attach(fragment).commit();
        idle(10);
        // Re-attaching resumes the fragment, which spends them: 0 + 20 = 20 stored, offer back to
        // 0.
        assertEquals(20, ScoreConfig.localTotalScore);
        assertEquals(0, offer().getPoints());
        assertEquals(20, savedScore());
    }

    @Test
    public void recommendListShowsTenEntries() {
        MainActivity main = startMain();
        TuiJianActivity fragment = new TuiJianActivity();
        main.show(R.id.fragment_layout, fragment);
        idle(10);
        ListView list = (ListView) fragment.getView().findViewById(R.id.listView1);
        ListAdapter adapter = list.getAdapter();
        assertEquals(10, adapter.getCount());
        for (int i = 0; i < 10; i++) {
            TextView name = (TextView) adapter.getView(i, null, list).findViewById(R.id.tv_name);
            // Each row's name is its index followed by a fixed suffix, so row 3 reads "3微博微博".
            assertEquals(i + "微博微博", name.getText().toString());
        }
    }
}
