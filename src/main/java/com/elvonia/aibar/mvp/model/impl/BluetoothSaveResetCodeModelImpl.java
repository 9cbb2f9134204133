/*
 * Serializes the caller's parameter map with MyGson.toJson and submits it through
 * MallRequest.saveResetCodeRJ, so the caller's observer receives the outcome.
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

public class BluetoothSaveResetCodeModelImpl implements Default1Model<okhttp3.ResponseBody>{

    private MallRequest mClient;

    public BluetoothSaveResetCodeModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * Backed by SingletonHolder, which the JVM initializes once, on the first call, so every call
     * returns the same object.
     */
    public static BluetoothSaveResetCodeModelImpl getInstance() {
        return BluetoothSaveResetCodeModelImpl.SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        // subscribeOn keeps the request off the main thread; without observeOn the observer would
        // be called on an io thread instead of the main thread.
        mClient.saveResetCodeRJ(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static class SingletonHolder {
        public static final BluetoothSaveResetCodeModelImpl instance = new BluetoothSaveResetCodeModelImpl();
    }

}
