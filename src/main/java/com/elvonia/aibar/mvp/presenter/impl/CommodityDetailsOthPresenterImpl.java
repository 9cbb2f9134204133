/*
 * Sends one save request for goods details through a singleton model and reports the outcome to a
 * CommodityDetailsView. The response body is parsed into EmptyBean. retCode 0 passes that bean to
 * saveCommondityDetailsSuccess, any other code shows retMessage, and a null bean shows a fixed
 * error. Failures show the throwable's message and close loading; completion also closes it.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CommodityDetailsOthModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.CommodityDetailsView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class CommodityDetailsOthPresenterImpl extends BasePresenter<CommodityDetailsView, LifecycleProvider> {
    private LifecycleProvider mLifecycleProvider;
    /**
     * Holds the latest subscription from OnDisposable; a repeat save replaces it.
     */
    private Disposable disposable;
    private CommodityDetailsOthModelImpl workListModel;
    private Context mContext;

    public CommodityDetailsOthPresenterImpl(CommodityDetailsView mView, LifecycleProvider mLifecycleProvider, Context mContext) {
        super(mView, mLifecycleProvider);
        this.workListModel = CommodityDetailsOthModelImpl.getInstance();
        this.mLifecycleProvider = mLifecycleProvider;
        this.mContext = mContext;
    }

    /**
     * The params map is forwarded unchanged to the model with the lifecycle provider.
     */
    public void saveCommondityDetailsOth(HashMap<String, Object> params) {
        workListModel.saveCommondityDetailsOth(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean commodityDetailsBeans = null;
                try {
                    // Reading the body consumes it; if that throws, the bean stays null and the
                    // fixed error is shown.
                    commodityDetailsBeans = MyGson.fromJson(mContext, responseBody.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Skips all UI work when the view has already been detached.
                if (getView() != null) {
                    if (commodityDetailsBeans != null) {
                        if (commodityDetailsBeans.getRetCode() == 0) {
                            // The parsed EmptyBean itself is passed on, so the view can read
                            // retMessage from it if needed.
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
                // The earlier subscription goes to RxApiManager.cancel before the new one is
                // stored and added. Calling save twice in a row therefore passes the first
                // subscription to cancel.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }
}
