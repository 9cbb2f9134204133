/*
 * Wraps three MallRequest calls used when adding goods: loading category records, loading the
 * goods list to pick from, and saving goods. Each method serializes its options map into one
 * string with MyGson and passes it to the client method of the same name. The request runs on the
 * RxJava IO scheduler, and the caller's Observer receives its events on the Android main thread.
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

public class CommodityAddListModelImpl {

	private MallRequest mClient;

	public CommodityAddListModelImpl() {
		mClient = ServiceGenerator.createService(MallRequest.class);
	}

	/**
	 * The JVM initializes this holder only on the first getInstance call, so the shared instance
	 * and its client are built lazily and exactly once.
	 */
	@SuppressWarnings("all")
	private static class SingletonHolder {
		public static final CommodityAddListModelImpl instance = new CommodityAddListModelImpl();
	}

	public static CommodityAddListModelImpl getInstance() {
		return SingletonHolder.instance;
	}

	/**
	 * 品类档案
	 * @param options
	 * @param provider
	 * @param callback
	 */
	public void getCommondityClassificationList(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		// subscribeOn keeps the network work off the calling thread, and observeOn moves the
		// Observer's callbacks to the main thread.
		mClient.getCommondityClassificationList(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	/**
	 * 获取商品列表（添加商品）
	 * @param options
	 * @param provider
	 * @param callback
	 */
	public void getCommondityList(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		mClient.getCommondityList(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	/**
	 * 添加商品
	 * @param options
	 * @param provider
	 * @param callback
	 */
	public void saveCommondity(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		// Each call subscribes anew, so every call sends its own save request.
		mClient.saveCommondity(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

}
