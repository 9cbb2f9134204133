/*
 * Fetches the full duty person list by serializing the caller's map to JSON for
 * getAllDutyPersonList and handing the reply to the Observer on the main thread. It has no model
 * interface, so callers use the named method on the getInstance instance.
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

public class DutyPersonListModelImpl {

    private MallRequest mClient;

    public DutyPersonListModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static DutyPersonListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Lazy holder: the instance is created on the first getInstance call and then reused.
     */
    private static class SingletonHolder {
        public static final DutyPersonListModelImpl instance = new DutyPersonListModelImpl();
    }

    public void getAllDutyPersonList(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // Nothing is added to the map, so any token or paging values must already be in it.
        String param = MyGson.toJson(params);
        mClient.getAllDutyPersonList(param)
                .subscribeOn(Schedulers.io())  // 在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                .subscribe(observer);
    }

}
