/*
 * Checks the more tab reached through btn5: its rows start the help, feedback and about screens,
 * and the cache and update rows show a progress dialog for about two seconds before a toast. The
 * help, feedback and about screens are also checked on their own.
 */
package com.rennerex.bdekii23977.viewbaidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The more tab and the screens it opens. */
public class MoreTabTest extends AppTestBase {
    private static MainActivity openMoreTab() {
        MainActivity main = startMain();
        click(main, R.id.btn5);
        idle(100);
        return main;
    }

    @Test
    public void moreTabRowsOpenHelpFeedbackAndAbout() {
        MainActivity main = openMoreTab();
        // Each click queues one start, and started() takes them off in order.
        click(main, R.id.rel_help);
        assertEquals(HelpActivity.class.getName(), started(main));
        click(main, R.id.rel_fankui);
        assertEquals(FanKuiActivity.class.getName(), started(main));
        click(main, R.id.rel_guanyu);
        assertEquals(GuanYuActivity.class.getName(), started(main));
    }

    @Test
    public void clearCacheAndCheckUpdateShowProgressForTwoSecondsThenToast() {
        MainActivity main = openMoreTab();
        click(main, R.id.rel_huancun);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Still showing at 1900 ms and gone by 2100, so the dialog closes between those times.
        idle(1900);
        assertTrue(progress.isShowing());
        idle(200);
        assertFalse(progress.isShowing());
        assertEquals("成功清除缓存！", ShadowToast.getTextOfLatestToast());

        click(main, R.id.rel_gengxin);
        progress = ShadowDialog.getLatestDialog();
        idle(2100);
        assertFalse(progress.isShowing());
        assertEquals("当前已是最新版本！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingWithinTwoSecondsOfClearingCacheClosesItsDialogAndDropsTheToast() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(600);
        click(controller.get(), R.id.btn5);
        idle(100);
        click(controller.get(), R.id.rel_huancun);
        Dialog progress = ShadowDialog.getLatestDialog();
        // Destroying within the two seconds closes the dialog, and no toast follows.
        controller.pause().stop().destroy();
        assertFalse(progress.isShowing());
        idle(2100);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpScreenShowsAndBackCloses() {
        // HelpActivity runs here without MainActivity.
        Activity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        click(help, R.id.im_black);
        assertTrue(help.isFinishing());
    }

    @Test
    public void feedbackRefusesEmptyTextAndClosesAfterSubmitting() {
        Activity feedback = Robolectric.buildActivity(FanKuiActivity.class).setup().get();
        // Empty text only toasts and keeps the screen open; with text, submitting toasts and
        // finishes.
        click(feedback, R.id.tv_tijiao);
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.editText1)).setText("多写几篇多肉的文章");
        click(feedback, R.id.tv_tijiao);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsTheIntroFromCataJson() {
        // MainActivity starts first, as in normal use, before the about screen is built on its
        // own.
        startMain();
        Activity about = Robolectric.buildActivity(GuanYuActivity.class).setup().get();
        // tv_tijiao is the submit button in the feedback layout but holds the intro text here.
        String intro = ((TextView) about.findViewById(R.id.tv_tijiao)).getText().toString();
        assertTrue(intro.startsWith("家庭园艺百科收集了"));
        assertEquals(app().getIntroDuce(), intro);
    }
}
