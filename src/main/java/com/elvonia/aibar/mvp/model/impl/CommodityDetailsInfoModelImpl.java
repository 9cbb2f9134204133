/*
 * Loads, deletes and updates a single goods record through three MallRequest calls. Each method
 * serializes its options map with MyGson into one string and passes it to the call of the same
 * name. It subscribes on the IO scheduler and delivers the Observer's events on the Android main
 * thread. Beyond the shared client, the class keeps no state between calls.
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
 * 门店平台 商品详情
 */

public class CommodityDetailsInfoModelImpl {

	private MallRequest mClient;

	public CommodityDetailsInfoModelImpl() {
		mClient = ServiceGenerator.createService(MallRequest.class);
	}

	/**
	 * The shared instance is built lazily and once, on the first getInstance call.
	 */
	@SuppressWarnings("all")
	private static class SingletonHolder {
		public static final CommodityDetailsInfoModelImpl instance = new CommodityDetailsInfoModelImpl();
	}

	public static CommodityDetailsInfoModelImpl getInstance() {
		return SingletonHolder.instance;
	}

	/**
	 * 商品详情
	 * @param options
	 * @param provider
	 * @param callback
	 */
	public void getCommondityDetails(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		mClient.getCommondityDetails(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	/**
	 * 删除商品
	 * @param options
	 * @param provider
	 * @param callback
	 */
	public void deleteCommondity(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		// Nothing here reloads the details after a delete; a caller that wants fresh data has to
		// call getCommondityDetails again.
		mClient.deleteCommondity(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	/**
	 * 修改商品
	 * @param options
	 * @param provider
	 * @param callback
	 */
	public void updateCommondity(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		// The update sends the whole options map, so fields absent from it are not part of the
		// request.
		mClient.updateCommondity(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

}
