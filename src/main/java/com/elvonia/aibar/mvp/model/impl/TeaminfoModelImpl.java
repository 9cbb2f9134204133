/*
 * Loads team information through MallRequest.getTeamInfo: load serializes the parameter map to a
 * JSON string with MyGson and subscribes the caller's Observer. The call runs on the io scheduler
 * and results come back on the Android main thread. getInstance returns a shared instance created
 * lazily by the holder class, though the public constructor also allows separate ones.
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

public class TeaminfoModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public TeaminfoModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static TeaminfoModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final TeaminfoModelImpl instance = new TeaminfoModelImpl();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        String paramStr = MyGson.toJson(params);
        mClient.getTeamInfo(paramStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
