/*
 * Fetches equipment, goods, robot or store lists through one MallRequest client held by the shared
 * instance. load picks one of three queries from a type entry in the caller's map, while
 * getStoreList always calls getStoreManagementList. Every request is serialized with MyGson, runs
 * on the IO scheduler and reports to the Observer on the Android main thread.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

import java.util.Map;

public class InGoodModelImpl {
    private MallRequest mClient;

    public InGoodModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }


    private static class SingletonHolder {
        public static final InGoodModelImpl instance = new InGoodModelImpl();
    }

    public static InGoodModelImpl getInstance() {
        return SingletonHolder.instance;
    }


    /**
     * 按 type 查询：0 设备列表，1 商品，2 机器人列表；type 本身不随请求发送
     */
    public void load(Map<String, Object> map, LifecycleProvider lifecycleProvider,
                     Observer<ResponseBody> observer) {
        // The map must hold an Integer under type. A missing key fails on unboxing, and another
        // numeric type such as Long fails the cast.
        int type = (int) map.get("type");
        // Removes type from the caller's own map, so the caller sees it gone. For {type=1,
        // page=2}, only page=2 is serialized and sent to queryComm.
        map.remove("type");
        String mapJson = MyGson.toJson(map);
        // Any type other than 0, 1 or 2 starts no request, and the Observer gets no signal.
        if (type == 0) {
            mClient.queryEquipList(mapJson)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else if (type == 1) {
            mClient.queryComm(mapJson)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else if (type == 2) {
            mClient.queryRobotList(mapJson)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    public void getStoreList(Map<String, Object> map, LifecycleProvider lifecycleProvider,
                             Observer<ResponseBody> observer) {
        String mapJson = MyGson.toJson(map);
        mClient.getStoreManagementList(mapJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
