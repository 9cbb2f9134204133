/*
 * Sends the commodityPriced request after adding the stored token to the caller's parameter map,
 * so the token travels inside the JSON body. The call runs on the io scheduler, and the observer
 * gets the result on the Android main thread.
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
 * 销售供货调价接口
 */
public class SetPriceModelImpl  implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public SetPriceModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final SetPriceModelImpl instance = new SetPriceModelImpl();
    }

    public static SetPriceModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * load writes into mapParam, so the caller's map keeps the token afterwards and any earlier
     * token entry is replaced. A null or unmodifiable map fails with an exception at the put.
     */
    @Override
    public void load(Map<String, Object> mapParam, LifecycleProvider cycle,
                     Observer observer) {
        //获取储存的值
        mapParam.put("token", SPUtils.getData("token",""));
        String json = MyGson.toJson(mapParam);
        mClient.commodityPriced(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}
