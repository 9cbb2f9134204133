/*
 * Fetches payment information for the chosen payment method: load requests Alipay data and
 * getWXPayInfo requests WeChat Pay data. Both turn the caller's map into JSON, send it through the
 * shared MallRequest client on the IO scheduler and deliver the response to the observer on the
 * Android main thread.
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
 * <b>功能描述：</b>选择支付方式 <br>
 * <b>类：</b>ChooseZFModelImpl <br>
 * <b>用法：</b>ChooseZFModelImpl
 * .getInstance();<br>
 */
public class ChooseZFModelImpl{
	
	private MallRequest mClient;

	public ChooseZFModelImpl() {
		mClient = ServiceGenerator.createService(MallRequest.class);
	}
	
	private static class SingletonHolder {
		public static final ChooseZFModelImpl instance = new ChooseZFModelImpl();
	}
	
	/**
	 * Returns the instance created on first access through SingletonHolder.
	 */
	public static ChooseZFModelImpl getInstance() {
		return SingletonHolder.instance;
	}
	
	
	
	/**
	 * 获取支付宝支付信息
	 */
	public void load(Map<String, Object> params,LifecycleProvider lifecycleProvider, Observer observer) {
		// The map is serialized exactly as given, so every field the payment endpoint reads must
		// already be in it.
		String json = MyGson.toJson(params);
		mClient.getAlipayInfo(json)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}
	
	
	/**
	 * 获取微信支付信息
	 */
	public void getWXPayInfo(Map<String, Object> params,LifecycleProvider lifecycleProvider, Observer observer) {
		// Follows the same steps as load, only with the WeChat Pay endpoint.
		String json = MyGson.toJson(params);
		mClient.getWXPayInfo(json)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}
	







	
	
	
}
