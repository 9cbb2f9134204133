/*
 * Fetches the home payment data for an IRHomePageView and routes it to the view by return code.
 * load passes the parameters and lifecycle provider to the shared model, and the Observer reads
 * the body, parses it to RHomePayBean and calls exactly one view method. Reading and parsing sit
 * in separate try blocks, and OnFail turns the error into text through Constance.getMsgByException
 * instead of using its message field.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.Constance;
import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.RHomePayBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.RHomepayModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IRHomePageView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 首页
 */
public class RHomePayPresenterImpl extends BasePresenter<IRHomePageView,LifecycleProvider> implements DefaultPresenter {
    private LifecycleProvider mLifecycleProvider;
    /**
     * Shared instance from RHomepayModelImpl.getInstance, set once in the constructor.
     */
    private Default1Model defaultModel;
    private Disposable disposable;
    private Context mcontext;

    public RHomePayPresenterImpl(IRHomePageView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        this.defaultModel= RHomepayModelImpl.getInstance();
        this.mLifecycleProvider=provider;
        this.mcontext=context;
    }


    @Override
    public void load(HashMap<String, Object> param) {
        defaultModel.load(param, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                RHomePayBean homePayBean = null;
                // If string() throws, parsing still runs on this initial value; the second try
                // catches any Exception from MyGson.fromJson, so homePayBean then stays null.
                String result = "";
                try {
                    result = responseBody.string();
                    LogUtils.d("responseBody:" + result);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    homePayBean = MyGson.fromJson(mcontext, result, RHomePayBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    // A null bean toasts a fixed retry message; otherwise return code 0 goes to
                    // getHomePaySucceed, 60 or 61 to closeAPP with the server message, and any
                    // other code such as 7 to a toast of that message.
                    if (homePayBean != null) {
                        if (homePayBean.getRetCode() == 0) {
                            getView().getHomePaySucceed(homePayBean);
                        } else if(homePayBean.getRetCode()==60||homePayBean.getRetCode()==61) {
                            getView().closeAPP(homePayBean.getRetMessage());
                        }else {
                            getView().showToast(homePayBean.getRetMessage());
                        }
                    } else {
                        getView().showToast("系统返回数据异常，请重试");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    // The text comes from Constance.getMsgByException, so it can differ from the
                    // raw message field the other presenters show.
                    getView().showToast(Constance.getMsgByException(responeThrowable));
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                // OnCompleted is what closes loading after a successful response, since OnSuccess
                // does not.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Cancels the subscription kept from an earlier call before storing and
                // registering the new one with RxApiManager.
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
