/*
 * Sends a visit-record request through the VisitRecordModelImpl model and shows the outcome on a
 * VisitRecordView. load gives the parameter map, the lifecycle provider and an Observer to the
 * model, which calls back into it. OnSuccess logs the raw body, parses it into a
 * VisitHotelRecordBean and routes on retCode. OnFail shows the error text and closes loading.
 * OnCompleted closes loading, and OnDisposable swaps the stored request handle.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.VisitHotelRecordBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.VisitRecordModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.VisitRecordView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 添加拜访记录
 */
public class VisitRecordPresenterImpl extends BasePresenter<VisitRecordView, LifecycleProvider> implements DefaultPresenter {

    /**
     * Model that performs the request; load gives it the parameters, the lifecycle provider and
     * the callbacks below.
     */
    private Default1Model workListModel = VisitRecordModelImpl.getInstance();
    /**
     * Newest request handle, replaced on each OnDisposable call.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Context passed to MyGson.fromJson when the body is parsed.
     */
    private Context mcontext;

    public VisitRecordPresenterImpl(VisitRecordView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        mLifecycleProvider = provider;
        mcontext = context;
    }


    @Override
    public void load(HashMap<String, Object> paramsMap) {
        workListModel.load(paramsMap, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String responseString = "";
                try {
                    responseString = responseBody.string();
                    LogUtils.d("responseBody:" + responseString);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Parsing sits outside the try, so it runs on whatever responseString holds after
                // the read. A null bean is caught by the fixed-message branch before any retCode
                // is read.
                VisitHotelRecordBean bean = MyGson.fromJson(mcontext, responseString, VisitHotelRecordBean.class);
                if (getView() != null) {
                    // Example: retCode 0 passes the bean to showAddPlatform, 60 or 61 passes
                    // retMessage to closeAPP, and any other code shows retMessage as a toast.
                    if (bean != null && bean.getRetCode() == 0) {
                        getView().showAddPlatform(bean);
                    } else if (bean == null) {
                        getView().showToast("系统返回数据异常");
                    }else if(bean.getRetCode()==60||bean.getRetCode()==61){
                        getView().closeAPP(bean.getRetMessage());
                    } else {
                        getView().showToast(bean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable error) {
                // OnSuccess never closes loading, so a failure has to close it here; after a
                // success, OnCompleted does it.
                if (getView() != null) {
                    getView().showToast(error.message);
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
                // Cancels the earlier handle through RxApiManager before storing and registering
                // the new one. On the first load the field is still null, and that null is what
                // cancel receives.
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
