/*
 * Builds a five-tab main screen and wires it to the offer and points calls. findView loads
 * category, intro and name data from the assets into the application object, then looks up the tab
 * views and creates one fragment per tab. If apk.dat is present, that data is first DES-decoded
 * with a key taken from apk.dat. Tab clicks go through onClick, which sets the tab icons and text
 * colours, shows the chosen fragment with show, and may refresh that tab's data or open the offer
 * wall. initHandler builds the points notifier that onResume uses and starts the ad-settings
 * request. registeredEvents and init use the fields findView sets, so findView has to run first.
 */
package com.rennerex.bdekii23977.viewbaidu;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.framework.util.DES;
import android.framework.util.FileUtil;
import android.framework.util.Mylog;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.m.b.m.ConsoleUtil;

import com.rennerex.bdekii23977.viewbaidu.commonality.BaseActivity;
import com.rennerex.bdekii23977.viewbaidu.config.LoadDataUtil;
import com.rennerex.bdekii23977.viewbaidu.module.shoucang.MainMessage;
import com.rennerex.bdekii23977.viewbaidu.module.shoucang.ShouCangActivity;
import com.rennerex.bdekii23977.viewbaidu.module.tuijian.TuiJianActivity;
import com.rennerex.bdekii23977.viewbaidu.module.yidu.YiDuActivity;
import com.rennerex.bdekii23977.viewbaidu.module.zhuye.ZhuyeActivity;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import s.b.c.w.AdManager;
import s.b.c.w.IGetAdSettingNotifier;
import s.b.c.w.SpendScoreUtil;
import s.b.c.w.c.ServerConfig;
import s.b.c.w.w.IONotifier;
import s.b.c.w.w.IOffer;
import s.b.c.w.w.IOfferFactory;
import s.b.c.w.w.ScoreConfig;
import s.b.c.w.w.b.AdIdCode;
import s.b.c.w.w.b.AdIdCodeUtil;
import s.b.c.w.w.c.ApkConfig;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the instance that last ran findView.
     */
    public static MainActivity mainActivity = null;
    public static final String tag = MainActivity.class.getSimpleName();

    /**
     * Returns this so the anonymous classes below can pass the activity rather than themselves.
     */
    private MainActivity getSelf() {
        return this;
    }

    /**
     * Receives the category, intro and name data parsed in findView.
     */
    BaikeApplicaiton baikeApplication;

    EventBus eventBus;// 事件总线

    /**
     * One fragment per tab, created once in findView and reused, so each tab keeps its state
     * across switches.
     */
    private Fragment zhuyeFragment;
    private Fragment yiduFragment;
    private Fragment shoucangFragment;
    private Fragment tuijianFragment;
    private Fragment gengduoFragment;

    private ImageView iv_zhuye, iv_yidu, iv_shoucang, iv_tuijian, iv_gengduo;
    private TextView tv_zhuye, tv_yidu, tv_shoucang, tv_tuijian, tv_gengduo;

    private LinearLayout btn1, btn2, btn3, btn4, btn5;
    private Fragment mCurrentFragment;

    private FragmentTransaction t;

    // 进度条实例
    private ProgressDialog progressDialog;

    @Override
    public void findView() {
        // The cast requires the manifest's application class to be BaikeApplicaiton, otherwise it
        // throws ClassCastException.
        baikeApplication = (BaikeApplicaiton) getApplication();
        // 加载各个板块数据
        String fileString = FileUtil.readAssetsFileToString(getSelf(), "apk.dat");
        String jsonString = FileUtil.readAssetsFileToString(getSelf(), "cata.json");
        // When fileString is null, cata.json is parsed as plain JSON; otherwise it is treated as
        // DES-encoded text.
        if (fileString == null) {
            baikeApplication.setCatagoryList(LoadDataUtil.loadCatagoryFromJson(jsonString));
            baikeApplication.setIntroDuce(LoadDataUtil.loadIntroFromJson(jsonString));
            baikeApplication.setNameBig(LoadDataUtil.loadNameFromJson(jsonString));
        } else {
            // The key is the second-to-last dot-separated segment, e.g. "a.b.c" splits into three
            // parts and gives key "b"; with two or fewer segments nothing is loaded and the
            // application data stays unset.
            String[] arrs = fileString.split("\\.");
            if (arrs != null && arrs.length > 2) {
                String key = arrs[arrs.length - 2];
                try {
                    DES des = new DES(key);
                    // Each loader gets its own decode of the same text; an exception in any of
                    // them is printed and the setters after it do not run.
                    baikeApplication.setCatagoryList(LoadDataUtil.loadCatagoryFromJson(des.decode(jsonString)));
                    baikeApplication.setIntroDuce(LoadDataUtil.loadIntroFromJson(des.decode(jsonString)));
                    baikeApplication.setNameBig(LoadDataUtil.loadNameFromJson(des.decode(jsonString)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The layout must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.head);// 替换布局
        mainActivity = this;
        iv_zhuye = (ImageView) findViewById(R.id.iv_zhuye);
        iv_yidu = (ImageView) findViewById(R.id.iv_yidu);
        iv_shoucang = (ImageView) findViewById(R.id.iv_shoucang);
        iv_tuijian = (ImageView) findViewById(R.id.iv_tuijian);
        iv_gengduo = (ImageView) findViewById(R.id.iv_gengduo);

        tv_zhuye = (TextView) findViewById(R.id.tv_zhuye);
        tv_yidu = (TextView) findViewById(R.id.tv_yidu);
        tv_shoucang = (TextView) findViewById(R.id.tv_shoucang);
        tv_tuijian = (TextView) findViewById(R.id.tv_tuijian);
        tv_gengduo = (TextView) findViewById(R.id.tv_gengduo);
        btn1 = (LinearLayout) findViewById(R.id.btn1);
        btn2 = (LinearLayout) findViewById(R.id.btn2);
        btn3 = (LinearLayout) findViewById(R.id.btn3);
        btn4 = (LinearLayout) findViewById(R.id.btn4);
        btn5 = (LinearLayout) findViewById(R.id.btn5);
        // 初始化事件总线
        eventBus = EventBus.getDefault();

        t = getSupportFragmentManager().beginTransaction();
        // The fragments are only instantiated here; show adds each one to fragment_layout the
        // first time its tab is selected.
        zhuyeFragment = new ZhuyeActivity();
        yiduFragment = new YiDuActivity();
        shoucangFragment = new ShouCangActivity();
        tuijianFragment = new TuiJianActivity();
        gengduoFragment = new GenDuoActivity();

        // Creates the points notifier that onResume passes to getPoints and starts the ad-settings
        // request.
        initHandler();
    }

    @Override
    public void init() {
        // The simulated click goes through onClick, so the first fragment is shown with its tab
        // icon and colour selected at start.
        btn1.performClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mylog.d(tag, "-------onResume--------------");
        // 自己服务器管理
        if (ServerConfig.isActiveOpen > 0) {
            IOfferFactory.getPoints(this, ServerConfig.getAdIdCodes(getApplicationContext()), iONotifier);
        }
    }

    @Override
    public void registeredEvents() {
        // Each icon and its surrounding layout map to the same case in onClick, so tapping either
        // does the same thing.
        iv_zhuye.setOnClickListener(this);
        iv_yidu.setOnClickListener(this);
        iv_shoucang.setOnClickListener(this);
        iv_tuijian.setOnClickListener(this);
        iv_gengduo.setOnClickListener(this);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btn5.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn1:
            case R.id.iv_zhuye:
                // The progress dialog is closed 500 ms later, whether or not the fragment has
                // finished loading.
                proMethod("正在获取数据...");
                dismissProgressLater();
                setImage(R.drawable.zhuyepress, R.drawable.yidu, R.drawable.shoucang, R.drawable.tuijian, R.drawable.gengduo);
                setTextmethod(R.color.btnxuanzhong, R.color.btnweixuanzhong, R.color.btnweixuanzhong, R.color.btnweixuanzhong, R.color.btnweixuanzhong);
                show(R.id.fragment_layout, zhuyeFragment);
                // Broadcasts a MainMessage with code 1 on the default EventBus; Exit posts code 6.
                MainMessage mainMessage = new MainMessage();
                mainMessage.setCode(1);
                eventBus.post(mainMessage);
                break;
            case R.id.btn2:
            case R.id.iv_yidu:
                proMethod("正在获取数据...");
                dismissProgressLater();
                setImage(R.drawable.zhuye, R.drawable.yidupress, R.drawable.shoucang, R.drawable.tuijian, R.drawable.gengduo);
                setTextmethod(R.color.btnweixuanzhong, R.color.btnxuanzhong, R.color.btnweixuanzhong, R.color.btnweixuanzhong, R.color.btnweixuanzhong);
                // The refresh below is called on every selection, so this tab reloads each time it
                // is opened.
                show(R.id.fragment_layout, yiduFragment);
                ((YiDuActivity) yiduFragment).yiDuDate();
                break;
            case R.id.btn3:
            case R.id.iv_shoucang:
                proMethod("正在获取数据...");
                dismissProgressLater();
                setImage(R.drawable.zhuye, R.drawable.yidu, R.drawable.shoucangpress, R.drawable.tuijian, R.drawable.gengduo);
                setTextmethod(R.color.btnweixuanzhong, R.color.btnweixuanzhong, R.color.btnxuanzhong, R.color.btnweixuanzhong, R.color.btnweixuanzhong);
                show(R.id.fragment_layout, shoucangFragment);
                ((ShouCangActivity) shoucangFragment).requetDate();
                break;
            case R.id.btn4:
            case R.id.iv_tuijian:
                proMethod("正在获取数据...");
                dismissProgressLater();
                // This tab changes neither the icons nor the fragment; it only opens the offer
                // wall, and Recominterest does not use the view passed in.
                Recominterest(btn4);
                break;
            case R.id.btn5:
            case R.id.iv_gengduo:
                // Unlike the other tabs, this one shows no progress dialog.
                setImage(R.drawable.zhuye, R.drawable.yidu, R.drawable.shoucang, R.drawable.tuijian, R.drawable.gengduopress);
                setTextmethod(R.color.btnweixuanzhong, R.color.btnweixuanzhong, R.color.btnweixuanzhong, R.color.btnweixuanzhong, R.color.btnxuanzhong);
                show(R.id.fragment_layout, gengduoFragment);
                break;
        }
    }

    /**
     * 设置五个标签的图片
     */
    public void setImage(int tu1, int tu2, int tu3, int tu4, int tu5) {
        // Arguments are drawable ids in tab order; in each onClick call exactly one of them is the
        // pressed variant.
        iv_zhuye.setImageResource(tu1);
        iv_yidu.setImageResource(tu2);
        iv_shoucang.setImageResource(tu3);
        iv_tuijian.setImageResource(tu4);
        iv_gengduo.setImageResource(tu5);
    }

    /**
     * 设置五个标签的文字颜色
     */
    public void setTextmethod(int tv_zhuye2, int tv_yidu2, int tv_shoucang2, int tv_tuijian2, int tv_gengduo2) {
        // Arguments are colour resource ids, resolved here through getResources().getColor.
        tv_zhuye.setTextColor(getResources().getColor(tv_zhuye2));
        tv_yidu.setTextColor(getResources().getColor(tv_yidu2));
        tv_shoucang.setTextColor(getResources().getColor(tv_shoucang2));
        tv_tuijian.setTextColor(getResources().getColor(tv_tuijian2));
        tv_gengduo.setTextColor(getResources().getColor(tv_gengduo2));
    }

    /**
     * Hides every fragment the manager holds, then shows f if it was already added, or adds it to
     * container id otherwise, so only f stays visible. When the manager returns a null list, f is
     * simply added. The transaction is committed inside the method and then returned.
     */
    public FragmentTransaction show(int id, Fragment f) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        List<Fragment> fragments = fm.getFragments();
        if (fragments == null) {
            ft.add(id, f);
            ft.commit();
        } else {
            for (Fragment fra : fragments) {
                ft.hide(fra);
            }
            if (fragments.contains(f)) {
                ft.show(f);
            } else {
                ft.add(id, f);
            }
            ft.commit();
        }
        ft.show(f);
        return ft;
    }

    /**
     * Static double-Back flag: it is true for one second after the first Back press.
     */
    private static Boolean bExit = false;

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While another tab is visible, Back returns to the first tab instead of leaving.
            if (zhuyeFragment.isHidden()) {
                show(R.id.fragment_layout, zhuyeFragment);
                btn1.performClick();
            } else {
                if (!bExit) {

                    // The timer resets bExit after 1000 ms, so a second Back within that second
                    // finishes the activity, and a later one shows the toast again.
                    final Timer exitTimer = new Timer();
                    exitTimer.schedule(new TimerTask() {

                        public void run() {
                            exitTimer.cancel();
                            bExit = false;
                        }
                    }, 1000);
                    Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                    bExit = true;
                } else {
                    // Before finishing, writes "one" under key "one" in the "yi" preferences only
                    // if the key is absent; later exits leave it unchanged.
                    SharedPreferences sharedPreferences = getSharedPreferences("yi", MODE_PRIVATE);
                    if (sharedPreferences.getString("one", "none").equals("none")) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("one", "one");
                        editor.commit();
                    }
                    this.finish();
                }
            }
        }
        return false;
    }

    /**
     * 应用推荐的点击事件
     */
    public void Recominterest(View v) {
        // Tries the offer registered under id 101 first. If there is none, it initialises the
        // single ad code from ApkConfig and looks the offer up again by that code's id. If either
        // step yields null, nothing is shown.
        IOffer iOffer = IOfferFactory.get(getApplicationContext(), String.valueOf(101));
        if (iOffer != null) {
            iOffer.showOffers(getSelf());
        } else {
            AdIdCode adIdCodeSingle = AdIdCodeUtil.getAdIdCodeSingle(ApkConfig.getOfferAdId());
            if (adIdCodeSingle != null) {
                IOfferFactory.initOffer(getSelf(), adIdCodeSingle);
                iOffer = IOfferFactory.get(getApplicationContext(), adIdCodeSingle.getAdId() + "");
                if (iOffer != null) {
                    iOffer.showOffers(getSelf());
                }
            }
        }
    }

    /**
     * 添加进度条方法
     */
    private void proMethod(String str) {
        // Each call replaces the field with a new dialog; dismissProgressLater closes whichever
        // dialog the field holds when its 500 ms delay ends.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(str);
        progressDialog.show();
    }

    /**
     * 关闭进度条
     */
    private void dismissProgressLater() {
        new Handler().postDelayed(new Runnable() {// 0.5秒后关闭进度条
            public void run() {
                progressDialog.dismiss();
            }
        }, 500);
    }

    /**
     * Points callbacks, created in initHandler; getPoints in onResume and spendPoints both report
     * to it.
     */
    private IONotifier iONotifier ;
    private Handler handler;
    /**
     * Message codes sent from the ad-settings callback to handler; both branches of handleMessage
     * call initOffer with the same ad codes.
     */
    private static final int INIT_SCORE_WALL = 10001;
    private static final int INIT_SCORE_WALL_ONLY = 10002;

    private void initHandler() {
        iONotifier = new IONotifier() {

            @Override
            public void spendAdPointsSuccess(int adId, int spendScore, String adCode) {
                Mylog.d(tag, "---------adId=" + adId + "------spendScore=" + spendScore);
                ScoreConfig.init(getApplicationContext());
                Mylog.d(tag, "------1---------ScoreConfig.localTotalScore=" + ScoreConfig.localTotalScore);
                // Adds the spent points to the local total, e.g. 50 and 30 give 80, and saves it
                // before the total is reported to the server and refreshed.
                ScoreConfig.localTotalScore = ScoreConfig.localTotalScore + spendScore;
                ScoreConfig.save(getApplicationContext());
                Mylog.d(tag, "------2---------ScoreConfig.localTotalScore=" + ScoreConfig.localTotalScore);
                // Reports this spend with its ad id and code, then passes the new local total to
                // SpendScoreUtil.
                ConsoleUtil.addScoreToMaliServer(getApplicationContext(), spendScore, adId, adCode);
                SpendScoreUtil.refreshTotalScore(ScoreConfig.localTotalScore);
            }

            @Override
            public void spendAdPointsFailed(int adIdSelfApi, String msg) {
            }

            @Override
            public void getAdPointsSuccess(int adId, int totalScore) {
                // A zero or negative balance is left alone, and a positive one is spent in full.
                // This notifier is passed along, so success lands in spendAdPointsSuccess. For
                // example, a balance of 30 is spent, and 30 is then added to the local total.
                if (totalScore > 0) {
                    IOffer iOffer = IOfferFactory.get(getApplicationContext(), String.valueOf(adId));
                    if (iOffer != null) {
                        iOffer.spendPoints(getApplicationContext(),totalScore, this);
                    }
                }

            }

            @Override
            public void getAdPointsFailed(int adIdSelfApi, String msg) {
            }
        };

        // The ad-settings callback posts to this handler, so initOffer runs on the handler's
        // thread rather than inside the callback.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == INIT_SCORE_WALL) {
                    IOfferFactory.initOffer(getSelf(), ServerConfig.getAdIdCodes(getSelf().getApplicationContext()));
                } else if (msg.what == INIT_SCORE_WALL_ONLY) {
                    IOfferFactory.initOffer(MainActivity.this, ServerConfig.getAdIdCodes(getApplicationContext()));
                }
            }
        };
        
        // On success with a positive server setting, the install service is shown if it is not
        // installed and INIT_SCORE_WALL is sent; otherwise INIT_SCORE_WALL_ONLY is sent. Failure
        // is ignored, and the offers are then not initialised here.
        AdManager.getAdSetting(this, new IGetAdSettingNotifier() {

            @Override
            public void getAdSettingSuccess() {
                if (ServerConfig.isActiveOpen > 0) {
                    if (ServerConfig.isActiveOpen > 0 && !AdManager.haveInstallService(MainActivity.this)) {
                        AdManager.showInstallService(MainActivity.this, false);
                    }
                    if (handler != null) {
                        Message msg = new Message();
                        msg.what = INIT_SCORE_WALL;
                        handler.sendMessage(msg);
                    }
                    
                
                } else {
                    if (handler != null) {
                        Message msg = new Message();
                        msg.what = INIT_SCORE_WALL_ONLY;
                        handler.sendMessage(msg);
                    }
                }
            }
            
            @Override
            public void getAdSettingFailed() {
            }
        });

    }

    /**
     * Posts code 6 on the bus before finishing, so subscribers receive it while the activity still
     * exists.
     */
    public void Exit(View v) {
        MainMessage mainMessage = new MainMessage();
        mainMessage.setCode(6);
        eventBus.post(mainMessage);
        finish();
    }

    @Override
    public void onDestroy() {
        // Closes every offer through the application context before the activity is torn down.
        IOfferFactory.closeAll(getApplicationContext());
        super.onDestroy();
    }

}
