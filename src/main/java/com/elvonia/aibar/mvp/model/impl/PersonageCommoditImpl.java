/*
 * Loads a personal commodity list. load adds the stored token to the caller's map, serialises the
 * map to JSON and sends it through MallRequest.getPersonageCommodity on the IO scheduler. Results
 * are delivered to the observer on the Android main thread.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.ResponseBody;

public class PersonageCommoditImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient  = ServiceGenerator.createService(MallRequest.class);

    private static class SingletonHolder {
        public static final PersonageCommoditImpl instance = new PersonageCommoditImpl();
    }

    public static PersonageCommoditImpl getInstance() {
        return PersonageCommoditImpl.SingletonHolder.instance;
    }

    @Override
    public void load(Map map, LifecycleProvider lifecycle, Observer observer) {
        // Writes into the caller's map, so the token stays in it after the call and replaces any
        // "token" entry the caller had set.
        map.put("token", SPUtils.getData("token", ""));
        String json = MyGson.toJson(map);
        mClient.getPersonageCommodity(json).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        }
}
