/*
 * Fragment with five rows. Three rows open HelpActivity, FanKuiActivity or GuanYuActivity. The
 * cache and update rows each show a progress dialog, and after 2000 ms on a shared Handler a
 * runnable dismisses it and shows a toast; that runnable does nothing else. Views are found in
 * onCreateView, listeners are attached in onActivityCreated, and onDestroy drops queued runnables
 * and dismisses the dialog. Two DAO singletons are fetched for a data-clearing helper.
 */
package com.rennerex.bdekii23977.viewbaidu;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lidroid.xutils.exception.DbException;
import com.rennerex.bdekii23977.viewbaidu.util.BaikeBoxDao;
import com.rennerex.bdekii23977.viewbaidu.util.BaikeBoxDaoBox;

public class GenDuoActivity extends Fragment implements android.view.View.OnClickListener {
    private View view;
    /**
     * Holds only the latest dialog, so a delayed runnable dismisses whichever dialog is current
     * when it fires.
     */
    private ProgressDialog progressDialog;
    /**
     * Created while the fragment is constructed, so its runnables run on that thread's looper;
     * onDestroy clears every message it holds.
     */
    private Handler handler = new Handler();
    public BaikeBoxDao yiduBiao;
    public BaikeBoxDaoBox boxBiao;
    private RelativeLayout rel_help, rel_fankui, rel_guanyu, rel_huancun, rel_gengxin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.gengduo, container, false);
        rel_help = (RelativeLayout) view.findViewById(R.id.rel_help);
        rel_fankui = (RelativeLayout) view.findViewById(R.id.rel_fankui);
        rel_guanyu = (RelativeLayout) view.findViewById(R.id.rel_guanyu);
        rel_huancun = (RelativeLayout) view.findViewById(R.id.rel_huancun);
        rel_gengxin = (RelativeLayout) view.findViewById(R.id.rel_gengxin);
        yiduBiao = BaikeBoxDao.getInstance(getActivity());
        boxBiao = BaikeBoxDaoBox.getInstance(getActivity());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Listeners are attached here because onCreateView has already run and set the row fields.
        rel_help.setOnClickListener(this);
        rel_fankui.setOnClickListener(this);
        rel_guanyu.setOnClickListener(this);
        rel_huancun.setOnClickListener(this);
        rel_gengxin.setOnClickListener(this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // A pending toast needs the activity, so it is dropped together with its dialog.
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_help:
                setclass(HelpActivity.class);
                break;
            case R.id.rel_fankui:
                setclass(FanKuiActivity.class);
                break;
            case R.id.rel_guanyu:
                setclass(GuanYuActivity.class);
                break;
            case R.id.rel_huancun:
                // The dialog is created before the runnable is queued, so the runnable finds a
                // dialog to dismiss when it fires.
                proMethod("\u6b63\u5728\u6e05\u7406\u7f13\u5b58");
                clearCacheLater();
                break;
            case R.id.rel_gengxin:
                proMethod("\u6b63\u5728\u66f4\u65b0....");
                checkUpdateLater();

                break;
        }
    }

    /**
     * Dismisses the progress dialog 2000 ms later on the thread that created the Handler, then
     * shows a toast. onDestroy drops it if the screen goes first.
     */
    public void checkUpdateLater() {
        // postDelayed returns at once, and the dialog stays on screen until the runnable runs 2000
        // ms later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                // getActivity() is read when the runnable runs, not when it is posted.
                Toast.makeText(getActivity(), "\u5f53\u524d\u5df2\u662f\u6700\u65b0\u7248\u672c\uff01", Toast.LENGTH_LONG).show();
            }
        }, 2000);
    }

    // 加载等待
    private void proMethod(String str) {
        // Each call builds a new dialog and replaces the field, so later dismiss calls reach only
        // this one.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(str);
        progressDialog.show();
    }

    // 页面跳转
    private void setclass(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    // 缓存提示
    private void deteOk() {
        // Asks for confirmation. The positive button runs the same progress-then-delay sequence as
        // the cache row. The negative listener is empty, so that button only closes the dialog.
        new AlertDialog.Builder(getActivity()).setTitle("\u63d0\u793a").setMessage("\u60a8\u786e\u5b9a\u8981\u6e05\u9664\u7f13\u5b58\u5417")
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        proMethod("\u6b63\u5728\u6e05\u7406\u7f13\u5b58\u4e2d...");
                        clearCacheLater();
                    }
                }).setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create().show();
    }

    private void clearCacheLater() {
        // Same 2000 ms dismiss-then-toast sequence as checkUpdateLater; only the toast text
        // differs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "\u6210\u529f\u6e05\u9664\u7f13\u5b58\uff01", Toast.LENGTH_LONG).show();
            }
        }, 2000);

    }

    // 清除数据
    private void delectDate() {
        try {
            // Each DAO's full list is read twice, once for the null check and once to pass to
            // deleteDownLoadInfo; a null list skips that DAO.
            if (yiduBiao.getDownLoadInfoAll() != null) {
                yiduBiao.deleteDownLoadInfo(yiduBiao.getDownLoadInfoAll());
            }
            if (boxBiao.getDownLoadInfoAll() != null) {
                boxBiao.deleteDownLoadInfo(boxBiao.getDownLoadInfoAll());
            }
        } catch (DbException e) {
            // A DbException is only printed; if the first DAO throws, the second is never reached.
            e.printStackTrace();
        }
    }
}
