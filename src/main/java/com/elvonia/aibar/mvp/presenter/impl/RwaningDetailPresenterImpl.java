/*
 * Loads one detail record through the model from RwarningDetailModelImpl.getInstance() and shows
 * it on IRwarningDetailView. load passes the model a callback. OnSuccess parses the body into a
 * RwaringListInfoBean and routes it by retCode to showListInfo, closeAPP or a toast. OnFail shows
 * a message built by Constance.getMsgByException and closes loading, and OnCompleted also closes
 * loading. OnDisposable keeps only the newest subscription in the disposable field and registers
 * it with RxApiManager, so a later load replaces an earlier one in that field.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.elvonia.aibar.core.Constance;
import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.RwaringListInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.RwarningDetailModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IRwarningDetailView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class RwaningDetailPresenterImpl extends BasePresenter<IRwarningDetailView, LifecycleProvider> implements DefaultPresenter {

    private Default1Model defaultModel = RwarningDetailModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    private Disposable disposable;

    public RwaningDetailPresenterImpl(IRwarningDetailView mView, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(mView, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }

    @Override
    public void load(HashMap<String, Object> params) {
        defaultModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String responseInfo = "";
                // Starts as null so that a failed body read leaves it null and falls into the
                // generic toast branch below.
                RwaringListInfoBean rwaringListInfoBean = null;
                try {
                    responseInfo = responseBody.string();
                    // Parsing sits inside the try, so it is skipped when string() throws. This
                    // differs from the other presenters, which parse after the catch.
                    rwaringListInfoBean = MyGson.fromJson(mcontext, responseInfo, RwaringListInfoBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Every view update is guarded by the getView() null check; with no view attached
                // the response is read and parsed, then dropped.
                if (getView() != null) {
                    if ( rwaringListInfoBean != null){
                        // Both retCode 0 and retCode 2 count as displayable. For example, a bean
                        // with retCode 2 still goes to showListInfo rather than to a toast.
                        if(rwaringListInfoBean.getRetCode() == 0 || rwaringListInfoBean.getRetCode() == 2) {
                            getView().showListInfo(rwaringListInfoBean);
                        } else {
                            // 60 and 61 are the codes that make the view close the app, passing
                            // along the server's retMessage; any other non-display code becomes a
                            // toast with that message.
                            if(rwaringListInfoBean.getRetCode() == 60 || rwaringListInfoBean.getRetCode() == 61) {
                                getView().closeAPP(rwaringListInfoBean.getRetMessage());
                            } else {
                                getView().showToast(rwaringListInfoBean.getRetMessage());
                            }
                        }
                    } else {
                        // A fixed message is shown when there is no bean at all, whether the read
                        // failed or parsing returned null.
                        getView().showToast("系统返回数据异常，请重试");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                // Failures show a message derived from the exception, then close loading so the
                // indicator does not stay up.
                if (getView() != null) {
                    getView().showToast(Constance.getMsgByException(responeThrowable));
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
                // The old subscription is cancelled through RxApiManager before the new one is
                // stored and added, so only the latest request is tracked in the field.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }

        });
    }


    @Override
    public void cancleLoad() {

    }


    private Observer<ResponseBody> getDefaultObserver() {
        return new Observer<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                String responseInfo = "";
                try {
                    responseInfo = responseBody.string();

                    Log.d("test", responseInfo);
                    LogUtils.d(responseInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                LogUtils.e(t.getMessage());
            }

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String responseInfo = "";
                try {
                    responseInfo = responseBody.string();

                    Log.d("test", responseInfo);
                    LogUtils.d(responseInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnDisposable(Disposable disposable) {

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                responeThrowable.printStackTrace();
                LogUtils.e(responeThrowable.getMessage());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        };
    }
}
