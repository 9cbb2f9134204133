/*
 * Sends a merchant price request through the model from MerhantPriceModelImpl.getInstance and
 * reports the outcome to an ICommodityPriceView. load hands the parameter map and the lifecycle
 * provider to the model along with an anonymous Observer. That observer parses the reply into
 * SubmitCallBean, forwards the bean on code 0, closes the app on codes 60 or 61 and otherwise
 * shows the server message as a toast. Transport failures become toast text through
 * Constance.getMsgByException. A private helper builds a second observer that only logs, and the
 * disposable field links consecutive loads so each new subscription replaces the last.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.elvonia.aibar.core.Constance;
import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.MerhantPriceModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ICommodityPriceView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class MerchantPricePresenterImpl extends BasePresenter<ICommodityPriceView, LifecycleProvider>
        implements DefaultPresenter {
    private Default1Model defaultModel = MerhantPriceModelImpl.getInstance();

    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    /**
     * Latest subscription of a load; null before the first OnDisposable call.
     */
    private Disposable disposable;

    public MerchantPricePresenterImpl(ICommodityPriceView view, LifecycleProvider lifecycle,
                                      Context context) {
        super(view, lifecycle);
        this.mLifecycleProvider = lifecycle;
        mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        defaultModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Reading and parsing share one try block, so an IOException from string() skips
                // the parse and leaves bean null.
                String brString = "";
                SubmitCallBean bean = null;
                try {
                    brString = responseBody.string();
                    bean = MyGson.fromJson(mcontext, brString, SubmitCallBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Nothing is shown once the view has detached. Example: a reply with retCode 0
                // goes whole to callSucceed, so the view reads any further fields from the bean
                // itself.
                if (getView() != null) {
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            getView().callSucceed(bean);
                        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                            // Codes 60 and 61 close the app with the server message instead of
                            // showing a toast.
                            getView().closeAPP(bean.getRetMessage());
                        } else {
                            getView().showToast(bean.getRetMessage());
                        }
                    } else {
                        // A null bean means the body could not be read, so a generic retry message
                        // is shown.
                        getView().showToast("系统返回数据异常，请重试");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    // The throwable is mapped to display text by Constance.getMsgByException, and
                    // loading ends here because OnCompleted is a separate callback.
                    getView().showToast(Constance.getMsgByException(responeThrowable));
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    //loading关闭
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // The earlier subscription goes to RxApiManager.cancel before the new one is
                // stored and registered, so a second load on this presenter supersedes the first
                // in this field.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * 获取一个默认的观察者
     */
    private Observer<ResponseBody> getDefaultObserver() {
        // Observer requires both the Rx callbacks (onNext, onError, onComplete, onSubscribe) and
        // the capitalised set (OnSuccess, OnFail, OnCompleted, OnDisposable), so this object fills
        // in both. Each success path writes the body text to android Log and to LogUtils, and each
        // error path prints the stack trace and logs the message.
        return new Observer<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String str = responseBody.string();
                    Log.d("test", str);
                    LogUtils.d(str);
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

            // Left empty: this observer keeps no subscription and closes no loading view.
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void OnSuccess(ResponseBody responeBody) {
                try {
                    String str = responeBody.string();
                    Log.d("test", str);
                    LogUtils.d(str);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                responeThrowable.printStackTrace();
                LogUtils.e(responeThrowable.getMessage());
            }

            @Override
            public void OnCompleted() {

            }

            // Left empty as well, unlike the observer in load, so nothing built here is registered
            // with RxApiManager.
            @Override
            public void OnDisposable(Disposable d) {

            }
        };
    }

    @Override
    public void cancleLoad() {
    }
}
