/*
 * Loads goods-confirmation data through the model from ConfirmGoodsModel.getInstance() and passes
 * the parsed ConfirmGoodsBean to the view. A retCode of 0 goes to showConfirmGoods, 60 or 61 goes
 * to closeAPP with the server message, and any other code hands the whole bean to
 * erroConfirmGoods. Each new load registers its Disposable with RxApiManager after the previous
 * one has been passed to cancel.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ConfirmGoodsBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ConfirmGoodsModel;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ConfirmGoodsView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ConfirmGoodsPresenter extends BasePresenter<ConfirmGoodsView, LifecycleProvider> implements DefaultPresenter {
    private Default1Model workListModel = ConfirmGoodsModel.getInstance();
    private LifecycleProvider mLifecycleProvider;
    private Disposable disposable;
    private Context mcontext;

    public ConfirmGoodsPresenter(ConfirmGoodsView iView, LifecycleProvider lifecycleProvider, Context context) {
        super(iView, lifecycleProvider);
        mLifecycleProvider = lifecycleProvider;
        mcontext = context;
    }

    @Override
    public void load(final HashMap<String, Object> request) {
        workListModel.load(request, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String responseData = "";
                try {
                    responseData = responseBody.string();
                    LogUtils.d("responseBody:" + responseData);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                ConfirmGoodsBean bean = MyGson.fromJson(mcontext, responseData, ConfirmGoodsBean.class);
                if (getView() != null) {
                    // Unlike the neighbouring presenters, a null bean produces no view call here.
                    // The only view call left in that case is closeLoading in OnCompleted.
                    if (bean != null && bean.getRetCode() == 0) {
                        getView().showConfirmGoods(bean);
                    } else if (bean != null) {
                        if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                            getView().closeAPP(bean.getRetMessage());
                        } else {
                            // The full bean goes to the view, not just retMessage, so the view can
                            // read any field of the error response.
                            getView().erroConfirmGoods(bean);
                        }
                    }
                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                // A network failure shows no message; this method only closes the loading
                // indicator.
                if (getView() != null) {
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
                //将订阅者集合存起来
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
