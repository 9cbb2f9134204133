/*
 * Submits a verification request through the model returned by
 * VerifiedCommitModelImpl.getInstance() and reports the outcome to an IVerifiedView. load passes
 * the params and the lifecycle provider to the model with an anonymous Observer. OnSuccess reads
 * and logs the body, parses it into SubmitCallBean, and then calls callVerifiedSuccess on code 0,
 * closeAPP on 60 or 61, or a toast otherwise. OnFail and OnCompleted close the loading indicator,
 * and OnDisposable replaces the recorded subscription.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.VerifiedCommitModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IVerifiedView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class VerifiedCommitPresenterImpl  extends BasePresenter<IVerifiedView, LifecycleProvider> implements DefaultPresenter {

    private LifecycleProvider mLifecycleProvider;
    /**
     * Subscription of the latest load call; each new one asks RxApiManager to cancel the previous
     * one.
     */
    private Disposable disposable;



    private Default1Model workListModel;

    /**
     * Used here only to pass to MyGson when parsing.
     */
    private Context mcontext;
    public VerifiedCommitPresenterImpl(IVerifiedView view, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(view, lifecycleProvider);
        workListModel = VerifiedCommitModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }

    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {

                // If reading the body throws, the exception is printed and str keeps its initial
                // value, which is still parsed.
                String str = "";
                try {
                    str = responseBody.string();
                    LogUtils.d("responseBody:" + str);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SubmitCallBean checkWorkBean = null;

                checkWorkBean  = MyGson.fromJson(mcontext,str, SubmitCallBean.class);

                if (getView() != null) {//非空判断
                    // A null bean or any non-zero code falls through to the else branch. Only code
                    // 0 reaches callVerifiedSuccess.
                    if (checkWorkBean != null && checkWorkBean.getRetCode()==0) {
                            getView().callVerifiedSuccess(checkWorkBean);


                    }  else {
                        if (checkWorkBean == null) {
                            getView().showToast("系统返回数据异常");
                        } else {
                            // Example: retCode 60 closes the app with retMessage, and 2 shows
                            // retMessage as a toast.
                            if (checkWorkBean.getRetCode()==60 || checkWorkBean.getRetCode()==61) {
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
                    // Loading is closed here and in OnCompleted, because OnSuccess never closes
                    // it.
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
                // Asks RxApiManager to cancel the old subscription before recording and
                // registering the new one.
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
