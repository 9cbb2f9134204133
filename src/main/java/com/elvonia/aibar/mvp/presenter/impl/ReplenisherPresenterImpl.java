/*
 * Drives two replenisher requests on the shared ReplenisherModelImpl: one lists a store's
 * replenishers and one unbinds a replenisher, and both report to ReplenisherView. Each callback
 * parses the body with MyGson into ReplenisherListBeans and branches on retCode. Code 0 runs the
 * success action, 2 shows the empty state, and any other code shows the server's retMessage. Body
 * read errors and network failures both surface as showErrorMsg text. The two methods share one
 * disposable field, so starting either request replaces whichever one was tracked before.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ReplenisherListBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ReplenisherModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.ReplenisherView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ReplenisherPresenterImpl extends BasePresenter<ReplenisherView, LifecycleProvider> {
    private Context mContext;
    /**
     * A singleton from getInstance, held as the concrete type because the two calls used here are
     * invoked on it by name.
     */
    private ReplenisherModelImpl workListModel = ReplenisherModelImpl.getInstance();
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;

    public ReplenisherPresenterImpl(ReplenisherView view,
                                    LifecycleProvider lifecycleProvider,
                                    Context context) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mContext = context;
    }

    /**
     * The map is forwarded unchanged, so the model decides which keys the request needs. On
     * retCode 0 the whole parsed bean, not just a list from it, goes to showReplenisher.
     */
    public void selectStoreReplenisherList(HashMap<String, Object> hashMap) {
        workListModel.selectStoreReplenisherList(hashMap, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody t) {

                // This stays null when reading the body throws. The check below then drops the
                // response; the catch has already given the view a message.
                ReplenisherListBeans object = null;
                try {
                    object = MyGson.
                            fromJson(mContext,
                                    t.string(),
                                    ReplenisherListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }

                if (getView() != null && object != null) {
                    // Codes 60 and 61 get no special case here: like every code other than 0 and
                    // 2, they end in showErrorMsg with the server message, where the other
                    // presenters close the app.
                    if (object.getRetCode() == 0) {
                        getView().showReplenisher(object);
                    } else if (object.getRetCode() == 2) {
                        getView().showEmpty();
                    } else {
                        getView().showErrorMsg(object.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable errorMsg) {
                if (getView() != null) {
                    // The failure text comes from the ExceptionHandle wrapper. Loading is closed
                    // here as well as in OnCompleted.
                    getView().showErrorMsg(errorMsg.message);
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
                // This is the same cancel-then-add step as in unBindReplenisher, on the same
                // field. A list query started while an unbind is tracked takes its place in
                // RxApiManager.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }


    /**
     * Parses the unbind reply as ReplenisherListBeans, but only retCode and retMessage are read.
     * Success only calls unBindReplenisherSuccess, so refreshing the list is left to the view.
     */
    public void unBindReplenisher(HashMap<String, Object> hashMap) {
        workListModel.unBindReplenisher(hashMap, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody t) {
                ReplenisherListBeans object = null;
                try {
                    object = MyGson.
                            fromJson(mContext,
                                    t.string(),
                                    ReplenisherListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A read failure is reported here. object then stays null, so the retCode
                    // branch below is skipped and no second message appears.
                    if (getView() != null) {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }

                if (getView() != null && object != null) {
                    if (object.getRetCode() == 0) {
                        getView().unBindReplenisherSuccess();
                    } else if (object.getRetCode() == 2) {
                        // retCode 2 shows the empty state even for an unbind, the same as the list
                        // call.
                        getView().showEmpty();
                    } else {
                        getView().showErrorMsg(object.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable errorMsg) {
                if (getView() != null) {
                    getView().showErrorMsg(errorMsg.message);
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
                // Shares the single disposable slot with selectStoreReplenisherList.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }
}
