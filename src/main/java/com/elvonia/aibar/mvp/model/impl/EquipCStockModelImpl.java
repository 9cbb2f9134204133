/*
 * Issues the queryEquipCommodityStock call of MallRequest: load serializes the argument map with
 * MyGson and hands the resulting stream to the caller's listener. getInstance returns one shared
 * instance whose client serves every call.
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

public class EquipCStockModelImpl implements Default1Model<ResponseBody> {

    /**
     * Created through ServiceGenerator when the single instance is built, then kept for all later
     * loads.
     */
    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    private static class SingletonHolder {
        public static final EquipCStockModelImpl instance = new EquipCStockModelImpl();
    }

    /**
     * Returns the holder's field, so every caller gets the same object.
     */
    public static EquipCStockModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> args, LifecycleProvider lifecycle, Observer listener) {
        String jsonStr = MyGson.toJson(args);
        mClient.queryEquipCommodityStock(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
