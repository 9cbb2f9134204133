/*
 * Loads one incoming order and performs its confirm-receipt, cancel and refund actions through
 * NewInOrderDetailsModelImpl. Each public method passes the caller's map and an observer built on
 * ActionObserver, which supplies failure, completion and subscription handling; the subclasses
 * differ only in OnSuccess. Action answers are parsed as EmptyBean and checked by showFailure,
 * which reports every failure itself and lets the caller run its success call only when it returns
 * true. getOrderDetails parses a NewInOrderDetailsBean and routes retCode itself.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.NewInOrderDetailsBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.NewInOrderDetailsModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.NewInOrderDetailsView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Presenter for the in-order details and its confirm-receipt, cancel and refund actions, with the
 * answers read as in NewInOrderListPresenterImpl. All requests share one subscription slot.
 */
public class NewInOrderDetailsPresenterImpl extends BasePresenter<NewInOrderDetailsView, LifecycleProvider> {

    private NewInOrderDetailsModelImpl workListModel = NewInOrderDetailsModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    /**
     * Written only by ActionObserver.OnDisposable.
     */
    private Disposable disposable;
    private Context mcontext;

    public NewInOrderDetailsPresenterImpl(NewInOrderDetailsView baseView, LifecycleProvider lifecycle, Context context) {
        super(baseView, lifecycle);
        mLifecycleProvider = lifecycle;
        mcontext = context;
    }

    public void getOrderDetails(HashMap<String, Object> map) {
        workListModel.getOrderDetails(map, mLifecycleProvider, new ActionObserver() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Routing: null shows the data error, 0 shows the order, 60 or 61 go to closeAPP
                // with the server text, and anything else is toasted.
                NewInOrderDetailsBean bean = parse(responseBody, NewInOrderDetailsBean.class);
                if (getView() != null) {
                    if (bean == null) {
                        getView().showToast("系统返回数据异常");
                    } else if (bean.getRetCode() == 0) {
                        getView().showOrderDetails(bean);
                    } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                        getView().closeAPP(bean.getRetMessage());
                    } else {
                        getView().showToast(bean.getRetMessage());
                    }
                }
            }
        });
    }

    /**
     * 确认收货: on success the view reloads the order (confirmSuccess).
     */
    public void confirmReceive(HashMap<String, Object> map) {
        workListModel.confirmReceive(map, mLifecycleProvider, new ActionObserver() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean bean = parse(responseBody, EmptyBean.class);
                // showFailure has already shown any error; only a true result, meaning retCode 0
                // with a live view, reaches confirmSuccess, so getView() is non-null here.
                if (showFailure(bean)) {
                    getView().confirmSuccess();
                }
            }
        });
    }

    /**
     * 取消订单: on success the view shows the message and closes (showSuccess).
     */
    public void cancleOrder(HashMap<String, Object> map) {
        // cancleOrder and applyRefund share MessageObserver, so both end in showSuccess with the
        // server's retMessage.
        workListModel.cancleOrder(map, mLifecycleProvider, new MessageObserver());
    }

    /**
     * 申请退款: as cancleOrder.
     */
    public void applyRefund(HashMap<String, Object> map) {
        workListModel.applyRefund(map, mLifecycleProvider, new MessageObserver());
    }

    private <T> T parse(ResponseBody responseBody, Class<T> type) {
        // If reading fails, the exception is printed and MyGson still runs on the initial value,
        // so unlike the other presenters this method never returns null itself.
        String responseStr = "";
        try {
            responseStr = responseBody.string();
            LogUtils.d("responseBody:" + responseStr);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return MyGson.fromJson(mcontext, responseStr, type);
    }

    /**
     * Shows what a failed action answer means and returns true only for retcode 0 with the view
     * still there.
     */
    private boolean showFailure(EmptyBean bean) {
        if (getView() == null) {
            return false;
        }
        // Success is tested first. For example, a bean with retCode 0 returns true without
        // touching the view, while retCode 61 calls closeAPP and returns false.
        if (bean != null && bean.getRetCode() == 0) {
            return true;
        } else if (bean == null) {
            getView().showToast("系统返回数据异常");
        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
            getView().closeAPP(bean.getRetMessage());
        } else {
            getView().showToast(bean.getRetMessage());
        }
        return false;
    }

    /**
     * Used for both cancel and refund; on success the view gets the server's message, and bean is
     * non-null there because showFailure returned true.
     */
    private class MessageObserver extends ActionObserver {
        @Override
        public void OnSuccess(ResponseBody responseBody) {
            EmptyBean bean = parse(responseBody, EmptyBean.class);
            if (showFailure(bean)) {
                getView().showSuccess(bean.getRetMessage());
            }
        }
    }

    /**
     * Shared base: OnSuccess is left to each request, failure is toasted and closes loading, and
     * completion closes loading.
     */
    private abstract class ActionObserver extends Observer<ResponseBody> {
        @Override
        public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
            if (getView() != null) {
                getView().showToast(throwable.message);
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
            // Cancels the stored subscription before tracking the new one, so a refund sent while
            // the details are still loading cancels the details request.
            RxApiManager.getInstance().cancel(disposable);
            disposable = d;
            RxApiManager.getInstance().add(d);
        }
    }
}
