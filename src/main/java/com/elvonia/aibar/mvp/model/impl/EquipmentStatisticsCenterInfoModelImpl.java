/*
 * Sends the queryEquipmentStatisticsCenterInfo request of MallRequest: load turns its map into one
 * string with MyGson and subscribes the listener, with callbacks on the Android main thread. A
 * single shared instance, reached by getInstance, holds the client.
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

public class EquipmentStatisticsCenterInfoModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    /**
     * Lazy holder: the instance is made when getInstance first reads this field, not when the
     * outer class loads.
     */
    private static class SingletonHolder {
        public static final EquipmentStatisticsCenterInfoModelImpl instance = new EquipmentStatisticsCenterInfoModelImpl();
    }

    public static EquipmentStatisticsCenterInfoModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Fulfils Default1Model.load with a raw Observer listener.
     */
    @Override
    public void load(Map<String, Object> args, LifecycleProvider lifecycle, Observer listener) {
        String jsonStr = MyGson.toJson(args);
        mClient.queryEquipmentStatisticsCenterInfo(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
