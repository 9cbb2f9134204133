/*
 * Marks all unread messages as read with a single request: load serializes the parameter map to
 * JSON, posts it through the MallRequest client on the IO scheduler, and hands the response body
 * to the observer on the main thread.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * <b>功能描述：</b>一键已读 <br>
 * <b>类：</b>ClearNoReadModelImpl <br>
 * <b>用法：</b>ClearNoReadModelImpl
 * .getInstance();<br>
 */
public class ClearNoReadModelImpl implements Default1Model<ResponseBody>{
	
	private MallRequest mClient;

	public ClearNoReadModelImpl() {
		// The client is made when the instance is constructed, which for getInstance callers
		// happens once.
		mClient = ServiceGenerator.createService(MallRequest.class);
	}
	
	private static class SingletonHolder {
		public static final ClearNoReadModelImpl instance = new ClearNoReadModelImpl();
	}
	
	/**
	 * Lazily created single instance, through the holder-class idiom.
	 */
	public static ClearNoReadModelImpl getInstance() {
		return SingletonHolder.instance;
	}

	@Override
	public void load(Map<String, Object> params,
			LifecycleProvider lifecycleProvider, Observer observer) {
		// No token is added here, so the caller's map must carry whatever the endpoint needs.
		String json = MyGson.toJson(params);
		mClient.clearNoReadMessage(json)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}
	
}
