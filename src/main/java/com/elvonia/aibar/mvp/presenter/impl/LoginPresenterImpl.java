/*
 * Sends login parameters through the shared LoginModelImpl and reports the parsed LoginBean to
 * ILoginView. load passes the params and the lifecycle provider to the model with an Observer.
 * That Observer reads the body, parses it with MyGson and logs the raw text. It then chooses
 * between loginSucceed and a toast based on retCode. On failure the error's message is shown, and
 * the loading indicator is closed from both OnFail and OnCompleted. OnDisposable swaps the
 * subscription held in the disposable field.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.LoginBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.LoginModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ILoginView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 登录界面
 */
public class LoginPresenterImpl extends BasePresenter<ILoginView, LifecycleProvider>
        implements DefaultPresenter {

    /**
     * Shared instance from LoginModelImpl.getInstance(); each login attempt goes through it.
     */
    private Default1Model defaultModel = LoginModelImpl.getInstance();
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;

    public LoginPresenterImpl(ILoginView view, LifecycleProvider lifecycle, Context context) {
        super(view, lifecycle);
        this.mLifecycleProvider = lifecycle;
        this.mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> params) {

        // The lifecycle provider saved by the constructor goes to the model together with the
        // login params.
        defaultModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // info starts as null, so an IOException while reading the body skips parsing and
                // falls through to the fixed error toast below.
                LoginBean info = null;
                try {
                    String resultStr = responseBody.string();
                    info = MyGson.fromJson(mcontext, resultStr, LoginBean.class);
                    // The raw response is logged after parsing, and only when reading the body
                    // succeeded.
                    LogUtils.d("responseBody:" + resultStr);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If there is no view, the result is discarded before any UI call.
                if (getView() == null) {
                    return;
                }
                if (info != null) {
                    // Only retCode 0 counts as a successful login. Any other code, for example 60,
                    // just shows retMessage as a toast; this presenter has no closeAPP branch.
                    if (info.getRetCode() == 0) {
                        getView().loginSucceed(info);
                    } else {
                        getView().showToast(info.getRetMessage());
                    }
                } else {
                    getView().showToast("系统返回数据异常，请重试");
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responseThrowable) {
                if (getView() != null && getView() != null) {
                    // The text comes from the ResponeThrowable handed over by ExceptionHandle, so
                    // the user sees the failure reason instead of a fixed message.
                    getView().showToast(responseThrowable.message);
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
                // The previously stored subscription is passed to cancel before this one replaces
                // it and is registered with RxApiManager.
                RxApiManager.getInstance().cancel(LoginPresenterImpl.this.disposable);
                LoginPresenterImpl.this.disposable  = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    @Override
    public void cancleLoad() {

    }
}
