/*
 * Loads the home page data on its own. load logs a step marker, adds the stored token to the
 * caller's map and serialises it to JSON. It then calls getRHomePageData, the same endpoint
 * RHomePageModelImpl pairs with the version request, without that pairing. The request runs on the
 * IO scheduler and the observer is notified on the Android main thread.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 获取首页 data
 */

public class RHomepayModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    private static class SingletonHolder {
        public static final RHomepayModelImpl instance = new RHomepayModelImpl();
    }

    public static RHomepayModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycle, Observer observer) {
        LogUtils.d("第二步");
        // Overwrites any "token" the caller set, and the entry stays in the caller's map
        // afterwards.
        params.put("token", SPUtils.getData("token", ""));
        String json = MyGson.toJson(params);
        mClient.getRHomePageData(json).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }
}
