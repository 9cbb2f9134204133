/*
 * Backs the scan-to-add-dishes flow with two MallRequest calls: one fetches the commodity list
 * found by a scan, the other links a chosen commodity. Both serialize the caller's map unchanged
 * to JSON, run on the IO scheduler and report to the observer on the main thread. A single shared
 * instance comes from getInstance through a lazily loaded holder class.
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
 * <b>功能描述：</b>扫码加菜 <br>
 * <b>类：</b>ChooseCommodityListOthModelImpl <br>
 * <b>用法：</b>ChooseCommodityListOthModelImpl
 * .getInstance();<br>
 */
public class ChooseCommodityListOthModelImpl{
	
	private MallRequest mClient;

	public ChooseCommodityListOthModelImpl() {
		// The client is created once per instance; the holder instance is the one normally reused.
		mClient = ServiceGenerator.createService(MallRequest.class);
	}
	
	private static class SingletonHolder {
		public static final ChooseCommodityListOthModelImpl instance = new ChooseCommodityListOthModelImpl();
	}
	
	public static ChooseCommodityListOthModelImpl getInstance() {
		return SingletonHolder.instance;
	}
	
	
	
	
	
	/**
	 * 扫码得到商品列表
	 */
	public void getClassificationCommodityNoListOth(Map<String, Object> params,LifecycleProvider lifecycleProvider, Observer observer) {
		String json = MyGson.toJson(params);
		mClient.getClassificationCommodityNoListOth(json)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}
	
	/**
	 * 选择商品
	 */
	public void relationCommodityOth(Map<String, Object> params,
			LifecycleProvider lifecycleProvider, Observer observer) {
		// Like the list call, the map is sent as is, and no token or other field is added here.
		String json = MyGson.toJson(params);
		mClient.relationCommodityOth(json)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}
	
	
	
	
	
	
	
	
	
	
}
