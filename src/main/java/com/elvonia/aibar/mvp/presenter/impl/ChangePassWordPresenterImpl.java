/*
 * Sends a password-change request through the ChangePasswordModelImpl instance and maps the reply
 * onto an IEditPassWordView. load gives the model the params, the lifecycle provider and an inline
 * observer. That observer reads the body, parses it into a SubmitCallBean and chooses between
 * callSucceed, closeAPP and a toast by retCode. A failed request shows a fixed network dialog, and
 * both failure and completion close the loading indicator. Subscriptions are chained through the
 * disposable field and RxApiManager, so each new load cancels the previous one.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ChangePasswordModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IEditPassWordView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ChangePassWordPresenterImpl extends BasePresenter<IEditPassWordView, LifecycleProvider> implements DefaultPresenter {

    private LifecycleProvider mLifecycleProvider;
    /**
     * Taken from ChangePasswordModelImpl.getInstance() in the constructor; load is its only use in
     * this class.
     */
    private Default1Model defaultModel;
    /**
     * The subscription of the most recent load, cancelled and replaced in OnDisposable.
     */
    private Disposable disposable;
    private Context mcontext;

    public ChangePassWordPresenterImpl(IEditPassWordView view, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(view, lifecycleProvider);
        defaultModel = ChangePasswordModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }

    @Override
    public void load(HashMap<String, Object> params) {
        defaultModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {

                // Starts as null so that a failed body read leaves it null and falls into the
                // data-error toast below.
                SubmitCallBean changePassWordBean = null;
                String body = "";
                try {

                    body = responseBody.string();
                    // Parsing sits inside the try, unlike the other presenters here, so an
                    // IOException from string() skips the parse entirely instead of parsing the
                    // initial text.
                    changePassWordBean = MyGson.fromJson(mcontext, body, SubmitCallBean.class);
                    LogUtils.d("responseBody:" + body);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (getView() != null) {


                    // A null bean, whether from a read error or a failed parse, shows the fixed
                    // retry toast.
                    if (changePassWordBean != null) {
                        // retCode 0 passes the bean to callSucceed. For example, retCode 60 calls
                        // closeAPP with the server message, and retCode 3 shows that message as a
                        // toast.
                        if (changePassWordBean.getRetCode() == 0) {
                            getView().callSucceed(changePassWordBean);

                        } else {
                            if (changePassWordBean.getRetCode() == 60 || changePassWordBean.getRetCode() == 61) {
                                getView().closeAPP(changePassWordBean.getRetMessage());
                            } else {
                                getView().showToast(changePassWordBean.getRetMessage());
                            }
                        }
                    } else {
                        getView().showToast("系统返回数据异常，请重试");
                    }

                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {

                    // A fixed network message is shown in a dialog instead of the exception's own
                    // message, so the detail in e is not displayed here.
                    getView().showDialog("网络连接失败，请检查你的网络连接");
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
                // The old subscription is cancelled before the field is reassigned; reversing the
                // two steps would drop the reference without cancelling it.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);


            }
        });

    }

    @Override
    public void cancleLoad() {

    }

    private Observer<ResponseBody> getDefaultObserver() {
        return new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    Log.d("test", string);
                    LogUtils.d(string);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnDisposable(Disposable d) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    Log.d("test", string);
                    LogUtils.d(string);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
    }

}
