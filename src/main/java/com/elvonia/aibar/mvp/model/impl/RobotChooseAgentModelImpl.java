/*
 * Collects the requests for listing personal stock, stores and lower-level recipients, and for
 * sending stock-out and robot-transfer operations. Every method follows one pattern: MyGson
 * serializes the params map to a JSON string and one MallRequest call takes that string.
 * subscribeOn(io) runs the call off the main thread, and observeOn(mainThread) delivers results to
 * the observer. The methods share only the MallRequest client created in the constructor and keep
 * no other state, so no call order is required between them.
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

public class RobotChooseAgentModelImpl {

    private MallRequest mClient;

    public RobotChooseAgentModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static RobotChooseAgentModelImpl getInstance() {
        return RobotChooseAgentModelImpl.RobotChooseAgentModelImplHolder.instance;
    }

    /**
     * Holder class: instance is created when getInstance first touches it, and the JVM guarantees
     * a single initialization.
     */
    private static class RobotChooseAgentModelImplHolder {

        public static final RobotChooseAgentModelImpl instance = new RobotChooseAgentModelImpl();
    }

    /**
     * 获取个人库存列表
     */
    public void getGoodsList(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        String json = MyGson.toJson(params);
        mClient
                .getPersonageCommodity(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 代理商的门店
     */
    public void getStoreList(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        // Calls getStoreManagementList; get11 below calls the same endpoint, so the store set
        // returned depends only on the params each caller puts in the map.
        String json = MyGson.toJson(params);
        mClient
                .getStoreManagementList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 下级代理商的门店
     */
    public void get11(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        String json = MyGson.toJson(params);
        mClient
                .getStoreManagementList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取下级列表
     */
    public void getLowerLevelList(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        // Served by the getMoveReceiveStoreList endpoint.
        String json = MyGson.toJson(params);
        mClient
                .getMoveReceiveStoreList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 出库操作
     */
    public void goodsOutStock(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        String json = MyGson.toJson(params);
        mClient
                .getOutOfWarehouse(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 机器人移动
     */
    public void transferRobot(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        String json = MyGson.toJson(params);
        mClient
                .transferRobot(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
