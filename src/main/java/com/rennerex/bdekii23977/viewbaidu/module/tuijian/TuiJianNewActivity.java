/*
 * Runs a points flow through AdManager and IOfferFactory. It fetches the ad settings, picks a
 * notifier, queries the points on resume and spends them into a score saved locally.
 * onActivityCreated calls initHandler, which builds handler before it requests the settings, so
 * the settings callback can post to it. The message chosen from ServerConfig.isActiveOpen decides
 * which IONotifier the handler builds, and onResume passes that notifier to
 * IOfferFactory.getPoints. Only the layout is inflated; listView, liebiaoAdapter and onItemClick
 * take no part.
 */
package com.rennerex.bdekii23977.viewbaidu.module.tuijian;

import android.annotation.SuppressLint;
import android.framework.util.Mylog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import b.m.b.m.ConsoleUtil;

import com.rennerex.bdekii23977.viewbaidu.MainActivity;
import com.rennerex.bdekii23977.viewbaidu.R;

import s.b.c.w.AdManager;
import s.b.c.w.IGetAdSettingNotifier;
import s.b.c.w.SpendScoreUtil;
import s.b.c.w.c.ServerConfig;
import s.b.c.w.w.IONotifier;
import s.b.c.w.w.IOffer;
import s.b.c.w.w.IOfferFactory;
import s.b.c.w.w.ScoreConfig;

@SuppressLint("ValidFragment")
public class TuiJianNewActivity extends Fragment implements AdapterView.OnItemClickListener {

	private View view;
	private ListView listView;
	TuijianAdapter liebiaoAdapter;
	/**
	 * The log tag takes MainActivity's simple name, so this fragment's logs appear under that
	 * name.
	 */
	public static final String tag = MainActivity.class.getSimpleName();
	/**
	 * Message codes sent from the settings callback to handler: this one when isActiveOpen is
	 * positive, INIT_SCORE_WALL_ONLY otherwise.
	 */
	private static final int INIT_SCORE_WALL = 10001;

