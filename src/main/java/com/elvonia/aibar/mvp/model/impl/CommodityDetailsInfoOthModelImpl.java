/*
 * Oth counterpart of the goods-details model: loads, deletes and updates one goods record through
 * MallRequest methods ending in Oth. Every method turns the options map into a MyGson string and
 * sends it through the matching Oth call on the IO scheduler. The result goes to the Observer on
 * the Android main thread.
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
 * 第三方平台 商品详情
 */

public class CommodityDetailsInfoOthModelImpl {

	private MallRequest mClient;

	public CommodityDetailsInfoOthModelImpl() {
		mClient = ServiceGenerator.createService(MallRequest.class);
	}

	/**
	 * Holder idiom: the JVM builds the single instance on the first getInstance call.
	 */
	@SuppressWarnings("all")
	private static class SingletonHolder {
		public static final CommodityDetailsInfoOthModelImpl instance = new CommodityDetailsInfoOthModelImpl();
	}

	public static CommodityDetailsInfoOthModelImpl getInstance() {
		return SingletonHolder.instance;
	}

	/**
	 * 商品详情
	 * @param options
	 * @param provider
	 * @param callback
	 */
	public void getCommondityDetailsOth(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		// Targets getCommondityDetailsOth rather than the non-Oth getCommondityDetails used by
		// CommodityDetailsInfoModelImpl.
		mClient.getCommondityDetailsOth(query)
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
	public void deleteCommondityOth(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		mClient.deleteCommondityOth(query)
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
	public void updateCommondityOth(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		// observeOn puts the Observer's callbacks on the main thread, so the callback may update
		// views directly.
		mClient.updateCommondityOth(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

}
