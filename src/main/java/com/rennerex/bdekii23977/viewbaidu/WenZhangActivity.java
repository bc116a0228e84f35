/*
 * Shows one article from the article list held in RAMStorage in a WebView, with a favourite button
 * and a comment list below it. findView binds the views and sets up the WebView and adapter. init
 * loads the article's HTML from assets, sets the title and favourite icon, and then has
 * commentDate fill the comments one second later. Comments come from JSON saved in the "details"
 * preferences under the article title. If none is saved, they are built from lines picked at
 * random out of a decrypted raw resource. Comments added on screen stay in the adapter until a
 * back action writes them out and posts a MainMessage on the default EventBus.
 */
package com.rennerex.bdekii23977.viewbaidu;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.framework.util.DES;
import android.framework.util.FileUtil;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.DbException;
import com.rennerex.bdekii23977.viewbaidu.bean.Article;
import com.rennerex.bdekii23977.viewbaidu.commonality.BaseActivity;
import com.rennerex.bdekii23977.viewbaidu.module.shoucang.MainMessage;
import com.rennerex.bdekii23977.viewbaidu.module.wenzhangxiangqing.PingLunEntity;
import com.rennerex.bdekii23977.viewbaidu.util.BaikeBoxDaoBox;
import com.rennerex.bdekii23977.viewbaidu.util.RAMStorage;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONStringer;

import s.b.c.w.c.ServerConfig;

/**
 * titleName is the preferences key for this article's comments, so articles with the same title
 * share one saved comment list.
 */
public class WenZhangActivity extends BaseActivity implements View.OnClickListener {
    private static final String ENCODING = "UTF-8";
    private int arID;
    private BaikeBoxDaoBox boxBiao;
    private EditText ed_pingun;
    EventBus eventBus;
    private ImageView im_black;
    private ImageView im_fabiao;
    private ImageView im_shoucang;
    private List<PingLunEntity> list;
    private List<Article> list_artice;
    private ListView lv_pinglun;
    PingLunAdapter pingLunAdapter;
    private ProgressDialog progressDialog;
    SharedPreferences sharedP;
    SharedPreferences.Editor sharedPrEditor;
    private TextView title;
    private String titleName;
    private WebView webView;
    public List<Article> listbox = new ArrayList<>();
    TextView tv_yiyou;
    boolean isFirst = true;
    private Handler handler = new Handler();

