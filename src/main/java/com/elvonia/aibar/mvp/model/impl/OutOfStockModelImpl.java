/*
 * Runs an out-of-stock query. load serialises the caller's parameter map to JSON with MyGson and
 * sends it through MallRequest.queryOutOfStock on the IO scheduler. The ResponseBody or error is
 * delivered to the observer on the Android main thread.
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

public class OutOfStockModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient  = ServiceGenerator.createService(MallRequest.class);

    /**
     * Initialised by the JVM on the first getInstance call, so one shared instance and client
     * serve all callers.
     */
    private static class SingletonHolder {
        public static final OutOfStockModelImpl instance = new OutOfStockModelImpl();
    }

    public static OutOfStockModelImpl getInstance() {
        return OutOfStockModelImpl.SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycle, Observer observer) {
        String json = MyGson.toJson(params);
        mClient.queryOutOfStock(json).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
