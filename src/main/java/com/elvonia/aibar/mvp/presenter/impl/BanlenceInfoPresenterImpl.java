/*
 * Loads balance information through the shared balance model and passes the parsed
 * MineBanlenceInfoBean to IBillInfoView. load hands the model the request map, the lifecycle
 * provider and an Observer. OnSuccess logs the body, parses it and branches on retCode, while
 * OnFail and OnCompleted close the loading indicator. OnDisposable swaps the tracked subscription
 * in RxApiManager. On success the whole bean goes to showInfo, not just one field of it.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.MineBanlenceInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.BanlenceInfoModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IBillInfoView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class BanlenceInfoPresenterImpl extends BasePresenter<IBillInfoView, LifecycleProvider> implements DefaultPresenter{
    /**
     * Singleton from BanlenceInfoModelImpl that performs the request for each load and calls back
     * through the given Observer.
     */
    private Default1Model workListModel;
    /**
     * Forwarded to the model on every load; the same provider is also given to super.
     */
    private LifecycleProvider mLifecycleProvider;
    /**
     * Context passed to MyGson.fromJson when parsing.
     */
    private Context mcontext;
    /**
     * Subscription from the latest load; OnDisposable cancels it before replacing it.
     */
    private Disposable disposable;

    public BanlenceInfoPresenterImpl(IBillInfoView iBillInfoView, LifecycleProvider lifecycleProvider, Context context){
        super(iBillInfoView, lifecycleProvider);
        this.workListModel = BanlenceInfoModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String s = "";
                // Remains null unless reading and parsing both complete, since both happen inside
                // the try. A read failure therefore ends in the fixed error toast.
                MineBanlenceInfoBean mineBanlenceInfoBean = null;
                try {
                    s = responseBody.string();
                    // The raw body is logged before parsing, so malformed responses still show up
                    // in the log.
                    LogUtils.d("responseBody:" + s);

                    mineBanlenceInfoBean = MyGson.fromJson(mcontext, s, MineBanlenceInfoBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Skips all view calls when the view is already null.
                if (getView() != null) {
                    if (mineBanlenceInfoBean == null) {
                        getView().showToast("系统返回数据异常");
                    } else {
                        // retCode 0 passes the full bean to showInfo, while 60 and 61 fall through
                        // to the same closeAPP call. Every other code toasts retMessage; for
                        // example, retCode 7 with message m ends in showToast(m).
                        switch (mineBanlenceInfoBean.getRetCode()) {
                            case 0:
                                getView().showInfo(mineBanlenceInfoBean);
                                break;
                            case 60:
                            case 61:
                                getView().closeAPP(mineBanlenceInfoBean.getRetMessage());
                                break;
                            default:
                                getView().showToast(mineBanlenceInfoBean.getRetMessage());
                                break;
                        }
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                // Shows the error text and closes loading directly, because OnSuccess never closes
                // it and leaves that to OnCompleted.
                if (getView() != null) {
                    getView().showToast(throwable.message);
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
                // Passes the prior subscription to cancel, then stores and registers the new one;
                // on the first load the field is null.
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
