/*
 * Drives the receive-list screen: two methods fetch lists (ReceiveStoreListBeans and
 * StoreManagementListBeans) and four submit stock operations, each through the matching call on
 * the ReceiveStoreListModelImpl instance with the caller's parameter map and the lifecycle
 * provider. Every call passes an anonymous Observer: OnSuccess reads the ResponseBody as a string,
 * parses it with MyGson and routes it to the view by retCode, while OnFail and OnCompleted close
 * the loading indicator. All six calls share one disposable field. Each new subscription first
 * hands the stored one to RxApiManager.cancel and is then stored and added, so the field only ever
 * holds the latest request from any of the six methods.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.ReceiveStoreListBeans;
import com.elvonia.aibar.entity.StoreManagementListBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ReceiveStoreListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.ReceiveStoreListView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 到店接单列表Presenter
 */
public class ReceiveStoreListPresenterImpl extends BasePresenter<ReceiveStoreListView, LifecycleProvider> {
    /**
     * Passed to every model call below; it is the same provider handed to the BasePresenter
     * constructor.
     */
    private LifecycleProvider mLifecycleProvider;
    /**
     * Taken from ReceiveStoreListModelImpl.getInstance() when the presenter is built, and used by
     * all six request methods.
     */
    private ReceiveStoreListModelImpl workListModel= ReceiveStoreListModelImpl.getInstance();
    /**
     * Latest subscription from any of the six requests. Each OnDisposable passes the value held
     * here to RxApiManager.cancel before overwriting it, so starting outStock while a list fetch
     * is pending hands the list fetch's subscription to cancel.
     */
    private Disposable disposable;
    /**
     * Only used as the first argument to MyGson.fromJson when parsing responses.
     */
    private Context mContext;

    public ReceiveStoreListPresenterImpl(ReceiveStoreListView receiveStoreListView, LifecycleProvider lifecycleProvider, Context context) {
        super(receiveStoreListView, lifecycleProvider);
        mLifecycleProvider = lifecycleProvider;
        mContext = context;
    }

