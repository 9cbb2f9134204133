/*
 * Offers two MallRequest queries on one shared instance: load sends myReturnList and
 * getRobotApplyList sends the request of that name. Both turn the argument map into a string with
 * MyGson, subscribe on the IO scheduler and hand a ResponseBody to the listener on the Android
 * main thread.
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

public class EquipRobotReturnSqModelImpl {

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    private static class SingletonHolder {
        public static final EquipRobotReturnSqModelImpl instance = new EquipRobotReturnSqModelImpl();
    }

    public static EquipRobotReturnSqModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Uses the same myReturnList request as EquipReturnSqModelImpl, but with no Default1Model
     * interface behind it.
     */
    public void load(Map<String, Object> args, LifecycleProvider lifecycle, Observer<ResponseBody> listener) {
        String jsonStr = MyGson.toJson(args);
        mClient.myReturnList(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    /**
     * Independent of load; the two may be called in either order.
     */
    public void getRobotApplyList(Map<String, Object> args, LifecycleProvider lifecycle, Observer<ResponseBody> listener) {
        String jsonStr = MyGson.toJson(args);
        mClient.getRobotApplyList(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
