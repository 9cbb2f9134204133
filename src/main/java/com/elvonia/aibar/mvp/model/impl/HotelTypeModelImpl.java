/*
 * Loads hotel types as a Default1Model: load converts the map to JSON and sends it through
 * MallRequest getHotelType. The work moves to the IO scheduler, and the ResponseBody is delivered
 * to the Observer on the Android main thread. Callers use the single lazily created instance from
 * getInstance.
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

/**
 * 酒店类型Model
 */
public class HotelTypeModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public HotelTypeModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final HotelTypeModelImpl instance = new HotelTypeModelImpl();
    }

    public static HotelTypeModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The Observer parameter is a raw type, so the compiler does not check that it accepts a
     * ResponseBody.
     */
    @Override
    public void load(Map<String, Object> map, LifecycleProvider lifecycleProvider,
                     Observer observer) {
        String mapJson = MyGson.toJson(map);
        mClient.getHotelType(mapJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
