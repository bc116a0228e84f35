/*
 * Wraps a single xUtils DbUtils handle on the database named "yiduBiao" and offers batch save,
 * delete and update of Article lists, plus loading every stored Article. getInstance builds the
 * handle lazily, so only the Context from the first call is used, and later Context arguments are
 * ignored.
 */
package com.rennerex.bdekii23977.viewbaidu.util;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.rennerex.bdekii23977.viewbaidu.bean.Article;

import java.util.List;

public class BaikeBoxDao {
	private DbUtils dbUtils;
	private static BaikeBoxDao baikeBoxDao;

	private BaikeBoxDao(Context context) {
		dbUtils = DbUtils.create(context, "yiduBiao");
	}

	public static BaikeBoxDao getInstance(Context context) {
		if (baikeBoxDao == null) {
			baikeBoxDao = new BaikeBoxDao(context);
		}
		return baikeBoxDao;
	}
	/**
	 * Gives callers the raw handle for queries these batch helpers do not cover.
	 */
	public DbUtils getSmartBoxDao(){
		return dbUtils;
	}
	public void setDownLoadInfo(List<Article> smartBoxData) throws DbException {
		dbUtils.saveAll(smartBoxData);
	}

	public void deleteDownLoadInfo(List<Article> info ) throws DbException {

		dbUtils.deleteAll(info);
	}

	public void upDataDownLoadInfo(List<Article> info ) throws DbException {
		dbUtils.updateAll(info);
	}
	public List<Article> getDownLoadInfoAll() throws DbException {
		return dbUtils.findAll(Article.class);
	}
}
