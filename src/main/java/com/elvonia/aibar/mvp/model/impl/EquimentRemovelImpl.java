/*
 * Moves a device by serializing the caller's map to JSON and sending it to transferEquipment. The
 * reply is observed on the main thread by the given Observer, and callers share one instance from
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

import java.util.Map;

/**移机*/
public class EquimentRemovelImpl implements Default1Model<okhttp3.ResponseBody> {

    private MallRequest mClient;


    public EquimentRemovelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static EquimentRemovelImpl getInstance() {
        return EquimentRemovelImpl.SingletonHolder.instance;
    }

    /**
     * The JVM initializes the holder only on the first getInstance call, so a single instance is
     * built lazily.
     */
    private static class SingletonHolder {
        public static final EquimentRemovelImpl instance = new EquimentRemovelImpl();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // No token is added here, unlike the delete and password models, so the caller must supply
        // any credentials in the map.
        String param = MyGson.toJson(params);
        mClient.transferEquipment(param)
                .subscribeOn(Schedulers.io())  // 在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                .subscribe(observer);
    }
}
