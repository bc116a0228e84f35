/*
 * Checks the home tab's header, its category button bar and pager, and the search bar's cycle of
 * showing, warning on empty text and answering after two seconds, including what happens when
 * MainActivity is destroyed during a search.
 */
package com.rennerex.bdekii23977.viewbaidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennerex.bdekii23977.viewbaidu.bean.Catagory;
import com.rennerex.bdekii23977.viewbaidu.module.zhuye.ZhuyeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab and its search bar. */
public class HomeTest extends AppTestBase {
    @Test
    public void homeShowsTitleBannerAndAButtonAndPagePerCategory() {
        startMain();
        View home = ZhuyeActivity.zhuyeActivity.getView();
        assertEquals("家庭园艺百科", ((TextView) home.findViewById(R.id.title)).getText().toString());
        assertEquals(R.drawable.banner14, icon(home, R.id.im_banner));
        assertEquals(View.VISIBLE, home.findViewById(R.id.horizontalScrollView).getVisibility());
        LinearLayout bar = (LinearLayout) home.findViewById(R.id.linerlayout);
        List<Catagory> list = app().getCatagoryList();
        // One button per category, labelled with its name in list order.
        assertEquals(3, bar.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(list.get(i).getName(), ((Button) bar.getChildAt(i)).getText().toString());
        }
        ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());

        // The third button moves the pager to page 2 within 10 ms and takes the tiao background,
        // which the first button then lacks.
        bar.getChildAt(2).performClick();
        idle(10);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.drawable.tiao, shadowOf(bar.getChildAt(2).getBackground()).getCreatedFromResId());
        assertFalse(shadowOf(bar.getChildAt(0).getBackground()).getCreatedFromResId() == R.drawable.tiao);
    }

    @Test
    public void singleCategoryHidesTheButtonBar() {
        MainActivity main = startMain();
        // The copy detaches the list from subList's view of the original; a fresh ZhuyeActivity
        // then reads the single category, hiding the bar and showing one page.
        app().setCatagoryList(new ArrayList<>(app().getCatagoryList().subList(0, 1)));
        main.show(R.id.fragment_layout, new ZhuyeActivity());
        idle(10);
        View home = ZhuyeActivity.zhuyeActivity.getView();
        assertEquals(View.GONE, home.findViewById(R.id.horizontalScrollView).getVisibility());
        assertEquals(1, ((ViewPager) home.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void searchWarnsOnEmptyTextElseFindsNothingAfterTwoSeconds() {
        startMain();
        View home = ZhuyeActivity.zhuyeActivity.getView();
        View title = home.findViewById(R.id.title);
        View sousuo = home.findViewById(R.id.tv_sousuo);
        View queding = home.findViewById(R.id.tv_queding);
        EditText text = (EditText) home.findViewById(R.id.et_sousuo);
        // tv_sousuo swaps the title and itself out for the text field and tv_queding.
        sousuo.performClick();
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(View.VISIBLE, queding.getVisibility());
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(View.GONE, sousuo.getVisibility());

        Dialog before = ShadowDialog.getLatestDialog();
        // Empty text only toasts: the field stays, and the latest dialog is still the one from
        // before, so no progress dialog opened.
        queding.performClick();
        assertEquals("请输入相关文字", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(before, ShadowDialog.getLatestDialog());

        text.setText("绿萝");
        queding.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // The result is timed for 2000 ms: at 1990 the newest toast is still the empty warning,
        // and 10 ms later the no-result toast has replaced it.
        idle(1990);
        assertEquals("请输入相关文字", ShadowToast.getTextOfLatestToast());
        idle(10);
        assertEquals("未搜到相关内容", ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
        // On finishing, the bar returns to its first state and the field is cleared.
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.VISIBLE, sousuo.getVisibility());
        assertEquals(View.GONE, text.getVisibility());
        assertEquals(View.GONE, queding.getVisibility());
        assertEquals("", text.getText().toString());
    }

    @Test
    public void leavingWithinTwoSecondsOfASearchClosesItsDialogAndDropsTheResult() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(600);
        View home = ZhuyeActivity.zhuyeActivity.getView();
        click(home, R.id.tv_sousuo);
        ((EditText) home.findViewById(R.id.et_sousuo)).setText("绿萝");
        click(home, R.id.tv_queding);
        Dialog progress = ShadowDialog.getLatestDialog();
        // Destroying within the two seconds closes the dialog, and idling past 2000 ms then shows
        // no toast at all, since this test never triggered the empty warning either.
        controller.pause().stop().destroy();
        assertFalse(progress.isShowing());
        idle(2000);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
