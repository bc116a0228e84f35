/*
 * Renders comment rows in a list. The adapter keeps its own list of PingLunEntity, filled through
 * the addData overloads, and shows each item's phone model, content and floor number. update
 * renumbers every item from its position and refreshes the list, so callers add or insert entries
 * and then call update.
 */
package com.rennerex.bdekii23977.viewbaidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rennerex.bdekii23977.viewbaidu.module.wenzhangxiangqing.PingLunEntity;

import java.util.ArrayList;
import java.util.List;

class PingLunAdapter extends BaseAdapter implements View.OnClickListener {
	private Context context;
	/**
	 * getEntities returns this same list, so changes made through it appear after the next
	 * refresh.
	 */
	private List<PingLunEntity> list = new ArrayList<PingLunEntity>();

	public PingLunAdapter(Context context) {
		this.context = context;
	}

	/**
	 * The addData overloads and clear do not notify the list view; call update afterwards.
	 */
	public void addData(List<PingLunEntity> list) {
		this.list.addAll(list);
	}

	public void addData(PingLunEntity pingLunEntity) {
		this.list.add(pingLunEntity);
	}

	/**
	 * index must lie from 0 to size; otherwise ArrayList throws IndexOutOfBoundsException.
	 */
	public void addData(int index,PingLunEntity pingLunEntity) {
		this.list.add(index,pingLunEntity);
	}

	public List<PingLunEntity> getEntities() {
		return this.list;
	}

	public void clear() {
		this.list.clear();
	}

	/**
	 * Numbers are 1-based positions plus 楼, e.g. three items become 1楼, 2楼, 3楼; inserting at index
	 * 0 renumbers all of them.
	 */
	public void update() {
		for (int i = 0; i < list.size(); i++) {
			list.get(i).setNumber((i + 1) + "楼");
		}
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
		// The position serves as the id, so ids shift when items are inserted.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Hodle hodle;
		// Rows are inflated once and their TextViews cached in Hodle with setTag, then looked up
		// again when a row is reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.wenzhanglistmoban, null);
			hodle = new Hodle();
			hodle.tv_phoneModel = (TextView) convertView.findViewById(R.id.tv_phoneModel);
			hodle.tel_content = (TextView) convertView.findViewById(R.id.tv_content);
			hodle.tel_num = (TextView) convertView.findViewById(R.id.tv_num);
			convertView.setTag(hodle);
		} else {
			hodle = (Hodle) convertView.getTag();
		}
		String content = list.get(position).getContnet();
		// The phone model is wrapped in double asterisks, e.g. "X" shows as "**X**".
		String tv_phoneModel = "**" + list.get(position).getPhoneModel() + "**";
		String num = list.get(position).getNumber();
		hodle.tv_phoneModel.setText(tv_phoneModel);
		hodle.tel_content.setText(content);
		hodle.tel_num.setText(num);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		default:
			break;
		}
	}

	class Hodle {
		public TextView tel_num;
		public TextView tv_phoneModel;
		public TextView tel_content;
	}
}
