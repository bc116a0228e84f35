/*
 * Drives MainActivity's bottom tabs, the back key and Exit. assertTab checks every tab at once
 * through four arrays indexed by tab position: the chosen tab shows its pressed icon and selected
 * label colour, all others the plain ones, and exactly one fragment is not hidden. Back from
 * another tab returns home silently; on home a back arms the exit for 1 s, and a second back in
 * that time finishes the activity and stores a flag in the yi preferences.
 */
package com.rennerex.bdekii23977.viewbaidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.rennerex.bdekii23977.viewbaidu.module.shoucang.MainMessage;
import com.rennerex.bdekii23977.viewbaidu.module.shoucang.ShouCangActivity;
import com.rennerex.bdekii23977.viewbaidu.module.yidu.YiDuActivity;
import com.rennerex.bdekii23977.viewbaidu.module.zhuye.ZhuyeActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The bottom tabs, back and exit. */
public class TabsTest extends AppTestBase {
    private static final int[] ICONS = {R.id.iv_zhuye, R.id.iv_yidu, R.id.iv_shoucang, R.id.iv_tuijian, R.id.iv_gengduo};
    private static final int[] LABELS = {R.id.tv_zhuye, R.id.tv_yidu, R.id.tv_shoucang, R.id.tv_tuijian, R.id.tv_gengduo};
    private static final int[] PLAIN = {R.drawable.zhuye, R.drawable.yidu, R.drawable.shoucang, R.drawable.tuijian, R.drawable.gengduo};
    /**
     * The recommend tab at index 3 holds 0; assertTab is never called with tab 3, so this entry is
     * never compared.
     */
    private static final int[] PRESSED = {R.drawable.zhuyepress, R.drawable.yidupress, R.drawable.shoucangpress, 0, R.drawable.gengduopress};

    /** Tab `tab` is the chosen one, and only its fragment (of class `shown`) is visible. */
    private static void assertTab(MainActivity main, int tab, Class<?> shown) {
        for (int i = 0; i < ICONS.length; i++) {
            assertEquals(i == tab ? PRESSED[i] : PLAIN[i], icon(main.getWindow().getDecorView(), ICONS[i]));
            int colour = main.getResources().getColor(i == tab ? R.color.btnxuanzhong : R.color.btnweixuanzhong);
            assertEquals(colour, ((TextView) main.findViewById(LABELS[i])).getCurrentTextColor());
        }
        List<Fragment> visible = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The support library's getFragments can hold null slots, hence the null check before
            // isHidden.
            if (f != null && !f.isHidden()) {
                visible.add(f);
            }
        }
        assertEquals(1, visible.size());
        assertEquals(shown, visible.get(0).getClass());
    }

    @Test
    public void tabsSwitchIconsColoursAndFragment() {
        MainActivity main = startMain();
        assertTab(main, 0, ZhuyeActivity.class);
        click(main, R.id.btn2);
        idle(600);
        assertTab(main, 1, YiDuActivity.class);
        click(main, R.id.btn3);
        idle(600);
        assertTab(main, 2, ShouCangActivity.class);
        click(main, R.id.btn5);
        idle(600);
        assertTab(main, 4, GenDuoActivity.class);
        // Tapping btn2 and then the more-tab icon without idling ends on tab 4, so the icon
        // responds as well as the button and the later tap decides.
        click(main, R.id.btn2);
        click(main, R.id.iv_gengduo);
        idle(600);
        assertTab(main, 4, GenDuoActivity.class);
    }

    @Test
    public void backGoesHomeThenTwoQuickBacksExit() throws Exception {
        MainActivity main = startMain();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        click(main, R.id.btn3);
        idle(600);
        // From a non-home tab, back only switches to home and shows no toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        idle(600);
        assertTab(main, 0, ZhuyeActivity.class);
        assertEquals(0, ShadowToast.shownToastCount());

        // The first back on home shows the exit prompt and arms the exit.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // The armed exit lapses after 1 s (a real-time Timer), so a later back only warns again.
        Thread.sleep(1500);
        // Back after the lapse only warns again: two toasts, not finishing, and the yi flag still
        // unset.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        assertEquals("none", main.getSharedPreferences("yi", 0).getString("one", "none"));

        // Within 1 s of the last warning this back finishes and writes "one" under key "one".
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        assertEquals("one", main.getSharedPreferences("yi", 0).getString("one", "none"));
    }

    /**
     * EventBus in de.greenrobot.event finds handlers by the onEvent method name, so the class and
     * method are public.
     */
    public static class Subscriber {
        final List<Integer> codes = new ArrayList<>();

        public void onEvent(MainMessage message) {
            codes.add(message.getCode());
        }
    }

    @Test
    public void exitPostsCodeSixAndFinishes() {
        MainActivity main = startMain();
        Subscriber subscriber = new Subscriber();
        EventBus.getDefault().register(subscriber);
        // Exit posts a MainMessage with code 6 exactly once, then finishes.
        main.Exit(null);
        assertEquals(List.of(6), subscriber.codes);
        assertTrue(main.isFinishing());
    }
}
