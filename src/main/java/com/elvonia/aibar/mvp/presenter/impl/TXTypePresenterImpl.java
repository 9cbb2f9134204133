/*
 * Runs a request through TXTypeModelImpl, parses the response as an AlipayBean and passes it to
 * ITXTypeView. load hands the map, the lifecycle provider and a callback to the model. OnSuccess
 * logs the raw body, parses it, and separates the return codes 60 and 61, which close the app,
 * from all other results. OnFail shows the error text, and OnFail and OnCompleted both close the
 * loading indicator. Each new subscription replaces the one kept in the disposable field.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.AlipayBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.TXTypeModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ITXTypeView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class TXTypePresenterImpl extends BasePresenter<ITXTypeView,LifecycleProvider> implements DefaultPresenter {
    private Disposable disposable;
    private Default1Model workListModel;
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;
    public TXTypePresenterImpl(ITXTypeView mvpView, LifecycleProvider provider, Context context) {
        super(mvpView, provider);
        workListModel = TXTypeModelImpl.getInstance();
        this.mLifecycleProvider = provider;
        this.mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String responseBodyStr = "";
                try {
                    responseBodyStr = responseBody.string();
                    LogUtils.d("responseBody:"+responseBodyStr);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Parsing sits outside the try, so it runs whether or not the read succeeded; info
                // is null-checked below.
                AlipayBean info = MyGson.fromJson(mcontext,responseBodyStr, AlipayBean.class);
                if (getView() != null) {
                    if (info != null && info.getRetCode() != 60 && info.getRetCode() != 61) {
                        // Any non-null result other than 60/61 goes to showInfo. The view has to
                        // inspect the code itself.
                        getView().showInfo(info);
                    }else if(info == null){
                        getView().showToast("系统返回数据异常");
                    }
                    else {

                        // Reaching here means info is non-null with code 60 or 61; for example, 61
                        // calls closeAPP with retMessage.
                        if(info.getRetCode()==60||info.getRetCode()==61) {
                            getView().closeAPP(info.getRetMessage());
                        }else{
                            getView().showToast(info.getRetMessage());
                        }
                    }

                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                // Unlike OnSuccess, this path closes the loading indicator itself after showing
                // throwable.message.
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
                // Cancels the earlier subscription through RxApiManager, then stores d and
                // registers it so a later load can cancel it in turn.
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
