/*
 * Drives the commodity add screen with three independent requests: the classification list, the
 * commodity list for the given params, and saving a commodity. All three go through one
 * CommodityAddListModelImpl obtained from getInstance(). Each request parses the body with MyGson
 * into its own bean type and reports to a CommodityAddListView. Every request stores its
 * subscription in a separate field, so starting one request cancels only the earlier run of that
 * same request. Failures, nonzero codes and unparsable bodies all end in showErrorMsg, except that
 * the classification list closes the app on codes 60 and 61. Loading is closed in OnFail and
 * OnCompleted.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ClassificationCommodityListBean;
import com.elvonia.aibar.entity.ClassificationListBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CommodityAddListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.CommodityAddListView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 功能描述: 商品添加Presenter实现
 */
public class CommodityAddListPresenterImpl extends BasePresenter<CommodityAddListView, LifecycleProvider> {
    /**
     * Each request keeps its own Disposable. Starting one passes the Disposable stored last for
     * that same request to cancel.
     */
    private Disposable disposable;
    /**
     * Subscription slot used only by getCommondityList.
     */
    private Disposable listDisposable;
    /**
     * Subscription slot used only by saveCommondity.
     */
    private Disposable saveDisposable;
    /**
     * Typed as the concrete model because the three request methods used here are specific to it.
     */
    private CommodityAddListModelImpl workListModel = CommodityAddListModelImpl.getInstance();
    /**
     * Handed to every model call so each request is tied to this presenter's lifecycle provider.
     */
    private LifecycleProvider mLifecycleProvider;
    /**
     * Used by all three MyGson.fromJson calls.
     */
    private Context mContext;

    public CommodityAddListPresenterImpl(CommodityAddListView view, LifecycleProvider lifecycleProvider, Context mContext) {
        super(view, lifecycleProvider);
        mLifecycleProvider = lifecycleProvider;
        this.mContext = mContext;
    }


    /**
     * 获取商品分类列表
     *
     * @param params 参数
     */
    public void getCommondityClassificationList(HashMap<String, Object> params) {
        // The reply is parsed into ClassificationListBeans and shown through
        // showCommondityClassificationList.
        workListModel.getCommondityClassificationList(params, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody t) {
                ClassificationListBeans bean = null;
                try {
                    // If reading the body throws IOException, the exception is printed and bean
                    // stays null, which leads to the generic error message below.
                    bean = MyGson.fromJson(mContext, t.string(), ClassificationListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (null != getView()) {
                    // A null bean is handled first, so getRetCode is never called on null.
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            getView().showCommondityClassificationList(bean);
                        } else {
                            // Among the three requests, only this one checks codes 60 and 61. For
                            // example, retCode 61 with message m calls closeAPP(m) rather than
                            // showErrorMsg.
                            if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                                getView().closeAPP(bean.getRetMessage());
                            } else {
                                getView().showErrorMsg(bean.getRetMessage());
                            }
                        }
                    } else {
                        // This is the same fixed message the clock presenters show as a toast, but
                        // here it goes through showErrorMsg.
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (null != getView()) {
                    // Network and conversion failures arrive here and are shown through the same
                    // showErrorMsg path as server-side error codes.
                    getView().showErrorMsg(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (null != getView()) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // The classification request uses the field named just disposable; the list and
                // save requests each have their own field.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);

            }
        });
    }


    /**
     * 获取商品列表
     */
    public void getCommondityList(HashMap<String, Object> params) {
        // Fetches commodities for the given params. It keeps its own disposable slot.
        workListModel.getCommondityList(params, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody t) {
                ClassificationCommodityListBean bean = null;
                try {
                    // The body is read and parsed in a single expression, so only the IOException
                    // from string() is caught here.
                    bean = MyGson.fromJson(mContext, t.string(), ClassificationCommodityListBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (null != getView()) {
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            getView().showCommondityList(bean);
                        } else {

                            // Any nonzero retCode, including 60 and 61, shows the server's message
                            // through showErrorMsg.
                            getView().showErrorMsg(bean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (null != getView()) {
                    getView().showErrorMsg(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (null != getView()) {
                    // OnSuccess does not close the loading state for any of the three requests, so
                    // it is closed here or in OnFail.
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // A new list request cancels only the previous list request; a classification or
                // save request that is still running is not cancelled.
                RxApiManager.getInstance().cancel(listDisposable);
                listDisposable = d;
                RxApiManager.getInstance().add(d);

            }
        });
    }


    /**
     * 商品保存
     */
    public void saveCommondity(HashMap<String,Object> params) {
        // The save reply is parsed into EmptyBean, so only retCode and retMessage are read from
        // it.
        workListModel.saveCommondity(params, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody t) {
                EmptyBean bean = null;
                try {
                    // A failed read leaves bean null, so the view receives the generic error
                    // message and saveSuccess is not called.
                    bean = MyGson.fromJson(mContext, t.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (null != getView()) {
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            // saveSuccess takes no data. A retCode of 0 is the only signal that
                            // the commodity was saved.
                            getView().saveSuccess();
                        } else {
                            getView().showErrorMsg(bean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (null != getView()) {
                    getView().showErrorMsg(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (null != getView()) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Cancels the previous save subscription before storing the new one. Repeated
                // saves therefore replace each other's tracking without affecting the two list
                // requests.
                RxApiManager.getInstance().cancel(saveDisposable);
                saveDisposable = d;
                RxApiManager.getInstance().add(d);

            }
        });
    }


}
