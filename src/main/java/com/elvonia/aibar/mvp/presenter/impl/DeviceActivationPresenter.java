/*
 * Runs the device activation request through DeviceActivationModel and reports the outcome to a
 * DeviceActivationView. load passes the parameters and lifecycle provider to the model with an
 * anonymous Observer. The success path reads the body, parses it into a DeviceActivationBean and
 * splits on retCode: 0 shows the activation, 60 and 61 close the app, and any other code goes to
 * erroDeviceActivation. Unlike the deposit presenters, OnFail only closes the loading indicator
 * and shows no message. The newest subscription is kept in a field and registered with
 * RxApiManager after the previous one is cancelled.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.DeviceActivationBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.DeviceActivationModel;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.DeviceActivationView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class DeviceActivationPresenter extends BasePresenter<DeviceActivationView,LifecycleProvider> implements DefaultPresenter {

    /**
     * Context given to MyGson.fromJson for parsing the activation reply.
     */
    private Context mcontext;
    /**
     * Model that performs the activation request, taken from DeviceActivationModel.getInstance().
     */
    private Default1Model workListModel = DeviceActivationModel.getInstance();
    private LifecycleProvider mLifecycleProvider;
    /**
     * Subscription of the most recent activation request, swapped in OnDisposable.
     */
    private Disposable disposable;

    /**
     * Stores the lifecycle provider so load can forward it to the model.
     */
    public DeviceActivationPresenter(DeviceActivationView mView, LifecycleProvider lifecycleProvider, Context context) {
        super(mView, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    @Override
    public void cancleLoad() {

    }

    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody o) {
                ResponseBody responseBody = o;
                String responseStr = "";
                try {
                    // Only an IOException from reading the body is caught; it is printed and the
                    // empty default string is parsed.
                    responseStr = responseBody.string();
                    LogUtils.d("responseBody:" + responseStr);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                DeviceActivationBean deviceActivationBean = MyGson.fromJson(mcontext,responseStr, DeviceActivationBean.class);
                // an unparsable response is ignored
                if (getView() != null && deviceActivationBean != null) {
                    // Code 0 is treated as success; for example a reply with retCode 0 reaches
                    // showDeviceActivation with the whole bean.
                    if (deviceActivationBean.getRetCode() == 0){
                        getView().showDeviceActivation(deviceActivationBean);
                    }
                    /**
                     60:	60：设备已被取消激活
                     61:	61：设备未激活
                     */
                    else if (deviceActivationBean.getRetCode() == 60||deviceActivationBean.getRetCode() == 61){
                        getView().closeAPP(deviceActivationBean.getRetMessage());
                    }
                    else{
                        // Every code other than 0, 60 and 61 is handed to erroDeviceActivation
                        // with the full bean, so the view can read the code and message.
                        getView().erroDeviceActivation(deviceActivationBean);
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // A failed request only closes the loading indicator; no error text is passed
                    // to the view.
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
                // Cancels the stored subscription before replacing and registering the new one, so
                // the field holds the newest request only.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }
}
