/*
 * Sends a request through the model from RootActivationModel.getInstance() and turns the raw
 * response body into a ConfirmGoodsBean that drives RootActivationView. load hands the model a
 * callback: OnSuccess reads and parses the body, then picks a view method by retCode, and
 * OnCompleted and OnFail close the loading indicator. OnDisposable keeps the current subscription
 * in the disposable field and registers it with RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ConfirmGoodsBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.RootActivationModel;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.RootActivationView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class RootActivationPresenter extends BasePresenter<RootActivationView, LifecycleProvider> implements DefaultPresenter {

    private Default1Model workListModel = RootActivationModel.getInstance();
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    private Disposable disposable;

    public RootActivationPresenter(RootActivationView mView, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(mView, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }

    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String responseInfo = "";
                try {
                    // ResponseBody.string() reads the whole body and can be read only once. If it
                    // throws, responseInfo keeps its initial value and the parse below still runs.
                    responseInfo = responseBody.string();

                    LogUtils.d("responseBody:" + responseInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ConfirmGoodsBean bean = MyGson.fromJson(mcontext, responseInfo, ConfirmGoodsBean.class);
                // Every view call is behind a null check on getView(), so a response that arrives
                // with no view attached changes nothing.
                if (getView() != null) {
                    if (bean != null && bean.getRetCode() == 0) {
                        getView().showRootActivation(bean);
                    }else if (bean != null &&( bean.getRetCode() == 60|| bean.getRetCode() == 61)) {
                        getView().closeAPP(bean.getRetMessage());
                    } else {
                        // Every other outcome reaches erroRootActivation, including a bean that
                        // parsed to null, so the view can receive null here.
                        getView().erroRootActivation(bean);
                    }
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
                // The previously stored subscription is passed to RxApiManager.cancel before the
                // field is replaced, so the field always holds the latest request for this
                // presenter.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                // A transport failure only closes loading; this presenter shows no message for it.
                if (getView() != null) {
                    getView().closeLoading();
                }

            }
        });
    }

    @Override
    public void cancleLoad() {

    }
}
