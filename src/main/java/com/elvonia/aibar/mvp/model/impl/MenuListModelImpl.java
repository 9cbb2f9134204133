/*
 * Loads menu choices as a Default1Model: load sends the map, serialized by MyGson, to MallRequest
 * chooseMenu. The request is subscribed on the IO scheduler and results return to the Observer on
 * the Android main thread. The client is built in the constructor of the shared instance from
 * getInstance.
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
 * 菜单列表Model
 */
public class MenuListModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public MenuListModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final MenuListModelImpl instance = new MenuListModelImpl();
    }

    public static MenuListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> map,
                     LifecycleProvider lifecycleProvider, Observer observer) {
        // A single JSON string carries every entry of the map as the only request argument.
        String mapJson = MyGson.toJson(map);
        mClient.chooseMenu(mapJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
