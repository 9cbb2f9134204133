/*
 * Fetches payment setup data through the ChooseZFModelImpl singleton for a ChooseZFView: load
 * returns an AlipayBean and getWXPayInfo returns a WXPayBean. Each request reads the raw body once
 * and parses it with MyGson. Codes 60 and 61 close the app with the server's message. The two
 * requests differ in how they treat other codes: load hands any other bean to showInfo, while the
 * WeChat request calls showWXInfo only on retCode 0 and otherwise toasts the message. Both
 * requests share one subscription field kept in step with RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.AlipayBean;
import com.elvonia.aibar.entity.WXPayBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ChooseZFModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.ChooseZFView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ChooseZFPresenterImpl extends BasePresenter<ChooseZFView, LifecycleProvider> {
    /**
     * Subscription of the request started last; since both payment requests share it, starting one
     * hands the other's unfinished subscription to RxApiManager.cancel.
     */
    private Disposable disposable;
    private ChooseZFModelImpl workListModel = ChooseZFModelImpl.getInstance();

    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;

    /**
     * The context is used only as the first argument to MyGson.fromJson; the lifecycle provider
     * goes to both model calls.
     */
    public ChooseZFPresenterImpl(ChooseZFView iView, LifecycleProvider lifecycleProvider, Context context) {
        super(iView, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    /**
     * 初始化支付宝
     */
    public void load(HashMap<String, Object> map) {
        // The parameter map goes to the model unchanged, and the result is handled in the Observer
        // below.
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String s;
                AlipayBean bean = null;
                try {
                    s = responseBody.string();
                    // A read failure leaves bean null, which leads to the generic data-error
                    // toast below.
                    bean = MyGson.fromJson(mcontext, s, AlipayBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // No view call is made when getView() is null.
                if (getView() != null) {
                    // Codes 60 and 61 close the app. Any other parsed AlipayBean reaches showInfo
                    // as returned, whatever its retCode; the view reads the code itself.
                    if (bean == null) {
                        getView().showToast("系统返回数据异常");
                    } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                        getView().closeAPP(bean.getRetMessage());
                    } else {
                        getView().showInfo(bean);
                    }
                }
            }

            // The failure message is shown as a toast and loading is closed, as OnCompleted also
            // does.
            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().showToast(responeThrowable.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            // Cancels the previous subscription, null on the first request, through RxApiManager,
            // then stores and registers the new one.
            @Override
            public void OnDisposable(Disposable d) {
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }


    /**
     * 初始化微信
     */
    public void getWXPayInfo(HashMap<String, Object> map) {
        // Fetches the WeChat payment data for the given map through the model's getWXPayInfo.
        workListModel.getWXPayInfo(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String s;
                WXPayBean bean = null;
                try {
                    // The WeChat body is read once. On IOException bean stays null.
                    s = responseBody.string();
                    bean = MyGson.fromJson(mcontext, s, WXPayBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (bean != null) {
                        // Only retCode 0 reaches showWXInfo. For example, 61 goes to closeAPP with
                        // the server's message, and 3 shows that message as a toast.
                        if (bean.getRetCode() == 0) {
                            getView().showWXInfo(bean);
                        } else {

                            if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                                getView().closeAPP(bean.getRetMessage());
                            } else {
                                getView().showToast(bean.getRetMessage());
                            }
                        }
                    } else if (bean == null) {
                        getView().showToast("系统返回数据异常");
                    } else {
                        getView().showToast(bean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                // With a view attached, the error text is toasted and loading is closed.
                if (getView() != null) {
                    getView().showToast(responeThrowable.message);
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
                // Shares the field with load, so this swap also cancels an Alipay request that is
                // still running.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });

    }

}
