/*
 * Sends the caller's map as JSON to getBillDetail and hands the ResponseBody to the caller's
 * Observer. The map is not changed, so the body holds exactly the fields the caller supplied.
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
 * String:预充值和提现记录详单信息查询
 */


public class BillDetailModelImpl implements Default1Model<ResponseBody> {
    /**
     * Created in the constructor and reused by every load on the shared instance.
     */
    private MallRequest mClient;

    public BillDetailModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The JVM creates this once, on the first getInstance call.
     */
    private static class SingletonHolder {
        public static final BillDetailModelImpl instance = new BillDetailModelImpl();
    }

    public static BillDetailModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * param is serialized without changes. The network call runs on Schedulers.io(), and results
     * are delivered to callback on the Android main thread.
     */
    @Override
    public void load(Map<String, Object> param, LifecycleProvider lifecycleProvider, Observer callback) {

        //请求参数的强转
        String json = MyGson.toJson(param);

        //发起请求
        mClient.getBillDetail(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


}
