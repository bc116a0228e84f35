/*
 * Load callback for the web activity. On success it hands the activity the list held by
 * AppDataManager's singleton, not the list passed in, and shows it. On failure it stops loading,
 * shows the failure view and hides the progress view.
 */
package com.norvania.dianjinweb.core;

import android.view.View;

import com.norvania.dianjinweb.web.DianjinWebAcitivity;

import java.util.List;

public class WebLoadCallback implements Callback<List<AppInfo>>
{
    final DianjinWebAcitivity activity;

    public WebLoadCallback(DianjinWebAcitivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLoaded(final List<AppInfo> apps)
    {
        DianjinWebAcitivity.setAppList(activity, AppDataManager.getInstance().getAppList());
        DianjinWebAcitivity.showAppList(activity);
    }

    @Override
    public void onFailed(LoadError errorMsg)
    {
        activity.stopLoading();
        activity.showLoadFailed();
        DianjinWebAcitivity.getProgressView(activity).setVisibility(View.INVISIBLE);
    }
}
