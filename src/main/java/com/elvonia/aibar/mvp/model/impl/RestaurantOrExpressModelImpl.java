/*
 * Groups the store-editing and store-detail requests behind a lazily created single instance that
 * holds one MallRequest client. Each of the four methods serializes its params map to JSON with
 * MyGson and calls one MallRequest endpoint with that string. It subscribes on the io scheduler
 * and hands results to the observer on the Android main thread. Callers choose between the two
 * detail methods themselves; nothing here decides which kind of store is involved.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RestaurantOrExpressModelImpl {

    private MallRequest mClient;

    public RestaurantOrExpressModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static RestaurantOrExpressModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The instance is built when this class is first initialized, which happens on the first
     * getInstance call.
     */
    private static class SingletonHolder {

        public static final RestaurantOrExpressModelImpl instance = new RestaurantOrExpressModelImpl();
    }

    /**
     * 修改门店信息
     */
    public void updateStore(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        String json = MyGson.toJson(params);
        mClient
                .updateStore(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取选择器标识
     */
    public void getHotelType(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        String json = MyGson.toJson(params);
        mClient
                .getHotelType(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取运营门店详情信息
     */
    public void getStoreDetail(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        // Calls getStoreDetailBusiness; getStoreDetailOth below differs only in calling
        // getStoreDetailBusinessOth.
        String json = MyGson.toJson(params);
        mClient
                .getStoreDetailBusiness(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 非运营门店详情信息
     */
    public void getStoreDetailOth(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        String json = MyGson.toJson(params);
        mClient
                .getStoreDetailBusinessOth(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
