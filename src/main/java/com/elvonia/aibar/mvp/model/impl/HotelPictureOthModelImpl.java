/*
 * Submits a parameter map through the MallRequest updateBusinessQualificationOth call and passes
 * the raw ResponseBody to the caller's Observer. The service client is built once in the
 * constructor and reused by the shared instance from getInstance. Each call serializes the map
 * with MyGson, runs the request on the IO scheduler and delivers results on the Android main
 * thread.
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
 * 图片视频 model
 */
public class HotelPictureOthModelImpl {

    private MallRequest mClient;

    public HotelPictureOthModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * Loaded on the first getInstance call, so the instance and its client are created lazily and
     * only once.
     */
    private static class SingletonHolder {
        public static final HotelPictureOthModelImpl instance = new HotelPictureOthModelImpl();
    }

    public static HotelPictureOthModelImpl getInstance() {
        return HotelPictureOthModelImpl.SingletonHolder.instance;
    }

    public void saveHotelPictureOth(Map<String, Object> map, LifecycleProvider lifecycleProvider,
                                    Observer<ResponseBody> observable) {
        String mapJson = MyGson.toJson(map);
        mClient.updateBusinessQualificationOth(mapJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observable);
    }
}
