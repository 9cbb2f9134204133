/*
 * Saves a business-services form through BusinessServicesModelImpl and reports the outcome to a
 * BusinessServicesView. It uses the same view callbacks as BusinessServicesOthPresenterImpl and
 * differs only in the model it calls. The save method passes the map, the lifecycle provider and
 * an anonymous Observer to the model. OnSuccess parses the JSON reply and branches on retCode,
 * while OnFail and OnCompleted report errors and close loading. The disposable field keeps the
 * handle of the latest request only.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.BusinessServicesModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.BusinessServicesView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Description：营业服务
 * <p>
 */

public class BusinessServicesPresenterImpl extends BasePresenter<BusinessServicesView,LifecycleProvider> {
    /**
     * Needed only by MyGson.fromJson while parsing the reply.
     */
    private Context mContext;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Null until the first request's OnDisposable, then always the most recent request's handle.
     */
    private Disposable disposable;

    /**
     * Set once from getInstance in the constructor.
     */
    private BusinessServicesModelImpl workListModel;

    public BusinessServicesPresenterImpl(BusinessServicesView baseView, LifecycleProvider mLifecycleProvider, Context mContext) {
        super(baseView, mLifecycleProvider);
        workListModel = BusinessServicesModelImpl.getInstance();
        this.mLifecycleProvider = mLifecycleProvider;
        this.mContext = mContext;
    }

    /**
     * 保存营业服务信息
     */
    public void saveBussinessServices(HashMap<String, Object> map){
        // OnSuccess does not close the loading indicator; OnCompleted does, or OnFail when the
        // request fails.
        workListModel.saveBusinessServices(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {

                EmptyBean bean = null;
                try {
                    // string() consumes the full body; if it throws IOException, bean stays null
                    // and the fallback message is used.
                    String jsonStr = responseBody.string();
                    bean = MyGson.fromJson(mContext, jsonStr, EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A reply arriving while getView() returns null is ignored.
                if (getView() != null) {
                    if (bean != null){
                        // Branches on retCode: 0 reports success, 60 or 61 call closeAPP with the
                        // server text, any other value shows that text; e.g. retCode 60 calls
                        // closeAPP.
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
                // The error text comes from the throwable, and loading is closed here because the
                // failure path does not rely on OnCompleted.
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
                // Hands the previous handle, null on the first request, to cancel before storing
                // and registering the new one, so only the latest save stays tracked.
                RxApiManager.getInstance().cancel(BusinessServicesPresenterImpl.this.disposable);
                BusinessServicesPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

}
