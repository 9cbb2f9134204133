/*
 * Turns the caller's map into JSON, sends it to getBillType, and passes the ResponseBody stream to
 * the caller's Observer. Nothing, not even a token, is added to the map.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

import java.util.Map;

/**
 * String:预充值和提现记录类型查询
 */


public class BillDetailTypeModelImpl implements Default1Model<ResponseBody> {
    /**
     * Made once in the constructor. Callers of getInstance share it.
     */
    private MallRequest mClient;

    public BillDetailTypeModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The JVM initializes this holder once, on the first getInstance call.
     */
    private static class SingletonHolder {
        public static final BillDetailTypeModelImpl instance = new BillDetailTypeModelImpl();
    }

    public static BillDetailTypeModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * param is sent as given. The request is made on Schedulers.io(), and callback is invoked on
     * the Android main thread.
     */
    @Override
    public void load(Map<String, Object> param, LifecycleProvider lifecycleProvider, Observer callback) {

        //请求参数的强转
        String json = MyGson.toJson(param);

        //发起请求
        mClient.getBillType(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


}
