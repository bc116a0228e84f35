/*
 * Lists the articles held in the BaikeBoxDao store and lets the user add them to the
 * BaikeBoxDaoBox favourites. Each onResume reloads the articles, gives YiDuAdapter one state entry
 * per article and marks the rows already in the favourites. A favourite tap in the adapter arrives
 * as message 4 on the handler that onCreateView publishes in RAMStorage.app_Handler, and that
 * handler copies the article and saves it. A row tap stores its position in
 * RAMStorage.article_postition and opens WenZhangActivity.
 */
package com.rennerex.bdekii23977.viewbaidu.module.yidu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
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
import com.rennerex.bdekii23977.viewbaidu.util.BaikeBoxDao;
import com.rennerex.bdekii23977.viewbaidu.util.BaikeBoxDaoBox;
import com.rennerex.bdekii23977.viewbaidu.util.RAMStorage;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class YiDuActivity extends Fragment implements AdapterView.OnItemClickListener{
private View view;
private ListView listView;
/**
 * Empty-state layout, visible only when the store returns no articles.
 */
private RelativeLayout lin_yuedu;

private YiDuAdapter liebiaoAdapter;
private List<Article> list;
private List<YiDuBoxStateEntity> stateRes;

private BaikeBoxDao yiduBiao;

public BaikeBoxDaoBox boxBiao;

	/**
	 * One-element batch for setDownLoadInfo, cleared before each save so only the clicked article
	 * is written.
	 */
	public List<Article> listbox = new ArrayList<Article>();
	/**
	 * Bound to the Looper of the thread that constructs the fragment; sendMessage only queues, so
	 * each message is handled there later, not inside the sender's call.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 4:
					//加入收藏Box
					if(RAMStorage.yiduboxitemlist!=null){
						int position = msg.getData().getInt("pos");
						Article boxEntity = saveBoxDateMethod(RAMStorage.yiduboxitemlist, position);
						try {
							listbox.clear();
							if(boxBiao.getDownLoadInfoAll() != null){
								// The article is saved only when List.contains, and so
								// Article.equals, finds no match; a repeat tap on the same row
								// writes nothing.
								if(!boxBiao.getDownLoadInfoAll().contains(boxEntity)){
									listbox.add(boxEntity);
									boxBiao.setDownLoadInfo(listbox);
									System.out.println(boxBiao.getDownLoadInfoAll().size());
								}
							}else{
								listbox.add(boxEntity);
								boxBiao.setDownLoadInfo(listbox);
							}
						} catch (DbException e) {
							e.printStackTrace();
						}
					}
					break;
				default:
					break;
			}
		}
	};

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	view = inflater.inflate(R.layout.yiduliebiaolistview, container, false);
	listView = (ListView) view.findViewById(R.id.listView1);
	lin_yuedu = (RelativeLayout) view.findViewById(R.id.lin_yuedu);
	yiduBiao =  BaikeBoxDao.getInstance(getActivity());
	boxBiao =  BaikeBoxDaoBox.getInstance(getActivity());

	// Created empty; yiDuDate fills it on every resume.
	liebiaoAdapter = new YiDuAdapter(getActivity());

	//设置handler
	RAMStorage.app_Handler = handler;
	return view;
}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onDestroyView() {
		// onCreateView sets it again; until then the shared field holds no dead fragment.
		if (RAMStorage.app_Handler == handler) {
			RAMStorage.app_Handler = null;
		}
		super.onDestroyView();
	}

	
	
	@Override
	public void onResume() {
		super.onResume();
		yiDuDate();
	}
	
	public void yiDuDate(){
		if(view!=null){
		//阅读数据
		try {
			// The previous list is also RAMStorage.list_articeDate, so clearing it empties that
			// shared list too; the adapter is cleared because addData and addState append.
			if(list!=null){
				list.clear();
				liebiaoAdapter.clear();
				liebiaoAdapter.update();
			}
			list = yiduBiao.getDownLoadInfoAll();
			if(list!=null && list.size()>0){
				RAMStorage.list_articeDate = list;
				lin_yuedu.setVisibility(View.GONE);
				// requetDate must run first, since oneStateMethod marks rows by index in the state
				// list it builds.
				requetDate();
				oneStateMethod();
			}else{
				lin_yuedu.setVisibility(View.VISIBLE);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		}
	}

/**
 * One unselected state per article keeps the adapter's two lists aligned: 3 articles give 3 states
 * at indexes 0 to 2.
 */
private void requetDate() {
	stateRes = new ArrayList<YiDuBoxStateEntity>();
	for(int i = 0; i< list.size(); i++){
		YiDuBoxStateEntity shoucangEntity = new YiDuBoxStateEntity();
		stateRes.add(shoucangEntity);
	}
	liebiaoAdapter.addState(stateRes);
	liebiaoAdapter.addData(list);
	listView.setAdapter(liebiaoAdapter);
	liebiaoAdapter.update();
}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			RAMStorage.article_postition = position;
			Intent intent = new Intent(getActivity(), WenZhangActivity.class);
			startActivity(intent);
	}

	/**
	 *  复制指定位置的文章，用于加入收藏Box
	 *  需要 position
	 */
	private Article saveBoxDateMethod(List<Article> list, int position){
		// Throws if position is outside the list. Only the five fields below are copied into the
		// new Article.
		Article art = list.get(position);
		Article boxEntity = new Article();
		boxEntity.setIconFileName(art.getIconFileName());//图片路径
		boxEntity.setTitle(art.getTitle());//名
		boxEntity.setIntroduce(art.getIntroduce());//简介
		boxEntity.setHtmlFileName(art.getHtmlFileName());//文章路径
		boxEntity.setId(art.getId());//ID
		return boxEntity;
	}
	/**
	 * Resets every state, then selects each row whose article the favourites store contains; for
	 * articles A, B, C with only B stored, index 1 alone is marked. A null store result leaves the
	 * states untouched.
	 */
	private void oneStateMethod(){
		//标记已在收藏Box中的条目
		try {
			if(boxBiao.getDownLoadInfoAll() != null){
				liebiaoAdapter.clearState();
				for(int i=0;i<list.size();i++){
					if(boxBiao.getDownLoadInfoAll().contains(list.get(i))){
						liebiaoAdapter.changeClickState(i);
					}
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

}
