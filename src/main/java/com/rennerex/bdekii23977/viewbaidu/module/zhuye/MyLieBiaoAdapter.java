/*
 * Binds articles to list rows with two parallel state lists, one for the favourite icon and one
 * for the recommendation badge, all read by the same position. getView fills the title,
 * introduction and 60 by 60 icon, sets the favourite icon from the first state list and shows or
 * hides the badge frame from the second. A tap on the favourite icon goes on only when
 * SpendScoreUtil.hasSpendOffer returns true; it then marks the row and saves that article to the
 * BaikeBoxDaoBox store unless the store already holds an equal one. Callers must add articles and
 * both kinds of state in equal numbers.
 */
package com.rennerex.bdekii23977.viewbaidu.module.zhuye;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.exception.DbException;
import com.rennerex.bdekii23977.viewbaidu.R;
import com.rennerex.bdekii23977.viewbaidu.bean.Article;
import com.rennerex.bdekii23977.viewbaidu.config.ChapterUtil;
import com.rennerex.bdekii23977.viewbaidu.util.BaikeBoxDaoBox;
import com.rennerex.bdekii23977.viewbaidu.util.WaterfallRoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

import s.b.c.w.SpendScoreUtil;
import s.b.c.w.c.ServerConfig;

class MyLieBiaoAdapter extends BaseAdapter implements View.OnClickListener {

    private Activity activity;
    private List<Article> list = new ArrayList<Article>();
	/** 状态存储集合 */
	private List<ZhuYeShouCangStateEntity> listState = new ArrayList<ZhuYeShouCangStateEntity>();
	/**
	 * Recommendation state per row; a selected entry makes getView show the badge frame.
	 */
	private List<TuiJianStateEntity> listTuiJian = new ArrayList<TuiJianStateEntity>();
	/**
	 * Set on the first favourite click through getInstance, not in the constructor.
	 */
	public BaikeBoxDaoBox boxBiao;

	/**
	 * One-element batch passed to setDownLoadInfo, cleared before each save.
	 */
	public List<Article> listbox = new ArrayList<Article>();

	//本地图片的路径前缀
	public static final String TOP_URL = "file:///android_asset/";
    public MyLieBiaoAdapter(Activity activity) {
        this.activity = activity;
    }

    public void addData(List<Article> list) {
        // The elements are copied into the adapter's own list; addState and addStateTuijian must
        // add the same number of entries.
        this.list.addAll(list);
    }

    public void update() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
	/** 收藏邦状态集合方法 */
	public void addState(List<ZhuYeShouCangStateEntity> list) {
		this.listState.addAll(list);
	}
	/** 推荐状态*/
	public void addStateTuijian(List<TuiJianStateEntity> list) {
		this.listTuiJian.addAll(list);
	}

    
	public void clear() {
		listState.clear();
    	list.clear();
    	listTuiJian.clear();
	}
	
	public void delete(Object obj) {
		// indexOf finds the first equal article, and delete(int) then drops both of its states as
		// well.
		if (list.contains(obj)) {
			delete(list.indexOf(obj));
		}
	}
	public List delete(int position) {
		// A position at or past the end leaves all three lists unchanged; the article list is
		// returned either way.
		if (list.size() > position) {
			list.remove(position);
			// All three lists shrink together, so each row keeps its own states.
			listState.remove(position);
			listTuiJian.remove(position);
		}
		return list;
	}
	/**
	 *  收藏邦 状态Getter
	 */
	public ZhuYeShouCangStateEntity getStateItem(int position) {
		return listState.get(position);
	}
	/**
	 * setter
	 */
	public void changeClickState(int position){
		listState.get(position).setSelectedState(true);
	}

	public void changeTuijianState(int position){
		listTuiJian.get(position).setSelectedState(true);
	}
	
