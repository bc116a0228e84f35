/*
 * Splash screen that plays an entrance animation and waits 2000 ms. If the device has a mobile
 * data connection or its Wi-Fi radio is on, it then opens MainActivity and finishes; otherwise it
 * shows an alert and stays. isMobile and isWifi check the active network's type, while IsStartWifi
 * reads only the Wi-Fi radio state. So the check can pass with Wi-Fi switched on but not
 * connected.
 */
package com.rennerex.bdekii23977.viewbaidu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class LogoActivity extends Activity {
    public LogoActivity() {
    }

    ImageView start_imageview;
    View view;
    long startTime;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.two_logo);

        view = findViewById(R.id.view);
        start_imageview = (ImageView) findViewById(R.id.start_imageview);

        // The 2000 ms delay in initHandle does not wait for this animation; the two run side by
        // side.
        view.setAnimation(AnimationUtils.loadAnimation(this, R.anim.two_in));

        initHandle();
    }

    /**
     * 延时机制
     */
    void initHandle() {
        // onCreate runs on the main thread, so this Handler binds to the main looper. intentMethod
        // therefore runs on the UI thread, where it can start activities and show dialogs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                intentMethod();
            }
        }, 2000);
    }

    private void intentMethod() {
        boolean mobile = isMobile(LogoActivity.this);
        boolean wifiEnabled = IsStartWifi(LogoActivity.this);
        // Example: with Wi-Fi switched on and no network connected, mobile is false and
        // wifiEnabled is true, so MainActivity still opens.
        if (mobile || wifiEnabled) {
            Intent intent = new Intent(LogoActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            // The alert's button listener is empty, so confirming only closes the alert; the check
            // is not run again and the splash screen remains.
            new AlertDialog.Builder(this)
                    .setTitle("\u6e29\u99a8\u63d0\u793a")
                    .setMessage("\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u6b63\u5e38\uff1f\u8054\u7f51\u83b7\u53d6\u6570\u636e\u4e4b\u540e\u624d\u80fd\u79bb\u7ebf\u4f7f\u7528.")
                    .setPositiveButton("\u786e\u5b9a",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                }
                            }).create().show();
        }

    }

    public static boolean isMobile(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, and the method returns false rather than throwing.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null
                && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        return false;
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * Reads the Wi-Fi radio state, not the connection. A missing WifiManager, any state other than
     * WIFI_STATE_ENABLED, or any exception gives false.
     */
    private boolean IsStartWifi(Context mContext) {
        boolean reStartWifi = false;
        try {
            WifiManager wm = (WifiManager) mContext
                    .getSystemService(Context.WIFI_SERVICE);
            if (wm != null) {
                int wifiState = wm.getWifiState();
                if (WifiManager.WIFI_STATE_ENABLED == wifiState) {
                    reStartWifi = true;
                }
            }
        } catch (Exception e) {
            reStartWifi = false;

        }
        return reStartWifi;
    }

}
