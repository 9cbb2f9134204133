/*
 * Combines the home page data with two version responses into one list for the observer. load
 * builds a fixed parameter map for the version call, creates one observable for getHomePageData
 * and two separate observables for getVersion, and zips all three. The list the observer receives
 * holds the home page response at index 0 and the version responses at indexes 1 and 2.
 * Subscription runs on the IO scheduler and delivery on the main thread.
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
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class HomePageNewModelImpl implements DefaultModel<List<ResponseBody>> {
    private MallRequest mClient;
    private List<ResponseBody> list;

    public HomePageNewModelImpl() {
        // 获取Service
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final HomePageNewModelImpl instance = new HomePageNewModelImpl();
    }

    //获取单例对象
    public static HomePageNewModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {

        // A new list is made on each load call. The zip function below captures it, appends to it
        // and returns it.
        final List<ResponseBody> list = new ArrayList<>();

        //  获取版本号
        Map<String, Object> map = new HashMap<>();
        // Both version observables are built from this same fixed map, regardless of params.
        map.put("merchantType", "1");
        map.put("agentNumber", "1");

        String json = MyGson.toJson(params);
        String versionJson = MyGson.toJson(map);

        Observable<ResponseBody> first = mClient.getHomePageData(json);
        Observable<ResponseBody> last = mClient.getVersion(versionJson);
        // This is a second, separate observable for the same version request, and zip subscribes
        // to each source on its own.
        Observable<ResponseBody> end = mClient.getVersion(versionJson);
        // zip waits until each of the three sources has emitted, then calls apply with one item
        // from each. An error from any source goes to the observer instead.
        Observable.zip(
                first,
                last,
                end,
                new Function3<ResponseBody, ResponseBody, ResponseBody, Object>() {
                    @Override
                    public Object apply(ResponseBody response1, ResponseBody response2, ResponseBody response3) {
                        // Every branch adds exactly one entry, keeping the positions fixed at 0, 1
                        // and 2.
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

                        if (response3 != null) {
                            list.add(response3);
                        } else {
                            list.add(null);
                        }
                        return list;
                    }
                }

        )
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程处理请求结果
                .subscribe(observer);

    }
}
