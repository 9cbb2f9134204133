/*
 * Sends a store update through MallRequest.updateStore, the same call that
 * StoreNameAddressModelImpl.updateStore makes. Here it sits behind the Default1Model<ResponseBody>
 * interface, so a presenter can hold it as a generic model. load serializes the map with MyGson
 * and subscribes the Observer, with the call on the io scheduler and the callbacks on the Android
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

public class UpdateStoreModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public UpdateStoreModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static UpdateStoreModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final UpdateStoreModelImpl instance = new UpdateStoreModelImpl();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider,
                     Observer observer) {
        String paramStr = MyGson.toJson(params);
        mClient.updateStore(paramStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
