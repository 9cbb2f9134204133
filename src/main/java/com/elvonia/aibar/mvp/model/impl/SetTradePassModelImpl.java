/*
 * Sends the getOldPass request with the stored token merged into the caller's map. The map is
 * serialized to one JSON string and sent through the MallRequest client on the io scheduler, and
 * the response goes to the observer on the Android main thread.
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
 * 设置交易Oldpassword
 */
public class SetTradePassModelImpl implements  Default1Model<ResponseBody>  {

    private MallRequest mClient;

    public SetTradePassModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final SetTradePassModelImpl instance = new SetTradePassModelImpl();
    }

    public static SetTradePassModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The token entry overwrites any token key the caller set, and it stays in the caller's map
     * after load returns.
     */
    @Override
    public void load(Map<String, Object> mapParam, LifecycleProvider cycle,
                     Observer observer) {
        //获取储存的值
        mapParam.put("token", SPUtils.getData("token",""));
        String json = MyGson.toJson(mapParam);
        mClient.getOldPass(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}
