/*
 * Saves a business-services form through BusinessServicesOthModelImpl and reports the outcome to a
 * BusinessServicesView. The one request method gives the model the map, the lifecycle provider and
 * an anonymous Observer. OnSuccess parses the JSON reply into an EmptyBean and branches on
 * retCode, while OnFail and OnCompleted show errors and close the loading indicator. The
 * disposable field always ends up holding the handle from the latest OnDisposable.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.BusinessServicesOthModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.BusinessServicesView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class BusinessServicesOthPresenterImpl extends BasePresenter<BusinessServicesView, LifecycleProvider> {

    /**
     * Used only when MyGson.fromJson parses the reply.
     */
    private Context mContext;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Starts null and is replaced on each request's OnDisposable, so it tracks only the latest
     * request.
     */
    private Disposable disposable;

    /**
     * Taken from getInstance in the constructor and used for every save call.
     */
    private BusinessServicesOthModelImpl workListModel;

    public BusinessServicesOthPresenterImpl(BusinessServicesView baseView, LifecycleProvider mLifecycleProvider, Context mContext) {
        super(baseView, mLifecycleProvider);
        workListModel = BusinessServicesOthModelImpl.getInstance();
        this.mLifecycleProvider = mLifecycleProvider;
        this.mContext = mContext;
    }


    /**
     * Calls the model's saveBusinessServicesOth; the loading indicator is closed in OnCompleted or
     * OnFail, never in OnSuccess.
     */
    public void saveBussinessServicesOth(HashMap<String, Object> map){
        workListModel.saveBusinessServicesOth(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {

                EmptyBean bean = null;
                try {
                    // Reads the whole body; an IOException leaves bean null, which leads to the
                    // fixed error message below.
                    String jsonStr = responseBody.string();
                    bean = MyGson.fromJson(mContext, jsonStr, EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Nothing is shown if getView() returns null by the time the reply arrives.
                if (getView() != null) {
                    if (bean != null){
                        // retCode 0 means saved; 60 or 61 hand the server message to closeAPP;
                        // e.g. retCode 3 is shown through showErrorMsg instead.
                        if(bean.getRetCode() == 0){
                            getView().saveBusinessServicesSuccess();
                        }else if (bean.getRetCode() == 60 || bean.getRetCode() == 61){
                            getView().closeAPP(bean.getRetMessage());
                        }else {
                            getView().showErrorMsg(bean.getRetMessage());
                        }
                    }else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                // On failure the throwable's message is shown and the loading indicator closed in
                // the same step.
                if (getView() != null) {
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
            public void OnDisposable(Disposable disposable) {
                // Passes the earlier request's handle, null on the first call, to cancel, then
                // stores and registers the new one, so a second save hands the first one's handle
                // to cancel.
                RxApiManager.getInstance().cancel(BusinessServicesOthPresenterImpl.this.disposable);
                BusinessServicesOthPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });

    }
}
