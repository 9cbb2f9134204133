/*
 * Fetches hotel restaurant information: getHotelRestaurantInfo turns the caller's map into JSON
 * with MyGson and hands it to the matching MallRequest call. Network work is subscribed on the IO
 * scheduler and results reach the Observer on the Android main thread, so its callbacks run on the
 * UI thread. The client lives in the shared instance returned by getInstance.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

import java.util.Map;

/**
 * 酒店餐厅信息 model
 */
public class HotelRestaurantModelImpl {

    private MallRequest mClient;

    public HotelRestaurantModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * JVM class initialization makes this lazy creation thread-safe without locking.
     */
    private static class SingletonHolder {
        public static final HotelRestaurantModelImpl instance = new HotelRestaurantModelImpl();
    }

    public static HotelRestaurantModelImpl getInstance() {
        return HotelRestaurantModelImpl.SingletonHolder.instance;
    }

    public void getHotelRestaurantInfo(Map<String, Object> map, LifecycleProvider lifecycleProvider,
                                          Observer<ResponseBody> observable) {
        String mapJson = MyGson.toJson(map);
        mClient.getHotelRestaurantInfo(mapJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observable);
    }
}
