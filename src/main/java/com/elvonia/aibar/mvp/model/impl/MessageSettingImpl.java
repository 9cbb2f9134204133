/*
 * Queries message settings through queryMessageSetting. It follows the same shape as the other
 * models: a lazily built singleton holding one MallRequest client, whose load serializes the map
 * to JSON, subscribes on the I/O scheduler and observes on the Android main thread.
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

public class MessageSettingImpl implements Default1Model<ResponseBody> {
    public static MessageSettingImpl getInstance() {
        return MessageSettingImpl.SingletonHolder.instance;
    }

    /**
     * Created once, when the singleton is constructed, so every load call reuses the same client.
     */
    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(params);
        mClient.queryMessageSetting(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static class SingletonHolder {
        public static final MessageSettingImpl instance = new MessageSettingImpl();
    }
}
