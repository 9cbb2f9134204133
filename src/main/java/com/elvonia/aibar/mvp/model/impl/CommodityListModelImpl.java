/*
 * Implements Default1Model's load by requesting the goods list through getCommodityList, so code
 * working with a Default1Model can use it as one more list source.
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
 * 门店平台 已审核商品列表
 */

public class CommodityListModelImpl implements Default1Model<okhttp3.ResponseBody> {

	private MallRequest mClient;

	public CommodityListModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The shared instance is built once, on the first getInstance call.
     */
    @SuppressWarnings("all")
    private static class SingletonHolder {
        public static final CommodityListModelImpl instance = new CommodityListModelImpl();
    }

    public static CommodityListModelImpl getInstance() {
        return SingletonHolder.instance;
    }
    
 
    @Override
    public void load(Map<String, Object> options, LifecycleProvider provider, Observer callback) {
        String query = MyGson.toJson(options);
		// Same pipeline as the other models: one MyGson string goes in, the request runs on the IO
		// scheduler, and the Observer's callbacks run on the main thread.
		mClient.getCommodityList(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
    }

}
