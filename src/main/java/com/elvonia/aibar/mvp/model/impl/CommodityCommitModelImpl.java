/*
 * Implements Default1Model's load by fetching the goods list through getCommitReplacement, so code
 * holding a Default1Model can load it without knowing this class.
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

/**
 * 门店平台 提交审核商品列表
 */

public class CommodityCommitModelImpl implements Default1Model<okhttp3.ResponseBody> {

	private MallRequest mClient;

	public CommodityCommitModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * Holder idiom: the shared instance is built once, on the first getInstance call.
     */
    @SuppressWarnings("all")
    private static class SingletonHolder {
        public static final CommodityCommitModelImpl instance = new CommodityCommitModelImpl();
    }

    public static CommodityCommitModelImpl getInstance() {
        return SingletonHolder.instance;
    }
    
 
    @Override
    public void load(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
        String query = MyGson.toJson(options);
		// The options go as one MyGson string; the request runs on the IO scheduler, and the
		// Observer is called back on the main thread.
		mClient.getCommitReplacement(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
    }

}
