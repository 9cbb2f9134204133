/*
 * Saves a hotel commodity's specification through NewCommoditySpecificationsModelImpl and reports
 * the result to NewCommoditySpecificationsView. saveCommoditySpecifitions passes the caller's
 * params to the model with an anonymous observer. Its OnSuccess parses the body as EmptyBean and
 * reports either saved or the error; OnFail shows the error and closes loading; OnCompleted closes
 * loading; OnDisposable keeps one subscription in disposable. A second save started before the
 * first ends cancels the first.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.NewCommoditySpecificationsModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.NewCommoditySpecificationsView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 填写规格 (hotel commodities); the restaurant form uses NewCommoditySpecificationsOthPresenterImpl.
 */
public class NewCommoditySpecificationsPresenterImpl
        extends BasePresenter<NewCommoditySpecificationsView, LifecycleProvider> {

    private NewCommoditySpecificationsModelImpl workListModel;
    private LifecycleProvider mLifecycleProvider;
    private Context mContext;

    /**
     * Holds the latest save's subscription; each new one cancels the previous one before taking
     * its place.
     */
    private Disposable disposable;

    public NewCommoditySpecificationsPresenterImpl(NewCommoditySpecificationsView view,
                                                   LifecycleProvider provider, Context mContext) {
        super(view, provider);
        this.mLifecycleProvider = provider;
        this.mContext = mContext;
        workListModel = NewCommoditySpecificationsModelImpl.getInstance();
    }

    /**
     * Saves the specification; retCode 0 counts as saved, any other code shows the server message.
     */
    public void saveCommoditySpecifitions(final HashMap<String, Object> params) {
        workListModel.saveCommoditySpecifitions(params,
                mLifecycleProvider, new Observer<ResponseBody>() {
                    @Override
                    public void OnSuccess(ResponseBody responseBody) {
                        // Stays null when reading the body throws, which leads to the generic
                        // data-error message.
                        EmptyBean emptyBean = null;
                        try {
                            // string() consumes the whole body, so it is read once into a local
                            // and parsed from there.
                            String responseStr = responseBody.string();
                            emptyBean = MyGson.fromJson(mContext, responseStr, EmptyBean.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Checked after parsing: if the screen is gone the result is dropped,
                        // although the body has already been read.
                        if (getView() != null) {
                            if (emptyBean != null) {
                                if (emptyBean.getRetCode() == 0) {
                                    getView().saveCommoditySpecificationsSuccess();
                                } else {
                                    getView().showErrorMsg(emptyBean.getRetMessage());
                                }
                            } else {
                                getView().showErrorMsg("系统返回数据异常");
                            }
                        }
                    }

                    @Override
                    public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                        if (getView() != null) {
                            getView().showErrorMsg(throwable.message);
                            // On failure loading is closed here; on success it is left to
                            // OnCompleted.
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
                        // Cancels the previous save before recording the new subscription and
                        // registering it with RxApiManager.
                        RxApiManager.getInstance().cancel(disposable);
                        disposable = d;
                        RxApiManager.getInstance().add(disposable);
                    }
                });
    }

}
