/*
 * Loads two commodity lists for a vending machine exchange screen: getSelfCommodityList and
 * getPlatformCommodityList, both through the model returned by
 * VendingMachineChangeCommodityModelImpl.getInstance(). Each method hands its params and the
 * lifecycle provider to the model with an anonymous Observer that parses the body into
 * ChageCommodityListBeans. Code 0 goes to the matching show method, 60 or 61 to closeAPP, and any
 * other code or a null bean to the matching showNo method. Both methods write the same disposable
 * field, so starting either request asks RxApiManager to cancel whichever subscription was
 * recorded last, even if it belongs to the other list.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ChageCommodityListBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.VendingMachineChangeCommodityModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.VendingMachineChangeCommodityView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 售货机换货
 */

public class VendingMachineChangeCommodityPresenterImpl extends BasePresenter<VendingMachineChangeCommodityView, LifecycleProvider> {

    /**
     * Holds only the latest subscription of either list request, so a platform request replaces a
     * still-running self request in this field and vice versa.
     */
    private Disposable disposable;

    private VendingMachineChangeCommodityModelImpl workListModel;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Used here only to pass to MyGson when parsing responses.
     */
    private Context mContext;

    public VendingMachineChangeCommodityPresenterImpl(VendingMachineChangeCommodityView view, LifecycleProvider lifecycleProvider, Context mContext) {
        super(view, lifecycleProvider);
        workListModel = VendingMachineChangeCommodityModelImpl.getInstance();
        this.mContext = mContext;
        this.mLifecycleProvider = lifecycleProvider;
    }


    /**
     * Fetches the machine's own commodity list. Results go to showSelfCommodityList, and failures
     * go to showNoSelfCommodityList rather than a toast.
     */
    public void getSelfCommodityList(HashMap<String, Object> params) {
        workListModel.getSelfCommodityList(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {

                ChageCommodityListBeans changeCommodityListBeans = null;
                try {

                    // Reading and parsing share one try block. If string() throws, the bean stays
                    // null and the view gets the fixed error text through showNoSelfCommodityList.
                    changeCommodityListBeans = MyGson.fromJson(mContext, responseBody.string(), ChageCommodityListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (changeCommodityListBeans != null) {
                        // Worked routing: retCode 0 shows the list, 60 or 61 closes the app with
                        // retMessage, and for example 12 shows the empty state with retMessage.
                        if (changeCommodityListBeans.getRetCode() == 0) {
                            getView().showSelfCommodityList(changeCommodityListBeans);
                        } else if (changeCommodityListBeans.getRetCode() == 60 || changeCommodityListBeans.getRetCode() == 61) {
                            getView().closeAPP(changeCommodityListBeans.getRetMessage());
                        } else {
                            getView().showNoSelfCommodityList(changeCommodityListBeans.getRetMessage());
                        }
                    } else {
                        getView().showNoSelfCommodityList("系统返回数据异常");
                    }
                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // A failed request is also shown as the empty state with the error text, then
                    // loading is closed because the success path never closes it.
                    getView().showNoSelfCommodityList(e.message);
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
                // Asks RxApiManager to cancel the previous subscription before recording and
                // registering this one.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }


    /**
     * Same flow as getSelfCommodityList, but it calls the model's platform request and the view's
     * platform-side methods. A change to response handling in one method needs the same change in
     * the other.
     */
    public void getPlatformCommodityList(HashMap<String, Object> params) {
        workListModel.getPlatformCommodityList(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {

                ChageCommodityListBeans changeCommodityListBeans = null;
                try {

                    changeCommodityListBeans = MyGson.fromJson(mContext, responseBody.string(), ChageCommodityListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (changeCommodityListBeans != null) {
                        if (changeCommodityListBeans.getRetCode() == 0) {
                            // Only code 0 fills the platform list. The 60/61 and other-code
                            // branches below mirror the self-list handling.
                            getView().showPlatformCommodityList(changeCommodityListBeans);
                        } else if (changeCommodityListBeans.getRetCode() == 60 || changeCommodityListBeans.getRetCode() == 61) {
                            getView().closeAPP(changeCommodityListBeans.getRetMessage());
                        } else {
                            getView().showNoPlatformCommodityList(changeCommodityListBeans.getRetMessage());
                        }
                    } else {
                        getView().showNoPlatformCommodityList("系统返回数据异常");
                    }
                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // Like the self list, errors become the platform empty state plus closing
                    // loading.
                    getView().showNoPlatformCommodityList(e.message);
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
                // Writes the same field as the self-list observer, so this can cancel a self-list
                // subscription.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }



}
