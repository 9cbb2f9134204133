/*
 * Implements Default1Model with the getStoreManagementList endpoint, the same one used by
 * ScanModelImpl.load and by StockStoreListModelImpl.getStoreList and get11. load serializes the
 * map to JSON, runs the call on the io scheduler, and delivers the result to the observer on the
 * Android main thread.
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
 * 首页加机
 */
public class StoreManagementListModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public StoreManagementListModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final StoreManagementListModelImpl instance = new StoreManagementListModelImpl();
    }

    public static StoreManagementListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Each call builds a new JSON string and a new subscription; nothing from earlier calls is
     * kept.
     */
    @Override
    public void load(Map<String, Object> mapParam, LifecycleProvider cycle, Observer observer) {
        String json = MyGson.toJson(mapParam);
        mClient.getStoreManagementList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
