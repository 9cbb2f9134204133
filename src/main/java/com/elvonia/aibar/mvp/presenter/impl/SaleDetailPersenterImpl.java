/*
 * Fetches sale-detail data for an ISaleDetailView and routes the parsed reply to it. load hands
 * the request map to the model from SaleDetailModelImpl.getInstance(), together with an anonymous
 * Observer. That Observer turns the raw response body into a SaleDetailBean and picks a view
 * method by retCode. Every callback checks getView() first, so no UI call is made once it returns
 * null. The disposable field keeps the latest request handle, which each new load passes to
 * RxApiManager.cancel before registering its own.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SaleDetailBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.SaleDetailModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ISaleDetailView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class SaleDetailPersenterImpl extends BasePresenter<ISaleDetailView, LifecycleProvider> implements DefaultPresenter {
    private Default1Model workListModel;
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Latest request handle recorded by OnDisposable; each new load replaces it after handing the
     * old one to RxApiManager.cancel.
     */
    private Disposable disposable;
    public SaleDetailPersenterImpl(ISaleDetailView view, LifecycleProvider lifecycle,Context mcontext) {
        super(view, lifecycle);
        workListModel = SaleDetailModelImpl.getInstance();
        this.mLifecycleProvider = lifecycle;
        this.mcontext = mcontext;
    }


    @Override
    public void load(HashMap<String,Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody response) {
                SaleDetailBean bean = null;
                try {
                    // string() reads the whole body at once; an IOException leaves bean null,
                    // which ends in the fixed retry toast below.
                    String string = response.string();
                    bean = MyGson.fromJson(mcontext, string, SaleDetailBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (bean != null) {
                        // retCode 0 shows the detail, 60 or 61 pass the server message to
                        // closeAPP, and any other code calls showView without the bean or its
                        // message.
                        if(bean.getRetCode() == 0){
                            getView().showSaleDetail(bean);
                        }else if(bean.getRetCode() == 60 || bean.getRetCode() == 61){
                            getView().closeAPP(bean.getRetMessage());
                        }else{
                            getView().showView();
                        }
                    }else{
                        getView().showToast("系统返回数据异常，请重试");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // On failure the user sees the error's own message, and the loading indicator
                    // is closed here as well as in OnCompleted.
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
                // Hand the previous handle to cancel before storing and registering the new one,
                // so repeated loads do not pile up handles in RxApiManager.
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
