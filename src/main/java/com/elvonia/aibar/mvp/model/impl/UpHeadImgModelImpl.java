/*
 * Uploads a head portrait through MallRequest.pushheadPortrait. load adds the saved token to the
 * parameters, serializes them to JSON and subscribes the caller's Observer, with the call on the
 * io scheduler and the callbacks on the Android main thread.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.ResponseBody;

public class UpHeadImgModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public UpHeadImgModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static UpHeadImgModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final UpHeadImgModelImpl instance = new UpHeadImgModelImpl();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // The cast requires any "id" entry to be a String or absent; any other type throws
        // ClassCastException before a request starts.
        String id = (String) params.get("id");
        // This overwrites any token already in the caller's map, and the fallback given is the
        // empty string; it must precede toJson for the token to be sent.
        params.put("token", SPUtils.getData("token",""));
        String paramStr = MyGson.toJson(params);
        mClient.pushheadPortrait(paramStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
