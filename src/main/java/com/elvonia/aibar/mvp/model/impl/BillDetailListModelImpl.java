/*
 * Serializes the caller's map to JSON, sends it to getqueryBill, and passes the ResponseBody
 * stream to the caller's Observer. No token or other field is added to the map.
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
 *String:预充值和提现的记录查询
 */


public class BillDetailListModelImpl implements Default1Model<ResponseBody> {
    /**
     * Built once in the constructor. The getInstance object shares it across loads.
     */
    private MallRequest mClient;

    public BillDetailListModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The JVM initializes this once, when getInstance is first called.
     */
    private static class SingletonHolder {
        public static final BillDetailListModelImpl instance = new BillDetailListModelImpl();
    }

    public static BillDetailListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * param is sent exactly as given. The request runs on Schedulers.io(), and callback runs on
     * the Android main thread, so it can update views directly.
     */
    @Override
    public void load(Map<String, Object> param, LifecycleProvider lifecycleProvider, Observer callback) {

        //请求参数的强转
        String json = MyGson.toJson(param);

        //发起请求
        mClient.getqueryBill(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


}
