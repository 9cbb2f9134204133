/*
 * Queries the summary of all clock-in records: load serializes the parameter map to JSON, calls
 * selectRecordList on the IO scheduler and delivers the result to the observer on the main thread.
 * Callers normally share the single instance that getInstance creates through its holder class.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * <b>功能描述：</b>查询所有打卡记录 汇总 （总后台） <br>
 * <b>类：</b>ClockSummaryModelImpl <br>
 * <b>用法：</b>ClockSummaryModelImpl
 * .getInstance();<br>
 */
public class ClockSummaryModelImpl implements Default1Model<ResponseBody>{
	
	private MallRequest mClient;

	public ClockSummaryModelImpl() {
		// The client is made during construction and kept in mClient for later loads.
		mClient = ServiceGenerator.createService(MallRequest.class);
	}
	
	private static class SingletonHolder {
		public static final ClockSummaryModelImpl instance = new ClockSummaryModelImpl();
	}
	
	public static ClockSummaryModelImpl getInstance() {
		return SingletonHolder.instance;
	}

	@Override
	public void load(Map<String, Object> params,
			LifecycleProvider lifecycleProvider, Observer observer) {
		// Unlike the statistics models, this uses the default observeOn, with no explicit buffer
		// size.
		String json = MyGson.toJson(params);
		mClient.selectRecordList(json)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}
	
}
