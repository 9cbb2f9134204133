/*
 * Loads the clock event types and purposes: load serializes the caller's map to JSON, calls
 * selectClockTypeAndPurpose on the IO scheduler and delivers the response body to the observer on
 * the Android main thread. getInstance returns the one instance created by the holder class.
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
 * <b>功能描述：</b>查询打卡事件类型和目的 <br>
 * <b>类：</b>ClockSSelectModelImpl <br>
 * <b>用法：</b>ClockSSelectModelImpl
 * .getInstance();<br>
 */
public class ClockSSelectModelImpl implements Default1Model<ResponseBody>{
	
	private MallRequest mClient;

	public ClockSSelectModelImpl() {
		// The client is created per instance; the holder's instance keeps one for all loads.
		mClient = ServiceGenerator.createService(MallRequest.class);
	}
	
	private static class SingletonHolder {
		public static final ClockSSelectModelImpl instance = new ClockSSelectModelImpl();
	}
	
	public static ClockSSelectModelImpl getInstance() {
		return SingletonHolder.instance;
	}

	@Override
	public void load(Map<String, Object> params,
			LifecycleProvider lifecycleProvider, Observer observer) {
		// No token or default field is added, so the JSON holds exactly what the caller put in the
		// map.
		String json = MyGson.toJson(params);
		mClient.selectClockTypeAndPurpose(json)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}
	
}
