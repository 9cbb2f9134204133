/*
 * Sends a request through the OutEquipAddModelImpl model and passes the parsed SubmitCallBean to
 * an IOutEquipListView. load hands the model the parameter map, the lifecycle provider and an
 * anonymous Observer that reads, logs and parses the body. Only retCode 60 and 61 take a separate
 * path; every other parsed reply reaches showSuccess. The disposable field persists between calls
 * so each subscription cancels the previous one.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.OutEquipAddModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IOutEquipListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class OutEquipAddPresenterImpl extends BasePresenter<IOutEquipListView, LifecycleProvider> implements DefaultPresenter {

    private Default1Model workListModel = OutEquipAddModelImpl.getInstance();
    // instantiate model

    private LifecycleProvider mLifecycleProvider; // 管理生命周期

    /**
     * Holds the latest subscription so a later load can cancel it.
     */
    private Disposable disposable;

    /**
     * Context argument for MyGson.fromJson.
     */
    private Context mcontext;

    public OutEquipAddPresenterImpl(IOutEquipListView view, LifecycleProvider useCaseHandler, Context context) {
        super(view, useCaseHandler);
        // Reused for every call into the model.
        mLifecycleProvider = useCaseHandler;
        this.mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String strBody = "";
                // An IOException is only printed; parsing then runs on strBody as initialised.
                try {
                    strBody = responseBody.string();
                    LogUtils.d("responseBody:" + strBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SubmitCallBean checkInBean = MyGson.fromJson(mcontext, strBody, SubmitCallBean.class);
                // With the view detached, the result is discarded.
                if (getView() != null) {
                    if (checkInBean != null) {
                        // 60 or 61 triggers closeAPP with retMessage; all other codes, even
                        // non-zero ones, go to showSuccess, so no error toast comes from this
                        // branch.
                        if (checkInBean.getRetCode() == 60 || checkInBean.getRetCode() == 61) {
                            getView().closeAPP(checkInBean.getRetMessage());
                        } else {
                            getView().showSuccess(checkInBean);
                        }
                    } else {
                        // Null parse result: a fixed toast about abnormal returned data.
                        getView().showToast("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable ex) {
                if (getView() != null) {
                    getView().showToast(ex.message);
                    // Loading is closed here on failure and in OnCompleted on success.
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
                // Pass the previous subscription to RxApiManager.cancel, then keep and register
                // the new one.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    @Override
    public void cancleLoad() {
    }
}
