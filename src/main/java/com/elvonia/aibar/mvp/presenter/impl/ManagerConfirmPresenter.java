/*
 * Requests device activation data through the shared ManagerConfirmModel and hands the parsed
 * DeviceActivationBean to ManagerConfirmView. load passes the params and the lifecycle provider to
 * the model. The Observer reads and logs the body, parses it with MyGson, then routes the result
 * to one of three view calls. OnFail and OnCompleted only close the loading indicator, and
 * OnDisposable swaps the subscription stored in the disposable field.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.DeviceActivationBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ManagerConfirmModel;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ManagerConfirmView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ManagerConfirmPresenter extends BasePresenter<ManagerConfirmView, LifecycleProvider> implements DefaultPresenter {

    /**
     * Shared instance from ManagerConfirmModel.getInstance(), used for every load call.
     */
    private Default1Model workListModel = ManagerConfirmModel.getInstance();
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Only used as the context argument to MyGson.
     */
    private Context mcontext;

    public ManagerConfirmPresenter(ManagerConfirmView view, LifecycleProvider lifecycle, Context context) {
        super(view, lifecycle);
        this.mLifecycleProvider = lifecycle;
        this.mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> params) {

        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String responseString = "";
                try {
                    responseString = responseBody.string();
                    // The raw body is logged only when reading succeeded; the log call sits inside
                    // the try.
                    LogUtils.d("responseBody:" + responseString);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                DeviceActivationBean info = MyGson.fromJson(mcontext, responseString, DeviceActivationBean.class);
                // Nothing reaches the view once getView() returns null.
                if (getView() == null) {
                    return;
                }
                // Example: retCode 0 calls showDeviceActivation. Codes 60 and 61 call closeAPP
                // with retMessage. Anything else, such as 3, goes to erroDeviceActivation.
                if (info != null && info.getRetCode() == 0) {
                    getView().showDeviceActivation(info);
                } else if (info != null && (info.getRetCode() == 60 || info.getRetCode() == 61)) {
                    getView().closeAPP(info.getRetMessage());
                } else {
                    // This branch also receives a null bean, so erroDeviceActivation can be called
                    // with null and must cope with it.
                    getView().erroDeviceActivation(info);
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responseThrowable) {
                // Failures show no message to the user here; only the loading indicator is closed.
                if (getView() != null) {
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
            public void OnDisposable(Disposable disposable) {
                // The earlier subscription is handed to cancel before this request's Disposable is
                // stored and added to RxApiManager.
                RxApiManager.getInstance().cancel(ManagerConfirmPresenter.this.disposable);
                ManagerConfirmPresenter.this.disposable  = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    @Override
    public void cancleLoad() {

    }
}
