/*
 * Loads records through the mall service's getCommodityLRecord call for an observer the caller
 * supplies. A lazily created singleton owns one MallRequest client. load turns the parameter map
 * into JSON, starts the request on an IO thread and delivers the reply on the Android main thread.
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

public class CrclsListModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public CrclsListModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final CrclsListModelImpl instance =
                new CrclsListModelImpl();
    }

    public static CrclsListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> paramMap,
                     LifecycleProvider lifecycle,
                     Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        // The client method name does not follow the class name, so search for getCommodityLRecord
        // when tracing this request.
        mClient.getCommodityLRecord(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
