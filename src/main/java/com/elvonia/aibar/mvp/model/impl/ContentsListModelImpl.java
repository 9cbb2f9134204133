/*
 * Fetches content through the client's selectContent call for an observer the caller supplies. The
 * lazily created singleton keeps one MallRequest client. load turns the parameter map into a JSON
 * string, runs the request on an IO thread and delivers the result on the Android main thread.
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

public class ContentsListModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public ContentsListModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final ContentsListModelImpl instance =
                new ContentsListModelImpl();
    }

    public static ContentsListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Implements Default1Model's load. The request starts on subscribe, and load returns before
     * any result arrives.
     */
    @Override
    public void load(Map<String, Object> paramMap,
                     LifecycleProvider lifecycle,
                     Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        mClient.selectContent(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
