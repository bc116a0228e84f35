/*
 * Builds the home screen with one tab button and one ZhuYeLieBiao page per category from the
 * application, a banner chosen from the package name, and a search bar. onCreateView binds the
 * views and sets the banner. onActivityCreated then attaches the pager adapter, adds the buttons
 * and pages, and selects page 0. Buttons use their index as id, so both a tap and a page swipe go
 * through onClick, which highlights the tab and moves the pager to that index. The search shows a
 * progress dialog and then a not-found message.
 */
package com.rennerex.bdekii23977.viewbaidu.module.zhuye;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rennerex.bdekii23977.viewbaidu.BaikeApplicaiton;
import com.rennerex.bdekii23977.viewbaidu.R;
import com.rennerex.bdekii23977.viewbaidu.bean.Catagory;

import java.util.ArrayList;
import java.util.List;

public class ZhuyeActivity extends Fragment implements View.OnClickListener {

	private ImageView im_banner;	
	private HorizontalScrollView mHorizontalScrollView;
	private LinearLayout linerlayout;
	private ViewPager mViewPager;
	/**
	 * Category list from the application; its order fixes the button ids and the page indexes.
	 */
	private List<Catagory>catagotyList ;
	/**
	 * Backing list for MyPagerAdapter, which reads it directly in getItem and getCount, so every
	 * change must be followed by notifyDataSetChanged.
	 */
	List<Fragment> Shuzufrag = new ArrayList<>();
	private TextView title;
	private TextView tv_sousuo;
	public static ZhuyeActivity zhuyeActivity = null;
	private TextView tv_queding;
	private EditText et_sousuo;
	public MyPagerAdapter myPagerAdapter;
	View view ;

	private BaikeApplicaiton baikeApplication;
	private ProgressDialog progressDialog;
	/**
	 * Carries the delayed not-found runnable, and onDestroy removes anything still pending.
	 */
	private Handler handler = new Handler();
	//顶部横幅图片
	private int[] imageDate = new int[] {
			R.drawable.banner1, R.drawable.banner2, R.drawable.banner3,
			R.drawable.banner4, R.drawable.banner5, R.drawable.banner6,
			R.drawable.banner7, R.drawable.banner8, R.drawable.banner9,
			R.drawable.banner10, R.drawable.banner11, R.drawable.banner12,
			R.drawable.banner13, R.drawable.banner14, R.drawable.banner15,
			R.drawable.banner16, R.drawable.banner17, R.drawable.banner18,
			R.drawable.banner19, R.drawable.banner20, R.drawable.banner21,
			R.drawable.banner22, R.drawable.banner23, R.drawable.banner24};
	public ZhuyeActivity() {
		super();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		baikeApplication = (BaikeApplicaiton) getActivity().getApplication();
		 catagotyList = baikeApplication.getCatagoryList();
		  view = inflater.inflate(R.layout.zhuyeactivity, container,false);
		 linerlayout = (LinearLayout) view.findViewById(R.id.linerlayout);	
		 this.mHorizontalScrollView = (HorizontalScrollView)view.findViewById(R.id.horizontalScrollView);	
		 this.mViewPager =  (ViewPager)view.findViewById(R.id.pager);
		 this.tv_sousuo =  (TextView)view.findViewById(R.id.tv_sousuo);
		 this.tv_queding =  (TextView)view.findViewById(R.id.tv_queding);
		 this.et_sousuo =  (EditText)view.findViewById(R.id.et_sousuo);
		 this.title =  (TextView)view.findViewById(R.id.title);
		 im_banner =  (ImageView)view.findViewById(R.id.im_banner);
		// Keeps up to three pages on each side of the current one alive, so their list views are
		// not rebuilt on every swipe.
		mViewPager.setOffscreenPageLimit(3);
		title.setText(baikeApplication.getNameBig().toString());
		zhuyeActivity = this;
		tv_sousuo.setOnClickListener(this);
		tv_queding.setOnClickListener(this);
		// With a single category the tab strip is hidden, but the pager still holds that one page.
		if (catagotyList.size() == 1) {
			mHorizontalScrollView.setVisibility(View.GONE);
		}else {
			mHorizontalScrollView.setVisibility(View.VISIBLE);
		}
		oneStateMethod();
		return view;
	}
	@Override
	public void onResume() {
		super.onResume();
		
	Log.e("ssssssssssssssssss", Shuzufrag.size()+" ");
		
	}

