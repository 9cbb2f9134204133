/*
 * Deletes an address through the mall service's deleteAddress call and reports the outcome to an
 * observer the caller supplies. The singleton, created lazily by its holder class, owns one
 * MallRequest client. load serializes the parameter map to JSON, runs the request on an IO thread
 * and delivers the reply on the Android main thread.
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

public class DelectAddressModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public DelectAddressModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final DelectAddressModelImpl instance =
                new DelectAddressModelImpl();
    }

    public static DelectAddressModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> paramMap,
                     LifecycleProvider lifecycle,
                     Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        // The deletion is sent on subscribe. load returns at once, and the result arrives later on
        // the main thread.
        mClient.deleteAddress(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
