/*
 * Requests commodity categories by serializing the caller's map to JSON for selectCommCategory and
 * subscribing the observer. Network work happens on the IO scheduler and the observer is called on
 * the main thread. A MallRequest client is built in the constructor for each instance, and
 * getInstance shares one instance.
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

import java.util.Map;

import okhttp3.ResponseBody;

public class GoodsSelectCategoryModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public GoodsSelectCategoryModelImpl() {
        // 获取Service
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * Holder that creates the shared instance only on the first call to getInstance.
     */
    private static class SingletonHolder {
        public static final GoodsSelectCategoryModelImpl instance = new GoodsSelectCategoryModelImpl();
    }

    //获取单例对象
    public static GoodsSelectCategoryModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // No keys are checked or added, so even an empty map still triggers the request.
        String json = MyGson.toJson(params);
        mClient.selectCommCategory(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
