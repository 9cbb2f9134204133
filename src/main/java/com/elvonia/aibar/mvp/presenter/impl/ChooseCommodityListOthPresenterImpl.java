/*
 * Runs two requests through the ChooseCommodityListOthModelImpl singleton and reports their
 * results to a ChooseCommodityView: one fetches a goods list, the other links selected goods. Each
 * request reads the raw body once and parses it with MyGson. A retCode of 0 goes to a success
 * callback on the view; other codes show the server's message, and a null parse result shows a
 * fixed data-error text. Failure and completion both close the view's loading state. Both requests
 * share one subscription field, so starting either hands any earlier subscription to
 * RxApiManager.cancel.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ChooseCommodityBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ChooseCommodityListOthModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.ChooseCommodityView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ChooseCommodityListOthPresenterImpl extends BasePresenter<ChooseCommodityView, LifecycleProvider> {

    /**
     * Most recent subscription from either request; each OnDisposable replaces it after passing
     * the old one to RxApiManager.cancel.
     */
    private Disposable disposable;
    private ChooseCommodityListOthModelImpl workListModel = ChooseCommodityListOthModelImpl.getInstance();

    private LifecycleProvider mLifecycleProvider;
    private Context mContext;

    public ChooseCommodityListOthPresenterImpl(ChooseCommodityView iView, LifecycleProvider lifecycleProvider, Context mContext) {
        super(iView, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mContext = mContext;
    }

    /**
     * Fetches the goods list for the given parameters. On retCode 0 the whole ChooseCommodityBeans
     * goes to showGoodsList; codes 60 and 61 go to closeAPP, and other codes go to showErrorMsg.
     */
    public void getClassificationCommodityNoListOth(HashMap<String, Object> map) {
        workListModel.getClassificationCommodityNoListOth(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String s;
                ChooseCommodityBeans beans = null;
                // The body can be read only once. If reading throws, beans stays null and the
                // fixed data-error message is shown below.
                try {
                    s = responseBody.string();
                    beans = MyGson.fromJson(mContext, s, ChooseCommodityBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // With no view attached, the parsed result is dropped.
                if (getView() != null) {
                    if (beans != null) {
                        if (beans.getRetCode() == 0) {
                            getView().showGoodsList(beans);
                        } else {

                            if (beans.getRetCode() == 60 || beans.getRetCode() == 61) {
                                getView().closeAPP(beans.getRetMessage());
                            } else {
                                getView().showErrorMsg(beans.getRetMessage());
                            }
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            // Closes the loading state here as well as in OnCompleted, so the view leaves loading
            // whether the request fails or completes.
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

            // The previous subscription, null before the first request, is cancelled through
            // RxApiManager before the new one is stored and added.
            @Override
            public void OnDisposable(Disposable d) {
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    /**
     * 关联品种选择的商品
     */
    public void relationCommodityOth(HashMap<String, Object> map) {
        // Unlike the list request, this path has no 60/61 branch: any nonzero retCode, those two
        // included, only shows the server's message through showErrorMsg. On 0 the parsed
        // EmptyBean goes to relationCommoditySuccess.
        workListModel.relationCommodityOth(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String s;
                EmptyBean emptyBean = null;
                try {
                    s = responseBody.string();
                    emptyBean = MyGson.fromJson(mContext, s, EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    // A null emptyBean means the read threw or MyGson.fromJson gave null; both
                    // cases show the same fixed message.
                    if (emptyBean != null) {
                        if (emptyBean.getRetCode() == 0) {
                            getView().relationCommoditySuccess(emptyBean);
                        } else {
                            getView().showErrorMsg(emptyBean.getRetMessage());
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

            // Shares the field with the list request, so starting a link request hands an
            // unfinished list request's subscription to RxApiManager.cancel.
            @Override
            public void OnDisposable(Disposable d) {
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

}
