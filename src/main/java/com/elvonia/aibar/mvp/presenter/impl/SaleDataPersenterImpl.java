/*
 * Loads sales order data through the model from SaleDataModelImpl.getInstance() and shows it on
 * ISaleDataView. load's callback reads and parses the body into a SaleOrderInfo inside one try. It
 * shows the data only when retCode is 0 and the per-commodity list is non-empty. Otherwise it
 * closes the app for 60 or 61, toasts retMessage, or toasts a fixed message when no model was
 * parsed. Failures toast the exception message, both OnFail and OnCompleted close loading, and
 * OnDisposable keeps only the latest subscription in the disposable field.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SaleOrderInfo;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.SaleDataModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ISaleDataView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class SaleDataPersenterImpl extends BasePresenter<ISaleDataView, LifecycleProvider> implements DefaultPresenter {
    private Default1Model workListModel = SaleDataModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    private Disposable disposable;

    public SaleDataPersenterImpl(ISaleDataView mView, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(mView, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }

    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody response) {
                String responseInfo = "";
                SaleOrderInfo model = null;
                try {
                    responseInfo = response.string();
                    // Parsing is inside the try, so a failed body read skips it and model stays
                    // null, which leads to the fixed retry toast below.
                    model = MyGson.fromJson(mcontext, responseInfo, SaleOrderInfo.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (model != null) {
                        // Success needs a non-empty getPerCommList() as well as retCode 0, as
                        // judged by ToolUtil.isEmpty.
                        if (model.getRetCode() == 0 && !ToolUtil.isEmpty(model.getPerCommList())) {
                            getView().showSaleData(model);
                        } else {
                            // A response with retCode 0 but an empty list also reaches this
                            // branch. Since 0 is neither 60 nor 61, it ends up as a toast of
                            // retMessage.
                            if(model.getRetCode() == 60 || model.getRetCode() == 61) {
                                getView().closeAPP(model.getRetMessage());
                            } else {
                                getView().showToast(model.getRetMessage());
                            }
                        }
                    } else {
                        // Shown when the read failed or parsing returned null, since model is null
                        // in both cases.
                        getView().showToast("系统返回数据异常，请重试");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    // Shows the exception's message field, then closes loading so the indicator is
                    // dismissed on failure.
                    getView().showToast(throwable.message);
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
                // The earlier subscription goes to RxApiManager.cancel before this one is stored
                // and added, so a repeated load leaves only the newest subscription in the field.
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
