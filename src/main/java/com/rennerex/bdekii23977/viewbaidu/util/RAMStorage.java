/*
 * Static fields shared across the app: three Article lists, the current category and article
 * positions, two Handlers, a counter, and a prefix for URLs to bundled asset files.
 */
package com.rennerex.bdekii23977.viewbaidu.util;

import android.os.Handler;

import com.rennerex.bdekii23977.viewbaidu.bean.Article;

import java.util.List;

public class RAMStorage {
    public static List<Article> list_articeDate;
    public static List<Article> yiduboxitemlist;
    public static List<Article> boxitemlist;// 条目列表数据
    public static int catagory_postition; //分类位置
    public static int article_postition; //文章位置
    public static final String TOP_URL = "file:///android_asset/";

    public static Handler app_Handler;
    public static Handler box_Handler;

    public static int counter;

}
