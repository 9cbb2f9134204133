/*
 * Loads home page data and version information together. load builds two JSON bodies, one from the
 * caller's parameters and one from a fixed map. It fires getRHomePageData and getVersion, then
 * zips their first responses into a two-element list. Both requests are subscribed on the IO
 * scheduler, and the combined list, or the first error from either call, reaches the observer on
 * the Android main thread.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.DefaultModel;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class RHomePageModelImpl implements DefaultModel<List<ResponseBody>> {

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    private static class SingletonHolder {
        public static final RHomePageModelImpl instance = new RHomePageModelImpl();
    }

    public static RHomePageModelImpl getInstance() {
        return SingletonHolder.instance;
    }
    private List<ResponseBody> list;
    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycle, Observer observer) {
        // The zip function below makes a fresh list for each emission, with the home page body at
        // index 0 and the version body at index 1.
        list = new ArrayList<>();
        // The version request ignores the caller's parameters and always sends these two fixed
        // entries.
        Map<String,String> vmap = new HashMap<>();
        vmap.put("merchantType","1");
        vmap.put("agentNumber","1");
        String json = MyGson.toJson(params);
        String versionJson = MyGson.toJson(vmap);
        // zip emits only after both requests have answered; if either fails, the other is disposed
        // and the observer gets that error with no list.
        Observable.zip(mClient.getRHomePageData(json), mClient.getVersion(versionJson), new BiFunction<ResponseBody, ResponseBody, Object>() {
            @Override
            public Object apply(ResponseBody body, ResponseBody body2) throws Exception {
                List<ResponseBody> list = new ArrayList<>();
                // Storing null instead of skipping keeps each body at its fixed index, so readers
                // can take index 0 and 1 without searching.
                if (body!=null){
                    list.add(body);
                }else {
                    list.add(null);
                }
                if (body2!=null){
                    list.add(body2);
                }else {
                    list.add(null);
                }
                return list;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }
}
