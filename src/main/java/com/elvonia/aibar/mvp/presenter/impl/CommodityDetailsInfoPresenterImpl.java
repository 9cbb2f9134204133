/*
 * Runs the three server calls of the goods-detail screen: fetch details, delete and update. Each
 * call hands a caller-built request map to a singleton model and reacts through an Observer
 * callback. A successful body is read as a string, parsed with MyGson into a bean and routed to
 * the view. retCode 0 calls the matching success method, any other code shows the bean's
 * retMessage, and a null bean shows a fixed error. Every callback first checks that the view is
 * still attached. All three calls share one disposable field, so the latest subscription replaces
 * the stored one.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.CommodityDetailsBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CommodityDetailsInfoModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.CommodityDetailsInfoView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 货物详细
 */
public class CommodityDetailsInfoPresenterImpl extends BasePresenter<CommodityDetailsInfoView, LifecycleProvider> {
    /**
     * Passed, along with the params, to every model call.
     */
    private LifecycleProvider mLifecycleProvider;
    /**
     * The subscription last delivered to OnDisposable. All three request methods write to this
     * field, so each new request replaces whatever was stored before.
     */
    private Disposable disposable;
    /**
     * Singleton model fetched once in the constructor; every request method here delegates to it.
     */
    private CommodityDetailsInfoModelImpl workListModel;
    /**
     * Handed to MyGson.fromJson on each parse.
     */
    private Context mContext;

    public CommodityDetailsInfoPresenterImpl(CommodityDetailsInfoView mView, LifecycleProvider mLifecycleProvider, Context mContext) {
        super(mView, mLifecycleProvider);
        this.workListModel = CommodityDetailsInfoModelImpl.getInstance();
        this.mLifecycleProvider = mLifecycleProvider;
        this.mContext = mContext;
    }

    /**
     * Requests one record's details. On retCode 0 the whole parsed CommodityDetailsBeans goes to
     * showCommondityDetails. The loading indicator is closed in OnFail and OnCompleted, not in
     * OnSuccess.
     */
    public void getCommondityDetails(HashMap<String, Object> params) {
        workListModel.getCommondityDetails(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Stays null if reading the body throws an IOException, which leads to the fixed
                // error message below.
                CommodityDetailsBeans commodityDetailsBeans = null;
                try {
                    // OkHttp's string() consumes the body, so it is read exactly once here.
                    commodityDetailsBeans = MyGson.fromJson(mContext, responseBody.string(), CommodityDetailsBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The view can be detached before the response arrives, so nothing touches the UI
                // without this check.
                if (getView() != null) {
                    if (commodityDetailsBeans != null) {
                        // Only 0 counts as success; for example, retCode 3 shows the server's
                        // retMessage instead of the details.
                        if (commodityDetailsBeans.getRetCode() == 0) {
                            getView().showCommondityDetails(commodityDetailsBeans);
                        } else {
                            getView().showErrorMsg(commodityDetailsBeans.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    // Loading is closed here as well as in OnCompleted, so a failed request also
                    // hides it.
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
                // Hands the previously stored subscription to RxApiManager.cancel before storing
                // and registering the new one. Because the field is shared, calling
                // deleteCommondity while a details request is pending passes the details
                // subscription to cancel.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }


    /**
     * Asks the server to delete a record. Only retCode and retMessage are needed, so the body is
     * parsed into EmptyBean, and success calls deleteCommonditySuccess with no data.
     */
    public void deleteCommondity(HashMap<String, Object> params) {
        workListModel.deleteCommondity(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean commodityDetailsBeans = null;
                try {
                    commodityDetailsBeans = MyGson.fromJson(mContext, responseBody.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (commodityDetailsBeans != null) {
                        // Same rule as the details call: 0 is success and anything else surfaces
                        // retMessage.
                        if (commodityDetailsBeans.getRetCode() == 0) {
                            getView().deleteCommonditySuccess();
                        } else {
                            getView().showErrorMsg(commodityDetailsBeans.getRetMessage());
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
                // Same shared-field handover as in getCommondityDetails; an update or details
                // request started later takes this slot.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }


    /**
     * Sends changed fields for a record. The body is parsed into EmptyBean, and retCode 0 calls
     * updateCommonditySuccess.
     */
    public void updateCommondity(HashMap<String, Object> params) {
        workListModel.updateCommondity(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean commodityDetailsBeans = null;
                try {
                    commodityDetailsBeans = MyGson.fromJson(mContext, responseBody.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (commodityDetailsBeans != null) {
                        if (commodityDetailsBeans.getRetCode() == 0) {
                            // No payload is passed; the view only learns that the update was
                            // accepted.
                            getView().updateCommonditySuccess();
                        } else {
                            getView().showErrorMsg(commodityDetailsBeans.getRetMessage());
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
                // Replaces any subscription stored by the other two requests of this presenter.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }
}
