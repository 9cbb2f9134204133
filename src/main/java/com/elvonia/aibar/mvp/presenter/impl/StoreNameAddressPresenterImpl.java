/*
 * Sends a store update through StoreNameAddressModelImpl and reports the result to
 * StoreNameAddressView. updateStore forwards the map and the lifecycle provider together with a
 * callback. OnSuccess parses the body into EmptyBean and reads only its retCode and retMessage.
 * Failures and completion close the loading indicator, and the disposable field keeps the latest
 * subscription so it can be cancelled when a new one starts.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.StoreNameAddressModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.StoreNameAddressView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class StoreNameAddressPresenterImpl extends BasePresenter<StoreNameAddressView, LifecycleProvider> {
    private Disposable disposable;
    /**
     * Obtained from StoreNameAddressModelImpl.getInstance; the lifecycle provider passed to each
     * request is kept separately in mLifecycleProvider.
     */
    private StoreNameAddressModelImpl workListModel;
    private LifecycleProvider mLifecycleProvider;
    private Context mContext;

    public StoreNameAddressPresenterImpl(StoreNameAddressView mvpView, LifecycleProvider lifecycleProvider, Context context) {
        super(mvpView, lifecycleProvider);
        workListModel = StoreNameAddressModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mContext = context;
    }

    public void updateStore(Map<String, Object> map) {
        workListModel.updateStore(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Left null if reading the body throws, so the fallback message is shown instead
                // of a success.
                EmptyBean emptyBean = null;
                try {
                    emptyBean = MyGson.fromJson(mContext, responseBody.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (emptyBean != null) {
                        // retCode 0 triggers updateStoreSuccess with no data; a code such as 1
                        // shows retMessage.
                        if (emptyBean.getRetCode() == 0) {
                            getView().updateStoreSuccess();
                        } else {
                            getView().showErrorMsg(emptyBean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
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
                // OnSuccess leaves the loading indicator open; in this presenter only OnFail and
                // OnCompleted close it.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Cancels the subscription held from the previous updateStore call, then records
                // the new one and registers it with RxApiManager.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
}
