/*
 * Sends the getNewPass request. The stored token is added to the caller's map, the map is
 * serialized to JSON, and the call runs on the io scheduler, with the observer receiving the
 * response on the Android main thread.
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
import okhttp3.ResponseBody;

import java.util.Map;

/**
 * 设置交易新密码password
 */
public class SetTradeNewPassModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public SetTradeNewPassModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final SetTradeNewPassModelImpl instance = new SetTradeNewPassModelImpl();
    }

    public static SetTradeNewPassModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> mapParam, LifecycleProvider cycle,
                     Observer observer) {
        //获取储存的值
        mapParam.put("token", SPUtils.getData("token",""));
        // Serialization comes after the token put, so the JSON includes the token; the caller's
        // map still holds that entry after this call returns.
        String json = MyGson.toJson(mapParam);
        mClient.getNewPass(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}
