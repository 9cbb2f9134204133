/*
 * Sends the given parameters to MallRequest.updateBusinessQualification and reports the outcome to
 * the caller's Observer; callers normally reach it through the single instance from getInstance.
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

public class NoticeInfoModelImpl {
   
    private MallRequest mClient;

    public NoticeInfoModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The JVM initializes this holder, and so constructs instance, only when getInstance first
     * reads it.
     */
    private static class SingletonHolder {
        public static final NoticeInfoModelImpl instance = new NoticeInfoModelImpl();
    }

    public static NoticeInfoModelImpl getInstance() {
        return NoticeInfoModelImpl.SingletonHolder.instance;
    }


    public void saveNoticeInfo(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callBack) {
        String request = MyGson.toJson(params);
        // subscribeOn runs the call on the io scheduler and observeOn moves callBack's
        // notifications to the Android main thread; this method returns without waiting.
        mClient.updateBusinessQualification(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

}
