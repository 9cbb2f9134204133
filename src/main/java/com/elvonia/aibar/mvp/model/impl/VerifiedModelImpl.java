/*
 * Sends one of three verification requests chosen by the integer under "mark". load first adds the
 * stored token to the parameter map. It then picks sendVerificationCode, checkCode or getVerified,
 * runs the request on the IO scheduler and delivers the result to the Observer on the Android main
 * thread.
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

/**
 * 名称:VerifiedModelImpl
 * 描述:Verified model impl
 */

public class VerifiedModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public VerifiedModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static VerifiedModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final VerifiedModelImpl instance = new VerifiedModelImpl();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // Writes the token saved under "token" into the caller's own map, replacing any token
        // already there, so the caller sees the change after load returns.
        params.put("token", SPUtils.getData("token", ""));
        // mark: 3 = send verification code, 4 = check code, otherwise query verification
        int mark = 0;
        // A missing mark unboxes null and throws NullPointerException, and a non-Integer value
        // throws ClassCastException. Both are swallowed, leaving mark at 0 and routing to
        // getVerified.
        try {
            mark = (Integer) params.get("mark");
        } catch (Exception e) {

        }

        if (mark == 3) {
            // Example: {mark=3, a=1} becomes {a=1, token=…} before serialization, so the routing
            // flag is not sent.
            params.remove("mark");
            String data = MyGson.toJson(params);
            mClient.sendVerificationCode(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else if (mark == 4) {
            params.remove("mark");
            String data = MyGson.toJson(params);
            mClient.checkCode(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            // Here mark stays in the map, so any value other than 3 or 4 is serialized along with
            // the query.
            String data = MyGson.toJson(params);
            mClient.getVerified(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }
}
