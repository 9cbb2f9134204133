/*
 * Requests commodity prices from the mall service for an observer the caller supplies. One shared
 * instance, created lazily through the holder class, owns a MallRequest client. load serializes
 * the parameter map to JSON, runs the call on an IO thread and delivers the reply on the Android
 * main thread.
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

public class CommodityPriceModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public CommodityPriceModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final CommodityPriceModelImpl instance =
                new CommodityPriceModelImpl();
    }

    public static CommodityPriceModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> paramMap,
                     LifecycleProvider lifecycle,
                     Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        // The request only starts at subscribe. load returns at once, and the observer gets
        // results later on the main thread.
        mClient.commodityPriced(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
