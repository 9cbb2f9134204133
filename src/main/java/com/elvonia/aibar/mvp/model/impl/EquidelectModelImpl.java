/*
 * Deletes a device by adding the saved token to the caller's map, serializing it to JSON and
 * calling delectEquipment. The result goes to the Observer on the main thread, through the shared
 * getInstance instance.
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

/**
 * 删除机器
 */
public class EquidelectModelImpl implements Default1Model<okhttp3.ResponseBody> {

    private MallRequest mClient;

    public EquidelectModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static EquidelectModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The holder creates the instance lazily and once, when getInstance first reads it.
     */
    private static class SingletonHolder {
        public static final EquidelectModelImpl instance = new EquidelectModelImpl();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // Modifies the map the caller passed in and overwrites any "token" key. SPUtils falls back
        // to the default given here when nothing is saved.
        params.put("token", SPUtils.getData("token", ""));
        String param = MyGson.toJson(params);
        mClient.delectEquipment(param)
                .subscribeOn(Schedulers.io())  // 在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                .subscribe(observer);
    }
}
