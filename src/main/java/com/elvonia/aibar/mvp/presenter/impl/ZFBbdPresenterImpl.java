/*
 * Binds or unbinds an Alipay account through the ZFBbdModelImpl model and reports to an
 * IZFBbdCardInfoView through callSuccessZFB. load gives the parameter map, the lifecycle provider
 * and an Observer to the model, which calls back into it. OnSuccess logs the body, parses it into
 * a SubmitCallBean and routes on retCode. OnFail and OnCompleted close loading, and OnDisposable
 * swaps the stored request handle.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ZFBbdModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IZFBbdCardInfoView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 绑定和解绑支付宝
 */

public class ZFBbdPresenterImpl extends BasePresenter<IZFBbdCardInfoView, LifecycleProvider> implements DefaultPresenter {

    /**
     * Model that performs the request; load gives it the parameters, the lifecycle provider and
     * the callbacks below.
     */
    private Default1Model workListModel = ZFBbdModelImpl.getInstance();
    /**
     * Newest request handle, replaced on each OnDisposable call.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Context passed to MyGson.fromJson when the body is parsed.
     */
    private Context mcontext;

    public ZFBbdPresenterImpl(IZFBbdCardInfoView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        mLifecycleProvider = provider;
        mcontext = context;
    }


    @Override
    public void load(HashMap<String, Object> paramsMap) {
        workListModel.load(paramsMap, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String responseString="";
                try {
                    responseString = responseBody.string();
                    LogUtils.d("responseBody:"+responseString);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Parsing runs outside the try, on whatever responseString holds after the read; a
                // null bean is caught before retCode is read.
                SubmitCallBean pageBean = MyGson.fromJson(mcontext, responseString, SubmitCallBean.class);
                if (getView() != null) {
                    // Unlike the other Alipay presenters, both retCode 0 and 2 count as success
                    // here and reach callSuccessZFB. 60 or 61 passes retMessage to closeAPP, and a
                    // code such as 5 shows retMessage as a toast.
                    if (pageBean != null && (pageBean.getRetCode() == 0||pageBean.getRetCode() == 2)) {
                        getView().callSuccessZFB(pageBean);
                    } else if (pageBean == null) {
                        getView().showToast("系统返回数据异常");
                    }else if(pageBean.getRetCode()==60||pageBean.getRetCode()==61){
                        getView().closeAPP(pageBean.getRetMessage());
                    } else {
                        getView().showToast(pageBean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable error) {
                // OnSuccess never closes loading, so a failure has to close it here; after a
                // success, OnCompleted does it.
                if (getView() != null) {
                    getView().showToast(error.message);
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
                // Cancels the earlier handle through RxApiManager before storing and registering
                // the new one. On the first load the field is still null, and that null is what
                // cancel receives.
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
