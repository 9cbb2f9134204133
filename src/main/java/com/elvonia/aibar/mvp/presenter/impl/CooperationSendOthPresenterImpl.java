/*
 * Fetches data for a cooperation-send screen through CooperationSendOthModelImpl.getInstance() and
 * reports the result to CooperationSendView. getCooperationSendOth sends the request map and
 * parses the body into CooperationSendBeans. It calls showCooperationSend for retCode 0,
 * showErrorMsg with retMessage for other codes, and a fixed message if the bean is null. The class
 * has a single Disposable field, so each call passes the previous Disposable to
 * RxApiManager.cancel before registering the new one.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.CooperationSendBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CooperationSendOthModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.CooperationSendView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class CooperationSendOthPresenterImpl extends BasePresenter<CooperationSendView, LifecycleProvider> {
    private CooperationSendOthModelImpl workListModel = CooperationSendOthModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    private Context mContext;
    private Disposable disposable;

    public CooperationSendOthPresenterImpl(CooperationSendView iHomeView, LifecycleProvider lifecycleProvider, Context context) {
        super(iHomeView, lifecycleProvider);
        mLifecycleProvider = lifecycleProvider;
        mContext = context;
    }


    public void getCooperationSendOth(HashMap<String, Object> request) {
        workListModel.getCooperationSendOth(request, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                CooperationSendBeans mTSystemParaBean = null;
                try {
                    // An IOException while reading the body is only printed and leaves the bean
                    // null, which ends in the fixed error message.
                    mTSystemParaBean = MyGson.fromJson(mContext, responseBody.string(), CooperationSendBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (mTSystemParaBean != null) {
                        if (mTSystemParaBean.getRetCode() == 0) {
                            getView().showCooperationSend(mTSystemParaBean);
                        } else {
                            getView().showErrorMsg(mTSystemParaBean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                // On error this method shows e.message and closes loading. On success the loading
                // indicator is closed only by OnCompleted.
                if (getView() != null) {
                    getView().showErrorMsg(e.message);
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
                //将订阅者集合存起来
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });


    }


}
