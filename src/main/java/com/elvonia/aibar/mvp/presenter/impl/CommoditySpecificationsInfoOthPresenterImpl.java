/*
 * Connects CommoditySpecificationsInfoOthModelImpl to a CommoditySpecificationsInfoView for three
 * requests: reading, updating and deleting specification entries. Each public method passes the
 * caller's argument map and the lifecycle provider to the model along with an anonymous Observer.
 * That observer turns the raw ResponseBody into a bean with MyGson. A retCode of 0 sends the bean
 * to the view's success method; any other code shows retMessage. All three requests share one
 * disposable field, so starting any of them first hands the previous request's disposable to
 * RxApiManager.cancel.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.CommodityClassificationInfoBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CommoditySpecificationsInfoOthModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.CommoditySpecificationsInfoView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class CommoditySpecificationsInfoOthPresenterImpl extends BasePresenter<CommoditySpecificationsInfoView, LifecycleProvider> {

    private CommoditySpecificationsInfoOthModelImpl workListModel;
    /**
     * Holds the disposable of the most recent request started by any of the three methods. Each
     * OnDisposable replaces it, so a get, update or delete started later passes the earlier one to
     * RxApiManager.cancel.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Passed to MyGson.fromJson on every successful response.
     */
    private Context mContext;

    public CommoditySpecificationsInfoOthPresenterImpl(CommoditySpecificationsInfoView view, LifecycleProvider lifecycleProvider, Context mContext) {
        super(view, lifecycleProvider);
        this.workListModel = CommoditySpecificationsInfoOthModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mContext = mContext;
    }

    /**
     * Fetches specification info for the given arguments. The result arrives later through
     * showCommoditySpecifications or showErrorMsg, and loading is closed from OnCompleted or
     * OnFail.
     */
    public void getCommoditySpecifitionsOth(final Map<String, Object> args) {
        workListModel.getCommoditySpecifitionsOth(args, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody response) {
                CommodityClassificationInfoBeans responseBean = null;
                // response.string() reads the whole body. If it throws IOException, the exception
                // is only printed, responseBean stays null, and the parse-failure branch below
                // shows the fixed message.
                try {
                    responseBean = MyGson.fromJson(mContext, response.string(), CommodityClassificationInfoBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Parsing happens even when getView() returns null; this check only keeps the
                // callback from calling into a missing view.
                if (getView() != null) {
                    if (responseBean != null) {
                        // A retCode of 0 marks success. For example, retCode 1 skips
                        // showCommoditySpecifications and shows the server's retMessage instead.
                        if (responseBean.getRetCode() == 0) {
                            getView().showCommoditySpecifications(responseBean);
                        } else {
                            getView().showErrorMsg(responseBean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("数据解析失败");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable error) {
                // Failures arrive already wrapped as ResponeThrowable. Its message is shown, and
                // loading is closed here as well.
                if (getView() != null) {
                    getView().showErrorMsg(error.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    // Loading is closed here, not in OnSuccess, so the success branch above leaves
                    // the indicator to this callback.
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // 取消调用
                RxApiManager.getInstance().cancel(disposable);
                // The old value is read for cancel before this assignment overwrites it. Reversing
                // the order would pass the new request's disposable to cancel instead of the
                // earlier one.
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * Sends an update built from the given arguments. A retCode of 0 leads to
     * updateCommoditySpecificationsSuccess with the EmptyBean; any other code leads to
     * showErrorMsg.
     */
    public void updateCommoditySpecificationOth(final Map<String, Object> args) {
        workListModel.updateCommoditySpecificationOth(args, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody response) {
                EmptyBean responseBean = null;
                try {
                    // EmptyBean suffices here because only retCode and retMessage are read from
                    // the update response.
                    responseBean = MyGson.fromJson(mContext, response.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (responseBean != null) {
                        if (responseBean.getRetCode() == 0) {
                            getView().updateCommoditySpecificationsSuccess(responseBean);
                        } else {
                            getView().showErrorMsg(responseBean.getRetMessage());
                        }
                    } else {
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
                // This uses the same field as the get and delete requests. An update started while
                // a get is pending therefore passes that get's disposable to RxApiManager.cancel.
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * Deletes the entry described by the arguments. It uses the same parse, retCode and loading
     * flow as the update, ending in deleteCommoditySpecificationsSuccess on retCode 0.
     */
    public void deleteCommoditySpecifitionOth(final Map<String, Object> args) {
        workListModel.deleteCommoditySpecifitionOth(args, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody response) {
                EmptyBean responseBean = null;
                try {
                    responseBean = MyGson.fromJson(mContext, response.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (responseBean != null) {
                        if (responseBean.getRetCode() == 0) {
                            // Reached only when the body parsed into a non-null EmptyBean whose
                            // retCode is exactly 0.
                            getView().deleteCommoditySpecificationsSuccess(responseBean);
                        } else {
                            getView().showErrorMsg(responseBean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("数据解析失败");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable error) {
                if (getView() != null) {
                    // The error message is shown before loading is closed, so the view receives
                    // both calls in that order.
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
                // A delete started after any other request of this presenter displaces that
                // request's disposable here.
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
}
