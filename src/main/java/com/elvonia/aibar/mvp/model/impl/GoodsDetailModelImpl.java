/*
 * Offers two requests over one MallRequest client: load fetches data through getHotelType, and
 * deleteCommodity sends a request through the deleteCommodity endpoint. Both serialize the map to
 * JSON, run the call on the IO scheduler and report to the observer on the main thread. The class
 * implements no model interface, so callers reach these methods through the concrete type.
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

public class GoodsDetailModelImpl  {
    private MallRequest mClient;

    public GoodsDetailModelImpl() {
        // 获取Service
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The shared instance is created when this holder is first touched by getInstance, not when
     * the outer class loads.
     */
    private static class SingletonHolder {
        public static final GoodsDetailModelImpl instance = new GoodsDetailModelImpl();
    }

    //获取单例对象
    public static GoodsDetailModelImpl getInstance() {
        return SingletonHolder.instance;
    }


    /**
     * Each call builds a new chain and subscription, so calling it twice sends two requests.
     */
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        String json = MyGson.toJson(params);
        mClient.getHotelType(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * Works like load but targets the deleteCommodity endpoint; nothing is added to the map, so
     * what the caller puts in is all that is sent.
     */
    public void deleteCommodity(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        String json = MyGson.toJson(params);
        mClient.deleteCommodity(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
