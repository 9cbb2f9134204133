/*
 * Groups three MallRequest calls: load sends queryEquipmentReturnList, getRobotWithdrawalList
 * fetches its list, and robotAgreeRefuse submits its request. Every method converts the argument
 * map to a string with MyGson, subscribes on the IO scheduler and reports a ResponseBody to the
 * listener on the Android main thread. The methods share only the client of the single instance
 * from getInstance, so they can be called in any order.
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

public class EquipReturnSpModelImpl{

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    private static class SingletonHolder {
        public static final EquipReturnSpModelImpl instance = new EquipReturnSpModelImpl();
    }

    public static EquipReturnSpModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Not an override; the class implements no interface, and the listener is typed to
     * ResponseBody.
     */
    public void load(Map<String, Object> args, LifecycleProvider lifecycle, Observer<ResponseBody> listener) {
        String jsonStr = MyGson.toJson(args);
        mClient.queryEquipmentReturnList(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }


    public void getRobotWithdrawalList(Map<String, Object> args, LifecycleProvider lifecycle,
                                       Observer<ResponseBody> listener) {
        String jsonStr = MyGson.toJson(args);
        mClient.getRobotWithdrawalList(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }


    /**
     * Each call builds a separate request from the map it is given; nothing here tracks earlier
     * calls.
     */
    public void robotAgreeRefuse(Map<String, Object> args, LifecycleProvider lifecycle,
                             Observer<ResponseBody> listener) {
        String jsonStr = MyGson.toJson(args);
        mClient.robotAgreeRefuse(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
