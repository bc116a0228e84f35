/*
 * Shows the saved articles from BaikeBoxDaoBox in a list, or the lin_yuedu layout when there are
 * none, and opens WenZhangActivity when a row is tapped. onCreateView inflates the layout, builds
 * the ShoucangAdapter and looks up the views, then calls requetDate, which reloads the rows from
 * the store. onActivityCreated attaches the click listener afterwards. Deletions happen inside the
 * adapter and never touch the list field held here.
 */
package com.rennerex.bdekii23977.viewbaidu.module.shoucang;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lidroid.xutils.exception.DbException;
import com.rennerex.bdekii23977.viewbaidu.R;
import com.rennerex.bdekii23977.viewbaidu.WenZhangActivity;
import com.rennerex.bdekii23977.viewbaidu.bean.Article;
import com.rennerex.bdekii23977.viewbaidu.util.BaikeBoxDaoBox;
import com.rennerex.bdekii23977.viewbaidu.util.RAMStorage;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ShouCangActivity extends Fragment implements AdapterView.OnItemClickListener {
	private View view;
	private ListView listView;
	private ShoucangAdapter liebiaoAdapter;
	private List<Article> list;
	private BaikeBoxDaoBox boxBiao;
	public List<Article> deletebox = new ArrayList<Article>();
	/**
	 * Shown only when the store returns no articles, and hidden once at least one is loaded.
	 */
	RelativeLayout lin_yuedu;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.shoucangliebiaolistview, container, false);
		liebiaoAdapter = new ShoucangAdapter(getActivity());
		listView = (ListView) view.findViewById(R.id.listView1);
		// boxBiao and lin_yuedu must be set before the requetDate call below, which uses both
		// along with the adapter and the list view.
		boxBiao = BaikeBoxDaoBox.getInstance(getActivity());
		lin_yuedu= (RelativeLayout) view.findViewById(R.id.lin_yuedu);
		// 请求数据源
		requetDate();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// onItemClick reads list, which requetDate already filled during onCreateView.
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * Rebuilds the rows from the store. The old list and the adapter's copy are emptied first so
	 * that rows aren't added twice, then getDownLoadInfoAll's result is appended. Nothing happens
	 * before onCreateView has run, because view is still null then. A DbException is only logged,
	 * and the adapter stays as it was cleared.
	 */
	public void requetDate() {
		Log.e("aaaaaaaaaaaaaaaaaaaa", "1");
		if (view != null) {
			Log.e("aaaaaaaaaaaaaaaaaaaa", "2");
			try {
				// list is null on the first call, so the clearing step is skipped then.
				if (list != null) {
					Log.e("aaaaaaaaaaaaaaaaaaaa", "3");
					list.clear();
					liebiaoAdapter.clear();
					liebiaoAdapter.update();
				}
				list = boxBiao.getDownLoadInfoAll();
				// Example: three saved articles hide lin_yuedu and show three rows. An empty or
				// null result shows lin_yuedu and leaves the adapter empty from the clearing
				// above.
				if (list != null && list.size() > 0) {
					Log.e("aaaaaaaaaaaaaaaaaaaa", "4");
					lin_yuedu.setVisibility(View.GONE);
					liebiaoAdapter.addData(list);
					listView.setAdapter(liebiaoAdapter);
					liebiaoAdapter.update();
				} else {
					lin_yuedu.setVisibility(View.VISIBLE);
				}
			} catch (DbException e) {
				Log.e("aaaaaaaaaaaaaaaaaaaa", "5");
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
		// Position and list go to WenZhangActivity through shared RAMStorage fields, not Intent
		// extras, so they must be set before startActivity. The adapter removes favourites from
		// its own copy only, so the list is read again to match the rows on screen.
		requetDate();
		RAMStorage.article_postition = position;
		RAMStorage.list_articeDate = list;
		Intent intent = new Intent(getActivity(), WenZhangActivity.class);
		startActivity(intent);
	}
}
