/*
 * Shows text as a short Toast placed in the center of the screen.
 */
package com.rennerex.bdekii23977.viewbaidu.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * String提示统一类
 */
public class ShowUtill {
    /**
     * 提示文字统一类
     *
     * @param context
     * @param showText
     */
    public static final void showToast(Context context, String showText) {
        Toast t = Toast.makeText(context, showText, Toast.LENGTH_SHORT);
        // Gravity.CENTER with zero offsets moves the toast from its default spot to mid-screen.
        t.setGravity(Gravity.CENTER, 0, 0);
        t.show();
    }
}
