/*
 * Requests data through ClearNoReadModelImpl and turns the raw HTTP body into a ClearNoReadBean
 * for a ClearNoReadView. load passes the parameter map and the lifecycle provider to the model,
 * together with an anonymous Observer. That Observer reads the body as text, parses it with
 * MyGson, and picks one view call from the bean's return code. The loading indicator is closed
 * from OnFail or OnCompleted, never from OnSuccess. The disposable field carries the latest
 * subscription from one OnDisposable call to the next, so the earlier one can be handed to
 * RxApiManager for cancelling.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ClearNoReadBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ClearNoReadModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ClearNoReadView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ClearNoReadPresenterImpl extends BasePresenter<ClearNoReadView, LifecycleProvider>
        implements DefaultPresenter {
    /**
     * Provider passed to the model on every load call.
     */
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    /**
     * Latest subscription reported through OnDisposable; null until the first load subscribes.
     */
    private Disposable disposable;
    private Default1Model workListModel = ClearNoReadModelImpl.getInstance();

    public ClearNoReadPresenterImpl(ClearNoReadView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        this.mLifecycleProvider = provider;
        this.mcontext = context;
    }

    /**
     * Returns at once with the map as request parameters; every outcome reaches the view only
     * through the callbacks below.
     */
    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody ls) {

                // If reading fails, the IOException is only printed and parsing still runs on this
                // initial value.
                String responseBody = "";
                try {
                    // An OkHttp body can be consumed only once, so it is read into one string that
                    // is reused for both the log line and parsing.
                    responseBody = ls.string();
                    LogUtils.d("responseBody:" + responseBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                ClearNoReadBean Bean = MyGson.fromJson(mcontext, responseBody, ClearNoReadBean.class);

                // When getView() returns null, the parsed result is dropped without any view call.
                if (getView() != null) {
                    // The null test must come before any getRetCode call. Codes are routed as
                    // follows: 0 shows the bean, 60 or 61 passes retMessage to closeAPP, and any
                    // other code, such as 5, toasts retMessage.
                    if (Bean != null && Bean.getRetCode() == 0) {
                        getView().showAddPlatform(Bean);
                    } else if (Bean == null) {
                        // A null bean has no retMessage, so a fixed text is toasted instead.
                        getView().showToast("系统返回数据异常");
                    } else if (Bean.getRetCode() == 60 || Bean.getRetCode() == 61) {
                        getView().closeAPP(Bean.getRetMessage());
                    } else {
                        getView().showToast(Bean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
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
