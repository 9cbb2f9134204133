/*
 * Sends the saveReplacement request. load converts the parameter map to a JSON string, issues the
 * call through the shared MallRequest client on the io scheduler, and reports the outcome to the
 * observer on the Android main thread.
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

/**
 * 保存补货
 */
public class SaveRepModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public SaveRepModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final SaveRepModelImpl instance = new SaveRepModelImpl();
    }

    public static SaveRepModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> mapParam, LifecycleProvider cycle, Observer observer) {
        // The map is serialized as a whole into one JSON string, which is the only argument the
        // endpoint receives, so the caller's entries decide the request content.
        String json = MyGson.toJson(mapParam);
        mClient
                .saveReplacement(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
