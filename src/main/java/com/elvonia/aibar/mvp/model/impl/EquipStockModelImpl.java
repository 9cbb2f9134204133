/*
 * Requests queryEquipmentDetail from MallRequest: load serializes the argument map with MyGson,
 * passes the string as the only argument and subscribes the listener. getInstance returns the one
 * shared instance whose client is used for each call.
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
import okhttp3.ResponseBody;

import java.util.Map;

public class EquipStockModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    private static class SingletonHolder {
        public static final EquipStockModelImpl instance = new EquipStockModelImpl();
    }

    public static EquipStockModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> args, LifecycleProvider lifecycle, Observer listener) {
        String jsonStr = MyGson.toJson(args);
        // subscribeOn moves the request to the IO scheduler; observeOn brings each callback back
        // to the Android main thread.
        mClient.queryEquipmentDetail(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
