/*
 * Fetches a performance overview. load serialises the parameter map to JSON, calls
 * MallRequest.queryPerformanceOverview and subscribes the observer. The request runs on the IO
 * scheduler, and the ResponseBody or error arrives on the Android main thread.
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

public class PerformanceOverviewModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient  = ServiceGenerator.createService(MallRequest.class);

    private static class SingletonHolder {
        public static final PerformanceOverviewModelImpl instance = new PerformanceOverviewModelImpl();
    }

    /**
     * Every call returns the one instance the holder class creates when first touched, so the
     * MallRequest client is built only once.
     */
    public static PerformanceOverviewModelImpl getInstance() {
        return PerformanceOverviewModelImpl.SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycle, Observer observer) {
        String json = MyGson.toJson(params);
        mClient.queryPerformanceOverview(json).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()). subscribe(observer);
    }
}