    /**
     * 到店接单列表
     */
    public void getOutReceiveStoreList(HashMap<String, Object> parameter) {
        // The Observer receives the raw ResponseBody, so parsing into ReceiveStoreListBeans and
        // the retCode check happen here in the presenter.
        workListModel.getOutReceiveStoreList(parameter, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Starts null so that a failed body read (the IOException is only printed) falls
                // through to the generic error message instead of the list callback.
                ReceiveStoreListBeans model = null;
                try {
                    model = MyGson.fromJson(mContext, responseBody.string(), ReceiveStoreListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Every view call is guarded, so a response that arrives while getView() returns
                // null is parsed and then dropped.
                if(getView() != null){
                    if(model != null){
                        // retCode 0 is the only value treated as success; any other code, for
                        // example 1, shows the server's retMessage instead.
                        if(model.getRetCode() == 0){
                            getView().showOutReceiveStoreList(model);
                        }else {
                            getView().showErrorMsg(model.getRetMessage());
                        }
                    }else {
                        // Reached when the body could not be read or MyGson returned null; the
                        // view then gets this fixed message.
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            // Unlike OnSuccess, this handler closes the loading indicator itself, after showing
            // the throwable's message.
            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if(getView() != null){
                    getView().showErrorMsg(responeThrowable.message);
                    getView().closeLoading();
                }
            }

            // The success paths never call closeLoading, so this is what dismisses the indicator
            // after a successful request.
            @Override
            public void OnCompleted() {
                if(getView() != null){
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                // Hands the previous request's subscription (null before the first request) to
                // RxApiManager before the new one replaces it in the shared field.
                RxApiManager.getInstance().cancel(ReceiveStoreListPresenterImpl.this.disposable);
                ReceiveStoreListPresenterImpl.this.disposable = disposable;
                // The new subscription is both stored in the field and added to RxApiManager, so
                // the next request from this presenter can pass it to cancel.
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    /**
     * 移库接单列表
     */
    public void getMoveReceiveStoreList(HashMap<String, Object> parameter) {
        // Same flow as getOutReceiveStoreList, but the body is parsed into
        // StoreManagementListBeans and success goes to showMoveReceiveStoreList.
        workListModel.getMoveReceiveStoreList(parameter, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                StoreManagementListBeans model = null;
                try {
                    model = MyGson.fromJson(mContext, responseBody.string(), StoreManagementListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if(getView() != null){
                    if(model != null){
                        if(model.getRetCode() == 0){
                            getView().showMoveReceiveStoreList(model);
                        }else {
                            getView().showErrorMsg(model.getRetMessage());
                        }
                    }else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if(getView() != null){
                    getView().showErrorMsg(responeThrowable.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if(getView() != null){
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                RxApiManager.getInstance().cancel(ReceiveStoreListPresenterImpl.this.disposable);
                ReceiveStoreListPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    /**
     * 出库接口 人工
     */
    public void outStock(HashMap<String, Object> parameter) {
        // Submits a manual out-stock; the reply is parsed into EmptyBean, so only retCode and
        // retMessage decide the outcome.
        workListModel.outStock(parameter, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean model = null;
                try {
                    model = MyGson.fromJson(mContext, responseBody.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if(getView() != null){
                    if(model != null){
                        if(model.getRetCode() == 0){
                            // A zero retCode produces outStockSuccess, with no response data
                            // passed to the view.
                            getView().outStockSuccess();
                        }else {
                            getView().showErrorMsg(model.getRetMessage());
                        }
                    }else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if(getView() != null){
                    getView().showErrorMsg(responeThrowable.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if(getView() != null){
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                RxApiManager.getInstance().cancel(ReceiveStoreListPresenterImpl.this.disposable);
                ReceiveStoreListPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    /**
     * 出库接口 机器人
     */
    public void robotOutStock(HashMap<String, Object> parameter) {
        // Robot out-stock request; apart from the model method it is handled exactly like
        // outStock, including the outStockSuccess callback.
        workListModel.robotOutStock(parameter, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean model = null;
                try {
                    model = MyGson.fromJson(mContext, responseBody.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if(getView() != null){
                    if(model != null){
                        if(model.getRetCode() == 0){
                            getView().outStockSuccess();
                        }else {
                            getView().showErrorMsg(model.getRetMessage());
                        }
                    }else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if(getView() != null){
                    getView().showErrorMsg(responeThrowable.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if(getView() != null){
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                RxApiManager.getInstance().cancel(ReceiveStoreListPresenterImpl.this.disposable);
                ReceiveStoreListPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    /**
     * 移库接口 人工
     */
    public void moveStock(HashMap<String, Object> parameter) {
        // Manual move-stock request, parsed into EmptyBean like the out-stock calls.
        workListModel.moveStock(parameter, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean model = null;
                try {
                    model = MyGson.fromJson(mContext, responseBody.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if(getView() != null){
                    if(model != null){
                        if(model.getRetCode() == 0){
                            // Move-stock success reports through outStockSuccess, the same view
                            // callback as both out-stock methods, so the callback alone does not
                            // tell the view which operation finished.
                            getView().outStockSuccess();
                        }else {
                            getView().showErrorMsg(model.getRetMessage());
                        }
                    }else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if(getView() != null){
                    getView().showErrorMsg(responeThrowable.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if(getView() != null){
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                RxApiManager.getInstance().cancel(ReceiveStoreListPresenterImpl.this.disposable);
                ReceiveStoreListPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    /**
     * 移库接口 机器人
     */
    public void robotMoveStock(HashMap<String, Object> parameter) {
        // Robot move-stock request; the only difference from moveStock is the model method called.
        workListModel.robotMoveStock(parameter, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean model = null;
                try {
                    model = MyGson.fromJson(mContext, responseBody.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if(getView() != null){
                    if(model != null){
                        if(model.getRetCode() == 0){
                            getView().outStockSuccess();
                        }else {
                            getView().showErrorMsg(model.getRetMessage());
                        }
                    }else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            // As in every request here, a failure both shows the throwable's message and closes
            // loading, while the shared disposable stays as OnDisposable set it.
            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if(getView() != null){
                    getView().showErrorMsg(responeThrowable.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if(getView() != null){
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                // Because all six methods write this one field, a robot move-stock started after
                // any other request passes that request's subscription to RxApiManager.cancel.
                RxApiManager.getInstance().cancel(ReceiveStoreListPresenterImpl.this.disposable);
                ReceiveStoreListPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }
}
