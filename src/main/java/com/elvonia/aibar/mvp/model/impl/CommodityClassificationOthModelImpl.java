/*
 * Oth counterpart of the category-list model: fetches a store list and the category-record list
 * through the Oth MallRequest calls. Both methods serialize the options map with MyGson, run the
 * call on the IO scheduler and report to the Observer on the Android main thread.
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
 * 第三方平台 品类档案列表
 */

public class CommodityClassificationOthModelImpl {

	private MallRequest mClient;

	public CommodityClassificationOthModelImpl() {
		mClient = ServiceGenerator.createService(MallRequest.class);
	}

	/**
	 * The holder class delays construction of the shared instance until the first getInstance
	 * call.
	 */
	@SuppressWarnings("all")
	private static class SingletonHolder {
		public static final CommodityClassificationOthModelImpl instance = new CommodityClassificationOthModelImpl();
	}

	public static CommodityClassificationOthModelImpl getInstance() {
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
		// Keeps the method name getStoreList but calls getAgentStoreListOth, so callers that
		// switch between the two models need no rename.
		mClient.getAgentStoreListOth(query)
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
	public void getClassificationOth(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
		String query = MyGson.toJson(options);
		mClient.getClassificationOth(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

}
