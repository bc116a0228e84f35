/*
 * Fills a list view with ten rows built in memory and exposes its Handler to other code through
 * RAMStorage.app_Handler. requetDate needs the list view and the TuijianAdapter created in
 * onCreateView, so it is called from onActivityCreated, which runs later. Messages sent to the
 * handler cause no action, and item clicks do nothing because no listener is attached.
 */
package com.rennerex.bdekii23977.viewbaidu.module.tuijian;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rennerex.bdekii23977.viewbaidu.R;
import com.rennerex.bdekii23977.viewbaidu.util.RAMStorage;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class TuiJianActivity extends Fragment implements AdapterView.OnItemClickListener {
	private View view;
	private ListView listView;
	TuijianAdapter liebiaoAdapter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.yiyongliebiaolistview, container, false);
		listView = (ListView) view.findViewById(R.id.listView1);
		liebiaoAdapter = new TuijianAdapter(getActivity());
		// This is a static field, so the handler stays reachable after this fragment's view is
		// gone, and each new instance overwrites it.
		RAMStorage.app_Handler = handler;
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		requetDate();
	}

	/**
	 * Every what value, including 2, ends with no action.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 2:

				break;
			default:
				break;
			}
		}

	};

	private void requetDate() {
		List<TuijianEntity> list = new ArrayList<TuijianEntity>();
		TuijianEntity liebiaoEntity = null;
		// Example: i = 3 gives id "3" and a name starting with 3. The ids run from "0" to "9".
		for (int i = 0; i < 10; i++) {
			liebiaoEntity = new TuijianEntity();
			liebiaoEntity.set_id("" + i);
			liebiaoEntity.setName(i + "微博微博");
			liebiaoEntity.setContnet("\u5fae\u535a\u5fae\u535a\u5fae\u535a\u5fae\u535a\u5fae\u535a\u5fae\u535a\u5fae\u535a\u5fae\u535a\u5fae\u535a\u5fae\u535a\u5fae\u535a\u5fae\u535a\u5fae\u535a\u5fae\u535a\u5fae\u535a\u5fae\u535a\u5fae\u535a");
			list.add(liebiaoEntity);
		}
		// addData appends, so calling requetDate a second time would double the rows.
		liebiaoAdapter.addData(list);
		listView.setAdapter(liebiaoAdapter);
		liebiaoAdapter.update();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
		
	}
}
