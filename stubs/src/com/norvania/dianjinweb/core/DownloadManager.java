// Stand-in for the offer-wall SDK's download service. Downloading is a device service and is not
// rebuilt: the calls only move the app's state.
package com.norvania.dianjinweb.core;

import android.content.Context;
import android.util.Log;

public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void startDownload(Context context, AppInfo app) {
        app.state = AppInfo.State.DOWNLOADING;
    }

    public void pauseDownload(Context context, AppInfo app) {
        app.state = AppInfo.State.PAUSE;
    }

    public void removeDownload(Context context, AppInfo app, boolean cancel) {
        app.state = AppInfo.State.DISPLAY;
    }

    public void install(Context context, AppInfo app) {
        Log.d("DownloadManager", "install " + app.packageName);
    }
}
