/*
 * Submits a sign-in or clock-in record: load logs the full parameter map, serializes it to JSON
 * and posts it through saveSignRecord on the IO scheduler, with the response delivered to the
 * observer on the Android main thread. Callers share one instance from getInstance.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * <b>功能描述：</b>  签到打卡提交 <br>
 * <b>类：</b>ClockInSubModelImpl <br>
 * <b>用法：</b>ClockInSubModelImpl
 * .getInstance();<br>
 */
public class ClockInSubModelImpl implements Default1Model<ResponseBody>{
	
	private MallRequest mClient;

	public ClockInSubModelImpl() {
		// Each instance builds its own client; getInstance returns the holder's one.
		mClient = ServiceGenerator.createService(MallRequest.class);
	}
	
	private static class SingletonHolder {
		public static final ClockInSubModelImpl instance = new ClockInSubModelImpl();
	}
	
	public static ClockInSubModelImpl getInstance() {
		return SingletonHolder.instance;
	}

	@Override
	public void load(Map<String, Object> params,
			LifecycleProvider lifecycleProvider, Observer observer) {
		// Writes every parameter at error log level through LogUtils before the request, so the
		// full contents of the map appear in the log.
		LogUtils.e("======="+params.toString());
		// Serialization happens after logging, so the logged map and the sent JSON hold the same
		// entries.
		String json = MyGson.toJson(params);
		mClient.saveSignRecord(json)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}
	
}
