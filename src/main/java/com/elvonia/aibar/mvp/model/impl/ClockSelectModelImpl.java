/*
 * Runs a clock-in record query: load turns the parameter map into JSON, sends it through
 * clockSelect on the IO scheduler, and passes the result to the observer on the main thread. The
 * shared instance is created lazily when its holder class is first used.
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
 * <b>功能描述：</b>打卡查询 <br>
 * <b>类：</b>ClockSelectModelImpl <br>
 * <b>用法：</b>ClockSelectModelImpl
 * .getInstance();<br>
 */
public class ClockSelectModelImpl implements Default1Model<ResponseBody>{
	
	private MallRequest mClient;

	public ClockSelectModelImpl() {
		// A MallRequest client is obtained from ServiceGenerator for each constructed instance.
		mClient = ServiceGenerator.createService(MallRequest.class);
	}
	
	private static class SingletonHolder {
		public static final ClockSelectModelImpl instance = new ClockSelectModelImpl();
	}
	
	public static ClockSelectModelImpl getInstance() {
		return SingletonHolder.instance;
	}

	@Override
	public void load(Map<String, Object> params,
			LifecycleProvider lifecycleProvider, Observer observer) {
		// The map is serialized exactly as given, so every filter the endpoint reads must already
		// be in it.
		String json = MyGson.toJson(params);
		mClient.clockSelect(json)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}
	
}
