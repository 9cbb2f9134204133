/*
 * Queries data summary types through the mall service's queryDataSummaryType call for an observer
 * the caller supplies. A lazily created singleton owns one MallRequest client. load serializes the
 * parameter map to JSON, runs the request on an IO thread and delivers the reply on the Android
 * main thread.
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

public class DataSummaryTypeModelImpl implements Default1Model<ResponseBody> {


    private MallRequest mClient;

    public DataSummaryTypeModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final DataSummaryTypeModelImpl instance =
                new DataSummaryTypeModelImpl();
    }

    public static DataSummaryTypeModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    //获取数据汇总类型
    @Override
    public void load(Map<String, Object> paramMap,
                     LifecycleProvider lifecycle,
                     Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        // Same pipeline as DataSummaryModelImpl, but routed to queryDataSummaryType. Each model
        // holds its own client instance.
        mClient.queryDataSummaryType(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
