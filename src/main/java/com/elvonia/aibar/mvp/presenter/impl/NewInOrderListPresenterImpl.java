/*
 * Sends the in-order list request and three order actions through the shared
 * NewInOrderListModelImpl singleton, each with an anonymous Observer that reads the raw
 * ResponseBody as text, parses it with MyGson and turns the return code into view calls. Every
 * view call is guarded by getView() != null, so a result that arrives after the view is detached
 * is dropped. OnSuccess never closes the loading indicator; only OnFail and OnCompleted call
 * closeLoading. Each OnDisposable passes the previously tracked request to RxApiManager.cancel,
 * stores the new one and registers it with RxApiManager.add.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.OrderListInfoBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.NewInOrderListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.NewInOrderListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Presenter for the in-order list screen and its refund, confirm-receipt and cancel actions. The
 * list request tracks its own disposable; the three actions share another, so each new action
 * replaces whichever action was tracked before it.
 */
public class NewInOrderListPresenterImpl extends BasePresenter<NewInOrderListView, LifecycleProvider> {

    /**
     * Singleton model obtained once per presenter; all four requests below go through it, each
     * with the same lifecycle provider.
     */
    private NewInOrderListModelImpl workListModel = NewInOrderListModelImpl.getInstance();
    /**
     * Kept apart from the value handed to super so that each model call can receive the lifecycle
     * provider directly.
     */
    private LifecycleProvider mLifecycleProvider;
    private Disposable disposable;
    private Disposable listDisposable;
    /**
     * Passed to MyGson.fromJson on every parse.
     */
    private Context mcontext;

    public NewInOrderListPresenterImpl(NewInOrderListView baseView, LifecycleProvider lifecycle, Context context) {
        super(baseView, lifecycle);
        mLifecycleProvider = lifecycle;
        mcontext = context;
    }

    /**
     * The map goes unchanged to the model as request parameters; the outcome reaches the view as
     * showInfo, showlayout, closeAPP or showToast.
     */
    public void getInOrderList(HashMap<String, Object> map) {
        workListModel.getInOrderList(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Stays empty if reading the body throws IOException, and that empty text is still
                // handed to the parser below.
                String responseStr = "";
                try {
                    // string() consumes the whole body; it is logged before parsing so the raw
                    // text is visible even when parsing fails.
                    responseStr = responseBody.string();
                    LogUtils.d("responseBody:" + responseStr);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                OrderListInfoBean bean = null;
                // Parsing has its own try so that any exception, not only IOException, leaves bean
                // null and leads to the generic error toast.
                try {
                    bean = MyGson.fromJson(mcontext, responseStr, OrderListInfoBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (getView() != null) {
                    if (bean != null) {
                        // Example: retCode 0 with a non-empty order list calls showInfo; retCode 0
                        // with an empty list and retCode 2 both end in showlayout(1).
                        if (bean.getRetCode() == 0) {
                            if (!com.elvonia.aibar.utils.tools.ToolUtil.isEmpty(bean.getOrderList())) {
                                getView().showInfo(bean.getOrderList());
                            } else {
                                getView().showlayout(1);
                            }
                        } else if (bean.getRetCode() == 2) {//无数据
                            getView().showlayout(1);
                        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                            getView().closeAPP(bean.getRetMessage());
                        } else {
                            getView().showToast(bean.getRetMessage());
                        }
                    } else {
                        // Reached when reading or parsing failed and left bean null.
                        getView().showToast("系统返回数据异常!");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    getView().showlayout(2);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    getView().closeLoading();
                }
                getView();
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Passes the previously tracked list request to RxApiManager.cancel before
                // tracking this one; on the first request the field is still null. The list has
                // its own field, so the refund, confirm-receipt and cancel actions do not cancel it.
                RxApiManager.getInstance().cancel(listDisposable);
                listDisposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
    /**
     * 申请退款
     */

    public void applyRefund(HashMap<String, Object> map) {
        // The map goes unchanged to the model; the reply is parsed into EmptyBean, whose return
        // code and message are the only parts read.
        workListModel.applyRefund(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String responseStr = "";
                try {
                    responseStr = responseBody.string();
                    LogUtils.d("responseBody:" + responseStr);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Parsing sits outside any try here, so only an IOException from reading is
                // caught; on that path the empty string is parsed.
                EmptyBean bean = MyGson.fromJson(mcontext, responseStr, EmptyBean.class);

                if (getView() != null) {
                    // Branch order matters: the null check rides with the success test, so the
                    // later branches that call bean methods run only when bean is non-null.
                    if (bean != null && bean.getRetCode() == 0) {
                        getView().showSuccess(bean.getRetMessage());
                    } else if (bean == null) {
                        getView().showToast("系统返回数据异常");
                    } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                        getView().closeAPP(bean.getRetMessage());
                    } else {
                        getView().showToast(bean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                // Failures of the actions show the throwable's message as a toast, unlike the list
                // request.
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
                // Shares the field with confirmReceive and cancleOrder, so starting any of the
                // three passes the previously tracked action to RxApiManager.cancel.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * 确认收货
     */

    public void confirmReceive(HashMap<String, Object> map) {
        // Handled exactly like applyRefund: code 0 reports the server message through showSuccess,
        // and 60 or 61 goes to closeAPP.
        workListModel.confirmReceive(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String responseStr = "";
                try {
                    responseStr = responseBody.string();
                    LogUtils.d("responseBody:" + responseStr);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                EmptyBean bean = MyGson.fromJson(mcontext, responseStr, EmptyBean.class);

                if (getView() != null) {
                    if (bean != null && bean.getRetCode() == 0) {
                        getView().showSuccess(bean.getRetMessage());
                    } else if (bean == null) {
                        getView().showToast("系统返回数据异常");
                    } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                        getView().closeAPP(bean.getRetMessage());
                    } else {
                        getView().showToast(bean.getRetMessage());
                    }
                }
            }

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
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * 取消订单
     */

    public void cancleOrder(HashMap<String, Object> map) {
        // Same flow as applyRefund and confirmReceive, sending the map to the model's cancel-order
        // call.
        workListModel.cancleOrder(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String responseStr = "";
                try {
                    responseStr = responseBody.string();
                    LogUtils.d("responseBody:" + responseStr);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                EmptyBean bean = MyGson.fromJson(mcontext, responseStr, EmptyBean.class);

                if (getView() != null) {
                    if (bean != null && bean.getRetCode() == 0) {
                        getView().showSuccess(bean.getRetMessage());
                    } else if (bean == null) {
                        getView().showToast("系统返回数据异常");
                    } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                        getView().closeAPP(bean.getRetMessage());
                    } else {
                        getView().showToast(bean.getRetMessage());
                    }
                }
            }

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
                // Same shared field as the other two actions, so a pending refund or
                // confirm-receipt is passed to cancel here.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
}
