/*
 * Fetches unread counts per message type through queryNoReadNumberOfEachType. The map is sent as
 * one JSON string. No token is added here, unlike the message list model, so everything the
 * request carries comes from the caller's map alone.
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
import okhttp3.ResponseBody;

import java.util.Map;

public class MessageNoReadOfEachTypeModelImpl implements Default1Model<ResponseBody> {
    public static MessageNoReadOfEachTypeModelImpl getInstance() {
        return MessageNoReadOfEachTypeModelImpl.SingletonHolder.instance;
    }

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    /**
     * Returns at once. The observer's callbacks run later on the main thread, after the call has
     * finished on an I/O thread.
     */
    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(params);
        mClient.queryNoReadNumberOfEachType(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static class SingletonHolder {
        public static final MessageNoReadOfEachTypeModelImpl instance = new MessageNoReadOfEachTypeModelImpl();
    }
}
