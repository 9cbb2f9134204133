/*
 * Loads the store list and the category-record list, and sends the pin-to-top request for a
 * category. The three methods differ only in which MallRequest call they make. Each one turns the
 * options map into one MyGson string, subscribes on the IO scheduler and observes on the Android
 * main thread, where the caller's Observer receives the result.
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
 * 门店平台 品类档案列表
 */

public class CommodityClassificationModelImpl {

	private MallRequest mClient;

	public CommodityClassificationModelImpl() {
		mClient = ServiceGenerator.createService(MallRequest.class);
	}

	/**
	 * Lazily creates the one shared instance the first time getInstance touches this class.
	 */
	@SuppressWarnings("all")
	private static class SingletonHolder {
		public static final CommodityClassificationModelImpl instance = new CommodityClassificationModelImpl();
	}

	public static CommodityClassificationModelImpl getInstance() {
		return SingletonHolder.instance;
	}

	/**
	 * 获取门店列表（代理接口）
	 * @param options
	 * @param provider
	 * @param callback
	 */
	public void getStoreList(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		// Calls getAgentStoreList, the same endpoint the goods-management model uses for its store
		// list.
		mClient.getAgentStoreList(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	/**
	 * 品类档案列表
	 * @param options
	 * @param provider
	 * @param callback
	 */
	public void getClassification(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		mClient.getClassification(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	/**
	 * 添加商品品类置顶（代理接口）
	 * @param options
	 * @param provider
	 * @param callback
	 */
	public void setTop(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		// Serialized like the list queries, so the pinning parameters travel in the same single
		// string.
		mClient.setTop(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

}
