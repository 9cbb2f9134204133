/*
 * Fetches a single bill's detail through the shared bill-detail model and passes the parsed
 * BillDetailBeans to BillDetailView. load gives the model the request map, the lifecycle provider
 * and an Observer. OnSuccess parses the body and routes by retCode, OnFail and OnCompleted close
 * loading, and OnDisposable swaps the tracked subscription in RxApiManager. Every error, whether
 * from the server or the transport, goes to showErrorMsg as a string.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.BillDetailBeans;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.BillDetailModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.BillDetailView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class BillDetailPresenterImpl extends BasePresenter<BillDetailView, LifecycleProvider> implements DefaultPresenter {
    /**
     * Singleton from BillDetailModelImpl that performs the request and calls back through the
     * Observer passed in load.
     */
    private Default1Model workListModel;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Context passed to MyGson.fromJson.
     */
    private Context mContext;
    /**
     * Subscription from the latest load; OnDisposable cancels it through RxApiManager before
     * replacing it.
     */
    private Disposable disposable;

    public BillDetailPresenterImpl(BillDetailView iBillDetailView, LifecycleProvider lifecycleProvider, Context mContext) {
        super(iBillDetailView, lifecycleProvider);
        workListModel = BillDetailModelImpl.getInstance();
        mLifecycleProvider = lifecycleProvider;
        this.mContext = mContext;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Remains null when string() throws, since the read and the parse share one
                // expression inside the try; the else branch below then shows the fixed error
                // text.
                BillDetailBeans billDetailBeans = null;
                try {
                    billDetailBeans = MyGson.fromJson(mContext, responseBody.string(), BillDetailBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (getView() != null) {
                    // retCode 0 shows the bean and 60 or 61 call closeAPP. Any other code sends
                    // only retMessage to showErrorMsg; for example, retCode 3 with message m gives
                    // showErrorMsg(m).
                    if (billDetailBeans != null) {
                        if (billDetailBeans.getRetCode() == 0) {
                            getView().showBillDetail(billDetailBeans);
                        } else if (billDetailBeans.getRetCode() == 60 || billDetailBeans.getRetCode() == 61) {
                            getView().closeAPP(billDetailBeans.getRetMessage());
                        } else {
                            getView().showErrorMsg(billDetailBeans.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                // Closes loading on failure as well, because OnSuccess leaves that step to
                // OnCompleted.
                if (getView() != null) {
                    getView().showErrorMsg(throwable.message);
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
                // The earlier subscription is passed to cancel, then the new one is stored and
                // registered; on the first load the field is null.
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
