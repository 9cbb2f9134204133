/*
 * Sends an update-sign-state request through the model returned by
 * UpdateSignStateModelImpl.getInstance() and turns the raw response into calls on
 * UpdateSignStateView. load passes the params and the lifecycle provider to the model along with
 * an anonymous Observer. OnSuccess reads the body as text, parses it with MyGson into
 * UpdateSignStateBean and picks one view callback from the return code. OnFail and OnCompleted
 * close the loading indicator. Every request writes the one disposable field, so a new
 * subscription first asks RxApiManager to cancel the one recorded before it.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.UpdateSignStateBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.UpdateSignStateModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.UpdateSignStateView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class UpdateSignStatePresenterImpl extends BasePresenter<UpdateSignStateView, LifecycleProvider> implements DefaultPresenter {

    /**
     * Kept apart from the base class so that load can hand it to the model with each request.
     */
    private LifecycleProvider mLifecycleProvider;
    /**
     * Subscription of the latest request; OnDisposable replaces it.
     */
    private Disposable disposable;



    private Default1Model workListModel;

    /**
     * Used here only to pass to MyGson when parsing the response.
     */
    private Context mcontext;
    public UpdateSignStatePresenterImpl(UpdateSignStateView view, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(view, lifecycleProvider);
        workListModel = UpdateSignStateModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }

    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {

                // Starts as a string so that a failed read still leaves something to pass on: the
                // IOException is printed and parsing goes ahead with whatever str holds.
                String str = "";
                try {
                    str = responseBody.string();
                    LogUtils.d("responseBody:" + str);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                UpdateSignStateBean checkWorkBean = null;

                checkWorkBean  = MyGson.fromJson(mcontext,str, UpdateSignStateBean.class);

                if (getView() != null) {//非空判断
                    // The return code is compared as the string "0" here, while the other
                    // presenters compare an int. A null parse result skips this branch and reaches
                    // the fixed-message toast below.
                    if (checkWorkBean != null && checkWorkBean.getRetCode().equals("0")) {
                            getView().querySuccess(checkWorkBean);


                    }  else {
                        if (checkWorkBean == null) {
                            getView().showToast("系统返回数据异常");
                        } else {
                            // Codes 60 and 61 close the app with the server's message instead of
                            // showing it as a toast. For example, retCode "61" ends in closeAPP
                            // and "3" in showToast(retMessage).
                            if (checkWorkBean.getRetCode().equals("60") || checkWorkBean.getRetCode().equals("61")) {
                                getView().closeAPP(checkWorkBean.getRetMessage());
                            } else {
                                getView().showToast(checkWorkBean.getRetMessage());
                            }
                        }
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().showToast(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView() != null)
                    getView().closeLoading();
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Asks RxApiManager to cancel the previously recorded subscription, then records
                // and registers the new one.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    @Override
    public void cancleLoad() {

    }



}
