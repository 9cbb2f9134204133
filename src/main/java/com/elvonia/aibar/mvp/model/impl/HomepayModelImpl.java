/*
 * Requests the home page data alone through getHomePageData, the same call that HomePageModelImpl
 * zips with a version request. load writes a debug log, serializes the map to JSON, runs the call
 * on the IO scheduler and reports to the observer on the main thread. The client is made once per
 * instance.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.ResponseBody;

public class HomepayModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public HomepayModelImpl() {
        // 获取Service
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * Holder whose first use by getInstance builds the shared instance.
     */
    private static class SingletonHolder {
        public static final HomepayModelImpl instance = new HomepayModelImpl();
    }

    //获取单例对象
    public static HomepayModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // The debug log is written on the calling thread, before the request chain is built.
        LogUtils.d("第二步");
        String json = MyGson.toJson(params);

        mClient.getHomePageData(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}
