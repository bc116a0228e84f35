/*
 * Resolves a name inside the app's files directory; nothing is created or checked, so the path may
 * not exist yet.
 */
package com.rennerex.bdekii23977.viewbaidu.config;

import android.content.Context;

import java.io.File;

public class SaveUtil {
    /**
     * The absolute path of fileName in the app's private files folder.
     */
    public static String getAbObjectFileName(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName).getAbsolutePath();
    }
}
