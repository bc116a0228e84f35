/*
 * Binds a list of articles to list rows and keeps a parallel list of favourite states indexed the
 * same way. getView fills the row template with title, introduction and a 60 by 60 icon, hides the
 * corner badge and picks the favourite icon from the row's state. Tapping that icon marks the
 * state selected, publishes the article list in RAMStorage.yiduboxitemlist and sends message 4
 * with the row index to RAMStorage.app_Handler, which saves the article. Callers must add states
 * and articles in equal numbers, since getView reads both by position.
 */
package com.rennerex.bdekii23977.viewbaidu.module.yidu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennerex.bdekii23977.viewbaidu.R;
import com.rennerex.bdekii23977.viewbaidu.bean.Article;
import com.rennerex.bdekii23977.viewbaidu.config.ChapterUtil;
import com.rennerex.bdekii23977.viewbaidu.util.RAMStorage;
import com.rennerex.bdekii23977.viewbaidu.util.WaterfallRoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

	class YiDuAdapter extends BaseAdapter implements View.OnClickListener {

	    private Context context;
	    private List<Article> list = new ArrayList<Article>();
		private List<YiDuBoxStateEntity> listState = new ArrayList<YiDuBoxStateEntity>();

		public YiDuAdapter(Context context) {
	        this.context = context;
	    }

	    /**
	     * The elements are copied into this adapter's own list, so clearing the caller's list
	     * later leaves the rows intact.
	     */
	    public void addData(List<Article> list) {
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
		/** 状态集合方法 */
		public void addState(List<YiDuBoxStateEntity> list) {
			this.listState.addAll(list);
		}

	    
		public void clear() {
			listState.clear();
	    	list.clear();
		}
		
		public void delete(Object obj) {
			if (list.contains(obj)) {
				list.remove(obj);
			}
		}
		/**
		 * Removes the article and its state together; a position at or past the end changes
		 * nothing, and the adapter's list is returned either way.
		 */
		public List delete(int position) {
			if (list.size() > position) {
				list.remove(position);
				listState.remove(position);
			}
			return list;
		}
		/**
		 *  收藏邦 状态Getter
		 */
		public YiDuBoxStateEntity getStateItem(int position) {
			return listState.get(position);
		}
		/**
		 * 点击改变状态
		 */
		public void changeClickState(int position){
			// Throws IndexOutOfBoundsException when no state exists at position; the icon changes
			// only when getView runs again.
			listState.get(position).setSelectedState(true);
		}
		
		/** 将状态恢复为默认 */
		public void clearState() {
			for (YiDuBoxStateEntity it : listState) {
				it.setSelectedState(false);
			}
		}

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        Hodle hodle;
	        if (convertView == null) {
	            convertView = LayoutInflater.from(context).inflate(R.layout.xuangoulistmoban, null);
	            hodle = new Hodle();
				hodle.im_jiaobiao = (FrameLayout) convertView.findViewById(R.id.fra_jiaobiao);
	            hodle.im_shoucang = (ImageView) convertView.findViewById(R.id.im_shoucang);
	            hodle.name = (TextView) convertView.findViewById(R.id.tv_name);
	            hodle.content = (TextView) convertView.findViewById(R.id.tv_content);
	            hodle.im_touxiang_ = (WaterfallRoundAngleImageView) convertView.findViewById(R.id.im_touxiang);
	            convertView.setTag(hodle);
	        } else {
	            hodle = (Hodle) convertView.getTag();
	        }
			hodle.im_jiaobiao.setVisibility(View.GONE);
			// Re-tagged on every bind, so a recycled icon reports the row it now shows.
			hodle.im_shoucang.setTag(position);
            String introduce = list.get(position).getIntroduce();
            String title = list.get(position).getTitle();
            String img = list.get(position).getIconFileName();//图片
            hodle.name.setText(title);
	        hodle.content.setText(introduce);
			Drawable draw;
			// Articles with no icon file name get the default drawable; the others load the named
			// asset, both at 60 by 60.
			if(img == null){
				draw = ChapterUtil.getDrawableByResId(context, R.drawable.moren,60,60);
			}else{
				draw = ChapterUtil.getDrawableByAssetsFileName(context,60,60, img);
			}
	        hodle.im_touxiang_.setImageDrawable(draw);
			hodle.im_shoucang.setOnClickListener(this);
			YiDuBoxStateEntity stateEntity = listState.get(position);
			if (stateEntity.isSelectedState()) {
				hodle.im_shoucang.setImageResource(R.drawable.bigyishoucang);
			}
			else {
				hodle.im_shoucang.setImageResource(R.drawable.bigweishoucang);
		}
	        return convertView;
	    }

		
		

	    class Hodle {
	        public TextView name;
	        public TextView content;
	        public ImageView im_shoucang;
			public FrameLayout im_jiaobiao;
			public WaterfallRoundAngleImageView im_touxiang_;
	    }
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.im_shoucang://收藏
					int position = (Integer)v.getTag();
					//修改bean 状态
					YiDuBoxStateEntity stateEntity = getStateItem(position);
					// Either branch leaves the row selected, so a second tap does not unmark it.
					if (stateEntity.isSelectedState()) {
						stateEntity.setSelectedState(true);
					}
					else {
						stateEntity.setSelectedState(true);
					}
					// The handler reads this list when it processes the message, so "pos" indexes
					// the adapter's current rows.
					RAMStorage.yiduboxitemlist = list;
					Message msg = Message.obtain();
					msg.what = 4;
					Bundle bundle = new Bundle(); //数据容器
					bundle.putInt("pos",position);
					msg.setData(bundle);
					// Needs the fragment's handler, which onCreateView publishes and onDestroyView
					// clears; the save happens after this method returns.
					RAMStorage.app_Handler.sendMessage(msg);
					// Redraws at once, so the icon shows as a favourite before the handler has
					// saved the article.
					update();
					break;
				default:
					break;
			}
			
		}

	}
