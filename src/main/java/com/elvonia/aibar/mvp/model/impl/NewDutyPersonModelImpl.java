/*
 * Groups four requests on one shared MallRequest client: detail through getDutyDetail, saving
 * through saveDuty, and two deletions through deleteDutyItem and deleteDuty. Each method
 * serializes its map to JSON, runs the call on the I/O scheduler and reports to its own observer
 * on the Android main thread. The methods share no state besides the client and impose no call
 * order, so concurrent calls run independently and their results may arrive in any order.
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

public class NewDutyPersonModelImpl {
    public static NewDutyPersonModelImpl getInstance() {
        return NewDutyPersonModelImpl.SingletonHolder.instance;
    }

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    public void getDutyDetail(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(map);
        mClient.getDutyDetail(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * A save followed at once by getDutyDetail is not sequenced: both requests are in flight
     * together. A read that must reflect the save belongs in the save observer's callback.
     */
    public void saveDuty(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(map);
        mClient.saveDuty(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Calls deleteDutyItem, a request separate from deleteDuty below. Which one to use depends on
     * what the caller puts in the map, since both take the same serialized form.
     */
    public void deleteDutyItem(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(map);
        mClient.deleteDutyItem(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void deleteDuty(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(map);
        mClient.deleteDuty(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Holder class, initialized on first access, so the shared instance and its client are created
     * once.
     */
    private static class SingletonHolder {
        public static final NewDutyPersonModelImpl instance = new NewDutyPersonModelImpl();
    }
}
