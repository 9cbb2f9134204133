/*
 * Wraps two MallRequest record queries: load sends queryPriceRecord and getRobotPriceRecordList
 * sends the request of the same name. Each serializes its argument map with MyGson, subscribes on
 * the IO scheduler and delivers the ResponseBody to the listener on the Android main thread. The
 * instance from getInstance is shared, and its one client serves both methods.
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

public class EquipPriceRecordListModelImpl {

    /**
     * Created once per instance by ServiceGenerator for the MallRequest interface.
     */
    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    private static class SingletonHolder {
        public static final EquipPriceRecordListModelImpl instance = new EquipPriceRecordListModelImpl();
    }

    public static EquipPriceRecordListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    public void load(Map<String, Object> args, LifecycleProvider lifecycle, Observer<ResponseBody> listener) {
        String jsonStr = MyGson.toJson(args);
        mClient.queryPriceRecord(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }


    /**
     * Independent of load: neither method depends on the other having run.
     */
    public void getRobotPriceRecordList(Map<String, Object> args, LifecycleProvider lifecycle,
                                        Observer<ResponseBody> listener) {
        String jsonStr = MyGson.toJson(args);
        mClient.getRobotPriceRecordList(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
