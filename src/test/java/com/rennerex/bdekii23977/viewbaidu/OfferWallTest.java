/*
 * Tests the offer wall that the recommend tab starts, building it from the very intent
 * MainActivity sent and walking its view tree to reach the list, its first row's StateButton and
 * the failure text. Each button click both changes the backing AppInfo's state and runs the
 * listener set in the test. A last test checks the toast helper's placement.
 */
package com.rennerex.bdekii23977.viewbaidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvania.dianjinweb.core.AppInfo;
import com.norvania.dianjinweb.view.StateButton;
import com.norvania.dianjinweb.web.DianjinWebAcitivity;
import com.rennerex.bdekii23977.viewbaidu.util.ShowUtill;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The offer wall's state buttons and load callback, and the centred toast. */
public class OfferWallTest extends AppTestBase {
    /** The offer wall as the recommend tab opens it. */
    private static DianjinWebAcitivity openWall() {
        MainActivity main = startMain();
        click(main, R.id.btn4);
        Intent wall = shadowOf(main).getNextStartedActivity();
        // Building from the caught intent keeps whatever extras MainActivity put in; setup() runs
        // the lifecycle through resume so the list exists.
        return Robolectric.buildActivity(DianjinWebAcitivity.class, wall).setup().get();
    }

    /**
     * Pre-order depth-first search: the view itself is tested first, then each child subtree in
     * index order, so the first match in layout order wins; null when nothing matches, and a leaf
     * view runs zero loop passes.
     */
    private static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void stateButtonRunsTheDownloadActionThenItsOwnListener() {
        DianjinWebAcitivity wall = openWall();
        ListView list = (ListView) find(wall.getWindow().getDecorView(), v -> v instanceof ListView);
        // A ListView makes no child rows until laid out; populateItems has the shadow build them
        // so getChildAt(0) is a real row.
        shadowOf(list).populateItems();
        assertTrue(list.getCount() > 0);
        StateButton button = (StateButton) find(list.getChildAt(0), v -> v instanceof StateButton);
        AppInfo app = StateButton.getAppInfo(button);
        AtomicInteger clicks = new AtomicInteger();
        // Setting a listener does not drop the state-changing action: three state changes and a
        // count of 3 show both run on every click.
        button.setOnClickListener(v -> clicks.incrementAndGet());

        assertEquals(AppInfo.State.DISPLAY, app.state);
        button.performClick();
        assertEquals(AppInfo.State.DOWNLOADING, app.state);
        assertEquals("DOWNLOADING", button.getText().toString());
        button.performClick();
        assertEquals(AppInfo.State.PAUSE, app.state);
        // In CANCEL mode the next click takes the app from PAUSE back to DISPLAY instead of
        // resuming.
        button.setMode(StateButton.Mode.CANCEL);
        button.performClick();
        assertEquals(AppInfo.State.DISPLAY, app.state);
        assertEquals(3, clicks.get());
    }

    @Test
    public void wallWithoutNetworkShowsItsFailure() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the wall shows its failure text, leaves the progress view
        // INVISIBLE (not GONE) and never sets an adapter.
        shadowOf(cm).setActiveNetworkInfo(null);
        DianjinWebAcitivity wall = openWall();
        View failed = find(wall.getWindow().getDecorView(), v -> v instanceof TextView && "加载失败".contentEquals(((TextView) v).getText()));
        assertEquals(View.VISIBLE, failed.getVisibility());
        assertEquals(View.INVISIBLE, DianjinWebAcitivity.getProgressView(wall).getVisibility());
        assertEquals(null, ((ListView) find(wall.getWindow().getDecorView(), v -> v instanceof ListView)).getAdapter());
    }

    @Test
    public void centredToastShowsTheText() {
        ShowUtill.showToast(RuntimeEnvironment.getApplication(), "已收藏");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        // The helper places the toast at Gravity.CENTER instead of Toast's default bottom
        // position.
        assertEquals(Gravity.CENTER, toast.getGravity());
    }
}
