/*
 * Sends an equipment battery value through the HomeCommodityModelImpl singleton and reports to the
 * Bluetooth view only on failure and completion. On success the body is read and parsed into
 * EmptyBean, but the parsed result leads to no view call.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.HomeCommodityModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.IBluetoothView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class NewSpreadingGoodsPresenterImpl extends BasePresenter<IBluetoothView, LifecycleProvider> {

    /**
     * Singleton model shared with other users of getInstance; the same lifecycle provider is
     * passed on each call.
     */
    private HomeCommodityModelImpl workListModel = HomeCommodityModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    private Disposable disposable;
    private Context mcontext;

    public NewSpreadingGoodsPresenterImpl(IBluetoothView baseView, LifecycleProvider lifecycle, Context context) {
        super(baseView, lifecycle);
        mLifecycleProvider = lifecycle;
        mcontext = context;
    }

    /**
     * The map goes unchanged to the model as request parameters.
     */
    public void saveEquipBatteryValue(HashMap<String, Object> map) {
        workListModel.saveEquipBatteryValue(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Reading and parsing share one try that catches only IOException, so a read
                // failure skips the parse.
                try {
                    String responseStr = responseBody.string();
                    EmptyBean bean = MyGson.fromJson(mcontext, responseStr, EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                // Shows the failure message and closes the loading indicator; OnCompleted closes
                // it too, so success also hides it.
                if (getView() != null) {
                    getView().showToast(throwable.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
            }
        });
    }
}
