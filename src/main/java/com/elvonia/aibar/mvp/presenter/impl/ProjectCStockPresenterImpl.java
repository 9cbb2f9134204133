/*
 * Requests data through the EquipCStockModelImpl instance and delivers the parsed EquipComBean to
 * an IProjectEditView. load hands the request map and lifecycle provider to the model with an
 * anonymous Observer. Its OnSuccess reads the body, logs it, parses it and branches on the return
 * code. Code 0 passes the whole bean to equipCommInfo, a null result shows a fixed data-error
 * toast, 60 or 61 close the app with the server message, and other codes toast that message.
 * OnFail toasts the error, and both OnFail and OnCompleted close the loading indicator.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EquipComBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EquipCStockModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IProjectEditView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ProjectCStockPresenterImpl extends BasePresenter<IProjectEditView, LifecycleProvider>
        implements DefaultPresenter {
    /**
     * Taken from EquipCStockModelImpl.getInstance, the same source ProjectConfirmPresenterImpl
     * uses.
     */
    private Default1Model workListModel = EquipCStockModelImpl.getInstance();
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;
    private Disposable disposable;

    public ProjectCStockPresenterImpl(IProjectEditView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        mLifecycleProvider = provider;
        mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> maps) {

        workListModel.load(maps, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody result) {
                // Remains empty when reading the body throws, yet parsing still runs.
                String json = "";
                try {
                    json = result.string();
                    LogUtils.d("responseBody:" + json);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                EquipComBean mEquipComBean = MyGson.fromJson(mcontext,json, EquipComBean.class);
                // Checked first because the view may have been released while the request was in
                // flight.
                if (getView() != null) {
                    if (mEquipComBean != null && mEquipComBean.getRetCode() == 0) {
                        getView().equipCommInfo(mEquipComBean);
                    } else if (mEquipComBean == null) {
                        getView().showToast("系统返回数据异常");
                    } else {
                        // Only reached with a non-null bean, so reading its code here cannot
                        // dereference null.
                        if (mEquipComBean.getRetCode() == 60 || mEquipComBean.getRetCode() == 61) {
                            getView().closeAPP(mEquipComBean.getRetMessage());
                        } else {
                            getView().showToast(mEquipComBean.getRetMessage());
                        }

                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable ex) {
                if (getView() != null) {
                    // ex.message is shown as is, then the loading indicator is closed.
                    getView().showToast((ex.message));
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
                // Cancels the subscription from this presenter's previous load via RxApiManager
                // before tracking the new one.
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
