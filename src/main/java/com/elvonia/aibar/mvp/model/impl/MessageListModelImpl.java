/*
 * Requests the per-type message list through queryMessageListOfEachType. load first adds the
 * stored token to the caller's map, then serializes the map to JSON, runs the call on the I/O
 * scheduler and reports to the observer on the Android main thread.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

import java.util.Map;

public class MessageListModelImpl implements Default1Model<ResponseBody> {
    public static MessageListModelImpl getInstance() {
        return MessageListModelImpl.SingletonHolder.instance;
    }

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // This writes into the caller's own map and replaces any "token" entry already there. A
        // map that rejects put makes load throw before any request is sent.
        params.put("token", SPUtils.getData("token", ""));
        String beanRequest = MyGson.toJson(params);
        mClient.queryMessageListOfEachType(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static class SingletonHolder {
        public static final MessageListModelImpl instance = new MessageListModelImpl();
    }
}
