/*
 * Posts the given parameters to MallRequest.updateBusinessQualificationOth and hands the
 * asynchronous outcome to the caller's Observer, using one instance shared through getInstance.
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

public class NoticeInfoOthModelImpl {
   
    /**
     * Obtained from ServiceGenerator in the constructor and reused for every save.
     */
    private MallRequest mClient;

    public NoticeInfoOthModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final NoticeInfoOthModelImpl instance = new NoticeInfoOthModelImpl();
    }

    public static NoticeInfoOthModelImpl getInstance() {
        return NoticeInfoOthModelImpl.SingletonHolder.instance;
    }


    public void saveNoticeInfoOth(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callBack) {
        // The map is turned into one string by MyGson.toJson on the caller's thread, before the
        // request is scheduled.
        String request = MyGson.toJson(params);
        // Network work runs on the io scheduler; callBack hears about it on the Android main
        // thread.
        mClient.updateBusinessQualificationOth(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

}
