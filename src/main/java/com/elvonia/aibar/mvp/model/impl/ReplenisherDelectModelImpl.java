/*
 * Implements Default1Model<ResponseBody>.load as a delete. The params map is turned into a string
 * by MyGson.toJson and sent to MallRequest.deleteReplenisher on the io scheduler, and the outcome
 * is delivered to the caller's Observer on the main thread. getInstance returns one lazily created
 * shared instance.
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

public class ReplenisherDelectModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public ReplenisherDelectModelImpl()  {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static ReplenisherDelectModelImpl getInstance() {
        return ReplenisherDelectModelImpl.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final ReplenisherDelectModelImpl instance = new ReplenisherDelectModelImpl();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String param = MyGson.toJson(params);
        // Through the shared Default1Model interface, callers start this delete with the same load
        // call they use for the read models in this package.
        mClient.deleteReplenisher(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
