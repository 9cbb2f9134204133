/*
 * Fetches the device list for a store. The params map is turned into a string by MyGson.toJson,
 * sent to MallRequest.getStoreManagementList on the io scheduler, and the result is delivered to
 * the caller's Observer on the main thread. One shared instance comes from the lazy holder class.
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

public class RelationStoreDeviceListModelImpl {

    private MallRequest mClient;

    public RelationStoreDeviceListModelImpl()  {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static RelationStoreDeviceListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final RelationStoreDeviceListModelImpl instance = new RelationStoreDeviceListModelImpl();
    }

    public void getStoreManagementList(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String param = MyGson.toJson(params);
        // getStoreManagementList is also called by ReceiveStoreListModelImpl and
        // RelationStoreOrderListModelImpl, so the params map is what distinguishes this query from
        // theirs.
        mClient.getStoreManagementList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
