/*
 * Sends a request through MallRequest.getCommitReplacementRecord. load adds the saved token to the
 * parameters, serializes them to JSON and subscribes the caller's Observer, with the call on the
 * io scheduler and the callbacks on the Android main thread. A shared instance is created lazily
 * through the holder class.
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

public class SubcommitModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public SubcommitModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static SubcommitModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final SubcommitModelImpl instance = new SubcommitModelImpl();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider,
                     Observer observer) {
        // This writes into the caller's map, replacing any token it already held, and it must come
        // before toJson so the token is in the sent JSON; the fallback passed to SPUtils is the
        // empty string.
        params.put("token", SPUtils.getData("token",""));
        String paramStr = MyGson.toJson(params);
        mClient.getCommitReplacementRecord(paramStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
