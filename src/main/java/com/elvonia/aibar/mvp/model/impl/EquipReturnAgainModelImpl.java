/*
 * Sends the equipReturnApproval request of MallRequest. load converts the argument map with MyGson
 * and subscribes the listener, with network work on the IO scheduler and callbacks on the Android
 * main thread. getInstance hands out one shared instance and its client.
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

public class EquipReturnAgainModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    /**
     * The JVM runs this class's initializer once, on first use in getInstance, creating the
     * instance lazily.
     */
    private static class SingletonHolder {
        public static final EquipReturnAgainModelImpl instance = new EquipReturnAgainModelImpl();
    }

    public static EquipReturnAgainModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> args, LifecycleProvider lifecycle, Observer listener) {
        String jsonStr = MyGson.toJson(args);
        mClient.equipReturnApproval(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
