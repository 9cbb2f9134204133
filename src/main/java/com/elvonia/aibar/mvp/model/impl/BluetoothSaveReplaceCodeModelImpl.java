/*
 * Sends a parameter map to MallRequest.saveReplaceCodeRJ as one serialized string and hands the
 * resulting stream to the caller's observer. The call runs on the RxJava io scheduler and its
 * result is delivered on the Android main thread; getInstance gives the shared instance.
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

public class BluetoothSaveReplaceCodeModelImpl implements Default1Model<okhttp3.ResponseBody>{

    /**
     * Created once in the constructor and reused by every load call on this instance.
     */
    private MallRequest mClient;

    public BluetoothSaveReplaceCodeModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static BluetoothSaveReplaceCodeModelImpl getInstance() {
        return BluetoothSaveReplaceCodeModelImpl.SingletonHolder.instance;
    }

    /**
     * Returns before the request finishes; observer hears back later.
     */
    @Override
    public void load(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        mClient.saveReplaceCodeRJ(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static class SingletonHolder {
        public static final BluetoothSaveReplaceCodeModelImpl instance = new BluetoothSaveReplaceCodeModelImpl();
    }

}
