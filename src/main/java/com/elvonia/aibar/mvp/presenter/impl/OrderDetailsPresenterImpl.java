/*
 * Loads an order's details and couriers and performs the order actions through
 * OrderDetailsModelImpl for OrderDetailsView. Every request passes the caller's map with an
 * observer built on ActionObserver, which handles failure, completion and subscription tracking.
 * The two loads define OnSuccess inline, while the four actions share StatusObserver, whose flag
 * decides which success callback fires. All answers go through parse, so an unreadable body ends
 * in the generic data-error toast whenever the view is still there.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.DeliverPersonBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.OrderManageDetailsBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.OrderDetailsModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.OrderDetailsView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Presenter for the order management details: the details, the order actions of the list screen
 * (confirm order, confirm receipt, arrange delivery, the couriers) and the change of courier. All
 * requests share one subscription slot, as in OrderManageListPresenterImpl.
 */
public class OrderDetailsPresenterImpl extends BasePresenter<OrderDetailsView, LifecycleProvider> {

    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Initialized with the field; the constructor only stores the lifecycle and the context.
     */
    private OrderDetailsModelImpl workListModel = OrderDetailsModelImpl.getInstance();

    private Context mcontext;

    public OrderDetailsPresenterImpl(OrderDetailsView baseView, LifecycleProvider lifecycle, Context context) {
        super(baseView, lifecycle);
        mLifecycleProvider = lifecycle;
        mcontext = context;
    }

    /**
     * Retcode 0 passes the details to the view; any other code shows the server's message.
     */
    public void getOrderDetails(HashMap<String, Object> map) {
        workListModel.getOrderDetails(map, mLifecycleProvider, new ActionObserver() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Parsed before the view check, so the body is consumed even if the screen has
                // closed.
                OrderManageDetailsBeans beanResult = parse(responseBody, OrderManageDetailsBeans.class);
                if (getView() != null) {
                    if (beanResult != null) {
                        if (beanResult.getRetCode() == 0) {
                            getView().showOrderDetails(beanResult);
                        } else {
                            getView().showToast(beanResult.getRetMessage());
                        }
                    } else {
                        getView().showToast("系统返回数据异常!");
                    }
                }
            }
        });
    }

    /**
     * Confirm order, confirm receipt and arrange delivery share StatusObserver(false), so all
     * three report confirmSuccess and the view cannot tell them apart from the callback.
     */
    public void comfirOrder(HashMap<String, Object> map) {
        workListModel.comfirOrder(map, mLifecycleProvider, new StatusObserver(false));
    }

    public void comfirReceive(HashMap<String, Object> map) {
        workListModel.comfirReceive(map, mLifecycleProvider, new StatusObserver(false));
    }

    public void arrangeDelivery(HashMap<String, Object> map) {
        workListModel.arrangeDelivery(map, mLifecycleProvider, new StatusObserver(false));
    }

    public void updateDeliveryPerson(HashMap<String, Object> map) {
        // The only action that passes true, so its success goes to updateDeliveryPersonSuccess
        // instead of confirmSuccess.
        workListModel.updateDeliveryPerson(map, mLifecycleProvider, new StatusObserver(true));
    }

    /**
     * Retcode 0 passes the couriers to the view; any other code shows the server's message.
     */
    public void getDeliveryPerson(HashMap<String, Object> map) {
        // Unlike StatusObserver there is no code 3 branch here; only 0 shows the couriers.
        workListModel.getDeliveryPerson(map, mLifecycleProvider, new ActionObserver() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                DeliverPersonBeans beanResult = parse(responseBody, DeliverPersonBeans.class);
                if (getView() != null) {
                    if (beanResult != null) {
                        if (beanResult.getRetCode() == 0) {
                            getView().showDeliveryPerson(beanResult);
                        } else {
                            getView().showToast(beanResult.getRetMessage());
                        }
                    } else {
                        getView().showToast("系统返回数据异常!");
                    }
                }
            }
        });
    }

    /**
     * Shared by every observer; an IOException while reading the body is printed and becomes null.
     */
    private <T> T parse(ResponseBody responseBody, Class<T> type) {
        try {
            return MyGson.fromJson(mcontext, responseBody.string(), type);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * An order action: retcode 0 reports success (updateDeliveryPersonSuccess for the courier
     * change, confirmSuccess otherwise), retcode 3 (the order's status has moved) goes to
     * statusChange, other codes show the server's message.
     */
    private class StatusObserver extends ActionObserver {
        /**
         * Fixed per instance by the constructor: false for the three confirm-type actions, true
         * for the courier change.
         */
        private final boolean deliveryPersonUpdate;

        StatusObserver(boolean deliveryPersonUpdate) {
            this.deliveryPersonUpdate = deliveryPersonUpdate;
        }

        @Override
        public void OnSuccess(ResponseBody responseBody) {
            EmptyBean beanResult = parse(responseBody, EmptyBean.class);
            if (getView() != null) {
                if (beanResult != null) {
                    // For example, arrangeDelivery answered with retCode 0 calls confirmSuccess,
                    // while retCode 3 calls statusChange with the server text.
                    if (beanResult.getRetCode() == 0) {
                        if (deliveryPersonUpdate) {
                            getView().updateDeliveryPersonSuccess();
                        } else {
                            getView().confirmSuccess();
                        }
                    } else if (beanResult.getRetCode() == 3) {
                        // Code 3 is tested after 0 and before the fallback, so it never reaches
                        // the plain toast.
                        getView().statusChange(beanResult.getRetMessage());
                    } else {
                        // Every other non-zero code, 60 and 61 included, is only toasted.
                        getView().showToast(beanResult.getRetMessage());
                    }
                } else {
                    getView().showToast("系统返回数据异常!");
                }
            }
        }
    }

    /**
     * Failure and completion as in the other presenters: the message is shown and loading ends;
     * a new request cancels the tracked one.
     */
    private abstract class ActionObserver extends Observer<ResponseBody> {
        @Override
        public void OnFail(ExceptionHandle.ResponeThrowable e) {
            if (getView() != null) {
                getView().showToast(e.message);
                // Failure closes loading here; success leaves that to OnCompleted.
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
            // Cancels the previous request of any kind before tracking this one; for example,
            // getDeliveryPerson started while the details are loading cancels the details request.
            RxApiManager.getInstance().cancel(disposable);
            disposable = d;
            RxApiManager.getInstance().add(d);
        }
    }
}
