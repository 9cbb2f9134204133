/*
 * Sends a phone update through the shared UpdatePhoneModelImpl and reports the outcome to an
 * IVerifiedView. An anonymous Observer reads the raw body, parses it into SubmitCallBean and calls
 * the view. The disposable of the latest request is kept in a field and registered with
 * RxApiManager, so cancleLoad can cancel it. Every view call is guarded by getView() != null.
 */
package com.elvonia.aibar.mvp.model.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IVerifiedView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class UpdatePhonePresenterImpl extends BasePresenter<IVerifiedView, LifecycleProvider>
implements DefaultPresenter{

    private LifecycleProvider mLifecycleProvider;
    private Default1Model workListModel;
    /**
     * This holds the subscription of the most recent load. Each OnDisposable replaces it and
     * cancleLoad cancels it.
     */
    private Disposable disposable;
    private Context mcontext;

    public UpdatePhonePresenterImpl(IVerifiedView view, LifecycleProvider lifecycleProvider,Context context) {
        super(view, lifecycleProvider);
        workListModel = UpdatePhoneModelImpl.getInstance();
        mLifecycleProvider = lifecycleProvider;
        this.mcontext=context;
    }

    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String response="";
                try {
                    // An OkHttp body can be read only once. If reading fails, the read error is
                    // shown and the empty response is not parsed.
                    response= responseBody.string();
                    LogUtils.d("responseBody:" + response);
                } catch (IOException e) {
                    e.printStackTrace();
                    if (getView() != null){
                        getView().showToast(ExceptionHandle.handleException(e).message);
                    }
                    return;
                }
                // MyGson.fromJson gets the context as well as the text. A null result is reported
                // below as a data error.
                SubmitCallBean result = MyGson.fromJson(mcontext,response, SubmitCallBean.class);
                if (getView() != null){
                    // Any non-null bean is passed to callVerifiedSuccess whatever its return
                    // message. A null parse result shows the fixed error toast instead.
                    if(result!=null){
                        getView().callVerifiedSuccess(result);
                    }else if(result==null){
                        getView().showToast("系统返回数据异常");
                    }else{
                        getView().showToast(result.getRetMessage());
                    }
                }

            }

            // On failure this shows the message and also closes the loading indicator itself.
            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null){
                    getView().showToast(responeThrowable.message);
                    getView().closeLoading();
                }
            }

            // OnSuccess never closes the loading indicator, so on a successful request this
            // callback is what closes it.
            @Override
            public void OnCompleted() {
                if (getView() != null){
                    getView().closeLoading();
                }
            }

            // The previous request's disposable goes to RxApiManager.cancel before the new one is
            // stored and registered, so the field and cancleLoad only ever see the latest
            // subscription; on the first load the cancelled value is still null.
            @Override
            public void OnDisposable(Disposable d) {
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });

    }

    /**
     * This acts only on the most recent subscription, because each OnDisposable replaces the
     * field.
     */
    @Override
    public void cancleLoad() {
        RxApiManager.getInstance().cancel(disposable);
    }
}
