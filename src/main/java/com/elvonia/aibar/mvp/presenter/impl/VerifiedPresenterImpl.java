/*
 * Fetches verification info through the model returned by VerifiedModelImpl.getInstance() and
 * passes it to an IVerifiedView, the same view type that VerifiedCommitPresenterImpl reports to.
 * load gives the model the params and the lifecycle provider with an anonymous Observer. That
 * Observer reads and logs the body, parses it into VerifiedInfoBean, and then calls getVerified on
 * code 0, closeAPP on 60 or 61, or a toast otherwise. OnFail and OnCompleted close the loading
 * indicator, and OnDisposable keeps one recorded subscription.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.VerifiedInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.VerifiedModelImpl;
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

public class VerifiedPresenterImpl extends BasePresenter<IVerifiedView, LifecycleProvider> implements DefaultPresenter {

    private LifecycleProvider mLifecycleProvider;
    /**
     * Latest load subscription, replaced in OnDisposable after the previous one is handed to
     * RxApiManager.cancel.
     */
    private Disposable disposable;



    private Default1Model workListModel;

    /**
     * Used here only to pass to MyGson when parsing.
     */
    private Context mcontext;
    public VerifiedPresenterImpl(IVerifiedView view, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(view, lifecycleProvider);
        workListModel = VerifiedModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }

    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {

                // A failed read only prints the exception, and parsing continues with str's
                // initial value.
                String str = "";
                try {
                    str = responseBody.string();
                    LogUtils.d("responseBody:" + str);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                VerifiedInfoBean checkWorkBean = null;

                checkWorkBean  = MyGson.fromJson(mcontext,str, VerifiedInfoBean.class);

                if (getView() != null) {//非空判断
                    // Only a non-null bean with code 0 reaches getVerified, which fills the view
                    // with the fetched info.
                    if (checkWorkBean != null && checkWorkBean.getRetCode()==0) {
                            getView().getVerified(checkWorkBean);


                    }  else {
                        if (checkWorkBean == null) {
                            getView().showToast("系统返回数据异常");
                        } else {
                            // Example: retCode 61 closes the app with retMessage, and 9 shows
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
                    // Shows the error text and closes loading, which the success path leaves open.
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
                // Cancels the previous recorded subscription through RxApiManager before recording
                // and registering the new one.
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
