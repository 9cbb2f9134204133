/*
 * Updates a sign state through MallRequest.updateSignState. load adds the saved token to the
 * parameters, serializes them to JSON and subscribes the caller's Observer, with the call on the
 * io scheduler and the callbacks on the Android main thread.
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

import java.util.Map;

import okhttp3.ResponseBody;

public class UpdateSignStateModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public UpdateSignStateModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static UpdateSignStateModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final UpdateSignStateModelImpl instance = new UpdateSignStateModelImpl();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider,
                     Observer observer) {
        // This must run before toJson so the token is part of the sent JSON. It writes into the
        // caller's map and replaces any token already there, with the empty string as the
        // fallback.
        params.put("token", SPUtils.getData("token",""));
        String paramStr = MyGson.toJson(params);
        mClient.updateSignState(paramStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
