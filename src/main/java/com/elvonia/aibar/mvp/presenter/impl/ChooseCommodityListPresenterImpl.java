/*
 * Serves a ChooseCommodityView with three requests through the ChooseCommodityListModelImpl
 * singleton: two goods-list fetches and one call that links selected goods. Each request reads the
 * response body once, parses it with MyGson, and sorts the result by retCode. A 0 goes to a view
 * success callback, other codes show the server's message, and a null parse result shows a fixed
 * data-error text. Only getClassificationCommodityList sends codes 60 and 61 to closeAPP. One
 * subscription field is shared by all three, so starting any request passes the earlier one to
 * RxApiManager.cancel.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ChooseCommodityBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ChooseCommodityListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.ChooseCommodityView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ChooseCommodityListPresenterImpl extends BasePresenter<ChooseCommodityView, LifecycleProvider> {

    /**
     * Latest subscription from whichever request started last; each OnDisposable swaps it.
     */
    private Disposable disposable;
    private ChooseCommodityListModelImpl workListModel = ChooseCommodityListModelImpl.getInstance();

    private LifecycleProvider mLifecycleProvider;
    private Context mContext;

    /**
     * Keeps the lifecycle provider for the model calls and the context for MyGson parsing; the
     * view and provider also go to BasePresenter.
     */
    public ChooseCommodityListPresenterImpl(ChooseCommodityView iView, LifecycleProvider lifecycleProvider, Context mContext) {
        super(iView, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mContext = mContext;
    }

    /**
     * Fetches a goods list for the given map. On retCode 0 showGoodsList receives the whole parsed
     * ChooseCommodityBeans; 60 or 61 closes the app with the server's message.
     */
    public void getClassificationCommodityList(HashMap<String, Object> map) {
        workListModel.getClassificationCommodityList(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String s;
                ChooseCommodityBeans beans = null;
                // If reading the body throws, beans stays null and the branch below shows the
                // fixed data-error message.
                try {
                    s = responseBody.string();
                    beans = MyGson.fromJson(mContext, s, ChooseCommodityBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Each callback does nothing to the view when getView() is null.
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

            // The error text goes to showErrorMsg and loading is closed, matching OnCompleted, so
            // the loading state ends on both outcomes.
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

            // Cancels the stored subscription through RxApiManager, null on the first request,
            // then stores and registers the new one.
            @Override
            public void OnDisposable(Disposable d) {
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    /**
     * Same request shape as getClassificationCommodityList, but through the model's NoList call.
     * There is no 60/61 branch here: a retCode of 60 just shows its message through showErrorMsg.
     */
    public void getClassificationCommodityNoList(HashMap<String, Object> map) {
        workListModel.getClassificationCommodityNoList(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String s;
                ChooseCommodityBeans beans = null;
                try {
                    s = responseBody.string();
                    beans = MyGson.fromJson(mContext, s, ChooseCommodityBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A parsed result with retCode 0 fills the same showGoodsList callback as the
                // other list request.
                if (getView() != null) {
                    if (beans != null) {
                        if (beans.getRetCode() == 0) {
                            getView().showGoodsList(beans);
                        } else {
                            getView().showErrorMsg(beans.getRetMessage());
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
                // Because all three requests share this field, starting this one cancels a list
                // request that has not yet finished.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    /**
     * 关联品种选择的商品
     */
    public void relationCommodity(HashMap<String, Object> map) {
        // Links the chosen goods with the given parameters. On retCode 0 the EmptyBean goes to
        // relationCommoditySuccess, and any other code shows the server's message without a 60/61
        // branch.
        workListModel.relationCommodity(map, mLifecycleProvider, new Observer<ResponseBody>() {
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
                    // emptyBean is null when the read threw or the parser returned null; both
                    // cases show the fixed message.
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

            @Override
            public void OnDisposable(Disposable d) {
                // Same swap as the other requests: cancel the previous subscription, then store
                // and add the new one.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

}
