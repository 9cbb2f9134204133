/*
 * Updates the status of an invitation: updateInvitationInfoStatus serializes the caller's map with
 * MyGson and sends it through the MallRequest call of the same name. The request runs on the IO
 * scheduler, and its ResponseBody or error reaches the Observer on the Android main thread. One
 * lazily created instance, from getInstance, owns the client.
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
 * 邀约详情 model
 */
public class InvitationInfoDetailsModelImpl {
    private MallRequest mClient;

    public InvitationInfoDetailsModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }


    /**
     * Holder idiom: the instance is built on the first getInstance call.
     */
    private static class SingletonHolder {
        public static final InvitationInfoDetailsModelImpl instance = new InvitationInfoDetailsModelImpl();
    }

    public static InvitationInfoDetailsModelImpl getInstance() {
        return SingletonHolder.instance;
    }


    public void updateInvitationInfoStatus(Map<String, Object> map, LifecycleProvider lifecycleProvider,
                                           Observer<ResponseBody> observer) {
        String mapJson = MyGson.toJson(map);
        mClient.updateInvitationInfoStatus(mapJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
