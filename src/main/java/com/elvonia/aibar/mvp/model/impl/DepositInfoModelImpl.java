/*
 * Posts deposit details to subDepositInfo. The caller's map is logged, gets the saved token added,
 * is serialized to one JSON string and is sent. The result reaches the Observer on the main
 * thread, and getInstance supplies the lazily built shared instance.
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

public class DepositInfoModelImpl implements Default1Model<okhttp3.ResponseBody> {

    private MallRequest mClient;

    public DepositInfoModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static DepositInfoModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The JVM builds the instance once, on the first getInstance call.
     */
    private static class SingletonHolder {
        public static final DepositInfoModelImpl instance = new DepositInfoModelImpl();
    }


    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // This log runs before the token is put in, so the logged map never contains the token.
        LogUtils.e("params==" + new Gson().toJson(params));
        // Writes into the caller's own map and replaces any "token" entry already present. SPUtils
        // supplies the default given here when no token is saved.
        params.put("token", SPUtils.getData("token", ""));
        String param = MyGson.toJson(params);
        mClient.subDepositInfo(param)
                .subscribeOn(Schedulers.io())  // 在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                .subscribe(observer);
    }
}
