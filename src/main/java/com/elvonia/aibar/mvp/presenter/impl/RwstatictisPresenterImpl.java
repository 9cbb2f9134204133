/*
 * Fetches statistics through the model from RWstatictisModelImpl.getInstance() and shows them on
 * IRWStatictisView. load's callback parses the body into an RWstatictisInfoBean. On retCode 0 it
 * passes only the commodity details to commInfo; otherwise it shows a fixed toast for a null bean,
 * closes the app for 60 or 61, or toasts retMessage. OnFail toasts the exception's message and
 * OnCompleted closes loading, while OnDisposable keeps the newest subscription in the disposable
 * field through RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.RWstatictisInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.RWstatictisModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IRWStatictisView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class RwstatictisPresenterImpl extends BasePresenter<IRWStatictisView, LifecycleProvider> implements DefaultPresenter {

    private Default1Model workListModel = RWstatictisModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    private Disposable disposable;

    public RwstatictisPresenterImpl(IRWStatictisView mView, LifecycleProvider lifecycleProvider, Context mcontext) {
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
                    responseInfo = responseBody.string();
                    LogUtils.d("responseBody:" + responseInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The parse runs after the catch, so it also runs when string() threw and
                // responseInfo was never filled.
                RWstatictisInfoBean rWstatictisBean = MyGson.fromJson(mcontext, responseInfo, RWstatictisInfoBean.class);
                if (getView() != null) {
                    if (rWstatictisBean != null && rWstatictisBean.getRetCode() == 0) {
                        // Only getCommodityDetails() reaches the view on success; the rest of the
                        // bean is not passed on.
                        getView().commInfo(rWstatictisBean.getCommodityDetails());

                    } else {
                        // A null bean gets the fixed message; checking it first keeps the retCode
                        // reads below from running on null.
                        if (rWstatictisBean == null) {
                            getView().showToast("系统返回数据异常");
                        } else {
                            // For example, retCode 60 closes the app with retMessage, while
                            // retCode 5 shows retMessage as a toast.
                            if(rWstatictisBean.getRetCode() == 60 || rWstatictisBean.getRetCode() == 61) {
                                getView().closeAPP(rWstatictisBean.getRetMessage());
                            } else {
                                getView().showToast(rWstatictisBean.getRetMessage());
                            }
                        }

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
                // Replaces the stored subscription after handing the old one to
                // RxApiManager.cancel, and registers the new one so RxApiManager tracks it.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    // The message field of the ResponeThrowable is shown as is; loading is then
                    // closed on this path too.
                    getView().showToast(responeThrowable.message);
                    getView().closeLoading();
                }
            }

        });
    }


    @Override
    public void cancleLoad() {

    }

}
