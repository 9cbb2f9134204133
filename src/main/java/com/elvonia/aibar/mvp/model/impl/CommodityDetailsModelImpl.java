/*
 * Sends one save request for goods details. The options map is serialized with MyGson, passed to
 * saveCommondityDetails and run on the IO scheduler, and the caller's Observer receives the result
 * on the Android main thread.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 门店平台 添加商品
 */

public class CommodityDetailsModelImpl {

	private MallRequest mClient;

	public CommodityDetailsModelImpl() {
		mClient = ServiceGenerator.createService(MallRequest.class);
	}

	/**
	 * The holder class builds the single shared instance lazily, on the first getInstance call.
	 */
	@SuppressWarnings("all")
	private static class SingletonHolder {
		public static final CommodityDetailsModelImpl instance = new CommodityDetailsModelImpl();
	}

	public static CommodityDetailsModelImpl getInstance() {
		return SingletonHolder.instance;
	}

	/**
	 * 提交添加商品
	 * @param options
	 * @param provider
	 * @param callback
	 */
	public void saveCommondityDetails(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		// Each call subscribes anew, so every call sends its own save request.
		mClient.saveCommondityDetails(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

}
