/*
 * Runs a request through the EquipCStockModelImpl instance and reports the parsed EquipComBean to
 * an IProjectConfirmView. The Observer given to the model reads and logs the body, parses it and
 * branches on the return code. Code 0 goes to equipCommInfo, a null result to a fixed data-error
 * toast, and 60 or 61 to closeAPP with the server message. Any other code goes to showErrorPop
 * with the whole bean, so the view gets more than the message text. Failures toast their message
 * and close the loading indicator.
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
import com.elvonia.aibar.mvp.view.IProjectConfirmView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ProjectConfirmPresenterImpl extends BasePresenter<IProjectConfirmView, LifecycleProvider>
        implements DefaultPresenter {
    /**
     * Comes from the same getInstance call as ProjectCStockPresenterImpl's model; the two
     * presenters differ only in their view type and in how other error codes are shown.
     */
    private Default1Model workListModel = EquipCStockModelImpl.getInstance();
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;
    private Disposable disposable;

    public ProjectConfirmPresenterImpl(IProjectConfirmView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        mLifecycleProvider = provider;
        mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> maps) {

        workListModel.load(maps, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody result) {
                // Falls back to the empty string if reading the body throws.
                String json = "";
                try {
                    json = result.string();
                    LogUtils.d("responseBody:" + json);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                EquipComBean mEquipComBean = MyGson.fromJson(mcontext,json, EquipComBean.class);
                // Every branch is skipped if the view has been released during the request.
                if (getView() != null) {
                    if (mEquipComBean != null && mEquipComBean.getRetCode() == 0) {
                        getView().equipCommInfo(mEquipComBean);
                    } else if (mEquipComBean == null) {
                        getView().showToast("系统返回数据异常");
                    } else {
                        if (mEquipComBean.getRetCode() == 60 || mEquipComBean.getRetCode() == 61) {
                            getView().closeAPP(mEquipComBean.getRetMessage());
                        } else {
                            // Here the bean itself is handed over rather than just its message.
                            getView().showErrorPop(mEquipComBean);
                        }

                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable ex) {
                if (getView() != null) {
                    getView().showToast((ex.message));
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    // Closing the loading indicator on success is left to this callback; OnSuccess
                    // does not do it.
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Swaps in the new subscription after handing the old one to RxApiManager.cancel.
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
