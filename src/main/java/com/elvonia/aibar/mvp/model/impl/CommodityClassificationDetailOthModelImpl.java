/*
 * Mirrors the category-detail model but targets the MallRequest methods ending in Oth: updating
 * and deleting a category record and fetching its goods. Each method serializes the options map
 * with MyGson and sends it through the Oth endpoint. It subscribes on the IO scheduler and
 * delivers the Observer's events on the Android main thread.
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
 * 第三方平台 品类档案
 */

public class CommodityClassificationDetailOthModelImpl {

	/**
	 * Built in the constructor and shared by all three Oth requests.
	 */
	private MallRequest mClient;

	public CommodityClassificationDetailOthModelImpl() {
		mClient = ServiceGenerator.createService(MallRequest.class);
	}

	/**
	 * Holder idiom: the instance is created once, on the first getInstance call, under the JVM's
	 * class-initialization guarantee.
	 */
	@SuppressWarnings("all")
	private static class SingletonHolder {
		public static final CommodityClassificationDetailOthModelImpl instance = new CommodityClassificationDetailOthModelImpl();
	}

	public static CommodityClassificationDetailOthModelImpl getInstance() {
		return SingletonHolder.instance;
	}

	/**
	 * 修改品类档案
	 * @param options
	 * @param provider
	 * @param callback
	 */
	public void updateClassificationOth(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		// Goes to updateClassificationOth, not updateClassification; swapping them would send the
		// request to the non-Oth endpoint instead.
		mClient.updateClassificationOth(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	/**
	 * 删除品类档案
	 * @param options
	 * @param provider
	 * @param callback
	 */
	public void deleteClassificationOth(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		mClient.deleteClassificationOth(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	/**
	 * 获取商品列表（品类详情商品列表）
	 * @param options
	 * @param provider
	 * @param callback
	 */
	public void getCommodityDetailOth(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		// Results arrive on the main thread because of observeOn; without it the Observer would
		// run on an IO thread.
		mClient.getCommodityDetailOth(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

}
