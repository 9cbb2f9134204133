/*
 * Submits verification data. load turns the parameter map into JSON and sends it with the client's
 * commitVerified call on the IO scheduler. The response reaches the Observer on the Android main
 * thread, which fulfils the Default1Model contract for ResponseBody results.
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

/**
 * 名称:VerifiedCommitModelImpl
 * 描述:Verified model impl
 */

public class VerifiedCommitModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public VerifiedCommitModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static VerifiedCommitModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        /**
         * Created when getInstance first touches this holder, so the client is only built once for
         * callers that use getInstance.
         */
        public static final VerifiedCommitModelImpl instance = new VerifiedCommitModelImpl();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // Keys and values are sent exactly as the caller put them; nothing is added here.
        String data = MyGson.toJson(params);
        mClient.commitVerified(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
              .subscribe(observer);
    }
}