    @Override
    public void findView() {
        setContentView(R.layout.wenzhangactivity);
        this.sharedP = getSharedPreferences("details", MODE_PRIVATE);
        this.sharedPrEditor = this.sharedP.edit();
        this.boxBiao = BaikeBoxDaoBox.getInstance(this);
        this.im_black = (ImageView) findViewById(R.id.im_black);
        this.im_shoucang = (ImageView) findViewById(R.id.im_shoucang);
        this.title = (TextView) findViewById(R.id.title);
        this.ed_pingun = (EditText) findViewById(R.id.ed_pingun);
        this.lv_pinglun = (ListView) findViewById(R.id.lv_pinglun);
        this.lv_pinglun.setCacheColorHint(Color.TRANSPARENT);
        this.tv_yiyou = (TextView) findViewById(R.id.tv_yiyou);
        this.im_fabiao = (ImageView) findViewById(R.id.im_fabiao);
        this.webView = (WebView) findViewById(R.id.activity_read_webview);
        this.im_fabiao.setOnClickListener(this);
        // Each link loads in this same WebView; returning true stops the system from handing the
        // URL to another app.
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }
        });
        this.webView.getSettings().setDefaultTextEncodingName(ENCODING);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(false);
        // SINGLE_COLUMN lays the article text out to fit the screen width, so the reader does not
        // scroll sideways.
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        this.eventBus = EventBus.getDefault();
        this.pingLunAdapter = new PingLunAdapter(this);
        this.lv_pinglun.setAdapter(this.pingLunAdapter);
    }

    @Override
    public void registeredEvents() {
        this.im_black.setOnClickListener(this);
        this.im_shoucang.setOnClickListener(this);
    }

    @Override
    public void init() {
        proMethod("正在获取数据...");
        // With no article list in RAMStorage, the title, WebView and favourite icon stay unset and
        // titleName stays null, but comments are still loaded under that key.
        if (RAMStorage.list_articeDate != null) {
            this.list_artice = RAMStorage.list_articeDate;
            this.arID = RAMStorage.article_postition;
            String html = FileUtil.readAssetsFileToString(getApplicationContext(), this.list_artice.get(this.arID).getHtmlFileName(), ENCODING);
            System.out.println(html);
            // The base URL is built from the cache server host, so relative links and images in
            // the asset HTML resolve against that server. A null MIME type lets the WebView treat
            // the data as text/html.
            this.webView.loadDataWithBaseURL("http://" + ServerConfig.getCacheServer(getApplicationContext()) + "/", html, null, ENCODING, null);
            this.titleName = this.list_artice.get(this.arID).getTitle();
            this.title.setText(this.titleName);
            oneStateMethod();
        }
        commentDate();
    }

    /**
     * Runs on the main thread 1000 ms later, unless onDestroy drops it first. progressDialog must
     * already exist, and init creates it through proMethod first.
     */
    private void commentDate() {
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                WenZhangActivity.this.requetDate();
                WenZhangActivity.this.progressDialog.dismiss();
            }
        }, 1000L);
    }

    /**
     * The comments come from one of two sources: freshly picked random lines when nothing is
     * stored under the title, or the saved JSON array written earlier by createJson.
     */
    private void requetDate() {
        this.tv_yiyou.setText("已有评论");
        this.list = new ArrayList<>();
        // "none" marks a missing key. Once a back action saves any list for this title, even an
        // empty "[]", the random lines are never picked again.
        if (this.sharedP.getString(this.titleName, "none").equals("none")) {
            dateSuiJiMethod();
            this.pingLunAdapter.addData(this.list);
            this.pingLunAdapter.update();
            return;
        }
        String json = this.sharedP.getString(this.titleName, "");
        List<PingLunEntity> list = new Gson().fromJson(json, new TypeToken<List<PingLunEntity>>() {
        }.getType());
        this.pingLunAdapter.addData(list);
        this.pingLunAdapter.update();
    }

    @Override
    public void onClick(View v) {
        // The back icon saves the comments under the title and posts code 2. Hardware back saves
        // the same way but posts code 3. Both save only once requetDate has set list: before that
        // the adapter lacks the saved comments, and saving would write over them.
        if (v.getId() == R.id.im_black) {
            if (this.list != null) {
                this.sharedPrEditor.putString(this.titleName, createJson(this.pingLunAdapter.getEntities()));
                this.sharedPrEditor.commit();
            }
            MainMessage mainMessage = new MainMessage();
            mainMessage.setCode(2);
            this.eventBus.post(mainMessage);
            finish();
        } else if (v.getId() == R.id.im_shoucang) {
            if (RAMStorage.list_articeDate != null) {
                Article boxEntity = RAMStorage.list_articeDate.get(RAMStorage.article_postition);
                try {
                    this.listbox.clear();
                    // The store is read twice here, once for the null test and once for contains.
                    // A null result is treated as having no favourites, so the article is saved
                    // without a check.
                    if (this.boxBiao.getDownLoadInfoAll() != null) {
                        if (!this.boxBiao.getDownLoadInfoAll().contains(boxEntity)) {
                            this.listbox.add(boxEntity);
                            this.im_shoucang.setImageResource(R.drawable.shoucangnewpress);
                            this.boxBiao.setDownLoadInfo(this.listbox);
                        }
                    } else {
                        this.im_shoucang.setImageResource(R.drawable.shoucangnewpress);
                        this.listbox.add(boxEntity);
                        this.boxBiao.setDownLoadInfo(this.listbox);
                    }
                } catch (DbException e) {
                    // Nothing was saved, so the icon shows no favourite.
                    this.im_shoucang.setImageResource(R.drawable.shoucangnew);
                    e.printStackTrace();
                }
            }
        } else if (v.getId() == R.id.im_fabiao) {
            String content = this.ed_pingun.getText().toString();
            // Empty text is rejected with a toast and nothing is added. getText().toString() does
            // not return null, so the empty check is the one that applies.
            if (content == null || content.equals("")) {
                Toast.makeText(this, "评论内容不能为空，请输入评论", Toast.LENGTH_LONG).show();
                return;
            }
            PingLunEntity pingLunEntity = new PingLunEntity();
            pingLunEntity.setContnet(content);
            pingLunEntity.setTitle(this.titleName);
            // The current time stands in as the id, so two comments posted in the same millisecond
            // share an id. createJson does not write the id, so it is not saved.
            pingLunEntity.setId(System.currentTimeMillis());
            pingLunEntity.setNumber("1");
            pingLunEntity.setPhoneModel(Build.MODEL);
            // Inserts at the list view's current row count, which appends the comment after the
            // rows already shown.
            this.pingLunAdapter.addData(this.lv_pinglun.getCount(), pingLunEntity);
            this.pingLunAdapter.update();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(this.ed_pingun.getWindowToken(), 0);
            this.ed_pingun.setText("");
        }
    }

    /**
     * Sets the favourite icon from whether the store already holds the current article. When the
     * store returns null, the icon keeps its layout default.
     */
    private void oneStateMethod() {
        try {
            Article article = this.list_artice.get(this.arID);
            if (this.boxBiao.getDownLoadInfoAll() != null) {
                if (this.boxBiao.getDownLoadInfoAll().contains(article)) {
                    this.im_shoucang.setImageResource(R.drawable.shoucangnewpress);
                } else {
                    this.im_shoucang.setImageResource(R.drawable.shoucangnew);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, but the method still goes on to save and post
        // before it returns.
        super.onBackPressed();
        if (this.list != null) {
            this.sharedPrEditor.putString(this.titleName, createJson(this.pingLunAdapter.getEntities()));
            this.sharedPrEditor.commit();
        }
        MainMessage mainMessage = new MainMessage();
        mainMessage.setCode(3);
        this.eventBus.post(mainMessage);
    }

    @Override
    protected void onDestroy() {
        // The comment load and its dialog need this screen, so both end with it.
        this.handler.removeCallbacksAndMessages(null);
        this.progressDialog.dismiss();
        super.onDestroy();
    }

    @SuppressLint({"UseValueOf"})
    public int[] randomNum(List<Integer> list) {
        Random random = new Random();
        int[] indexes = new int[5];
        for (int i = 0; i < 5; i++) {
            indexes[i] = Math.abs(random.nextInt() % 5);
            if (list.contains(new Integer(i))) {
                break;
            }
        }
        return indexes;
    }

    /**
     * Picks up to five distinct line indexes, records them in the "index" preference, and turns
     * each chosen line into a comment. Each index must be below the number of decrypted lines, and
     * each line must hold a '#' with the text before it and the phone model after it.
     */
    private void dateSuiJiMethod() {
        List<String> spitDate = getSpitDate();
        String storedIndexes = this.sharedP.getString("index", "");
        int[] picked = deletSame(randomNum(splitString(storedIndexes)));
        // The new '@'-joined indexes go in front of the stored string, joined by '@'. For example,
        // [3,0,1] before "2@4" gives "3@0@1@2@4"; a trailing '@' is dropped by split.
        String str = mergeInt(picked) + "@" + storedIndexes;
        this.sharedPrEditor.putString("index", str);
        this.sharedPrEditor.commit();
        // Every generated comment gets the same title and count "1" as a posted one. Only its text
        // and phone model come from the line.
        for (int i : picked) {
            String[] split = spitDate.get(i).split("#");
            PingLunEntity pingLunEntity = new PingLunEntity();
            pingLunEntity.setContnet(split[0]);
            pingLunEntity.setTitle(this.titleName);
            pingLunEntity.setId(System.currentTimeMillis());
            pingLunEntity.setNumber("1");
            pingLunEntity.setPhoneModel(split[1]);
            this.list.add(pingLunEntity);
        }
    }

    /**
     * Joins the indexes with '@' and no trailing separator: [3,0,1] gives "3@0@1", and an empty
     * array gives "".
     */
    private String mergeInt(int[] indexes) {
        String str = "";
        for (int i = 0; i < indexes.length; i++) {
            if (i == 0) {
                str = String.valueOf(indexes[i]);
            } else {
                str = str + "@" + indexes[i];
            }
        }
        return str;
    }

    private List<Integer> splitString(String str) {
        List<Integer> arrayList = new ArrayList<>();
        if (!str.contains("")) {
            String[] split = str.split("@");
            for (int i = 0; i < split.length; i++) {
                arrayList.add(new Integer(split[i]));
            }
        }
        return arrayList;
    }

    /**
     * Writes the comments as a JSON array of objects with the keys title, contnet, Number and
     * phoneModel, in list order. For example, one comment gives
     * [{"title":"T","contnet":"hi","Number":"1","phoneModel":"M"}]. The adapter's list must not be
     * null. If a JSONException is thrown, it is printed and whatever was written so far is
     * returned.
     */
    private String createJson(List<PingLunEntity> list) {
        JSONStringer stringer = new JSONStringer();
        try {
            stringer.array();
            for (PingLunEntity pingLunEntity : list) {
                stringer.object();
                stringer.key("title").value(pingLunEntity.getTitle());
                stringer.key("contnet").value(pingLunEntity.getContnet());
                stringer.key("Number").value(pingLunEntity.getNumber());
                stringer.key("phoneModel").value(pingLunEntity.getPhoneModel());
                stringer.endObject();
            }
            stringer.endArray();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringer.toString();
    }

    /**
     * Reads the raw resource "pl" as UTF-8 text and decodes it with DES under a fixed key. If
     * reading or decoding throws, it returns null.
     */
    private String getAssetsDEC() {
        String str = null;
        try {
            DES des = new DES("deskey01");
            String rawText = FileUtil.readRawFileToString(this, "pl", ENCODING);
            str = des.decode(rawText);
            System.out.println("解密后啊啊啊啊啊啊啊啊啊啊啊啊" + str.length());
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * Splits the decoded text on "\n" only, keeping the lines in order; the index picked in
     * dateSuiJiMethod selects the line. Text with "\r\n" line ends would leave a '\r' at the end
     * of each line.
     */
    private List<String> getSpitDate() {
        List<String> arrayList = new ArrayList<>();
        String[] split = getAssetsDEC().split("\n");
        for (String item : split) {
            arrayList.add(item);
        }
        return arrayList;
    }

    /**
     * Each call makes a new dialog and replaces the field. onDestroy and commentDate only dismiss
     * the most recent one.
     */
    private void proMethod(String message) {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(message);
        this.progressDialog.show();
    }

    /**
     * Removes repeats by passing the values through a HashSet. The result is in the set's
     * iteration order, not input order, and can be shorter than five: {4,4,1,0,4} gives three
     * values.
     */
    private int[] deletSame(int[] myArray) {
        Set<Integer> set = new HashSet<>();
        for (int value : myArray) {
            set.add(value);
        }
        myArray = new int[set.size()];
        int index = 0;
        for (Integer integer : set) {
            myArray[index] = integer;
            index++;
        }
        System.out.println(Arrays.toString(myArray));
        return myArray;
    }

}
