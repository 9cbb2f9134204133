/*
 * Sends price changes through two separate methods: load posts to savePrice and setRobotPrice
 * posts to setRobotPrice. Each serializes its own map to JSON and delivers the result to the
 * Observer on the main thread. The class implements no model interface, so load here is an
 * ordinary method on the shared getInstance instance.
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

public class EditEquipPriceModelImpl {
    private MallRequest mClient;

    public EditEquipPriceModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static EditEquipPriceModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The holder makes the instance lazily, on the first getInstance call, and only once.
     */
    private static class SingletonHolder {
        public static final EditEquipPriceModelImpl instance = new EditEquipPriceModelImpl();
    }

    /**
     * 价格编辑
     * @param params
     * @param lifecycleProvider
     * @param observer
     */
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // The map is sent as given; no token or flag is added or removed.
        String param = MyGson.toJson(params);
        mClient.savePrice(param)
                .subscribeOn(Schedulers.io())  // 在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                .subscribe(observer);
    }


    /**修改机器人价格*/
    public void setRobotPrice(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // Works independently of load; both methods share only mClient.
        String param = MyGson.toJson(params);
        mClient.setRobotPrice(param)
                .subscribeOn(Schedulers.io())  // 在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                .subscribe(observer);
    }


}
