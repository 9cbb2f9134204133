/*
 * Saves an item through the model and tells a NewCommodityClassificationView how it went.
 * saveCommodityClassification sends parameters and the lifecycle provider to the model with an
 * Observer. OnSuccess parses the body into an EmptyBean and calls
 * saveCommodityClassificationSuccess only for retCode 0. All other results, including an
 * unreadable body, go to showErrorMsg, and no code closes the app. OnFail and OnCompleted close
 * the loading indicator. The disposable field keeps only the newest subscription.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.NewCommodityClassificationModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.NewCommodityClassificationView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 商品类型
 */

public class NewCommodityClassificationPresenterImpl
        extends BasePresenter<NewCommodityClassificationView, LifecycleProvider> {

    /**
     * Declared with the concrete model type because saveCommodityClassification is called on it
     * directly.
     */
    private NewCommodityClassificationModelImpl workListModel;
    private LifecycleProvider mLifecycleProvider;
    private Context mContext;

    /**
     * Holds whatever OnDisposable last received; null before the first save.
     */
    private Disposable disposable;

    public NewCommodityClassificationPresenterImpl(NewCommodityClassificationView
                                                           view,
                                                   LifecycleProvider
                                                           provider, Context mcontext) {
        super(view, provider);
        this.mLifecycleProvider = provider;
        this.mContext = mcontext;
        // Obtained from getInstance instead of being passed in; the caller supplies only the view,
        // provider and context.
        workListModel = NewCommodityClassificationModelImpl.getInstance();
    }



    public void saveCommodityClassification(final HashMap<String, Object> params) {
        workListModel.saveCommodityClassification(params,
                mLifecycleProvider, new Observer<ResponseBody>() {
                    @Override
                    public void OnSuccess(ResponseBody responseBody) {
                        // Remains null when string() throws, so the else branch below shows the
                        // fixed error message.
                        EmptyBean emptyBean = null;
                        try {
                            String responseStr=responseBody.string();

                            emptyBean = MyGson.fromJson(mContext,responseStr, EmptyBean.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (getView() != null) {
                            // Example: retCode 0 passes the parsed bean to
                            // saveCommodityClassificationSuccess, while retCode 3 sends that
                            // bean's retMessage to showErrorMsg.
                            if (emptyBean != null) {
                                if (emptyBean.getRetCode() ==0){
                                    getView().saveCommodityClassificationSuccess(emptyBean);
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
                            // The network failure text goes to the same showErrorMsg as server
                            // errors, then loading is closed.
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
                        // Passes the old subscription to cancel, then stores and adds the new one;
                        // the first time the old value is null.
                        RxApiManager.getInstance().cancel(disposable);
                        disposable = d;
                        RxApiManager.getInstance().add(disposable);
                    }
                });
    }

}
