/*
 * Loads replacement records through the model returned by ReplacementRecordImpl.getInstance and
 * passes the parsed PmsReplacementRecordBean to the view. OnSuccess sorts the response into four
 * cases: retCode 0 shows the data, 60 or 61 closes the app with retMessage, any other code calls
 * showView, and a body that could not be read or parsed gives a toast. A single disposable field
 * lets each new load cancel the previous one. Loading is closed only in OnFail and OnCompleted.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.PmsReplacementRecordBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ReplacementRecordImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IReplacementRecordView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ReplacementRecordPresenterImpl extends BasePresenter<IReplacementRecordView, LifecycleProvider> implements DefaultPresenter {


    /**
     * Typed as the Default1Model interface, so only load is called on it.
     */
    private Default1Model workListModel;
    /**
     * Subscription of the latest load call; OnDisposable cancels it when a newer one starts.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;

    public ReplacementRecordPresenterImpl(IReplacementRecordView repairRecordView, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(repairRecordView, lifecycleProvider);
        this.workListModel = ReplacementRecordImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }

    @Override
    public void load(HashMap<String, Object> parameters) {
        workListModel.load(parameters, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Remains null when responseBody.string() throws IOException, which leads to the
                // toast branch rather than any retCode check.
                PmsReplacementRecordBean pmsReplacementRecordBean = null;
                try {
                    String strRespon = responseBody.string();
                    pmsReplacementRecordBean = MyGson.fromJson(mcontext, strRespon, PmsReplacementRecordBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (pmsReplacementRecordBean != null) {
                        // Checked in order: 0 shows the records, 60 or 61 passes retMessage to
                        // closeAPP, and any other code, for example 2, calls showView without
                        // showing retMessage.
                        if (pmsReplacementRecordBean.getRetCode() == 0) {
                            getView().showInfo(pmsReplacementRecordBean);
                        } else if (pmsReplacementRecordBean.getRetCode() == 60 || pmsReplacementRecordBean.getRetCode() == 61) {
                            getView().closeAPP(pmsReplacementRecordBean.getRetMessage());
                        }else {
                            getView().showView();
                        }
                    }else {
                        // Shown both when reading the body failed and when MyGson returned null.
                        getView().showToast("系统返回数据异常，请重试");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                // A transport failure shows its message as a toast and closes the loading
                // indicator.
                if (getView() != null) {
                    getView().showToast(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                // Normal completion closes loading; OnSuccess does not close it.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // The old disposable is cancelled before the new one is stored and registered with
                // RxApiManager, so a repeated load replaces the earlier one; the field is null on
                // the first call.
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