	@Override
	public void onDestroy() {
		// A pending search result needs the activity, so it is dropped together with its dialog.
		handler.removeCallbacksAndMessages(null);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	
	
	 @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener()); 
		// Pages belong to the child fragment manager, so they follow this fragment's lifecycle.
		myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
		 if (mViewPager != null) {
			 // Empties the page list before the adapter is attached and before addTitleButton
			 // fills it again.
			 myPagerAdapter.clear();
			 Shuzufrag.clear();
			 mViewPager.setAdapter(myPagerAdapter);
			 myPagerAdapter.notifyDataSetChanged();
		}
		 // Must come after the adapter is created, since it ends with
		 // myPagerAdapter.notifyDataSetChanged.
		 addTitleButton();
		 if (linerlayout.getChildCount() != 0) {
			// Button id 0 is the first category; clicking it runs onClick, which highlights it and
			// shows page 0.
			Button button = (Button) linerlayout.findViewById(0);
			button.performClick();
			mHorizontalScrollView.scrollTo(0*button.getWidth(), 0);
			mViewPager.setCurrentItem(0);
		}
	}




		 
		 
	    class MyPagerAdapter extends FragmentPagerAdapter{

			public MyPagerAdapter(FragmentManager fm) {
				super(fm);
			
			
			}

			
			
			@Override
			public Fragment getItem(int position) {
				// The position equals the category index, since pages are added in category order.
				return Shuzufrag.get(position);
			}

			@Override
			public int getCount() {
				return Shuzufrag.size();
			}
			public void clear(){
				Shuzufrag.clear();
			}
			
		}

	//根据下面的分类生成按钮
    @SuppressLint("ResourceAsColor")
	private void addTitleButton() {
    	 
    	// 初始化HorizontalScrollView的每一个button的宽度  
        // 使用DisplayMetrics获取屏幕的宽  
        DisplayMetrics currDisplay = getResources().getDisplayMetrics();  
        int dw = currDisplay.widthPixels;  
        int bt_size = catagotyList.size();  
        // Example: a 1080-pixel-wide screen with 4 categories gives 270-pixel buttons; the
        // division requires at least one category.
        int bt_width = dw/bt_size;  
        ViewGroup.LayoutParams linerParams = new ViewGroup.LayoutParams(  
                bt_width, ViewGroup.LayoutParams.WRAP_CONTENT);  
        for(int i =0;i<bt_size;i++)  
        {  
            Button bu = new Button(getActivity());  
            // The id equals the page index, and onClick and onActivityCreated rely on this to map
            // a button to its page.
            bu.setId(i);  
            bu.setTextSize(14);  
            bu.setText(catagotyList.get(i).getName());  
            bu.setGravity(Gravity.CENTER);  
            bu.setOnClickListener(this);  
            bu.setSingleLine(); 
            linerlayout.addView(bu,linerParams);  
           
            // Each page is created in the same pass as its button, with that category's articles
            // and index, so button i matches page i.
            Shuzufrag.add(new ZhuYeLieBiao(catagotyList.get(i).getArticles(), i));
        }     
        myPagerAdapter.notifyDataSetChanged();
	}
	


	/**
	 * 顶部 标签
	 */
	private class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Clicking the selected page's tab runs onClick, which highlights it and sets the
			// pager to the page already shown.
			Button mButton = (Button) linerlayout.getChildAt(position);  
            mButton.performClick(); 
			
			// Scrolls in groups of four tabs: position 6 gives group 1 and scrolls to four button
			// widths, while position 3 scrolls back to 0.
			int group = position/4; 
			mHorizontalScrollView.scrollTo(group*4*mButton.getWidth(), 0);  
			
		}
	}
	//点击按钮
	@SuppressLint("ResourceAsColor")
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_sousuo) {
			et_sousuo.setVisibility(View.VISIBLE);
			tv_queding.setVisibility(View.VISIBLE);
			tv_sousuo.setVisibility(View.GONE);
			title.setVisibility(View.GONE);
		}else if (v.getId()==R.id.tv_queding) {
			// Empty input only shows a toast, and the search bar stays open.
			if (et_sousuo.getText().toString().equals("")) {
				Toast.makeText(getActivity(), "请输入相关文字", Toast.LENGTH_LONG).show();
			}else {
				proMethod("正在搜索相关内容...");  
				 showNotFoundLater();
			}
			
		}else {
			// Any other view is treated as a tab button; only the child whose id matches gets the
			// tiao background.
			int size = linerlayout.getChildCount();
			for (int i = 0; i < size; i++) {
				View mView = linerlayout.getChildAt(i);
				if (mView.getId() == v.getId()) {
					mView.setBackgroundResource(R.drawable.tiao);
				} else {
					mView.setBackgroundResource(android.R.color.transparent);
				}
			}
			mViewPager.setCurrentItem( v.getId());    
			myPagerAdapter.notifyDataSetChanged();
		}
		
	}
	//延时提示未搜到内容并还原搜索栏
			private void showNotFoundLater() {
				// After 2000 ms the runnable reports that nothing was found, restores the title
				// bar, clears the field and hides the keyboard; it expects proMethod to have set
				// progressDialog.
				handler.postDelayed(new Runnable() {  
				    @Override  
				    public void run() {
				    	    	Toast.makeText(getActivity(), "未搜到相关内容", Toast.LENGTH_LONG).show();
				    	    	et_sousuo.setVisibility(View.GONE);
				    	    	tv_queding.setVisibility(View.GONE);
				    	    	tv_sousuo.setVisibility(View.VISIBLE);
				    	    	title.setVisibility(View.VISIBLE);
				    	    	progressDialog.dismiss();
				    	    	et_sousuo.setText("");
				    	    	InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE); 
				    	    	imm.hideSoftInputFromWindow(et_sousuo.getWindowToken(), 0);

				    }  
				}, 2000);  
				
					
			}
			
			      
		//提示   正在加载请稍后  
		   private void proMethod(String message){  
		         // Each call makes a new dialog and stores it in progressDialog, which the delayed
		         // runnable and onDestroy dismiss.
		         progressDialog = new ProgressDialog(getActivity());  
		        progressDialog.setMessage(message);  
		        progressDialog.show();  
		    }
	   

		//根据包名选择横幅图片
		private void oneStateMethod(){
			// Sums the package name's character codes, repeats the digit sum until it is 24 or
			// less, and takes that modulo 24. Example: a sum of 2345 gives 2+3+4+5 = 14, so
			// banner15 at index 14 is shown; a digit sum of exactly 24 maps to index 0.
			String packname = getActivity().getPackageName();
			   int ascNum = Asctotal(packname);
			   int ascOne = ASCjisuan(ascNum);
			   if (ascOne > 24) {
				   do {
					   ascOne = ASCjisuan(ascOne);	
				} while (ascOne > 24); 
			}
			  int index =ascOne%24;
			   im_banner.setImageResource(imageDate[index]);
		}
		  public int Asctotal(String character){
		    	// Adds the UTF-16 code of each character, so the empty string gives 0.
		    	int ascNum = 0;
		    	char[] chars = character.toCharArray();
		    	System.out.println("\n\n汉字 ASCII\n----------------------");
		    	for(int i =0;i<chars.length;i++){
		    		ascNum = ascNum + chars[i];
		    	}
		    	return ascNum;
		    }
		  private static int  ASCjisuan(int num){		 
			// Returns the sum of the decimal digits, so 987 gives 24; zero and negative input give
			// 0.
			int sum = 0;
			while(num > 0) {
			    sum += num % 10;
			    num /= 10;
			}
				return sum;
		   }
}
