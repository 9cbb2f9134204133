/*
 * Sends the caller's map to MallRequest.getqueryBill as a MyGson.toJson string and subscribes the
 * caller's observer. The request runs on the io scheduler and results are delivered on the Android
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

public class CheckDataModelImpl implements Default1Model<ResponseBody>{

    private MallRequest mClient;

    public CheckDataModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static CheckDataModelImpl getInstance() {
        return CheckDataModelImpl.SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        // CheckParticularsModel.load makes this same getqueryBill call, so both send identical
        // requests for identical maps.
        mClient.getqueryBill(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Built lazily by the JVM when getInstance first touches it.
     */
    private static class SingletonHolder {
        public static final CheckDataModelImpl instance = new CheckDataModelImpl();
    }

}
