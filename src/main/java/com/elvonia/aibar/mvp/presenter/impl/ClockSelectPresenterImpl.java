/*
 * Sends one request through a model obtained from ClockSelectModelImpl.getInstance(), parses the
 * JSON reply into a ClockSelectInfoBean and routes the result to an IClockSelectView. load passes
 * the params and lifecycle provider to the model together with an Observer whose four callbacks do
 * all the view work. A retCode of 0 shows the data, 60 or 61 closes the app with the server's
 * message, and any other code or an unreadable body becomes a toast. Each callback checks
 * getView() first because the view may already be gone. Each new subscription replaces the one
 * stored by the previous load after that one is passed to RxApiManager.cancel.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ClockSelectInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ClockSelectModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IClockSelectView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ClockSelectPresenterImpl extends BasePresenter<IClockSelectView, LifecycleProvider> implements DefaultPresenter {
    /**
     * Subscription of the latest load; OnDisposable hands it to RxApiManager.cancel when the next
     * load subscribes, then overwrites it. It is still null on the first load.
     */
    private Disposable disposable;
    /**
     * Declared as Default1Model, so only its load method is reachable from this presenter.
     */
    private Default1Model workListModel = ClockSelectModelImpl.getInstance();
    /**
     * Kept alongside the copy given to super so that load can hand it to the model.
     */
    private LifecycleProvider mLifecycleProvider;
    /**
     * Used only by MyGson.fromJson in OnSuccess.
     */
    private Context mcontext;

    public ClockSelectPresenterImpl(IClockSelectView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        mLifecycleProvider = lifecycleProvider;
        mcontext = context;
    }


    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody t) {
                ClockSelectInfoBean bean = null;
                try {
                    // string() reads the whole body. If it throws IOException, bean stays null and
                    // the view gets the generic data-error toast below.
                    String ss = t.string();
                    bean = MyGson.fromJson(mcontext,ss, ClockSelectInfoBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // With no view attached, the response is dropped, including any error message.
                if (null != getView()) {
                    if (bean != null && bean.getRetCode() == 0) {
                        getView().showInfo(bean);
                    } else {
                        if(bean == null){
                            getView().showToast("系统返回数据异常");
                        }else{
                            // Codes 60 and 61 are the only results that close the app instead of
                            // showing a toast. For example, retCode 61 with message m calls
                            // closeAPP(m).
                            if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                                getView().closeAPP(bean.getRetMessage());
                            } else {
                                getView().showToast(bean.getRetMessage());
                            }
                        }

                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (null != getView()) {
                    getView().showToast(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                // OnSuccess never calls closeLoading, so the loading state ends only here or in
                // OnFail.
                if (null != getView()) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // The previous load's subscription is cancelled before the field is overwritten,
                // so the manager is never given two subscriptions from this presenter without the
                // older one being cancelled first.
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
