/*
 * Loads the commodity specification list through CommoditySpecificationsModelImpl and reports it
 * to a CommoditySpecificationsView. The public method forwards its HashMap of arguments and the
 * lifecycle provider to the model with an Observer. That observer parses the body into
 * CommodityClassificationBeans via MyGson and shows the list on retCode 0, or retMessage on any
 * other code. Starting a new request passes the previous request's disposable to
 * RxApiManager.cancel before the new one is stored and added.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.CommodityClassificationBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CommoditySpecificationsModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.CommoditySpecificationsView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class CommoditySpecificationsPresenterImpl extends BasePresenter<CommoditySpecificationsView, LifecycleProvider> {

    private CommoditySpecificationsModelImpl workListModel;
    /**
     * Last list request's disposable, kept so the next call can pass it to RxApiManager.cancel.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    private  Context   mContext;

    public CommoditySpecificationsPresenterImpl(CommoditySpecificationsView view, LifecycleProvider lifecycleProvider, Context mContext) {
        super(view, lifecycleProvider);
        this.workListModel = CommoditySpecificationsModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mContext =mContext;
    }

    /**
     * Requests the list for the given arguments. The outcome reaches the view asynchronously, and
     * loading is closed in OnCompleted or OnFail.
     */
    public void getCommoditySpecifitionsList(final HashMap<String, Object> args) {
        workListModel.getCommoditySpecifitionsList(args, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody response) {
                CommodityClassificationBeans responseBean = null;
                try {
                    // An IOException from reading the body is only printed. responseBean stays
                    // null and the fixed parse-failure message is shown.
                    responseBean= MyGson.fromJson(mContext,response.string(),CommodityClassificationBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if(responseBean!=null) {
                        // Success requires retCode exactly 0; any other code shows the server's
                        // retMessage.
                        if (responseBean.getRetCode()==0){
                            getView().showCommoditySpecifications(responseBean);
                        }else{
                            getView().showErrorMsg(responseBean.getRetMessage());
                        }
                    }else{
                        getView().showErrorMsg("数据解析失败");
                    }
                }
            }
            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable error) {
                if (getView() != null) {
                    // The error message is shown before loading is closed.
                    getView().showErrorMsg(error.message);
                    getView().closeLoading();
                }
            }
            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    // The success branch leaves loading open; it is closed here on completion.
                    getView().closeLoading();

                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // 取消调用
                RxApiManager.getInstance().cancel(disposable);
                // cancel receives the previous request's disposable because this assignment comes
                // after it.
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

}
