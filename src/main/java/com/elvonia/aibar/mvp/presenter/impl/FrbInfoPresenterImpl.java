/*
 * Fetches data through the model from FrbInfoModelImpl.getInstance() and shows the parsed
 * SubmitCallBean on an IFrbInfoView. load gives the map and the lifecycle provider to the model
 * with an Observer whose OnSuccess reads, parses and logs the raw body. It then branches on the
 * bean: code 0 passes the whole bean to showInfo, a null bean gives a data-error toast, 60 or 61
 * closes the app, and any other code toasts the server message. OnFail and OnCompleted dismiss
 * loading, and OnDisposable swaps the tracked subscription.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.FrbInfoModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IFrbInfoView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class FrbInfoPresenterImpl extends BasePresenter<IFrbInfoView,LifecycleProvider> implements DefaultPresenter {

    /**
     * Model obtained in the constructor; load delegates the request to it.
     */
    private Default1Model workListModel;
    /**
     * The last subscription received in OnDisposable, cancelled when a newer one comes in.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Context handed to MyGson.fromJson.
     */
    private Context mcontext;

    public FrbInfoPresenterImpl(IFrbInfoView vi, LifecycleProvider lifecycle, Context context) {
        super(vi, lifecycle);
        this.mLifecycleProvider =lifecycle;
        this.mcontext = context;
        workListModel = FrbInfoModelImpl.getInstance();
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String result;
                // Stays null unless both the read and the parse succeed; an IOException from
                // string() skips the parse and the log line.
                SubmitCallBean response=null;
                try {
                    result=responseBody.string();
                    response = MyGson.fromJson(mcontext,result, SubmitCallBean.class);
                    // The raw body is logged only after both the read and the parse have returned.
                    LogUtils.d("responseBody:"+result);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // 当数据不为空时获取数据并显示
                if (getView()!=null){
                    // Success needs both a non-null bean and retCode 0; for example, retCode 3
                    // falls into the else branch and shows retMessage as a toast.
                    if (response!=null && response.getRetCode() == 0) {
                        getView().showInfo(response);
                    } else {
                        if (response == null){
                            getView().showToast("系统返回数据异常");
                        } else{
                            // retCode 60/61 tells the client to close the app
                            if (response.getRetCode() == 60||response.getRetCode() == 61){
                                getView().closeAPP(response.getRetMessage());
                            }else {
                                getView().showToast(response.getRetMessage());
                            }
                        }
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                // Guarded like the success path; loading is dismissed here because OnSuccess never
                // dismisses it.
                if (getView()!=null){
                    getView().showToast(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView()!=null){
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Cancels the subscription tracked earlier, then records and registers this one,
                // so a newer load replaces the older one in the tracking.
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
