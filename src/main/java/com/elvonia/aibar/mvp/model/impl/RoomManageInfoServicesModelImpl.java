/*
 * Covers work on a single private-room number: fetching its QR code and details, saving, updating,
 * unbinding and deleting it, and reading the room spec types. Each of the seven methods repeats
 * one chain: MyGson turns the params map into a JSON string and one MallRequest call takes it.
 * subscribeOn(io) moves the work off the main thread, and observeOn(mainThread) hands results to
 * the observer. No state beyond the MallRequest client is kept, so the methods impose no call
 * order on each other.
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

public class RoomManageInfoServicesModelImpl {

    private MallRequest mClient;

    public RoomManageInfoServicesModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static RoomManageInfoServicesModelImpl getInstance() {
        return SingletonHolder.instance;
    }
    /**
     * Holder idiom: instance is created only when getInstance first reads it, and the JVM runs
     * that initialization once.
     */
    private static class SingletonHolder {
        public static final RoomManageInfoServicesModelImpl instance = new RoomManageInfoServicesModelImpl();
    }

    /**
     * 获取二维码
     */
    public void getQRCode(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        // The QR code response is passed to the observer as is; this class does not decode or
        // store it.
        String json = MyGson.toJson(params);
        mClient
                .getQRCode(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 保存包厢号
     */
    public void saveRoomNumber(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        String json = MyGson.toJson(params);
        mClient
                .saveRoomNumber(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 包厢号详情
     */
    public void getRoomNumberInfo(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        String json = MyGson.toJson(params);
        mClient
                .getRoomNumberInfo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 解绑包厢号
     */
    public void unBindRoomNumber(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        String json = MyGson.toJson(params);
        mClient
                .unBindRoomNumber(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改包厢号
     */
    public void updateRoomNumber(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        String json = MyGson.toJson(params);
        mClient
                .updateRoomNumber(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除包厢号
     */
    public void deleteRoomNumber(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        // Unbinding and deleting use separate endpoints, unBindRoomNumber and deleteRoomNumber;
        // this class does not chain one after the other.
        String json = MyGson.toJson(params);
        mClient
                .deleteRoomNumber(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 包厢号规格
     */
    public void getLayType(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        // Uses the same getLayType endpoint as RoomManageListServicesModelImpl.getLayType, so
        // either class can supply the spec options.
        String json = MyGson.toJson(params);
        mClient
                .getLayType(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
