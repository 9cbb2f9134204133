/*
 * Sends an add-equipment request. load serialises the parameter map to JSON with MyGson and passes
 * it to MallRequest.addEquipment. It then subscribes the observer, so the network call runs on the
 * IO scheduler and its results arrive on the Android main thread.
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

public class OutEquipAddModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient  = ServiceGenerator.createService(MallRequest.class);

    private static class SingletonHolder {
        public static final OutEquipAddModelImpl instance = new OutEquipAddModelImpl();
    }

    public static OutEquipAddModelImpl getInstance() {
        return OutEquipAddModelImpl.SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycle, Observer observer) {
        String json = MyGson.toJson(params);
        // subscribeOn picks the thread that performs the request; observeOn moves onNext, onError
        // and onComplete to the main thread so the observer may update views.
        mClient.addEquipment(json).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
