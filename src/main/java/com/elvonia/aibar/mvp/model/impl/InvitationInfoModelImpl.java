/*
 * Fetches the invitation list. getInvitationInfo converts the filter map to JSON with MyGson and
 * passes it to MallRequest getInvitationInfo. It subscribes on the IO scheduler and observes on
 * the Android main thread, so Observer callbacks run on the UI thread.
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
 * 邀约列表 model
 */
public class InvitationInfoModelImpl {
    private MallRequest mClient;

    public InvitationInfoModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }


    private static class SingletonHolder {
        public static final InvitationInfoModelImpl instance = new InvitationInfoModelImpl();
    }

    public static InvitationInfoModelImpl getInstance() {
        return SingletonHolder.instance;
    }


    /**
     * An empty map is still serialized and sent, since no entry is required here.
     */
    public void getInvitationInfo(Map<String, Object> map, LifecycleProvider lifecycleProvider,
                             Observer<ResponseBody> observer) {
        String mapJson = MyGson.toJson(map);
        mClient.getInvitationInfo(mapJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