	/** 将状态恢复为默认 */
	public void clearState() {
		for (ZhuYeShouCangStateEntity it : listState) {
			it.setSelectedState(false);
		}
	}
	public void cleanTuijianState() {
		for (TuiJianStateEntity it : listTuiJian) {
			it.setSelectedState(false);
		}
	}
	/**
	 * 获取推荐方法
	 */
	public TuiJianStateEntity gettuijianStateItem(int position) {
		return listTuiJian.get(position);
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Hodle hodle;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.xuangoulistmoban, null);
            hodle = new Hodle();
            hodle.im_jiaobiao = (FrameLayout) convertView.findViewById(R.id.fra_jiaobiao);
            hodle.im_shoucang = (ImageView) convertView.findViewById(R.id.im_shoucang);
            hodle.name = (TextView) convertView.findViewById(R.id.tv_name);
            hodle.content = (TextView) convertView.findViewById(R.id.tv_content);
            hodle.im_touxiang = (WaterfallRoundAngleImageView) convertView.findViewById(R.id.im_touxiang);
            //存放View的viewholder
            convertView.setTag(hodle);
        } else {
            hodle = (Hodle) convertView.getTag();
        }
		// Re-tagged on each bind, so a recycled icon reports the row it now shows.
		hodle.im_shoucang.setTag(position);
        String introduce = list.get(position).getIntroduce();
        String name = list.get(position).getTitle();
        String img = list.get(position).getIconFileName();//图片
        hodle.name.setText(name);
        hodle.content.setText(introduce);
		Drawable draw;
		if(img == null){
			draw = ChapterUtil.getDrawableByResId(activity, R.drawable.moren,60,60);
		}else{
			draw = ChapterUtil.getDrawableByAssetsFileName(activity,60,60, img);
		}
        hodle.im_touxiang.setImageDrawable(draw);
		hodle.im_shoucang.setOnClickListener(this);
		ZhuYeShouCangStateEntity stateEntity = listState.get(position);
		if (stateEntity.isSelectedState()) {
			hodle.im_shoucang.setImageResource(R.drawable.bigyishoucang);
		}
		else {
			hodle.im_shoucang.setImageResource(R.drawable.bigweishoucang);

		}
		// Visibility is set in both branches because a recycled row may still show the badge left
		// by its previous article.
		TuiJianStateEntity tuiJianStateEntity = listTuiJian.get(position);
		if (tuiJianStateEntity.isSelectedState()) {
			hodle.im_jiaobiao.setVisibility(View.VISIBLE);
		}else{
			hodle.im_jiaobiao.setVisibility(View.GONE);
		}
        return convertView;
    }

	
	

    class Hodle {
        public TextView name;
        public TextView content;
        public ImageView im_shoucang;
		public FrameLayout im_jiaobiao;
		public WaterfallRoundAngleImageView im_touxiang;
    }
	@Override
	public void onClick(View v) {
		// The cost and the file name come from one number: needScore 100 gives scoreFileName
		// "100.data".
		int needScore = 100;
		String needScorePromt = "您的当前CURRENCY_NAME是"+"totalScore"+"，消耗"+"needScore"+"CURRENCY_NAME，立即获得本软件的VIP无限制权限，查看隐藏VIP内容。\n感谢您对我们的支持！";
		String sureStr = "获取VIP权限";
		String scoreFileName = needScore + ".data";
		// Everything below runs only on true; on false this method returns without touching the
		// row state or the store.
		boolean isSuccess = SpendScoreUtil.hasSpendOffer(activity, ServerConfig.getAdIdCodes(activity), sureStr, needScore, needScorePromt, scoreFileName);
		if(isSuccess){
			switch (v.getId()) {
				case R.id.im_shoucang://收藏
				int position = (Integer)v.getTag();
				//修改bean 状态
				ZhuYeShouCangStateEntity stateEntity = getStateItem(position);
				// Either branch leaves the row selected.
				if (stateEntity.isSelectedState()) {
					stateEntity.setSelectedState(true);
				}
				else {
					stateEntity.setSelectedState(true);
				}
				if (list!=null) {
					boxBiao = BaikeBoxDaoBox.getInstance(activity);
					// The row's own Article object is passed to the store, unlike the copy made in
					// YiDuActivity.
					Article boxEntity = list.get(position);
					try {
						listbox.clear();
						if(boxBiao.getDownLoadInfoAll() != null){
							// The duplicate check uses List.contains, and so Article.equals; when
							// an equal article is already stored, nothing is written but the row
							// still shows as a favourite.
							if(!boxBiao.getDownLoadInfoAll().contains(boxEntity)){
								listbox.add(boxEntity);
								boxBiao.setDownLoadInfo(listbox);
							}
						}else{
							// A null store result is treated as empty, and the article is saved
							// without a duplicate check.
							listbox.add(boxEntity);
							boxBiao.setDownLoadInfo(listbox);
						}
					} catch (DbException e) {
						// Nothing was saved, so the row is not shown as a favourite.
						stateEntity.setSelectedState(false);
						e.printStackTrace();
					}
				}
				// Redraws after the state change, or after its reversal on a DbException, so the
				// icon matches the state.
				update();
				break;
				default:
					break;
			}

			}
	}

}
