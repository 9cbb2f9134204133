/*
 * Requests the other hotel restaurant information through MallRequest getHotelRestaurantInfoOth,
 * in the same way as its sibling models. The map is serialized to one JSON string and the call
 * runs on the IO scheduler. The Observer then receives the ResponseBody or the error on the
 * Android main thread.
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
 * 其他酒店餐厅信息 model
 */
public class HotelRestaurantOthModelImpl {

    private MallRequest mClient;

    public HotelRestaurantOthModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final HotelRestaurantOthModelImpl instance = new HotelRestaurantOthModelImpl();
    }

    public static HotelRestaurantOthModelImpl getInstance() {
        return HotelRestaurantOthModelImpl.SingletonHolder.instance;
    }

    public void getHotelRestaurantInfoOth(Map<String, Object> map, LifecycleProvider lifecycleProvider,
                                       Observer<ResponseBody> observable) {
        String mapJson = MyGson.toJson(map);
        // The JSON is built before the call, so later changes to the caller's map do not affect
        // this request.
        mClient.getHotelRestaurantInfoOth(mapJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observable);
    }
}
