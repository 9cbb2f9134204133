/*
 * Runs a request through the EquipmentEditModelImpl instance and reports the outcome, parsed as a
 * SubmitCallBean, to an IProjectEditView. load gives the model the request map, the lifecycle
 * provider and an anonymous Observer. OnSuccess reads and logs the body, parses it and calls
 * callSuccess for code 0. It shows a fixed data-error toast for a null result, closes the app for
 * 60 or 61, and otherwise toasts the server message. OnFail toasts the error and closes the
 * loading indicator, and OnCompleted closes it as well.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EquipmentEditModelImpl;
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

public class ProjectEditPresenterImpl extends BasePresenter<IProjectEditView, LifecycleProvider>
        implements DefaultPresenter {
    /**
     * Obtained through getInstance; this class never creates its own model.
     */
    private Default1Model workListModel = EquipmentEditModelImpl.getInstance();
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;
    private Disposable disposable;

    /**
     * The provider is passed to super and also kept in mLifecycleProvider, which load hands to the
     * model.
     */
    public ProjectEditPresenterImpl(IProjectEditView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        mLifecycleProvider = provider;
        mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> maps) {

        workListModel.load(maps, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody result) {
                // Stays empty when result.string() throws IOException; the exception is only
                // printed.
                String json = "";
                try {
                    json = result.string();
                    LogUtils.d("responseBody:" + json);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SubmitCallBean mSubmitCallBean = MyGson.fromJson(mcontext,json, SubmitCallBean.class);
                if (getView() != null) {
                    // Only code 0 counts as success; the whole bean goes to callSuccess.
                    if (mSubmitCallBean != null && mSubmitCallBean.getRetCode() == 0) {
                        getView().callSuccess(mSubmitCallBean);
                    } else if (mSubmitCallBean == null) {
                        getView().showToast("系统返回数据异常");
                    } else {
                        // 60 and 61 are checked before the generic toast, so those two codes close
                        // the app instead of showing the message.
                        if (mSubmitCallBean.getRetCode() == 60 || mSubmitCallBean.getRetCode() == 61) {
                            getView().closeAPP(mSubmitCallBean.getRetMessage());
                        } else {
                            getView().showToast(mSubmitCallBean.getRetMessage());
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
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // The stored disposable is shared across load calls, so a newer request replaces
                // the older one after the older is passed to cancel.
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
