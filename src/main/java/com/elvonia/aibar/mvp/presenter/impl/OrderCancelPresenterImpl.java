/*
 * Sends an order-cancel request through OrderCancelModelImpl and reports the result to an
 * IOrderListView. load passes the params and the lifecycle provider to the model with an anonymous
 * Observer. OnSuccess reads the body as text, logs it and parses it into a SubmitCallBean. It then
 * calls showSuccess for retCode 0, closeAPP for 60 or 61, and a toast otherwise. The disposable
 * field keeps the subscription of the newest request so the next one can cancel it.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.OrderCancelModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IOrderListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class OrderCancelPresenterImpl extends BasePresenter<IOrderListView, LifecycleProvider>
        implements DefaultPresenter {
    /**
     * Filled from OrderCancelModelImpl.getInstance(); the Default1Model type means load is the
     * only entry point used.
     */
    private Default1Model workListModel;
    /**
     * Latest request's subscription, swapped in OnDisposable.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;

    public OrderCancelPresenterImpl(IOrderListView iOrderListView, LifecycleProvider lifecycle, Context mcontext) {
        super(iOrderListView, lifecycle);
        workListModel = OrderCancelModelImpl.getInstance();
        mLifecycleProvider = lifecycle;
        this.mcontext = mcontext;
    }

    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {

                // Initialised to empty so it has a value even when reading the body throws.
                String resString = "";
                try {
                    resString = responseBody.string();

                    LogUtils.d("responseBody:" + resString);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                SubmitCallBean cancelBean = null;
                // cancelBean is null-checked before any getter is called below.
                cancelBean = MyGson.fromJson(mcontext, resString, SubmitCallBean.class);
                if (getView() != null) {
                    // A view update needs a parsed bean with retCode 0. For example, retCode 0
                    // calls showSuccess with the bean, 61 calls closeAPP with retMessage, and 3
                    // shows retMessage as a toast.
                    if (cancelBean != null && cancelBean.getRetCode() == 0) {
                        getView().showSuccess(cancelBean);

                    } else {
                        // A missing bean gets a fixed message, because there is no retMessage to
                        // show.
                        if (cancelBean == null) {
                            getView().showToast("系统返回数据异常");

                        } else if (cancelBean.getRetCode() == 60 || cancelBean.getRetCode() == 61) {
                            getView().closeAPP(cancelBean.getRetMessage());

                        } else {
                            getView().showToast(cancelBean.getRetMessage());
                        }
                    }
                }


            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                // The failure message comes straight from throwable.message, and the loading
                // indicator is closed too.
                if (getView() != null) {
                    getView().showToast(throwable.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                // Completion closes the loading indicator; the success branch relies on this.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // cancel the previous request and track the new one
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
