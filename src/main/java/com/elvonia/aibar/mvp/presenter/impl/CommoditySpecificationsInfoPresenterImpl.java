/*
 * Drives the get, update and delete requests of CommoditySpecificationsInfoModelImpl and reports
 * each result to a CommoditySpecificationsSendInfoView. Every method hands its HashMap of
 * arguments and the lifecycle provider to the model with an anonymous Observer. That observer
 * parses the body with MyGson, calls the view's success method on retCode 0, and calls
 * showErrorMsg with retMessage otherwise. A single disposable field is shared by all three
 * requests, so each new one first passes the previous request's disposable to RxApiManager.cancel.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.CommodityClassificationSendInfoBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CommoditySpecificationsInfoModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.CommoditySpecificationsSendInfoView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class CommoditySpecificationsInfoPresenterImpl extends BasePresenter<CommoditySpecificationsSendInfoView, LifecycleProvider> {

    private CommoditySpecificationsInfoModelImpl workListModel;
    /**
     * The latest request's disposable from any of the three methods, replaced in each OnDisposable
     * callback.
     */
    private Disposable disposable;
    /**
     * Kept so that every model call gets the same provider that was also handed to the superclass.
     */
    private LifecycleProvider mLifecycleProvider;
    /**
     * Used only as the first argument to MyGson.fromJson.
     */
    private  Context   mContext;

    public CommoditySpecificationsInfoPresenterImpl(CommoditySpecificationsSendInfoView view, LifecycleProvider lifecycleProvider, Context mContext) {
        super(view, lifecycleProvider);
        this.workListModel = CommoditySpecificationsInfoModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mContext =mContext;
    }

    /**
     * Requests specification data for the given arguments. Output reaches the view asynchronously
     * as showCommoditySpecifications with a CommodityClassificationSendInfoBeans, or as
     * showErrorMsg.
     */
    public void getCommoditySpecifitions(final HashMap<String, Object> args) {
        workListModel.getCommoditySpecifitions(args, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody response) {
                CommodityClassificationSendInfoBeans responseBean = null;
                // An IOException while reading the body is printed and otherwise ignored.
                // responseBean then stays null, which selects the parse-failure message below.
                try {
                    responseBean= MyGson.fromJson(mContext,response.string(),CommodityClassificationSendInfoBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if(responseBean!=null) {
                        // Only a retCode of 0 counts as success. Any other value, negative ones
                        // included, shows the server's retMessage.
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
                // The failure path shows the message and closes loading itself.
                if (getView() != null) {
                    getView().showErrorMsg(error.message);
                    getView().closeLoading();
                }
            }
            @Override
            public void OnCompleted() {
                // The success branch never calls closeLoading, so the indicator is closed here
                // once the request completes.
                if (getView() != null) {
                    getView().closeLoading();

                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // 取消调用
                RxApiManager.getInstance().cancel(disposable);
                // cancel is called with the value held before this line. On the very first request
                // the field is still null when passed.
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * Submits an update with the given arguments. On retCode 0 the EmptyBean goes to
     * updateCommoditySpecificationsSuccess; otherwise retMessage goes to showErrorMsg.
     */
    public void updateCommoditySpecification(final HashMap<String, Object> args) {
        workListModel.updateCommoditySpecification(args, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody response) {
                EmptyBean responseBean = null;
                try {
                    // Only retCode and retMessage of the update response are read, so it is parsed
                    // into EmptyBean.
                    responseBean= MyGson.fromJson(mContext,response.string(),EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if(responseBean!=null) {
                        if (responseBean.getRetCode()==0){
                            getView().updateCommoditySpecificationsSuccess(responseBean);
                        }else{
                            getView().showErrorMsg(responseBean.getRetMessage());
                        }
                    }else{
                        // Shown when reading the body failed or when MyGson returned null.
                        getView().showErrorMsg("数据解析失败");
                    }
                }
            }
            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable error) {
                if (getView() != null) {
                    getView().showErrorMsg(error.message);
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
                // 取消调用
                RxApiManager.getInstance().cancel(disposable);
                // Because the field is shared, an update started while a get or delete is pending
                // passes that request's disposable to cancel.
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * Deletes the specification named by the arguments. It follows the same parse and retCode
     * steps as the update and ends in deleteCommoditySpecificationsSuccess.
     */
    public void deleteCommoditySpecifition(final HashMap<String, Object> args) {
        workListModel.deleteCommoditySpecifition(args, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody response) {
                EmptyBean responseBean = null;
                try {
                    responseBean= MyGson.fromJson(mContext,response.string(),EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if(responseBean!=null) {
                        if (responseBean.getRetCode()==0){
                            // Reached only for a non-null EmptyBean with retCode exactly 0.
                            getView().deleteCommoditySpecificationsSuccess(responseBean);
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
                    // The message is shown first and loading closed second.
                    getView().showErrorMsg(error.message);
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
                // 取消调用
                RxApiManager.getInstance().cancel(disposable);
                // A delete registered here displaces whichever request of this presenter
                // registered last.
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

}
