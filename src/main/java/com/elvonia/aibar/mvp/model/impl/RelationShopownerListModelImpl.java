/*
 * Lists shop owners and replaces a store's owner through a MallRequest client built in the
 * constructor. Both methods convert the params map with MyGson.toJson, make one client call on the
 * io scheduler and deliver the response to the caller's Observer on the main thread. A single
 * shared instance is created lazily by the holder class.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RelationShopownerListModelImpl {

    private MallRequest mClient;

    public RelationShopownerListModelImpl()  {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static RelationShopownerListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final RelationShopownerListModelImpl instance = new RelationShopownerListModelImpl();
    }

    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String param = MyGson.toJson(params);
        // The owner list comes from selectShopownerList. Its result is what a caller would choose
        // from before asking for a replacement.
        mClient.selectShopownerList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     *替换店主
     * @param params
     * @param lifecycleProvider
     * @param callback
     */
    public void replaceShopowner(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String param = MyGson.toJson(params);
        // The replacement goes through the client's updateStore method. The new owner is therefore
        // set by sending the store update carried in params, not through a separate owner call.
        mClient.updateStore(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
