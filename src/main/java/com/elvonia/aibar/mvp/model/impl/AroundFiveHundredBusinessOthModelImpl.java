/*
 * Looks up nearby non-cooperating merchants for the group-dining flow:
 * getAroundFiveHundredBusinessOth sends the map as JSON through its own endpoint on the IO
 * scheduler and delivers the raw answer to the Observer on the main thread. It implements no model
 * interface, so callers use that method directly.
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

/**
 * 周边五百米未合作商家（围餐）
 */
public class AroundFiveHundredBusinessOthModelImpl {
    private MallRequest mClient;

    public AroundFiveHundredBusinessOthModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * Initialized on the first getInstance call, giving one shared instance.
     */
    private static class SingletonHolder {
        public static final AroundFiveHundredBusinessOthModelImpl instance = new AroundFiveHundredBusinessOthModelImpl();
    }

    public static AroundFiveHundredBusinessOthModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Same pipeline as the non-Oth model; only the endpoint differs.
     */
    public void getAroundFiveHundredBusinessOth(Map<String, Object> paramMap, LifecycleProvider lifecycle, Observer observer) {
        mClient.getAroundFiveHundredBusinessOth(MyGson.toJson(paramMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
