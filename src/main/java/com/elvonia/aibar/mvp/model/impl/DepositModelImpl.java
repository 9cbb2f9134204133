/*
 * Picks one of three MallRequest payment endpoints from two inputs: a "type" entry pulled out of
 * the parameter map, and a "code" value read through SPUtils. The rest of the map is serialized
 * once. The chosen call runs on the IO scheduler and its result is observed on the main thread. A
 * type of "order" goes to orderPayment. Otherwise a stored code of "buhuoyuan" selects
 * transUniTransfer_p1, and any other code selects transUniTransfer.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.google.gson.Gson;
import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class DepositModelImpl implements Default1Model<okhttp3.ResponseBody> {

    private MallRequest mClient;

    public DepositModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static DepositModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final DepositModelImpl instance = new DepositModelImpl();
    }


    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        String type = "";
        try{
            // If the key is absent, get yields null and remove does nothing. If the value is not a
            // String, the cast throws before the assignment, so type stays "" and the "type" entry
            // stays in the map and is serialized with the rest.
            type = (String) params.get("type");
            // Taken out before serialization so the routing flag is not sent in the request body.
            params.remove("type");
        }catch (Exception e){

        }

        LogUtils.e("params==" + new Gson().toJson(params));
        String param = MyGson.toJson(params);
        // equals is called on the literal, so a null type does not throw and falls through to the
        // transfer branch.
        if ("order".equals(type)) {
            LogUtils.e("order==");
            mClient.orderPayment(param)
                    .subscribeOn(Schedulers.io())  // 在IO线程进行网络请求
                    .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                    .subscribe(observer);
        } else {
            if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
                mClient.transUniTransfer_p1(param)
                        .subscribeOn(Schedulers.io())  // 在IO线程进行网络请求
                        .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                        .subscribe(observer);
            } else {
                mClient.transUniTransfer(param)
                        .subscribeOn(Schedulers.io())  // 在IO线程进行网络请求
                        .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                        .subscribe(observer);
            }
        }
    }
}
