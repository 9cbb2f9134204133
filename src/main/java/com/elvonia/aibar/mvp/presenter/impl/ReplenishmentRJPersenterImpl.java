/*
 * Submits a replenishment through the shared CommodityCommitModelImpl and reports the outcome to
 * IBluetoothView. load forwards the map to the model, and OnSuccess reads and parses the body into
 * ReplenishmentCommodityBean before branching on retCode. retCode 0 calls replenishmentSuccess and
 * 60 or 61 close the app. Every other code still passes the bean to showSuccess, so the view must
 * check retCode itself. A null bean and network failures both end in toasts.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ReplenishmentCommodityBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CommodityCommitModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IBluetoothView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ReplenishmentRJPersenterImpl extends BasePresenter<IBluetoothView, LifecycleProvider> implements DefaultPresenter {
    private Context mcontext;
    /**
     * Commit model shared through getInstance; only its load method is called.
     */
    private Default1Model workListModel = CommodityCommitModelImpl.getInstance();
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;

    public ReplenishmentRJPersenterImpl(IBluetoothView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> hashMap) {
        workListModel.load(hashMap, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody t) {
                ReplenishmentCommodityBean object = null;
                try {
                    // The body is consumed once here. An IOException leaves object null, which the
                    // check below turns into the retry toast.
                    String responseBody = t.string();
                    object = MyGson.
                            fromJson(mcontext,
                                    responseBody,
                                    ReplenishmentCommodityBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (getView() != null) {
                    if (object != null) {
                        if (object.getRetCode() == 0) {
                            getView().replenishmentSuccess(object);
                        } else {
                            if (object.getRetCode() == 60 || object.getRetCode()==61) {
                                getView().closeAPP(object.getRetMessage());
                            } else {
                                // Non-zero codes other than 60 and 61, for example 2, still reach
                                // showSuccess with the full bean, so the view receives the failing
                                // code and message.
                                getView().showSuccess(object);
                            }
                        }
                    } else {
                        getView().showToast("系统返回数据异常，请重试");
                    }
                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable errorMsg) {
                if (getView() != null) {
                    // A network error never reaches parsing; the toast text comes from the
                    // ExceptionHandle wrapper.
                    getView().showToast(errorMsg.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    // Closing loading here covers the success path, since OnSuccess never calls
                    // closeLoading.
                    getView().closeLoading();
                }

                LogUtils.d("xxxxxx:00000");
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Same single-slot tracking as the other presenters: the prior disposable goes to
                // RxApiManager.cancel before the new one is stored and added.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);

            }
        });
    }


    @Override
    public void cancleLoad() {

    }
}
