/*
 * Submits an order to the mall service through the client's commitOrder call and reports the reply
 * to the caller's observer. The singleton, built lazily by its holder class, owns one MallRequest
 * client. load serializes the parameter map to a JSON string, runs the request on an IO thread and
 * switches to the Android main thread for delivery.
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

public class CompleteOrderModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public CompleteOrderModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final CompleteOrderModelImpl instance =
                new CompleteOrderModelImpl();
    }

    public static CompleteOrderModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> paramMap,
                     LifecycleProvider lifecycle,
                     Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        // Every load call subscribes anew, so each call sends its own commitOrder request.
        mClient.commitOrder(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
