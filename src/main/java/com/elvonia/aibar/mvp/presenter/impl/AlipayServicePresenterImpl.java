/*
 * Requests an AlipayServiceBean through the singleton AlipayServiceModelImpl and turns the raw
 * HTTP body into calls on an IDepositInfoView. load passes the caller's parameter map and the
 * lifecycle provider to the model along with an anonymous Observer, and the model reports back
 * through that observer's four callbacks. On success the body is read as a string, parsed with
 * MyGson, and the bean's return code picks the view method. The disposable field is shared across
 * calls, so each new subscription replaces the one recorded by the previous load.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.AlipayServiceBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.AlipayServiceModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IDepositInfoView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class AlipayServicePresenterImpl extends BasePresenter<IDepositInfoView, LifecycleProvider> implements DefaultPresenter {

    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;

    private Default1Model workListModel;
    /**
     * Holds only the most recent subscription; OnDisposable swaps it each time a load starts.
     */
    private Disposable disposable;

    /**
     * The model comes from a singleton, so every presenter instance shares one model object; the
     * lifecycle provider is stored to go along with each request.
     */
    public AlipayServicePresenterImpl(IDepositInfoView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
        workListModel = AlipayServiceModelImpl.getInstance();
    }

    @Override
    public void load(HashMap<String, Object> hashMap) {
        workListModel.load(hashMap, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                AlipayServiceBean mAlipayServiceBean = null;
                String result = "";
                // If reading the body throws, the error is only logged and result keeps its
                // initial value, which is still passed to the parser below.
                try {
                    result = responseBody.string();
                    LogUtils.d("responseBody:"+result);

                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                    e.printStackTrace();
                }
                 mAlipayServiceBean = MyGson.fromJson(mcontext, result, AlipayServiceBean.class);
                if (getView() != null){
                    if (mAlipayServiceBean != null){
                        // Codes 60 and 61 make the view close the app with the server's message;
                        // every other code, zero or not, is passed to getAlipaySuccess unchanged.
                        if (mAlipayServiceBean.getRetCode() == 60 ||mAlipayServiceBean.getRetCode() == 61 ){
                            getView().closeAPP(mAlipayServiceBean.getRetMessage());

                        }else {
                            getView().getAlipaySuccess(mAlipayServiceBean);
                        }


                    }else {
                        // A null parse result produces a fixed error toast rather than a success
                        // call.
                        getView().showToast("系统返回数据异常！！！！");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null){
                    getView().showToast(throwable.message);
                    getView().closeLoading();
                }
            }

            // OnSuccess never closes the loading indicator itself; that is left to this callback,
            // while OnFail closes it on its own path.
            @Override
            public void OnCompleted() {
                if (getView() != null){
                    getView().closeLoading();
                }
            }

            // Cancels the subscription stored by the previous load, then records and registers the
            // new one; storing first would lose the reference to the old subscription before it
            // could be cancelled.
            @Override
            public void OnDisposable(Disposable disposable) {
                RxApiManager.getInstance().cancel(AlipayServicePresenterImpl.this.disposable);
                AlipayServicePresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });

    }

    @Override
    public void cancleLoad() {

    }
}
