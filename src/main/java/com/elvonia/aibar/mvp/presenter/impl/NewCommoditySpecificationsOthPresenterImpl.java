/*
 * Submits specification data through the model and reports the result to a
 * NewCommoditySpecificationsView. saveCommoditySpecifitionsOth passes the parameters and lifecycle
 * provider to the model with an Observer. OnSuccess parses the body into an EmptyBean. It calls
 * saveCommoditySpecificationsSuccess, with no argument, only when retCode is 0. Any other outcome
 * is shown with showErrorMsg, and no code leads to closeAPP. OnFail and OnCompleted close loading,
 * and each OnDisposable replaces the stored subscription.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.NewCommoditySpecificationsOthModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.NewCommoditySpecificationsView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 填写规格
 */

public class NewCommoditySpecificationsOthPresenterImpl
        extends BasePresenter<NewCommoditySpecificationsView, LifecycleProvider> {

    /**
     * Concrete model type, since saveCommoditySpecifitionsOth is a method of that class.
     */
    private NewCommoditySpecificationsOthModelImpl workListModel;
    private LifecycleProvider mLifecycleProvider;
    private Context mContext;

    /**
     * Newest subscription from OnDisposable; null until the first submit.
     */
    private Disposable disposable;

    public NewCommoditySpecificationsOthPresenterImpl(NewCommoditySpecificationsView
                                                              view,
                                                      LifecycleProvider
                                                              provider, Context mContext) {
        super(view, provider);
        this.mLifecycleProvider = provider;
        // The constructor parameter shadows the field, so the this prefix is what stores it;
        // without it the field would stay null.
        this.mContext = mContext;
        workListModel = NewCommoditySpecificationsOthModelImpl.getInstance();
    }




    public void saveCommoditySpecifitionsOth(final HashMap<String, Object> params) {
        workListModel.saveCommoditySpecifitionsOth(params,
                mLifecycleProvider, new Observer<ResponseBody>() {
                    @Override
                    public void OnSuccess(ResponseBody responseBody) {
                        // Left null if reading the body throws, which leads to the fixed error
                        // message below.
                        EmptyBean emptyBean = null;
                        try {
                            String responseStr=responseBody.string();
                            emptyBean = MyGson.fromJson(mContext,responseStr, EmptyBean.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (getView() != null) {
                            if (emptyBean != null) {
                                // The parsed bean is used only to check retCode and read
                                // retMessage; the success callback receives nothing. A non-zero
                                // code such as 2 sends retMessage to showErrorMsg.
                                if (emptyBean.getRetCode() ==0){
                                    getView().saveCommoditySpecificationsSuccess();
                                }else {
                                    getView().showErrorMsg(emptyBean.getRetMessage());
                                }
                            }else {
                                getView().showErrorMsg("系统返回数据异常");
                            }


                        }
                    }

                    @Override
                    public void OnFail(ExceptionHandle
                                                .ResponeThrowable throwable) {
                        if (getView() != null) {
                            // Failure text from the ResponeThrowable shares showErrorMsg with
                            // server-reported errors before loading is closed.
                            getView().showErrorMsg(throwable.message);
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
                        // Cancels the previously stored subscription, then stores and registers
                        // the new one; on the first submit the stored value is null.
                        RxApiManager.getInstance().cancel(disposable);
                        disposable = d;
                        RxApiManager.getInstance().add(disposable);
                    }
                });
    }

}
