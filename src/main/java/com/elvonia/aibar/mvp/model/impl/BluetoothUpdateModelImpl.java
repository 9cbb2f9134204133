/*
 * Sends a parameter map to MallRequest.saveInitialCode as one serialized string. The request runs
 * on the io scheduler, and the caller's observer is notified on the Android main thread.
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

public class BluetoothUpdateModelImpl implements Default1Model<okhttp3.ResponseBody>{

    /**
     * Each instance gets its client from its own createService call in the constructor.
     */
    private MallRequest mClient;

    public BluetoothUpdateModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static BluetoothUpdateModelImpl getInstance() {
        return BluetoothUpdateModelImpl.SingletonHolder.instance;
    }

    /**
     * Through Default1Model this class takes the same load call as the two Bluetooth save-code
     * models; only the MallRequest method differs.
     */
    @Override
    public void load(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        mClient.saveInitialCode(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static class SingletonHolder {
        public static final BluetoothUpdateModelImpl instance = new BluetoothUpdateModelImpl();
    }

}
