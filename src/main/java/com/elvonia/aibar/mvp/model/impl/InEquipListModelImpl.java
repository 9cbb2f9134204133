/*
 * Queries the list of delivered equipment. The single instance from getInstance owns a MallRequest
 * client. load serializes the request map with MyGson, calls queryDeliveredEquipList, subscribes
 * on the IO scheduler and emits to the Observer on the Android main thread.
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
 * Implements Default1Model for ResponseBody, so callers can drive it through load alone.
 */
public class InEquipListModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public InEquipListModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final InEquipListModelImpl instance = new InEquipListModelImpl();
    }

    public static InEquipListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> map, LifecycleProvider provider, Observer observer) {
        String mapJson = MyGson.toJson(map);
        mClient.queryDeliveredEquipList(mapJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
