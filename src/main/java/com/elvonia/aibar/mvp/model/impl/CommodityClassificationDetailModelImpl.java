/*
 * Sends the update and delete requests for a category record and fetches the goods that belong to
 * a category. Every method follows one path: the options map becomes a MyGson string, and that
 * string goes to the MallRequest method of the same purpose. The request runs on the IO scheduler,
 * and the Observer's callbacks run on the Android main thread.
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

public class CommodityClassificationDetailModelImpl {

	private MallRequest mClient;

	public CommodityClassificationDetailModelImpl() {
		mClient = ServiceGenerator.createService(MallRequest.class);
	}

	/**
	 * The JVM initializes this nested class on the first getInstance call, which builds the single
	 * shared instance lazily and thread-safely.
	 */
	@SuppressWarnings("all")
	private static class SingletonHolder {
		public static final CommodityClassificationDetailModelImpl instance = new CommodityClassificationDetailModelImpl();
	}

	public static CommodityClassificationDetailModelImpl getInstance() {
		return SingletonHolder.instance;
	}

	/**
	 * 修改品类档案
	 * @param options
	 * @param provider
	 * @param callback
	 */
	public void updateClassification(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		// The changed category fields must already be in options, because the map is sent whole as
		// one string.
		String query = MyGson.toJson(options);
		mClient.updateClassification(query)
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
	public void deleteClassification(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		// Like the update, the delete sends no data beyond what the options map holds.
		mClient.deleteClassification(query)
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
	public void getCommodityDetail(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		mClient.getCommodityDetail(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

}
