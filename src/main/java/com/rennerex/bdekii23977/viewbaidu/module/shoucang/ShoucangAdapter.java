/*
 * Supplies rows of saved Article entries, each showing a title, an introduction and an icon, and
 * removes entries both from the store and from its own list. ShouCangActivity fills it with clear
 * and addData, then calls update to redraw. Each row's two image buttons carry the row position as
 * a tag, and onClick reads that tag to find the article. im_shoucang removes the article at once;
 * im_delete removes it only after a confirmation dialog, with pos and shoucangEntity carrying the
 * chosen row from the click to the dialog callback.
 */
package com.rennerex.bdekii23977.viewbaidu.module.shoucang;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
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
import com.rennerex.bdekii23977.viewbaidu.util.BaikeBoxDaoBox;
import com.rennerex.bdekii23977.viewbaidu.util.WaterfallRoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

class ShoucangAdapter extends BaseAdapter implements View.OnClickListener {
	/**
	 * The adapter's own copy: addData copies the elements in, so removals here leave the caller's
	 * list unchanged.
	 */
	private List<Article> list = new ArrayList<Article>();
	/**
	 * A one-element batch passed to deleteDownLoadInfo, cleared before each use.
	 */
	public List<Article> deletebox = new ArrayList<Article>();
	private Context context;
	private Article shoucangEntity;
	private BaikeBoxDaoBox boxBiao;
	private int pos;
	public ShoucangAdapter(Context context) {
		boxBiao = BaikeBoxDaoBox.getInstance(context);
		this.context = context;
	}
	public void addData(List<Article> list) {
		this.list.addAll(list);
	}

	public void clear() {
		list.clear();

	}

	/**
	 * Removes by equality and does nothing if the object is absent.
	 */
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
		// Ids are positions, so they shift when a row above is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Hodle hodle;
		// A view is inflated only when the list view offers no recycled one. The Hodle stored in
		// the tag spares the findViewById lookups on reuse.
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.shoucanglistmoban, null);
			hodle = new Hodle();
			hodle.im_jiaobiao = (FrameLayout) convertView.findViewById(R.id.fra_jiaobiao);
			hodle.im_shoucang = (ImageView) convertView.findViewById(R.id.im_shoucang);
			hodle.name = (TextView) convertView.findViewById(R.id.tv_name);
			hodle.content = (TextView) convertView.findViewById(R.id.tv_content);
			hodle.im_touxiang_ = (WaterfallRoundAngleImageView) convertView.findViewById(R.id.im_touxiang);
			hodle.im_delete = (ImageView) convertView.findViewById(R.id.im_delete);
			convertView.setTag(hodle);
		} else {
			hodle = (Hodle) convertView.getTag();
		}
		// Tags and listeners are set again on every bind, because a recycled view may have shown
		// another position. onClick relies on the tag matching the current row.
		hodle.im_delete.setTag(Integer.valueOf(position));
		hodle.im_shoucang.setTag(Integer.valueOf(position));
		hodle.im_delete.setOnClickListener(this);
		hodle.im_shoucang.setOnClickListener(this);
		String content = list.get(position).getIntroduce();
		String name = list.get(position).getTitle();
		String pic = list.get(position).getIconFileName();
		hodle.name.setText(name);
		hodle.content.setText(content);
		Drawable drawable=null;
		// A missing icon file name falls back to the moren drawable. Otherwise the icon is loaded
		// from assets by that name, with the same 60 by 60 size arguments in both cases.
		if (pic==null) {
			drawable = ChapterUtil.getDrawableByResId(context, R.drawable.moren, 60,60);
		}else{
			drawable = ChapterUtil.getDrawableByAssetsFileName(context, 60,60, pic);
		}
		hodle.im_touxiang_.setImageDrawable(drawable);
		
		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Removes the article without asking. The store delete runs only if getDownLoadInfoAll
		// still contains the article, judged by Article equality. Any exception from the store is
		// ignored, and the row is removed from the list either way.
		case R.id.im_shoucang:
			int position = (Integer) v.getTag();
			shoucangEntity = list.get(position);
			try {
				deletebox.clear();
				if (boxBiao.getDownLoadInfoAll() != null && boxBiao.getDownLoadInfoAll().contains(shoucangEntity)) {
					deletebox.add(shoucangEntity);
					boxBiao.deleteDownLoadInfo(deletebox);
				}
			} catch (Exception e) {
			}
			list.remove(position);
			update();
			break;
		// Only records the row here; the deletion waits for the dialog's confirm button.
		case R.id.im_delete:
			pos = (Integer) v.getTag();
			shoucangEntity = list.get(pos);
			delectDilog();
			break;
		default:
			break;
		}
	}

	/** 删除的提示Dialog */
	private void delectDilog() {
		// The negative button's listener does nothing, so cancelling just closes the dialog and
		// leaves pos and shoucangEntity set.
		new AlertDialog.Builder(context).setTitle("提示").setMessage("是否要删除").setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				delectDateMethod();

			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}).create().show();

	}

	/** 删除方法 */
	private void delectDateMethod() {
		// Uses pos and shoucangEntity from the latest im_delete click, with the same store check
		// and ignored exceptions as the im_shoucang case.
		try {
			deletebox.clear();
			if (boxBiao.getDownLoadInfoAll() != null && boxBiao.getDownLoadInfoAll().contains(shoucangEntity)) {
				deletebox.add(shoucangEntity);
				boxBiao.deleteDownLoadInfo(deletebox);
			}
		} catch (Exception e) {
		}
		// Removal is by index, so pos still points to the chosen row only if the list doesn't
		// change while the dialog is open.
		list.remove(pos);
		update();
	}
	/**
	 * Holds a row's child views in the convertView tag. im_jiaobiao is looked up but not used in
	 * getView.
	 */
	class Hodle {
		public FrameLayout im_jiaobiao;
		public ImageView im_shoucang;
		public TextView name;
		public TextView content;
		public ImageView im_delete;
		public WaterfallRoundAngleImageView im_touxiang_;
	}
}
