/*
 * Sends a request through the CheckParticularsModel instance and reports the result to an
 * ICheckParticularsView. The model runs the request under the given lifecycle provider and calls
 * back an inline observer. OnSuccess reads and parses the reply into a BillInfoBean, then uses
 * only its retCode and retMessage to pick a view call. OnFail and OnCompleted close the loading
 * indicator. The disposable field and RxApiManager chain the subscriptions, so each load cancels
 * the one before it.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.BillInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CheckParticularsModel;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ICheckParticularsView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class CheckParticularsPersenterImpl extends BasePresenter<ICheckParticularsView, LifecycleProvider> implements DefaultPresenter {

    /**
     * Taken from CheckParticularsModel.getInstance() in the constructor and used only by load.
     */
    private Default1Model workListModel;
    private LifecycleProvider mLifecycleProvider;
    /**
     * The subscription handed over in the latest OnDisposable, cancelled when the next one
     * arrives.
     */
    private Disposable disposable;
    private Context mcontext;

    public CheckParticularsPersenterImpl(ICheckParticularsView view, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(view, lifecycleProvider);
        this.workListModel = CheckParticularsModel.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }

    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String body = "";
                BillInfoBean billInfoBean = null;
                try {
                    body = responseBody.string();

                    // Parsing sits inside the try, so a failed read skips it and leaves
                    // billInfoBean null.
                    billInfoBean = MyGson.fromJson(mcontext, body, BillInfoBean.class);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (getView() != null) {
                    if (billInfoBean != null) {
                        // On retCode 0 the view gets showCommodity with no argument; the parsed
                        // bean is not passed on. retCode 60 or 61 calls closeAPP with the server
                        // message, and any other code shows that message as a toast.
                        if (billInfoBean.getRetCode() == 0) {
                            getView().showCommodity();
                        } else {
                            if (billInfoBean.getRetCode() == 60 || billInfoBean.getRetCode() == 61) {
                                getView().closeAPP(billInfoBean.getRetMessage());
                            } else {
                                getView().showToast(billInfoBean.getRetMessage());
                            }
                        }
                    } else {
                        // Reached when the read or the parse produced no bean.
                        getView().showToast("系统返回数据异常，请重试");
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
                // Cancelling the stored subscription before replacing it keeps only the newest
                // request registered with RxApiManager from this presenter.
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
