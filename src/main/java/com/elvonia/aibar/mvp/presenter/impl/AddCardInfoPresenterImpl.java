/*
 * Drives the add-card screen through two requests on the model from
 * AddCardInfoModelImpl.getInstance(). load and unBindBankCard each pass a parameter map and the
 * lifecycle provider to the model with an anonymous Observer. Both observers read the
 * ResponseBody, parse it with MyGson into a SubmitCallBean and route it by retCode to callSuccess,
 * closeAPP or a toast. Both close the loading indicator on failure or completion. The two requests
 * share one disposable field, so whichever one subscribes passes the subscription tracked for the
 * other to RxApiManager.cancel.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.AddCardInfoModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.IAddCardInfoView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class AddCardInfoPresenterImpl  extends BasePresenter<IAddCardInfoView, LifecycleProvider> {
    private LifecycleProvider mLifecycleProvider;
    /** 上下文 Contxt 对象 */
    private Context mcontext;
    private Disposable disposable;
    /**
     * Held as the concrete model type, which offers both load and unBindBankCard.
     */
    private AddCardInfoModelImpl workListModel ;
    public AddCardInfoPresenterImpl(IAddCardInfoView view, LifecycleProvider lifecycleProvider, Context contextt) {
        super(view, lifecycleProvider);
        workListModel = AddCardInfoModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = contextt;

    }

    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody t) {
                String responseBody = "";
                try {
                    responseBody = t.string();
                    LogUtils.d("responseBody:"+responseBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                SubmitCallBean items = MyGson.fromJson(mcontext,responseBody,SubmitCallBean.class);

                if (getView() != null) {
                    // Example: retCode 0 reaches callSuccess with the bean, 60 or 61 hand
                    // retMessage to closeAPP, any other code toasts retMessage, and a null bean
                    // shows the fixed error toast.
                    if (items != null && items.getRetCode() == 0) {

                        getView().callSuccess(items);

                    } else {
                        if (items==null){
                            getView().showToast("系统返回数据异常");
                        } else if (items.getRetCode() == 60 || items.getRetCode() == 61 ) {
                            getView().closeAPP(items.getRetMessage());
                        } else {
                            getView().showToast(items.getRetMessage());
                        }
                    }


                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // On failure the error's message is shown and loading is closed in the same
                    // step.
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
                // Cancels whatever subscription the field holds, including one from
                // unBindBankCard, before tracking this one.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    public void unBindBankCard(HashMap<String, Object> params) {
        workListModel.unBindBankCard(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody t) {
                String responseBody = "";
                // Parsing sits inside the try here. If reading the body throws, items stays null
                // and the view gets the fixed error toast, with no parse of an empty string.
                SubmitCallBean items = null ;
                try {
                    responseBody = t.string();
                    items = MyGson.fromJson(mcontext,responseBody,SubmitCallBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }



                if (getView() != null) {
                    // Routing matches load: retCode 0 reaches callSuccess, 60 or 61 reach
                    // closeAPP, and other codes toast retMessage.
                    if (items != null && items.getRetCode() == 0) {

                        getView().callSuccess(items);

                    } else {
                        if (items==null){
                            getView().showToast("系统返回数据异常");
                        } else if (items.getRetCode() == 60 || items.getRetCode() == 61 ) {
                            getView().closeAPP(items.getRetMessage());
                        } else {
                            getView().showToast(items.getRetMessage());
                        }
                    }


                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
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
                // Shares the disposable field with load, so the request that subscribes last
                // passes the earlier tracked subscription to RxApiManager.cancel.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

}
