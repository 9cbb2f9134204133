/*
 * Fetches the other invitation list through MallRequest getInvitationInfoOth. Callers obtain the
 * one instance from getInstance. Each call serializes the given map with MyGson, runs the request
 * on the IO scheduler and hands the raw ResponseBody to the Observer on the Android main thread.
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

/**
 * 其它邀约列表 model
 */
public class InvitationInfoOthModelImpl {
    private MallRequest mClient;

    public InvitationInfoOthModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }


    private static class SingletonHolder {
        public static final InvitationInfoOthModelImpl instance = new InvitationInfoOthModelImpl();
    }

    public static InvitationInfoOthModelImpl getInstance() {
        return SingletonHolder.instance;
    }


    /**
     * Each call issues a separate request, and nothing here caches or cancels an earlier one.
     */
    public void getInvitationInfoOth(Map<String, Object> map, LifecycleProvider lifecycleProvider,
                                     Observer<ResponseBody> observer) {
        String mapJson = MyGson.toJson(map);
        mClient.getInvitationInfoOth(mapJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