	private static final int INIT_SCORE_WALL_ONLY = 10002;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.yiyongliebiaolistview, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initHandler();
	}

	/**
	 * Set only inside handler, so it stays null until a settings message has been handled.
	 */
	private IONotifier iONotifier;
	private Handler handler;

	@Override
	public void onResume() {
		Mylog.d(tag, "-------onResume--------------");

		// Points are queried only when isActiveOpen is positive. In the INIT_SCORE_WALL_ONLY case,
		// onResume makes no query here.
		if (ServerConfig.isActiveOpen > 0) {
			// 启动对应的积分墙查询积分接口 传递 iONotifier
			IOfferFactory.getPoints(getActivity(), ServerConfig.getAdIdCodes(getActivity().getApplicationContext()),
					iONotifier);
		}
		super.onResume();
	}

	@Override
	public void onDestroy() {

		// Closes all offers held by IOfferFactory for the application context when this fragment
		// is destroyed.
		IOfferFactory.closeAll(getActivity().getApplicationContext());
		super.onDestroy();
	}

	/**
	 * 查询积分设置
	 */
	private void initHandler() {

		// The handler is bound to the thread that calls initHandler, so the notifier is built
		// there whatever thread the settings callback runs on.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == INIT_SCORE_WALL) {
					// The full variant, which also pushes the new total to SpendScoreUtil after
					// saving.
					iONotifier = new IONotifier() {
						@Override
						public void spendAdPointsSuccess(int adId, int spendScore, String adCode) {

							Mylog.d(tag, "---------adId=" + adId + "------spendScore=" + spendScore);

							// Order: load the score, add spendScore, save it, report to
							// ConsoleUtil, then push the new total to SpendScoreUtil.
							ScoreConfig.init(getActivity().getApplicationContext());
							Mylog.d(tag, "------1---------ScoreConfig.localTotalScore=" + ScoreConfig.localTotalScore);
							// Example: a loaded total of 100 and a spendScore of 30 give 130,
							// which save then writes back.
							ScoreConfig.localTotalScore += spendScore;
							ScoreConfig.save(getActivity().getApplicationContext());
							Mylog.d(tag, "------2---------ScoreConfig.localTotalScore=" + ScoreConfig.localTotalScore);

							// 内部消耗记录接口
							ConsoleUtil.addScoreToMaliServer(getActivity().getApplicationContext(), spendScore, adId,
									adCode);

							SpendScoreUtil.refreshTotalScore(ScoreConfig.localTotalScore);

						}

						@Override
						public void spendAdPointsFailed(int adId, String error) {

						}

						@Override
						public void getAdPointsSuccess(int adId, int totalScore) {
							// A positive balance reported for adId is spent in full on that ad's
							// IOffer. This notifier is passed on, so spendAdPointsSuccess receives
							// the result. A zero or negative balance is left alone, and an adId
							// with no IOffer is skipped.
							if (totalScore > 0) {
								IOffer iOffer = IOfferFactory.get(getActivity().getApplicationContext(),
										String.valueOf(adId));
								if (iOffer != null) {
									iOffer.spendPoints(getActivity().getApplicationContext(), totalScore, this);
								}
							}
						}

						@Override
						public void getAdPointsFailed(int adId, String error) {

						}
					};
				} else if (msg.what == INIT_SCORE_WALL_ONLY) {

					// Same as the INIT_SCORE_WALL notifier, except that SpendScoreUtil is not
					// refreshed after spending.
					iONotifier = new IONotifier() {

						@Override
						public void spendAdPointsSuccess(int adId, int spendScore, String adCode) {
							Mylog.d(tag, "---------adId=" + adId + "------spendScore=" + spendScore);

							ScoreConfig.init(getActivity().getApplicationContext());
							Mylog.d(tag, "------1---------ScoreConfig.localTotalScore=" + ScoreConfig.localTotalScore);
							ScoreConfig.localTotalScore += spendScore;
							// 保存积分数据到本地

							ScoreConfig.save(getActivity().getApplicationContext());
							Mylog.d(tag, "------2---------ScoreConfig.localTotalScore=" + ScoreConfig.localTotalScore);

							// 内部消耗记录接口
							ConsoleUtil.addScoreToMaliServer(getActivity().getApplicationContext(), spendScore, adId,
									adCode);

						}

						@Override
						public void spendAdPointsFailed(int adId, String error) {

						}

						@Override
						public void getAdPointsSuccess(int adId, int totalScore) {

							if (totalScore > 0) {
								IOffer iOffer = IOfferFactory.get(getActivity().getApplicationContext(),
										String.valueOf(adId));
								if (iOffer != null) {
									iOffer.spendPoints(getActivity().getApplicationContext(), totalScore, this);
								}

							}

						}

						@Override
						public void getAdPointsFailed(int adId, String error) {

						}
					};
					// Only this branch calls initOffer, and it does so after the notifier is in
					// place.
					IOfferFactory.initOffer(getActivity(),
							ServerConfig.getAdIdCodes(getActivity().getApplicationContext()));
				}
			}
		};

		// The settings arrive later through this callback, and the branch on isActiveOpen picks
		// which message code is sent.
		AdManager.getAdSetting(getActivity(), new IGetAdSettingNotifier() {

			@Override
			public void getAdSettingSuccess() {
				if (ServerConfig.isActiveOpen > 0) {

					// When AdManager reports no install service, showInstallService is called
					// before the message is sent.
					if (ServerConfig.isActiveOpen > 0
							&& !AdManager.haveInstallService(getActivity())) {
						// 说明没有安装安装服务
						// 弹出安装安装服务
						AdManager.showInstallService(getActivity(), false);
					}

					if (handler != null) {

						Message msg = new Message();
						msg.what = INIT_SCORE_WALL;
						handler.sendMessage(msg);
					}

				} else {
					if (handler != null) {

						Message msg = new Message();
						msg.what = INIT_SCORE_WALL_ONLY;
						handler.sendMessage(msg);
					}
				}
			}

			// On failure no message is sent, so iONotifier stays null.
			@Override
			public void getAdSettingFailed() {
			}
		});

	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {

	}

	/**
	 * Finishes the host activity; the View argument is not read.
	 */
	public void Exit(View view) {
		getActivity().finish();
	}

}
