// Stand-in for the offer-wall SDK's app list. The ad server's list is not rebuilt: it lists the
// packages installed on the device, and fails with no active network as the server load would.
package com.norvania.dianjinweb.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class AppDataManager {
    private static final AppDataManager INSTANCE = new AppDataManager();
    private List<AppInfo> appList = new ArrayList<>();

    public static AppDataManager getInstance() {
        return INSTANCE;
    }

    public List<AppInfo> getAppList() {
        return appList;
    }

    public void loadAppList(Context context, Callback<List<AppInfo>> callback) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            callback.onFailed(new LoadError("no network"));
            return;
        }
        PackageManager pm = context.getPackageManager();
        List<AppInfo> list = new ArrayList<>();
        for (PackageInfo p : pm.getInstalledPackages(0)) {
            String name = p.applicationInfo == null ? p.packageName : p.applicationInfo.loadLabel(pm).toString();
            list.add(new AppInfo(name, p.packageName));
        }
        appList = list;
        callback.onLoaded(list);
    }
}
