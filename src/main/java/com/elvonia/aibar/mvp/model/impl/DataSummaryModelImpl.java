/*
 * Queries data summaries through the mall service's queryDataSummary call for an observer the
 * caller supplies. The singleton, built lazily by its holder class, owns one MallRequest client.
 * load serializes the parameter map to JSON, runs the request on an IO thread and delivers the
 * reply on the Android main thread.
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

public class DataSummaryModelImpl implements Default1Model<ResponseBody> {


    private MallRequest mClient;

    public DataSummaryModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final DataSummaryModelImpl instance =
                new DataSummaryModelImpl();
    }

    public static DataSummaryModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    //获取数据汇总
    @Override
    public void load(Map<String, Object> paramMap,
                     LifecycleProvider lifecycle,
                     Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        // DataSummaryTypeModelImpl runs the same pipeline but calls queryDataSummaryType on the
        // same client interface.
        mClient.queryDataSummary(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
