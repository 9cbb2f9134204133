/*
 * Requests the clock-in query conditions: load puts the stored token into the caller's map,
 * serializes the map to JSON, and calls qryCondition on the IO scheduler, with results sent to the
 * observer on the main thread. ClockQryConPresenterImpl uses this model through getInstance.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * <b>功能描述：</b>获取查询条件 <br>
 * <b>类：</b>ClockQryConModelImpl <br>
 * <b>用法：</b>ClockQryConModelImpl
 * .getInstance();<br>
 */
public class ClockQryConModelImpl implements Default1Model<ResponseBody>{
	
	private MallRequest mClient;

	public ClockQryConModelImpl() {
		// The client is built when the instance is constructed; the holder's instance keeps it for
		// every call.
		mClient = ServiceGenerator.createService(MallRequest.class);
	}
	
	private static class SingletonHolder {
		public static final ClockQryConModelImpl instance = new ClockQryConModelImpl();
	}
	
	public static ClockQryConModelImpl getInstance() {
		return SingletonHolder.instance;
	}

	@Override
	public void load(Map<String, Object> params,
					 LifecycleProvider lifecycleProvider, Observer observer) {

		// The caller's map is changed in place, so a "token" it already holds is replaced and an
		// unmodifiable map would throw.
		params.put("token",SPUtils.getData("token", ""));

		// The JSON is built after the token is inserted, so it always carries the token key.
		String json = MyGson.toJson(params);
		mClient.qryCondition(json)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}

}
