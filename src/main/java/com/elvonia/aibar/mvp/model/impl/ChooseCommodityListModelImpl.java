/*
 * Wraps three MallRequest calls used when choosing commodities: the classified commodity list, the
 * list found by scanning, and linking a chosen commodity. Each method serializes the caller's map
 * to one JSON string, runs the request on the IO scheduler and posts results to the observer on
 * the main thread. Nothing is added to the map here, so the JSON holds exactly the caller's
 * entries, unlike the models that insert the token.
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
 * <b>功能描述：</b>选择商品 <br>
 * <b>类：</b>ChooseCommodityListModelImpl <br>
 * <b>用法：</b>ChooseCommodityListModelImpl
 * .getInstance();<br>
 */
public class ChooseCommodityListModelImpl{
	
	private MallRequest mClient;

	/**
	 * Each instance builds its own MallRequest client, so callers that use getInstance share one
	 * client while the public constructor can still create others.
	 */
	public ChooseCommodityListModelImpl() {
		mClient = ServiceGenerator.createService(MallRequest.class);
	}
	
	private static class SingletonHolder {
		public static final ChooseCommodityListModelImpl instance = new ChooseCommodityListModelImpl();
	}
	
	/**
	 * Returns the single instance created lazily, when SingletonHolder is first touched.
	 */
	public static ChooseCommodityListModelImpl getInstance() {
		return SingletonHolder.instance;
	}

	/**
	 * The request starts at subscribe; results arrive later, posted to the main thread through the
	 * given observer.
	 */
	public void getClassificationCommodityList(Map<String, Object> params,
			LifecycleProvider lifecycleProvider, Observer observer) {
		String json = MyGson.toJson(params);
		mClient.getClassificationCommodityList(json)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}
	
	
	
	
	/**
	 * 扫码得到商品列表
	 */
	public void getClassificationCommodityNoList(Map<String, Object> params,LifecycleProvider lifecycleProvider, Observer observer) {
		String json = MyGson.toJson(params);
		mClient.getClassificationCommodityNoList(json)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}
	
	/**
	 * 选择商品
	 */
	public void relationCommodity(Map<String, Object> params,
			LifecycleProvider lifecycleProvider, Observer observer) {
		// Uses the same serialize-then-subscribe steps as the list calls, only against the
		// relationCommodity endpoint.
		String json = MyGson.toJson(params);
		mClient.relationCommodity(json)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}
	
	
	
	
	
	
	
	
	
	
}
