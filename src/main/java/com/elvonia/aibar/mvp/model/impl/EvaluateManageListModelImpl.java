/*
 * Fetches the evaluate-manage list through MallRequest.getEvaluateManageList: the argument map
 * becomes a string via MyGson, the call runs on the IO scheduler and an Observer of ResponseBody
 * receives it on the Android main thread. One shared instance from getInstance holds the client.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

import java.util.Map;

public class EvaluateManageListModelImpl {

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    private static class SingletonHolder {
        public static final EvaluateManageListModelImpl instance = new EvaluateManageListModelImpl();
    }

    public static EvaluateManageListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * No interface is implemented, so this is reached only through the concrete class.
     */
    public void getEvaluateManageList(Map<String, Object> args, LifecycleProvider lifecycle,
                           Observer<ResponseBody> listener) {
        String jsonStr = MyGson.toJson(args);
        mClient.getEvaluateManageList(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
