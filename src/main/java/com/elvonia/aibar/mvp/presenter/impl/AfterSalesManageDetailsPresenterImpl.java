/*
 * Drives the after-sales order detail screen with two requests: fetching one order's details and
 * changing its status. Both requests go through the same singleton model and read the response
 * body into a bean. They route the result to AfterSalesManageDetailsView by return code. Both
 * requests store their subscription in the single disposable field, so starting either one cancels
 * whichever request was tracked before it. On failure the view shows the error's message and
 * closes loading, and on completion it only closes loading.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.AfterSalesManageDetailsBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.AfterSalesManageDetailsModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.AfterSalesManageDetailsView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class AfterSalesManageDetailsPresenterImpl extends BasePresenter<AfterSalesManageDetailsView, LifecycleProvider> {

    /**
     * Held as the concrete model type because this presenter calls two methods specific to it, not
     * a general load.
     */
    private AfterSalesManageDetailsModelImpl workListModel = AfterSalesManageDetailsModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    private Disposable disposable;

    public AfterSalesManageDetailsPresenterImpl(AfterSalesManageDetailsView iView, LifecycleProvider lifecycleProvider, Context context) {
        super(iView, lifecycleProvider);
        mLifecycleProvider = lifecycleProvider;
        mcontext = context;
    }

    /**
     * 获取售后单详情
     *
     * @param map
     */
    public void getAfterSalesManageDetails(HashMap<String,Object> map) {
        // The caller's map is passed through unchanged as the request parameters, together with
        // the lifecycle provider kept by the constructor.
        workListModel.getAfterSalesManageDetails(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Only IOException from reading the body is caught, so bean stays null if reading
                // fails; the null check below turns that into the generic error toast.
                AfterSalesManageDetailsBeans bean = null;
                try {
                    bean = MyGson.fromJson(mcontext, responseBody.string(),AfterSalesManageDetailsBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (bean != null) {
                        // Code 0 hands the whole bean to the view. Codes 60 and 61 close the app
                        // with the server message, and every other code is shown as a toast.
                        if (bean.getRetCode() == 0) {
                            getView().showAfterSalesManageDetails(bean);
                        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                            getView().closeAPP(bean.getRetMessage());
                        } else {
                            getView().showToast(bean.getRetMessage());
                        }
                    } else {
                        getView().showToast("系统返回数据异常!");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable th) {
                if (getView() != null) {
                    // The message comes from the error object the model hands to OnFail; loading
                    // is closed here because OnCompleted may not follow a failure.
                    getView().showToast(th.message);
                    getView().closeLoading();
                }
                
            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    // Completion only clears the loading state; the result has already been
                    // delivered in OnSuccess.
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // This field is shared with updateAfterOrderStatus, so a detail fetch also cancels
                // a status update that is still pending, and the reverse.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * 售后单操作
     * @param map
     */
    public void updateAfterOrderStatus(HashMap<String,Object> map) {
        workListModel.updateAfterOrderStatus(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // The update reply is read only for its return code and message, so an empty bean
                // type is enough.
                EmptyBean bean = null;
                try {
                    bean = MyGson.fromJson(mcontext, responseBody.string(),EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            // Success carries no data, so the view is only told that the update
                            // went through.
                            getView().updateAfterOrderStatusSuccess();
                        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                            getView().closeAPP(bean.getRetMessage());
                        } else if(bean.getRetCode() == 5 || bean.getRetCode() == 6 || bean.getRetCode() == 7){
                            getView().statusChange(bean.getRetMessage());
                        }else{
                            getView().showToast(bean.getRetMessage());
                        }
                    } else {
                        getView().showToast("系统返回数据异常!");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable th) {
                if (getView() != null) {
                    getView().showToast(th.message);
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
                // Cancelling the stored subscription before replacing it means only the most
                // recently started request, detail or update, can still reach the view.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

}
