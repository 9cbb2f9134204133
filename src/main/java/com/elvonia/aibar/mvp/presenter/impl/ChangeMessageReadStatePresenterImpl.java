/*
 * Submits a request through the ChangeMessageReadStateModelImpl instance and reports the outcome
 * to a ChangeMessageReadStateView. The model performs the call under the given lifecycle provider
 * and feeds back an inline observer. OnSuccess decodes the reply into a ChangeMessageReadStateBean
 * and picks a view method from its retCode. OnFail and OnCompleted end the loading state. The
 * disposable field links successive loads, because each new subscription cancels the previous one
 * through RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ChangeMessageReadStateBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ChangeMessageReadStateModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ChangeMessageReadStateView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 功能描述：改变消息的阅读状态
 */

public class ChangeMessageReadStatePresenterImpl extends BasePresenter<ChangeMessageReadStateView, LifecycleProvider>  implements DefaultPresenter {
    /**
     * Comes from ChangeMessageReadStateModelImpl.getInstance(); the presenter only supplies params
     * and reacts to the observer callbacks.
     */
    private Default1Model workListModel;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Last subscription handed over by the model; OnDisposable cancels it and then replaces it.
     */
    private Disposable disposable;
    private Context mcontext;

    public ChangeMessageReadStatePresenterImpl(ChangeMessageReadStateView view, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(view, lifecycleProvider);
        this.workListModel = ChangeMessageReadStateModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }

    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String body = "";
                try {
                    // If reading the body throws, the error is only printed and body keeps its
                    // initial value for the parse below.
                    body = responseBody.string();

                    LogUtils.d("responseBody:" + body);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                // MyGson receives the context as well as the text; a null result is handled
                // further down as a data error.
                ChangeMessageReadStateBean loginBean = MyGson.fromJson(mcontext, body, ChangeMessageReadStateBean.class);

                // Nothing is shown when the view is gone, which keeps late replies from reaching a
                // detached screen.
                if (getView() != null) {
                    // retCode 0 calls callSuccess with the whole bean. retCode 60 or 61 goes to
                    // closeAPP with the server message, and any other code shows that message as a
                    // toast.
                    if (loginBean != null && loginBean.getRetCode() == 0) {
                        getView().callSuccess(loginBean);
                    } else {
                        if (loginBean == null) {
                            getView().showToast("系统返回数据异常");
                        } else {
                            if (loginBean.getRetCode() == 60 || loginBean.getRetCode() == 61) {
                                getView().closeAPP(loginBean.getRetMessage());
                            } else {
                                getView().showToast(loginBean.getRetMessage());
                            }
                        }
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // The failure message comes from the ResponeThrowable, and the loading
                    // indicator is closed here too.
                    getView().showToast(e.message);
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
                // Cancelling first and storing second means at most one subscription from this
                // presenter stays registered with RxApiManager at a time.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    @Override
    public void cancleLoad() {

    }
}
