/*
 * Requests the mall service's orderAddress endpoint on behalf of an observer the caller supplies.
 * The singleton, created lazily by its holder class, owns one MallRequest client. load serializes
 * the parameter map to a JSON string, runs the request on an IO thread and delivers the reply on
 * the Android main thread.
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

public class CorderInfoModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public CorderInfoModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final CorderInfoModelImpl instance =
                new CorderInfoModelImpl();
    }

    public static CorderInfoModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> paramMap,
                     LifecycleProvider lifecycle,
                     Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        // load is the only operation. Each call issues one orderAddress request and returns before
        // it completes.
        mClient.orderAddress(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
