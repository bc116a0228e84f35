/*
 * Shows one category's articles in a list and marks each row as saved or recommended. On view
 * creation it registers with the default EventBus and may pick up to three recommended articles at
 * random and store them. It then rebuilds the adapter through requetDate, and any MainMessage with
 * code 1, 2 or 3 rebuilds it again. Row marks come from two DAO singletons, whose stored lists are
 * compared with the article list through Article's equals. A click publishes the position and the
 * list through RAMStorage, opens WenZhangActivity and, through the handler, writes the article to
 * the read table once.
 */
package com.rennerex.bdekii23977.viewbaidu.module.zhuye;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.xutils.exception.DbException;
import com.rennerex.bdekii23977.viewbaidu.R;
import com.rennerex.bdekii23977.viewbaidu.WenZhangActivity;
import com.rennerex.bdekii23977.viewbaidu.bean.Article;
import com.rennerex.bdekii23977.viewbaidu.module.shoucang.MainMessage;
import com.rennerex.bdekii23977.viewbaidu.util.BaikeBoxDao;
import com.rennerex.bdekii23977.viewbaidu.util.BaikeBoxDaoBox;
import com.rennerex.bdekii23977.viewbaidu.util.BaikeBoxDaoTuiJian;
import com.rennerex.bdekii23977.viewbaidu.util.RAMStorage;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

@SuppressLint("ValidFragment")
public class ZhuYeLieBiao extends Fragment implements AdapterView.OnItemClickListener{
	private ListView listView;
	/**
	 * Articles of this page's category; the adapter's state lists and clickedPosition are indexes
	 * into this list.
	 */
	private List<Article> list_articeDT;
	private  int pos_Catagories;
	private View view;
	/**
	 * Points at the instance whose view was created last; onDestroyView clears it only if it still
	 * points here.
	 */
	public static ZhuYeLieBiao zhuYeLieBiao = null;
	private MyLieBiaoAdapter liebiaoAdapter;
	public BaikeBoxDao yiduBiao;
	/**
	 * Reused batch for the read table; it is cleared before each save so only the clicked article
	 * is written.
	 */
	public List<Article> listart = new ArrayList<Article>();
	public BaikeBoxDaoBox boxBiao;
	public List<Article> listbox = new ArrayList<Article>();
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	int clickedPosition;
	//推荐
	public BaikeBoxDaoTuiJian baikeBoxDaoTuiJian;
	private List<TuiJianStateEntity> tuijianState;
	EventBus eventBus;
	/**
	 * Used when the framework recreates the fragment; the list then stays null, so requetDate and
	 * getTuiJian do nothing.
	 */
	public ZhuYeLieBiao() {
		super();
	}
	private 	List<ZhuYeShouCangStateEntity> stateRes;
	

