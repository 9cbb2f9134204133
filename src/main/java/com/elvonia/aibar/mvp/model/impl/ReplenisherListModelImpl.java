/*
 * Implements Default1Model<ResponseBody>.load to list replenishers. The params map is turned into
 * a string by MyGson.toJson and sent to MallRequest.selectReplenisher on the io scheduler, and the
 * result is delivered to the caller's Observer on the Android main thread. getInstance returns one
 * lazily created shared instance.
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

public class ReplenisherListModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public ReplenisherListModelImpl()  {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static ReplenisherListModelImpl getInstance() {
        return ReplenisherListModelImpl.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final ReplenisherListModelImpl instance = new ReplenisherListModelImpl();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String param = MyGson.toJson(params);
        // Any paging or filtering must be carried in params, since this model stores nothing
        // between calls.
        mClient.selectReplenisher(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
