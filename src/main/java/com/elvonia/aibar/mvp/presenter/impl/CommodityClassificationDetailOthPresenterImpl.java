/*
 * Sends update, delete and detail requests for a commodity classification through the Oth model
 * and turns each raw response into a view call. Each public method passes the caller's parameter
 * map and the lifecycle provider to the model along with an anonymous Observer. That observer
 * reads the body as a string, parses it with MyGson into a bean, and sends a retCode of 0 to the
 * view's success callback and any other code to showErrorMsg. All three requests share one
 * disposable field, so each new subscription replaces whatever was stored before it.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ClassificationDetailBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CommodityClassificationDetailOthModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.CommodityClassificationDetailView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class CommodityClassificationDetailOthPresenterImpl extends BasePresenter<CommodityClassificationDetailView, LifecycleProvider> {
    /**
     * Obtained once in the constructor from the model's getInstance and reused by all three
     * requests.
     */
    private CommodityClassificationDetailOthModelImpl workListModel;

    /**
     * Kept alongside the copy given to super so that each model call can receive the provider
     * directly.
     */
    private LifecycleProvider mLifecycleProvider;
    /**
     * Used only as the first argument to MyGson.fromJson when a response is parsed.
     */
    private Context mContext;
    /**
     * Holds the subscription of the most recent request from any of the three methods; it is null
     * until the first OnDisposable runs.
     */
    private Disposable disposable;

    public CommodityClassificationDetailOthPresenterImpl(CommodityClassificationDetailView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        workListModel = CommodityClassificationDetailOthModelImpl.getInstance();
        mLifecycleProvider = lifecycleProvider;
        mContext = context;
    }

    /**
     * 修改商品分类
     */
    public void updateClassificationOth(HashMap<String, Object> parmar) {
        // On success with retCode 0, the view receives the parsed EmptyBean through
        // saveCommodityClassificationSuccess; transport errors arrive through OnFail instead.
        workListModel.updateClassificationOth(parmar, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Stays null if reading the body throws IOException, which leads to the fixed
                // parse-failure message below rather than an exception escaping the callback.
                EmptyBean bean = null;
                try {
                    bean = MyGson.fromJson(mContext, responseBody.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The view may be gone by the time the response arrives, so each view call is
                // guarded; with no view the parsed result is simply dropped.
                if (getView() != null) {
                    if (bean != null) {
                        // A retCode of 0 counts as success; any other value, e.g. 1, shows the
                        // server's retMessage instead.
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
                // Loading is closed here as well as in OnCompleted, so a failed request still
                // dismisses the indicator.
                if (getView() != null) {
                    getView().showErrorMsg(throwable.message);
                    getView().closeLoading();
                }
            }


            @Override
            public void OnCompleted() {
                // OnSuccess never closes loading itself; the indicator is dismissed here once the
                // stream completes.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // The previously stored disposable goes to RxApiManager's cancel before the new
                // one is saved and registered, so starting any request here acts on whichever
                // request this presenter started last.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * 删除商品分类
     */
    public void deleteClassificationOth(HashMap<String, Object> parmar) {
        // Success is reported through the same saveCommodityClassificationSuccess callback as the
        // update, so the view cannot tell a delete from an update by callback alone.
        workListModel.deleteClassificationOth(parmar, mLifecycleProvider, new Observer<ResponseBody>() {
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
    public void getCommodityDetailOth(HashMap<String, Object> parmar) {
        // Parses into ClassificationDetailBeans and, when retCode is 0, passes the result to
        // showCommodityClassificationDetail; the error paths match the other two requests.
        workListModel.getCommodityDetailOth(parmar, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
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
                // Because the field is shared, this detail query displaces any update or delete
                // subscription still stored there.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
}
