/*
 * Fetches vending machine details and submits stock reductions or additions through the model
 * returned by VendingMachineModelImpl.getInstance(), reporting results to VendingMachineView. Both
 * methods hand their params and the lifecycle provider to the model with an anonymous Observer.
 * That Observer parses the body with MyGson and then chooses a view call from the return code. In
 * both methods codes 60 and 61 close the app, and other outcomes become toasts. OnFail and
 * OnCompleted close the loading indicator, and both requests share the single disposable field.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.VendingMachineInfoBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.VendingMachineModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.VendingMachineView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class VendingMachinePresenterImpl extends BasePresenter<VendingMachineView, LifecycleProvider> {

    /**
     * Shared by both requests, so starting one asks RxApiManager to cancel the other's recorded
     * subscription.
     */
    private Disposable disposable;

    private VendingMachineModelImpl workListModel;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Used here only to pass to MyGson when parsing responses.
     */
    private Context mContext;

    public VendingMachinePresenterImpl(VendingMachineView view, LifecycleProvider lifecycleProvider, Context mContext) {
        super(view, lifecycleProvider);
        workListModel = VendingMachineModelImpl.getInstance();
        this.mContext = mContext;
        this.mLifecycleProvider = lifecycleProvider;
    }


    /**
     * Requests the machine's details. A parsed VendingMachineInfoBean with code 0 is handed whole
     * to showVendingMachineInfo.
     */
    public void getVendingMachineInfo(HashMap<String, Object> params) {
        workListModel.getVendingMachineInfo(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {

                VendingMachineInfoBean vendingMachineInfoBean = null;
                try {
                    // If string() throws, the bean stays null and the view shows the fixed error
                    // toast below.
                    vendingMachineInfoBean = MyGson.fromJson(mContext, responseBody.string(), VendingMachineInfoBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if(vendingMachineInfoBean != null) {
                        // Example: retCode 0 shows the info, 60 or 61 closes the app with
                        // retMessage, and 7 shows retMessage as a toast.
                        if (vendingMachineInfoBean .getRetCode() == 0) {
                            getView().showVendingMachineInfo(vendingMachineInfoBean );
                        } else if (vendingMachineInfoBean .getRetCode() == 60 || vendingMachineInfoBean.getRetCode() == 61) {
                            getView().closeAPP(vendingMachineInfoBean.getRetMessage());
                        } else {
                            getView().showToast(vendingMachineInfoBean .getRetMessage());
                        }
                    }else {
                        getView().showToast("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // Shows the error text and closes loading, since the success branches do not
                    // close it.
                    getView().showToast(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView() != null)
                    getView().closeLoading();
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Cancels the previous recorded subscription via RxApiManager, then records and
                // registers this one.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }


    /**
     * Submits a stock change. The reply is parsed into EmptyBean, only its code and message are
     * read, and reduceOrAddSuccess receives no data.
     */
    public void reduceOrAddCommodity(HashMap<String, Object> params) {
        workListModel.reduceOrAddCommodity(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {

                EmptyBean respBean = null;
                try {

                    // A failed read leaves respBean null, which leads to the fixed error toast.
                    respBean = MyGson.fromJson(mContext, responseBody.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (respBean != null) {
                        if (respBean.getRetCode() == 6) {
                            getView().reduceOrAddSuccess();
                        } else if (respBean.getRetCode() == 60 || respBean.getRetCode() == 61) {
                            // As with the info request, codes 60 and 61 close the app with the
                            // server message.
                            getView().closeAPP(respBean.getRetMessage());
                        } else {
                            getView().showToast(respBean.getRetMessage());
                        }
                    }else {
                        getView().showToast("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // Error text goes to a toast and loading is closed.
                    getView().showToast(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView() != null)
                    getView().closeLoading();
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Writes the field shared with getVendingMachineInfo, so this can cancel a pending
                // info request's subscription.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }


}
