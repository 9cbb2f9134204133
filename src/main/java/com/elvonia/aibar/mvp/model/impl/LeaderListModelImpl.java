/*
 * Loads the leader list by calling MallRequest selectReceiver with the JSON form of the request
 * map. As in the other models, the request runs on the IO scheduler and the Observer gets the
 * ResponseBody on the Android main thread. The client belongs to the single instance from
 * getInstance.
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
 * 领导列表Model
 */
public class LeaderListModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public LeaderListModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final LeaderListModelImpl instance = new LeaderListModelImpl();
    }

    public static LeaderListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> map,
                     LifecycleProvider lifecycleProvider, Observer observer) {
        // The map is serialized at call time, so the caller may reuse it afterwards.
        String mapJson = MyGson.toJson(map);
        mClient.selectReceiver(mapJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
