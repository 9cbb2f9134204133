/*
 * Saves qualification data and picks the endpoint from the role code kept in SPUtils. load
 * serializes the parameters to JSON once, then calls MallRequest.saveAgentQualifi or
 * saveMerchantQualifi and subscribes the caller's Observer, running the call on the io scheduler
 * with callbacks on the Android main thread.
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

public class TeamAddModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public TeamAddModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static TeamAddModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final TeamAddModelImpl instance = new TeamAddModelImpl();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider,
                     Observer observer) {
        String paramStr = MyGson.toJson(params);
        // The stored value is cast to String, so a non-string under "code" throws
        // ClassCastException before any request is sent; the fallback passed is the empty string.
        String code = (String) SPUtils.getData("code", "");
        if ("dailishang".equals(code)) {
            mClient.saveAgentQualifi(paramStr)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else if ("shanghu".equals(code)) {
            mClient.saveMerchantQualifi(paramStr)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            mClient.saveAgentQualifi(paramStr)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }
}
