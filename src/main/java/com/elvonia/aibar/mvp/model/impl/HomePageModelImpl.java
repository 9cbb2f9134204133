/*
 * Loads the home page data and a version response together and hands both to the observer as one
 * list. load serializes the caller's parameters for getHomePageData and a fixed map for
 * getVersion, then zips the two observables. The observer gets a list with the home page response
 * at index 0 and the version response at index 1. Subscription happens on the IO scheduler, and
 * the combined result arrives on the main thread.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.DefaultModel;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class HomePageModelImpl implements DefaultModel<List<ResponseBody>> {
    private MallRequest mClient;
    private List<ResponseBody> list;

    public HomePageModelImpl() {
        // 获取Service
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final HomePageModelImpl instance = new HomePageModelImpl();
    }

    //获取单例对象
    public static HomePageModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // The zip function below makes and fills its own list for each emission.
        list = new ArrayList<>();

        //  获取版本号
        Map<String, Object> map = new HashMap<>();
        // The version query always uses these two fixed values, whatever is in params.
        map.put("merchantType", "1");
        map.put("agentNumber", "1");

        String json = MyGson.toJson(params);
        String versionJson = MyGson.toJson(map);

        Observable<ResponseBody> first = mClient.getHomePageData(json);
        Observable<ResponseBody> last = mClient.getVersion(versionJson);
        // zip emits only after both sources have each emitted, pairing their nth items. An error
        // from either source goes to the observer instead of a list.
        Observable.zip(
                first,
                last,
                new BiFunction<ResponseBody, ResponseBody, Object>() {
                    @Override
                    public Object  apply(ResponseBody response1, ResponseBody response2) {
                        List<ResponseBody> list = new ArrayList<>();
                        // Each slot is filled even for a null response, so index 0 always belongs
                        // to the home page call and index 1 to the version call.
                        if (response1 != null) {
                            list.add(response1);
                        } else {
                            list.add(null);
                        }

                        if (response2 != null) {
                            list.add(response2);
                        } else {
                            list.add(null);
                        }
                        // The declared result type is Object, so the receiver casts it back to a
                        // List of ResponseBody.
                        return list;
                    }
                }

        )
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程处理请求结果
                .subscribe(observer);

    }
}