	@SuppressLint("ValidFragment")
	public ZhuYeLieBiao(List<Article> list_artice,int pos_Catagories) {
		super();
		// A null list leaves both fields at their defaults, so pos_Catagories stays 0 as well.
		if(list_artice != null){
			this.list_articeDT  = list_artice;
			this.pos_Catagories = pos_Catagories;	
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.zhuyeliebiaolistview, container, false);
		zhuYeLieBiao = this;
		listView = (ListView) view.findViewById(R.id.listView1);		
		liebiaoAdapter = new MyLieBiaoAdapter(getActivity());		
		listView.setOnItemClickListener(this);
		// Every page overwrites this shared index when its view is created, so with several pages
		// alive the last one created wins.
		RAMStorage.catagory_postition = pos_Catagories;
		//收藏过的
		yiduBiao = BaikeBoxDao.getInstance(getActivity());
		 boxBiao = BaikeBoxDaoBox.getInstance(getActivity());
		//推荐
		 baikeBoxDaoTuiJian = BaikeBoxDaoTuiJian.getInstance(getActivity());
			eventBus = EventBus.getDefault();
		 // The check keeps a recreated view from registering the same instance twice.
		 if (!eventBus.isRegistered(this)) {  
			 eventBus.register(this);  
		 } 	
		 SharedPreferences preferences = getActivity().getSharedPreferences("yi", Context.MODE_PRIVATE);
		 String one=preferences.getString("one", "none");
		 // Recommendations are drawn again on each view creation unless the "yi" preferences hold
		 // "one" under key "one".
		 if(one.equals("one")){
			 Log.e("走没有走啊", "");
		 }else{
			 getTuiJian();
		 }
		listView.setAdapter(liebiaoAdapter);
		// Runs after setAdapter so the rebuilt rows go to the attached list.
		requetDate();
		return view;
	}
	@Override
	  public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	  }
	@Override
	public void onResume() {
		super.onResume();
		
	}
	@Override
	public void onDestroyView() {
		// onCreateView registers again, so the bus and the static field hold no dead view.
		eventBus.unregister(this);
		if (zhuYeLieBiao == this) {
			zhuYeLieBiao = null;
		}
		super.onDestroyView();
	}
	//EventBus
	public void onEvent(MainMessage mainMessage){
		// Codes 1, 2 and 3 all lead to the same full rebuild; any other code is ignored.
		if(mainMessage.getCode()==1){
			requetDate();
		}else if(mainMessage.getCode()==2){
			requetDate();
		}else if(mainMessage.getCode()==3){
			requetDate();
		}
	}
	//收藏和推荐的状态  
		private void oneStateMethod(){
			
			try {
				// A null result leaves the previous marks in place, because clearState runs only
				// inside this branch; each loop pass queries the table again.
				if (boxBiao.getDownLoadInfoAll() != null) {//在收藏中
					liebiaoAdapter.clearState();
					for (int i = 0; i < list_articeDT.size(); i++) {
						if (boxBiao.getDownLoadInfoAll().contains(list_articeDT.get(i))) {
							liebiaoAdapter.changeClickState(i);
						}
					}
				}
				
				
				if (baikeBoxDaoTuiJian.getDownLoadInfoAll() != null) {//在推荐中
					liebiaoAdapter.cleanTuijianState();
					for (int i = 0; i < list_articeDT.size(); i++) {
						if (baikeBoxDaoTuiJian.getDownLoadInfoAll().contains(list_articeDT.get(i))) {
							liebiaoAdapter.changeTuijianState(i);
						}
					}
				}	
				
				
			} catch (DbException e1) {
				e1.printStackTrace();
			}

		}
	//设置数据
	private void requetDate() {
		if (liebiaoAdapter != null) {//如果适配器不为空
			liebiaoAdapter.clear();//将里面的数据清除
		}
		if (view != null) {
			// Needs a created view, so a call before onCreateView only clears the adapter; an
			// empty list also leaves it empty.
			if (list_articeDT != null && list_articeDT.size()>0) {
				// Fresh state objects, one per article in list order, replace the old marks; the
				// saved-state ones start as false.
				tuijianState = new ArrayList<TuiJianStateEntity>();
				stateRes = new ArrayList<ZhuYeShouCangStateEntity>();
				for (int i = 0; i < list_articeDT.size(); i++) {
					ZhuYeShouCangStateEntity shoucangEntity = new ZhuYeShouCangStateEntity();
					TuiJianStateEntity tuiJianStateEntity = new TuiJianStateEntity();
					stateRes.add(shoucangEntity);
					tuijianState.add(tuiJianStateEntity);
				}
				liebiaoAdapter.addState(stateRes);//添加状态
				liebiaoAdapter.addStateTuijian(tuijianState);//添加推荐状态
				liebiaoAdapter.addData(list_articeDT);
				// Marking runs after the states and data are added, because it flags rows by
				// article index.
				oneStateMethod();
				liebiaoAdapter.update();
			}
		}

	}
	//随机选出推荐文章并保存
	private void getTuiJian(){
		List<Article> listTuijian = new ArrayList<>();
		if (listTuijian != null) {
			listTuijian.clear();
		}
		if (list_articeDT != null&& list_articeDT.size() > 0) {
			// Example with 10 articles: randomNum caps the draw at 3 and returns three indexes
			// from 0 to 2, such as {2, 0, 2}. deletSame turns that into the distinct indexes 0 and
			// 2, so between one and three picks are made, always from the first three articles.
			int[] drawn = randomNum(list_articeDT.size());
			int[]  noSame = deletSame(drawn);
			System.out.println("---------noSame="+noSame);
			for (int i = 0; i < noSame.length; i++) {
				listTuijian.add(list_articeDT.get(noSame[i]));
			}
			try {
				baikeBoxDaoTuiJian.setDownLoadInfo(listTuijian);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		
	}
	/**
	 * Returns min(aNum, 3) indexes, each drawn on its own from 0 up to that bound minus one, so
	 * repeats can occur; aNum 0 gives an empty array.
	 */
	public static int[] randomNum(int aNum) { 
		if (aNum<3) {
			aNum = aNum;
		}
		else {
			aNum = 3;
		}
		  int tmpInt[] = new int[aNum];
		  Random r = new Random();
		  
		  for (int i = 0; i < tmpInt.length; i++) { 
		   int tmpNum = Math.abs(r.nextInt(aNum)); 
		   
		   tmpInt[i] = tmpNum; 
		   
		      }   
		return tmpInt; 
		}
		//去除重复的值
		 private int[] deletSame(int[] myArray){
		        // The HashSet drops repeats, so the result's length is the count of distinct
		        // values and its order follows the set, not the input.
		        Set<Integer> mySet = new HashSet<Integer>();
		        for(int s: myArray){
		              mySet.add(s);
		        }
		        myArray = new int[mySet.size()];
		        int index =0;
		        for(int s : mySet){
		              myArray[index] =s;
		              index++;
		        }
		        System.out.println(Arrays.toString(myArray));
		        return myArray;
		       
		 }
	//取最大值
	 private int getMax(int[] arr) {
	   // Starts from 0, so an empty array or one with only negative values returns 0.
	   int max = 0;
	   for (int i = 0; i < arr.length; i++) {
	    if (arr[i]>max) {
	     max = arr[i];
	    }
	   }
	   return max;
	  }
	
	  @Override
	  public void onItemClick(AdapterView<?> parent, View view, int position,
	 	 		long id) {
		// The handler reads clickedPosition later, so a second click before it runs changes which
		// article is recorded.
		clickedPosition = position;
		RAMStorage.article_postition = position;
		RAMStorage.list_articeDate =  list_articeDT; 
		// The message is handled later on the handler's looper, so the read record is written
		// after this method returns.
		handler.sendEmptyMessage(1);
		Intent intent = new Intent(getActivity(),WenZhangActivity.class);
		startActivity(intent);
	}
	
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				final Article yiDuEntity = list_articeDT.get(clickedPosition);
				try {
					listart.clear();
					// The article is saved only if equals finds no match in the table; a null
					// table result saves it without the check.
					if (yiduBiao.getDownLoadInfoAll() != null) {
						if (!yiduBiao.getDownLoadInfoAll().contains(yiDuEntity)) {
							listart.add(yiDuEntity);
							yiduBiao.setDownLoadInfo(listart);
						}

					} else {
						listart.add(yiDuEntity);
						yiduBiao.setDownLoadInfo(listart);
					}
				} catch (DbException e) {
					e.printStackTrace();
					System.out.println(e.toString());
				}
				break;
			}
		}
	};

}
