/*
 * Queries out-of-stock data through the model from OutOfStockModelImpl.getInstance() and reports
 * the outcome to an OutOfStockView. load passes the caller's map to the model, and the anonymous
 * Observer handles the reply. OnSuccess logs and parses the body as an OutOfStockBean and routes
 * it to querySuccess, closeAPP or erroAddPlatform, while OnFail toasts the error and both failure
 * and completion close the loading indicator. The disposable field links consecutive loads: each
 * new subscription cancels the stored one through RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.OutOfStockBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.OutOfStockModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.OutOfStockView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class OutOfStockPresenterImpl extends BasePresenter<OutOfStockView, LifecycleProvider> implements DefaultPresenter {

    private Default1Model workListModel;


    private LifecycleProvider mLifecycleProvider;

    /**
     * Context passed to MyGson when parsing the body.
     */
    private Context mcontext;

    public OutOfStockPresenterImpl(OutOfStockView baseview, LifecycleProvider lifecycleProvider, Context context) {
        super(baseview, lifecycleProvider);
        workListModel = OutOfStockModelImpl.getInstance();
        mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    /**
     * Subscription of the latest request, replaced on every OnDisposable.
     */
    private Disposable disposable;

    @Override
    public void load(HashMap<String, Object> map) {

        // Callbacks may run after the screen has gone, hence the getView() checks in each one.
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String res = "";
                try {
                    // If reading throws, the text stays empty but is still logged and parsed.
                    res = responseBody.string();
                    LogUtils.d("responseBody:" + res);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                OutOfStockBean result = MyGson.fromJson(mcontext, res, OutOfStockBean.class);

                if (getView() != null) {

                    // The branches are ordered so that result is known to be non-null before
                    // getRetCode is called in the later checks. Code 0 succeeds, a null result and
                    // codes other than 0, 60 and 61 both call erroAddPlatform(null), and 60 or 61
                    // pass the message to closeAPP.
                    if (result != null && result.getRetCode() == 0) {
                        getView().querySuccess(result);
                    } else if (result == null) {
                        getView().erroAddPlatform(null);
                    } else if (result.getRetCode() == 60 || result.getRetCode() == 61) {
                        getView().closeAPP(result.getRetMessage());
                    } else {
                        // The bean is not forwarded here, so the view never sees the server
                        // message for these codes.
                        getView().erroAddPlatform(null);
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().showToast(e.message);
                    // Closes loading on failure after showing the error message.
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
                // Hands the previous subscription to RxApiManager.cancel, then stores and
                // registers the new one, so a fresh load takes over from an older one.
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
