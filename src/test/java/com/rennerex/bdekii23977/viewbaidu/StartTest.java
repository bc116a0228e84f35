/*
 * Tests the launch path. ContainerActivity starts LogoActivity and finishes at once. The splash
 * starts MainActivity about 2 s later when there is a network; without one it shows an alert
 * dialog and stays open.
 */
package com.rennerex.bdekii23977.viewbaidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The launcher and the splash. */
public class StartTest extends AppTestBase {
    @Test
    public void launcherOpensTheSplashAndCloses() {
        Activity container = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        assertEquals(LogoActivity.class.getName(), started(container));
        assertTrue(container.isFinishing());
    }

    @Test
    public void splashOpensMainAfterTwoSecondsWithNetwork() {
        // create() alone, so that the fade-in does not advance the clock before the check.
        Activity logo = Robolectric.buildActivity(LogoActivity.class).create().get();
        // 1900 ms is short of the 2 s delay and 1900 + 200 = 2100 ms is past it, so the start is
        // bracketed on both sides.
        idle(1900);
        assertNull(shadowOf(logo).getNextStartedActivity());
        idle(200);
        assertEquals(MainActivity.class.getName(), started(logo));
        assertTrue(logo.isFinishing());
    }

    @Test
    public void splashWithoutNetworkShowsTheNoticeAndStays() {
        Activity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) logo.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the active network and Wi-Fi are turned off after setup but before the delay ends,
        // so the splash's check finds no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        ((WifiManager) logo.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        idle(2100);
        assertNull(shadowOf(logo).getNextStartedActivity());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(!logo.isFinishing());
    }
}
