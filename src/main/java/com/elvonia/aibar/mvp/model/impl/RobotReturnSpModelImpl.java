/*
 * Handles the robot goods-return review: one method loads the review list, and the other sends the
 * agree or refuse decision for robot slots. Both serialize the params map to JSON with MyGson and
 * call the matching MallRequest endpoint. They subscribe on the io scheduler and deliver results
 * on the Android main thread. The single instance is built lazily by the holder class.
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

public class RobotReturnSpModelImpl {

    private MallRequest mClient;

    public RobotReturnSpModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static RobotReturnSpModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final RobotReturnSpModelImpl instance = new RobotReturnSpModelImpl();
    }

    /**
     * 机器人回货审核列表
     */
    public void getRobotReturnList(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        String json = MyGson.toJson(params);
        mClient
                .getRobotReturnList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 回货完成-机器人货道同意/拒绝
     *
     */
    public void robotAgreeRefuse(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        // Whether this agrees or refuses is carried in the params map; the same endpoint serves
        // both outcomes.
        String json = MyGson.toJson(params);
        mClient
                .robotAgreeRefuse(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
