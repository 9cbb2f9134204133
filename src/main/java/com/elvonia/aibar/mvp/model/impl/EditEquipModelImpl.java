/*
 * Edits devices one at a time or in bulk. load removes a "type" flag from the map, serializes what
 * remains, and calls batchEdit when the flag is "more" and editEquipment otherwise. The response
 * is observed on the main thread by the caller's Observer, and all callers share the instance from
 * getInstance.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 设备列表编辑点位
 */
public class EditEquipModelImpl implements Default1Model<okhttp3.ResponseBody> {

    private MallRequest mClient;

    public EditEquipModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);

    }

    public static EditEquipModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Built lazily and once, when getInstance first reads it.
     */
    private static class SingletonHolder {
        public static final EditEquipModelImpl instance = new EditEquipModelImpl();
    }

    /**
     * 设备编辑/批量编辑
     *
     * @param params
     * @param lifecycleProvider
     * @param observer
     */
    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        String type = "";
        try {
            // If the value is not a String, the cast throws before assignment, so type stays ""
            // and the flag remains in the map and in the editEquipment body. The stack trace is
            // printed and the request still goes out.
            type = (String) params.get("type");
            params.remove("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String param = MyGson.toJson(params);
        // A null or unknown type falls to editEquipment, because equals is called on the literal.
        if ("more".equals(type)) {
            LogUtils.e("more======================");
            mClient.batchEdit(param)
                    .subscribeOn(Schedulers.io())  // 在IO线程进行网络请求
                    .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                    .subscribe(observer);
        } else {
            mClient.editEquipment(param)
                    .subscribeOn(Schedulers.io())  // 在IO线程进行网络请求
                    .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                    .subscribe(observer);
        }
    }


}
