/*
 * Saves a replenisher and reads a replenisher's stores through a MallRequest client built in the
 * constructor. Both methods pass the MyGson.toJson form of the params map to one client method,
 * subscribe on the io scheduler and deliver to the caller's Observer on the main thread. A single
 * shared instance is created lazily by the holder class.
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

public class ReplenisherAddModelImpl {

    private MallRequest mClient;

    public ReplenisherAddModelImpl()  {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static ReplenisherAddModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final ReplenisherAddModelImpl instance = new ReplenisherAddModelImpl();
    }

    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String param = MyGson.toJson(params);
        // Despite its name, load here sends a save request through saveReplenisher rather than a
        // read.
        mClient.saveReplenisher(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public void getReplenisherStores(Map<String, Object> params,LifecycleProvider lifecycleProvider, Observer callback) {
        String param = MyGson.toJson(params);
        // Fetches the stores attached to a replenisher via getReplenisherStores. Which replenisher
        // is meant is set only by the params map.
        mClient.getReplenisherStores(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
