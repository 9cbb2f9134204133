/*
 * Runs the queryEquipmentStatisticsCenter request of MallRequest. load converts the argument map
 * with MyGson, executes the call on the IO scheduler and delivers the result to the listener on
 * the Android main thread. getInstance returns the one shared instance.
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

public class EquipmentStatisticsCenterModelImpl implements Default1Model<ResponseBody> {

    /**
     * One client per instance, made at construction and reused by each load.
     */
    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    private static class SingletonHolder {
        public static final EquipmentStatisticsCenterModelImpl instance = new EquipmentStatisticsCenterModelImpl();
    }

    public static EquipmentStatisticsCenterModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> args, LifecycleProvider lifecycle, Observer listener) {
        String jsonStr = MyGson.toJson(args);
        // observeOn is needed so a listener that updates views is called on the main thread.
        mClient.queryEquipmentStatisticsCenter(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
