/*
 * Turns five order-management requests on one model into view updates. Each public method passes
 * the caller's map, the lifecycle provider and an inline callback to the model. The callback reads
 * the raw body, parses it through MyGson with the stored context, and picks a view method by the
 * parsed return code. The requests differ only in their entity class, their success view method
 * and which Disposable field holds their subscription. A new subscription always cancels the one
 * in its field through RxApiManager before taking its place.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.DeliverPersonBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.OrderManageListBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.OrderManageListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.OrderManageListView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Presenter for the order management list. All five requests report to the same
 * OrderManageListView and share one model; the list request keeps its own subscription slot.
 */
public class OrderManageListPresenterImpl extends BasePresenter<OrderManageListView, LifecycleProvider> {

    /**
     * Holds the subscription of whichever of the four other requests started last. The slot is
     * shared by them, so a new call hands the previous one to RxApiManager.cancel, even if it
     * belongs to a different request. The list request keeps its own slot.
     */
    private Disposable disposable;
    /**
     * Subscription of the latest list request. A list refresh cancels only an older list fetch,
     * and the four other requests never touch this field.
     */
    private Disposable listDisposable;
    /**
     * Passed to every model call together with the callback; the same object is also given to the
     * base class.
     */
    private LifecycleProvider mLifecycleProvider;
    /**
     * Taken from OrderManageListModelImpl.getInstance when the presenter is created; all five
     * requests go through this one model object.
     */
    private OrderManageListModelImpl workListModel = OrderManageListModelImpl.getInstance();

    /**
     * Used only as the first argument of MyGson.fromJson when a response is parsed.
     */
    private Context mcontext;

    /**
     * The view and lifecycle go to BasePresenter, which supplies getView. The lifecycle is also
     * kept here because every request hands it to the model.
     */
    public OrderManageListPresenterImpl(OrderManageListView baseView, LifecycleProvider lifecycle, Context context) {
        super(baseView, lifecycle);
        mLifecycleProvider = lifecycle;
        mcontext = context;
    }


    /**
     * Fetches the order list. Return code 0 sends the parsed OrderManageListBeans to
     * showOrderManageList; any other code shows the server's retMessage as a toast.
     */
    public void getOrderManageList(HashMap<String, Object> map) {
        workListModel.getOrderManageList(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                OrderManageListBeans beanResult = null;
                try {
                    // ResponseBody.string reads the whole body at once. A read failure is only
                    // printed and leaves beanResult null, which the null branch below turns into a
                    // fixed error toast.
                    String responseStr = responseBody.string();
                    beanResult = MyGson.fromJson(mcontext, responseStr,OrderManageListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The response can arrive after the view is gone, so every view call sits behind
                // this check and a late response is dropped without effect.
                if (getView() != null) {
                    if (beanResult != null) {
                        if (beanResult.getRetCode() == 0) {
                            getView().showOrderManageList(beanResult);
                        } else {
                            getView().showToast(beanResult.getRetMessage());
                        }
                    } else {
                        getView().showToast("系统返回数据异常!");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                // The failure path closes the loading indicator itself, while on the success path
                // closing is left to OnCompleted.
                if (getView() != null) {
                    getView().showToast(e.message);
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
                // Order matters: the old subscription is cancelled before the field is
                // overwritten, so the previous list subscription still reaches
                // RxApiManager.cancel. The new one is then stored and registered with
                // RxApiManager.
                RxApiManager.getInstance().cancel(listDisposable);
                listDisposable = d;
                RxApiManager.getInstance().add(d);
            }
        });

    }

    /**
     * Confirms an order. Code 0 calls confirmSuccess, code 3 passes retMessage to statusChange,
     * and any other code shows retMessage as a toast. comfirReceive and arrangeDelivery branch in
     * exactly the same way.
     */
    public void  comfirOrder(HashMap<String, Object> map) {
        workListModel.comfirOrder(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Only the return code and message are read from this reply, so the body is parsed
                // into EmptyBean.
                EmptyBean beanResult = null;
                try {
                    String responseStr = responseBody.string();
                    beanResult = MyGson.fromJson(mcontext, responseStr,EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (beanResult != null) {
                        if (beanResult.getRetCode() == 0) {
                            getView().confirmSuccess();
                        } else if(beanResult.getRetCode() == 3){
                            getView().statusChange(beanResult.getRetMessage());
                        }else {
                            getView().showToast(beanResult.getRetMessage());
                        }
                    } else {
                        getView().showToast("系统返回数据异常!");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().showToast(e.message);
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
                // Uses the shared slot, so this request and the other three non-list requests can
                // cancel one another.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });

    }

    /**
     * Confirms receipt through the model's comfirReceive. Its result handling matches comfirOrder,
     * including code 3 going to statusChange.
     */
    public void  comfirReceive(HashMap<String, Object> map) {
        workListModel.comfirReceive(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean beanResult = null;
                try {
                    String responseStr = responseBody.string();
                    beanResult = MyGson.fromJson(mcontext, responseStr,EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (beanResult != null) {
                        if (beanResult.getRetCode() == 0) {
                            getView().confirmSuccess();
                        } else if(beanResult.getRetCode() == 3){
                            getView().statusChange(beanResult.getRetMessage());
                        }else {
                            getView().showToast(beanResult.getRetMessage());
                        }
                    } else {
                        getView().showToast("系统返回数据异常!");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().showToast(e.message);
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
     * Arranges delivery with the caller's map. Success also ends in confirmSuccess, so the view
     * cannot tell from the callback which of the three actions finished.
     */
    public void arrangeDelivery( HashMap<String, Object> map){
        workListModel.arrangeDelivery(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean beanResult = null;
                try {
                    String responseStr = responseBody.string();
                    beanResult = MyGson.fromJson(mcontext, responseStr,EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (beanResult != null) {
                        if (beanResult.getRetCode() == 0) {
                            getView().confirmSuccess();
                        } else if(beanResult.getRetCode() == 3){
                            getView().statusChange(beanResult.getRetMessage());
                        }else {
                            getView().showToast(beanResult.getRetMessage());
                        }
                    } else {
                        getView().showToast("系统返回数据异常!");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().showToast(e.message);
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
                // Example: if arrangeDelivery is called while a comfirOrder request is still open,
                // that comfirOrder subscription is cancelled here before this one is stored.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
    /**
     * Loads the people available for delivery. Code 0 sends the parsed DeliverPersonBeans to
     * showDeliveryPerson; other codes toast retMessage, and code 3 gets no separate branch here.
     */
    public void getDeliveryPerson( HashMap<String, Object> map){
        workListModel.getDeliveryPerson(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                DeliverPersonBeans beanResult = null;
                try {
                    String responseStr = responseBody.string();
                    beanResult = MyGson.fromJson(mcontext, responseStr,DeliverPersonBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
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

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().showToast(e.message);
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
                // This request shares the same slot, so loading delivery people while a confirm
                // action is open cancels that action's subscription, and the reverse also holds.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

}
