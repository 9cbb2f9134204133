/*
 * Submits goods details through the CommodityDetailsModelImpl singleton and routes the result to a
 * CommodityDetailsView. The response body is read once, parsed into EmptyBean, and checked by
 * retCode. 0 calls saveCommondityDetailsSuccess with the bean, another code shows retMessage, and
 * a null bean shows a fixed message. OnFail and OnCompleted both close the loading indicator.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CommodityDetailsModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.CommodityDetailsView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 货物详细
 */
public class CommodityDetailsPresenterImpl extends BasePresenter<CommodityDetailsView, LifecycleProvider> {
    private LifecycleProvider mLifecycleProvider;
    /**
     * Latest subscription from OnDisposable; each new save overwrites it.
     */
    private Disposable disposable;
    private CommodityDetailsModelImpl workListModel;
    private Context mContext;

    public CommodityDetailsPresenterImpl(CommodityDetailsView mView, LifecycleProvider mLifecycleProvider, Context mContext) {
        super(mView, mLifecycleProvider);
        this.workListModel = CommodityDetailsModelImpl.getInstance();
        this.mLifecycleProvider = mLifecycleProvider;
        this.mContext = mContext;
    }

    /**
     * Forwards the caller's params and the lifecycle provider to the model's save call.
     */
    public void saveCommondityDetails(HashMap<String, Object> params) {
        workListModel.saveCommondityDetails(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean commodityDetailsBeans = null;
                try {
                    // The body can be read only once; an IOException here leaves the bean null.
                    commodityDetailsBeans = MyGson.fromJson(mContext, responseBody.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Guards against a view that has been detached before the response arrives.
                if (getView() != null) {
                    if (commodityDetailsBeans != null) {
                        if (commodityDetailsBeans.getRetCode() == 0) {
                            // Success hands over the parsed bean rather than a bare signal.
                            getView().saveCommondityDetailsSuccess(commodityDetailsBeans);
                        } else {
                            getView().showErrorMsg(commodityDetailsBeans.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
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
            public void OnDisposable(Disposable d) {
                // Passes the previous subscription to RxApiManager.cancel, then stores and
                // registers the new one, so a second save started before the first finishes takes
                // its place.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }
}
