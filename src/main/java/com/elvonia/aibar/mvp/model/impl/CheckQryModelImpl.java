/*
 * Requests the bill query conditions: load writes the stored token into the caller's parameter
 * map, serializes the map to JSON, and sends it through a MallRequest client, running the call on
 * the RxJava IO scheduler and delivering results to the observer on the Android main thread.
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
 * <b>功能描述：</b>账单查询条件 <br>
 */
public class CheckQryModelImpl implements Default1Model<ResponseBody> {
	
	private MallRequest mClient;
	
	public CheckQryModelImpl() {
		mClient = ServiceGenerator.createService(MallRequest.class);
	}
	
	private static class SingletonHolder {
		public static final CheckQryModelImpl instance = new CheckQryModelImpl();
	}
	
	/**
	 * The shared instance is built once, when SingletonHolder is first loaded, and JVM class
	 * initialization ensures concurrent first calls still get the same object.
	 */
	public static CheckQryModelImpl getInstance() {
		return SingletonHolder.instance;
	}

	@Override
	public void load(Map<String, Object> params,
			LifecycleProvider lifecycleProvider, Observer observer) {
		// The token goes into the caller's own map, so an existing "token" entry is overwritten,
		// and an unmodifiable map would throw here.
		params.put("token",SPUtils.getData("token", ""));

		String json = MyGson.toJson(params);
		mClient.queryBillCondition(json)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}
	
}
