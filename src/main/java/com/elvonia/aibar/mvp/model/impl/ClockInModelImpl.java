/*
 * Runs the clock-in request through the selectLoginUserMessage endpoint: load converts the
 * parameter map to JSON, runs the call on the IO scheduler and reports to the observer on the
 * Android main thread. The instance from getInstance is built once, when its holder class loads.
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
 * <b>功能描述：</b>签到 <br>
 * <b>类：</b>ClockInModelImpl <br>
 * <b>用法：</b>ClockInModelImpl
 * .getInstance();<br>
 */
public class ClockInModelImpl implements Default1Model<ResponseBody>{
	
	private MallRequest mClient;

	public ClockInModelImpl() {
		// Every construction asks ServiceGenerator for a new MallRequest client.
		mClient = ServiceGenerator.createService(MallRequest.class);
	}
	
	private static class SingletonHolder {
		public static final ClockInModelImpl instance = new ClockInModelImpl();
	}
	
	public static ClockInModelImpl getInstance() {
		return SingletonHolder.instance;
	}

	@Override
	public void load(Map<String, Object> params,
			LifecycleProvider lifecycleProvider, Observer observer) {
		// The map is sent unchanged; results are delivered later on the main thread, not within
		// this call.
		String json = MyGson.toJson(params);
		mClient.selectLoginUserMessage(json)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}
	
}
