/*
 * Wraps two MallRequest price queries, queryMinePrice in load and getRobotPriceList in
 * getRobotPriceList. Both turn their argument map into a string with MyGson, run the request on
 * the IO scheduler and report to an Observer of ResponseBody on the Android main thread. One
 * shared instance from getInstance owns the client used by both.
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

public class EquipPriceListModelImpl {

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    private static class SingletonHolder {
        public static final EquipPriceListModelImpl instance = new EquipPriceListModelImpl();
    }

    public static EquipPriceListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Not an override: this class implements no interface, so callers need the concrete type.
     */
    public void load(Map<String, Object> args, LifecycleProvider lifecycle, Observer<ResponseBody> listener) {
        String jsonStr = MyGson.toJson(args);
        mClient.queryMinePrice(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    /**
     * Same pipeline as load with a different endpoint; the two calls are independent and may be in
     * flight at the same time.
     */
    public void getRobotPriceList(Map<String, Object> args, LifecycleProvider lifecycle,
                               Observer<ResponseBody> listener) {
        String jsonStr = MyGson.toJson(args);
        mClient.getRobotPriceList(jsonStr) //查询机器人的调价日志列表
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
