/*
 * Runs the update, delete and detail requests for a commodity classification through
 * CommodityClassificationDetailModelImpl and reports each outcome to a
 * CommodityClassificationDetailView. Each public method gives the model the caller's parameters,
 * the lifecycle provider and an anonymous Observer. The observer reads the response body into a
 * string, parses it with MyGson, and picks either the success callback or showErrorMsg based on
 * the bean's retCode. Every request swaps its subscription into one shared disposable field and
 * registers it with RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ClassificationDetailBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CommodityClassificationDetailModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.CommodityClassificationDetailView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class CommodityClassificationDetailPresenterImpl extends BasePresenter<CommodityClassificationDetailView, LifecycleProvider> {
    /**
     * Fetched once through getInstance in the constructor; all three public methods call through
     * this reference.
     */
    private CommodityClassificationDetailModelImpl workListModel;

    /**
     * Stored so that every model call can pass the same provider that was given to the base
     * presenter.
     */
    private LifecycleProvider mLifecycleProvider;
    /**
     * The only use is as the first argument of MyGson.fromJson while parsing responses.
     */
    private Context mContext;
    /**
     * Shared by update, delete and detail requests; it always holds the latest subscription, or
     * null before any request has subscribed.
     */
    private Disposable disposable;

    public CommodityClassificationDetailPresenterImpl(CommodityClassificationDetailView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        workListModel = CommodityClassificationDetailModelImpl.getInstance();
        mLifecycleProvider = lifecycleProvider;
        mContext = context;
    }

    /**
     * 修改商品分类
     */
    public void updateClassification(HashMap<String, Object> parmar) {
        // Sends the parameter map unchanged; the parsed EmptyBean reaches the view through
        // saveCommodityClassificationSuccess only when retCode is 0.
        workListModel.updateClassification(parmar, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Left null when responseBody.string() throws IOException, so a body read failure
                // ends at the fixed parse-failure message.
                EmptyBean bean = null;
                try {
                    bean = MyGson.fromJson(mContext, responseBody.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Guards against a detached view; if getView returns null, the parsed bean and any
                // error are discarded without a call.
                if (getView() != null) {
                    if (bean != null) {
                        // Only retCode 0 is success; a response with retCode 2, say, displays its
                        // retMessage through showErrorMsg.
                        if (bean.getRetCode() == 0) {
                            getView().saveCommodityClassificationSuccess(bean);
                        } else {
                            getView().showErrorMsg(bean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("数据解析失败");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                // The failure path closes loading itself, in addition to the OnCompleted handler.
                if (getView() != null) {
                    getView().showErrorMsg(throwable.message);
                    getView().closeLoading();
                }
            }


            @Override
            public void OnCompleted() {
                // Loading is dismissed on completion rather than in OnSuccess, so a successful
                // response leaves the indicator up until this runs.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Passes the old subscription to RxApiManager's cancel, then keeps and registers
                // the new one, so a request started here always acts on the one this presenter
                // started before it, whatever its kind.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * 删除商品分类
     */
    public void deleteClassification(HashMap<String, Object> parmar) {
        // Shares saveCommodityClassificationSuccess with the update request, so the view's handler
        // receives both outcomes through one callback.
        workListModel.deleteClassification(parmar, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean bean = null;
                try {
                    bean = MyGson.fromJson(mContext, responseBody.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            getView().saveCommodityClassificationSuccess(bean);
                        } else {
                            getView().showErrorMsg(bean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("数据解析失败");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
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
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * 查询商品分类详情
     */
    public void getCommodityDetail(HashMap<String, Object> parmar) {
        workListModel.getCommodityDetail(parmar, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Parsed as ClassificationDetailBeans, unlike the EmptyBean of the update and
                // delete requests, because its content is shown through
                // showCommodityClassificationDetail.
                ClassificationDetailBeans bean = null;
                try {
                    bean = MyGson.fromJson(mContext, responseBody.string(), ClassificationDetailBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            getView().showCommodityClassificationDetail(bean);
                        } else {
                            getView().showErrorMsg(bean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("数据解析失败");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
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
                // Same swap as the other requests; since the field is shared, a detail query
                // started after an update replaces the update's stored subscription.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
}
