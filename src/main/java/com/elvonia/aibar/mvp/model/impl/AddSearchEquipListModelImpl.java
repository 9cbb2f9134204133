/*
 * Runs the shipment-order equipment search: load turns the filter map into JSON, sends it through
 * filterQuery on the IO scheduler and hands the raw ResponseBody to the Observer on the main
 * thread.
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

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * The equipment search of a shipment order (the machines that can still be added to it): the map
 * goes as JSON to filterQuery.
 */
public class AddSearchEquipListModelImpl implements Default1Model<ResponseBody> {
    /**
     * Built in the field initializer, so the implicit constructor creates the client; every
     * getInstance caller shares this one.
     */
    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    /**
     * Loaded on the first getInstance call, which creates the single shared instance then.
     */
    private static class SingletonHolder {
        public static final AddSearchEquipListModelImpl instance = new AddSearchEquipListModelImpl();
    }

    public static AddSearchEquipListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycle, Observer observer) {
        mClient.filterQuery(MyGson.toJson(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
