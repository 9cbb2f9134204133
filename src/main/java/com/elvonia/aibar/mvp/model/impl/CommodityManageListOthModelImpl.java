/*
 * Oth counterpart of the goods-management model, with the same six operations routed to
 * MallRequest methods ending in Oth: goods list, store list, putting goods on the shelf, per-item
 * and whole-store shelf toggles, and the attribute list. Every method serializes the options map
 * with MyGson and sends it through its Oth call on the RxJava IO scheduler. The Observer's events
 * are delivered on the Android main thread. Apart from the shared client, the class holds no
 * state.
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
 * 第三方平台 商品管理商品列表
 */

public class CommodityManageListOthModelImpl {

	private MallRequest mClient;

	public CommodityManageListOthModelImpl() {
		mClient = ServiceGenerator.createService(MallRequest.class);
	}

	/**
	 * The JVM initializes this holder on the first getInstance call, building the shared instance
	 * once.
	 */
	@SuppressWarnings("all")
	private static class SingletonHolder {
		public static final CommodityManageListOthModelImpl instance = new CommodityManageListOthModelImpl();
	}

	public static CommodityManageListOthModelImpl getInstance() {
		return SingletonHolder.instance;
	}

	/**
	 * 获取商品列表（商品管理）
	 * @param options
	 * @param provider
	 * @param callback
	 */
	public void getCommondityManageCommondityListOth(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		mClient.getCommondityManageCommondityListOth(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	/**
	 * 获取门店列表（代理接口）
	 * @param options
	 * @param provider
	 * @param callback
	 */
	public void getCommondityManageStoreList(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		// The name matches the non-Oth model's method, but the call goes to getAgentStoreListOth,
		// so callers can switch models without renaming.
		mClient.getAgentStoreListOth(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}
	/**
	 *商品管理-上架商品
	 * @param options
	 * @param provider
	 * @param callback
	 */
	public void upShelfOth(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		// Sends upShelfOth; the per-item toggle below is a different endpoint.
		mClient.upShelfOth(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	/**
	 * 商品管理-商品上下架（代理接口）
	 * @param options
	 * @param provider
	 * @param callback
	 */
	public void onOffShelfCommOth(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		mClient.onOffShelfCommOth(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	/**
	 * 商品管理-门店全部上下架
	 * @param options
	 * @param provider
	 * @param callback
	 */
	public void onOffShelfAllCommOth(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		// Whole-store toggle: a single request, with no per-item loop on the client side.
		mClient.onOffShelfAllCommOth(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	/**
	 * 公共接口-获取属性列表
	 * @param options
	 * @param provider
	 * @param callback
	 */
	public void getCommoditySpecifitionsListOth(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		// Fetches the attribute list via the Oth endpoint, on the same IO-to-main-thread pipeline.
		mClient.getCommoditySpecifitionsListOth(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}
}
