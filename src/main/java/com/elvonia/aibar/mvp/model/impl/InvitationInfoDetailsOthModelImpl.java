/*
 * Updates the status of an other invitation record via MallRequest updateInvitationInfoStatusOth.
 * The shared instance keeps one service client made in its constructor. Each call turns the map
 * into a single JSON string, subscribes on the IO scheduler and delivers to the Observer on the
 * Android main thread.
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
 * 其他邀约详情 model
 */
public class InvitationInfoDetailsOthModelImpl {
    private MallRequest mClient;

    public InvitationInfoDetailsOthModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }


    private static class SingletonHolder {
        public static final InvitationInfoDetailsOthModelImpl instance = new InvitationInfoDetailsOthModelImpl();
    }

    public static InvitationInfoDetailsOthModelImpl getInstance() {
        return SingletonHolder.instance;
    }


    /**
     * This method adds no keys and removes none, so the map is sent exactly as given.
     */
    public void updateInvitationInfoStatusOth(Map<String, Object> map, LifecycleProvider lifecycleProvider,
                                           Observer<ResponseBody> observer) {
        String mapJson = MyGson.toJson(map);
        mClient.updateInvitationInfoStatusOth(mapJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
