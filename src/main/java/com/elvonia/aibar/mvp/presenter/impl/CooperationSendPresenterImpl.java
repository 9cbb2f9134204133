/*
 * Connects a CooperationSendView to CooperationSendModelImpl. getCooperationSend passes the
 * request map and the lifecycle provider to the model, together with an Observer. That Observer
 * reads the raw ResponseBody, parses it into CooperationSendBeans with MyGson and sends the result
 * to the view. A retCode of 0 shows the bean; any other code, or a bean left null, shows an error
 * message instead. Each time the model reports a new subscription, OnDisposable swaps the stored
 * Disposable in RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.CooperationSendBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CooperationSendModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.CooperationSendView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 合作方跟单 presenter
 */
public class CooperationSendPresenterImpl extends
        BasePresenter<CooperationSendView, LifecycleProvider> {
    private LifecycleProvider mLifecycleProvider;
    private CooperationSendModelImpl workListModel;
    /**
     * Holds the Disposable from the latest OnDisposable and is null until the first one. The next
     * OnDisposable passes it to RxApiManager.cancel before storing its own, so with two calls in a
     * row the first call's subscription is cancelled once the second one's arrives.
     */
    private Disposable disposable;
    private Context mContext;


    public CooperationSendPresenterImpl(CooperationSendView view,
            LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        // The model comes from getInstance() rather than being built here. The lifecycle provider
        // is kept so that each request can pass it on to the model.
        this.workListModel = CooperationSendModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mContext = context;
    }
    /**
     * 获取合作方跟单 数据
     * 
     * @param map
     */
    public void getCooperationSend(HashMap<String, Object> map) {
        workListModel.getCooperationSend(map, mLifecycleProvider,
                new Observer<ResponseBody>() {
        
                    @Override
                    public void OnSuccess(ResponseBody responseBody) {
                        CooperationSendBeans bean = null;
                        try {
                            // responseBody.string() reads the whole body, and OkHttp allows that
                            // only once. If it throws IOException, the trace is printed and bean
                            // stays null, which ends in the 系统返回数据异常 branch below.
                            bean =
                                    MyGson.fromJson(mContext,
                                            responseBody.string(),
                                            CooperationSendBeans.class);
                            
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Every view call is guarded by getView() != null, so with no view the
                        // parsed result is dropped. Example: retCode 0 calls
                        // showCooperationSend(bean), while retCode 3 shows bean.getRetMessage()
                        // through showErrorMsg.
                        if (getView() != null) {
                            if (bean != null) {
                              if (bean.getRetCode() == 0) {
                                getView().showCooperationSend(bean);
                            } else {
                                getView().showErrorMsg(bean.getRetMessage());
                            }
                              
                            } else {
                                getView().showErrorMsg("系统返回数据异常");
                            }
        
                        }
                    }
        
                    @Override
                    public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (getView() != null) {
                            // OnSuccess never closes loading itself, so this path shows the
                            // failure message and then closes the indicator.
                            getView().showErrorMsg(responeThrowable.message);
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
                        // The old Disposable must be cancelled before the field is overwritten, or
                        // its reference would be lost and it could not be passed to cancel.
                        RxApiManager.getInstance().cancel(disposable);
                        disposable = d;
                        RxApiManager.getInstance().add(d);
                    }
        
                });
    }
    
}
