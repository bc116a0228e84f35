/*
 * Feeds TuijianEntity rows to a list view, showing each entity's name and content text. Callers
 * add rows with addData and redraw with update. The adapter keeps its own list, so clear and
 * delete change only that copy. Each row's im_xiazai text gets the row position as a tag and this
 * adapter as its click listener.
 */
package com.rennerex.bdekii23977.viewbaidu.module.tuijian;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennerex.bdekii23977.viewbaidu.R;
import com.rennerex.bdekii23977.viewbaidu.util.WaterfallRoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

class TuijianAdapter extends BaseAdapter implements View.OnClickListener {
	private List<TuijianEntity> list = new ArrayList<TuijianEntity>();
	private Context context;

	public TuijianAdapter(Context context) {
		this.context = context;
	}

	public void addData(List<TuijianEntity> list) {
		this.list.addAll(list);
	}

	public void clear() {
		list.clear();

	}

	public void delete(Object object) {
		if (list.contains(object)) {
			list.remove(object);
		}
	}

	public void update() {
		this.notifyDataSetChanged();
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
		// Ids are list positions, so they change when an earlier row is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Hodle hodle;
		// A view is inflated only when no recycled one is offered, and the looked-up children are
		// kept in a Hodle stored as the view's tag.
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.tuijianlistmoban, null);
			hodle = new Hodle();
			hodle.im_jiaobiao = (FrameLayout) convertView.findViewById(R.id.fra_jiaobiao);
			hodle.im_xiazai = (TextView) convertView.findViewById(R.id.im_xiazai);
			hodle.name = (TextView) convertView.findViewById(R.id.tv_name);
			hodle.content = (TextView) convertView.findViewById(R.id.tv_content);
			hodle.im_touxiang_ = (WaterfallRoundAngleImageView) convertView.findViewById(R.id.im_touxiang);
			// im_jiaobiao, im_delete and im_touxiang_ are found but never set in getView, so they
			// keep whatever the layout defines.
			hodle.im_delete = (ImageView) convertView.findViewById(R.id.im_delete);
			convertView.setTag(hodle);
		} else {
			hodle = (Hodle) convertView.getTag();
		}
		// The tag is set on every bind so that a recycled row carries its current position.
		hodle.im_xiazai.setTag(Integer.valueOf(position));
		String content = list.get(position).getContnet();
		String name = list.get(position).getName();
		hodle.name.setText(name);
		hodle.content.setText(content);
		hodle.im_xiazai.setOnClickListener(this);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// Only a default case exists, so every click is ignored whatever its view id.
		switch (v.getId()) {

		default:
			break;
		}
	}

	class Hodle {
		public FrameLayout im_jiaobiao;
		public TextView im_xiazai;
		public TextView name;
		public TextView content;
		public ImageView im_delete;
		public WaterfallRoundAngleImageView im_touxiang_;
	}
}
