// Stand-in for the offer-wall SDK's screen: a progress view, a hidden load-failed text and the list
// of apps, each with a StateButton.
package com.norvania.dianjinweb.web;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvania.dianjinweb.core.AppDataManager;
import com.norvania.dianjinweb.core.AppInfo;
import com.norvania.dianjinweb.core.WebLoadCallback;
import com.norvania.dianjinweb.view.StateButton;

import java.util.ArrayList;
import java.util.List;

public class DianjinWebAcitivity extends Activity {
    private ProgressBar progress;
    private TextView loadFailed;
    private ListView listView;
    private List<AppInfo> appList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        progress = new ProgressBar(this);
        loadFailed = new TextView(this);
        loadFailed.setText("加载失败");
        loadFailed.setVisibility(View.GONE);
        listView = new ListView(this);
        root.addView(progress);
        root.addView(loadFailed);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        AppDataManager.getInstance().loadAppList(this, new WebLoadCallback(this));
    }

    public static void setAppList(DianjinWebAcitivity activity, List<AppInfo> apps) {
        activity.appList = apps;
    }

    public static void showAppList(final DianjinWebAcitivity activity) {
        activity.progress.setVisibility(View.GONE);
        activity.listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return activity.appList.size();
            }

            @Override
            public Object getItem(int position) {
                return activity.appList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View row, ViewGroup parent) {
                if (row == null) {
                    LinearLayout line = new LinearLayout(activity);
                    line.setGravity(Gravity.CENTER_VERTICAL);
                    line.addView(new TextView(activity), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                    line.addView(new StateButton(activity));
                    row = line;
                }
                AppInfo app = activity.appList.get(position);
                ((TextView) ((ViewGroup) row).getChildAt(0)).setText(app.name);
                ((StateButton) ((ViewGroup) row).getChildAt(1)).updateState(app);
                return row;
            }
        });
    }

    public static ProgressBar getProgressView(DianjinWebAcitivity activity) {
        return activity.progress;
    }

    public void stopLoading() {
        progress.setVisibility(View.GONE);
    }

    public void showLoadFailed() {
        loadFailed.setVisibility(View.VISIBLE);
    }
}
