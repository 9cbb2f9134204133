/*
 * Sends the caller's parameter map through the model from OutEquipDelectModelImpl.getInstance()
 * and turns the raw response into calls on IOutEquipListView. load is the only entry point. The
 * model reports back through an anonymous Observer: OnSuccess parses the body as a SubmitCallBean
 * and branches on its return code, while OnFail and OnCompleted close the loading indicator. The
 * disposable field is shared across calls, so each new subscription replaces the one stored before
 * it in RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.OutEquipDelectModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IOutEquipListView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class OutEquipDelectPresenterImpl extends BasePresenter<IOutEquipListView, LifecycleProvider> implements DefaultPresenter {

    private Default1Model workListModel;


    private LifecycleProvider mLifecycleProvider;

    /**
     * Context handed to MyGson each time a response body is parsed.
     */
    private Context mcontext;

    public OutEquipDelectPresenterImpl(IOutEquipListView baseview, LifecycleProvider lifecycleProvider, Context context) {
        super(baseview, lifecycleProvider);
        workListModel = OutEquipDelectModelImpl.getInstance();
        mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    /**
     * Most recent subscription received in OnDisposable, kept so that the next request can cancel
     * it first.
     */
    private Disposable disposable;

    @Override
    public void load(HashMap<String, Object> map) {

        // Each call starts a new request, and its results arrive later on the callbacks below.
        // That is why every callback checks getView() before using it.
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String res = "";
                try {
                    // If reading fails, the stack trace is printed and parsing still runs on the
                    // unchanged empty text.
                    res = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SubmitCallBean result = MyGson.fromJson(mcontext, res, SubmitCallBean.class);

                if (getView() != null) {

                    if (result != null) {

                        // Code 0 passes the whole result to showSuccess, and 60 or 61 send the
                        // message to closeAPP. Any other code shows the server message as a toast,
                        // so a code of 5 with message m ends in showToast(m).
                        if (result.getRetCode() == 0) {
                            getView().showSuccess(result);
                        } else if (result.getRetCode() == 60 || result.getRetCode() == 61) {
                            getView().closeAPP(result.getRetMessage());
                        } else {
                            getView().showToast(result.getRetMessage());
                        }
                    } else {
                        // Reached only when parsing produced null, so a fixed message is shown
                        // instead of a server one.
                        getView().showToast("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // On failure the error message is toasted and the loading indicator is closed
                    // here as well.
                    getView().showToast(e.message);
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
                // The previously stored subscription goes to RxApiManager.cancel before the new
                // one is stored and registered, so each load takes over from the one before it.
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
