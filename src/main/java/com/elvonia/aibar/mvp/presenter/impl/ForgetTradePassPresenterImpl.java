/*
 * Submits the given parameter map through the model from ForgetTradePassModelImpl.getInstance()
 * and reports the outcome to an IForgetTradePassView. load passes the map and the lifecycle
 * provider to the model with an Observer. OnSuccess reads and parses the body into a SubmitBean
 * inside one try block, so a failed read leaves the bean null. The return code then picks the
 * outcome: showInfo on success, closeAPP for 60 or 61, or a toast of the server message. OnFail
 * and OnCompleted dismiss loading, and OnDisposable replaces the tracked subscription.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ForgetTradePassModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IForgetTradePassView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ForgetTradePassPresenterImpl extends BasePresenter<IForgetTradePassView,LifecycleProvider> implements DefaultPresenter {

    /**
     * Model obtained from getInstance; load only delegates to it.
     */
    private Default1Model workListModel;
    /**
     * The latest subscription from OnDisposable, cancelled when the next one arrives.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Context given to MyGson.fromJson.
     */
    private Context mcontext;

    public ForgetTradePassPresenterImpl(IForgetTradePassView vi, LifecycleProvider lifecycle ,Context context) {
        super(vi, lifecycle);
        this.mLifecycleProvider = lifecycle;
        this.mcontext = context;
        workListModel = ForgetTradePassModelImpl.getInstance();
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Starts as null, so a failed body read skips parsing and falls through to the
                // data-error toast that asks for a retry.
                SubmitBean response=null;
                try {
                    String result = responseBody.string();
                    response = MyGson.fromJson(mcontext, result, SubmitBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (response != null) {
                        // Worked cases: retCode 0 shows retMessage through showInfo, 61 calls
                        // closeAPP, and 7 shows retMessage as a toast.
                        if (response.getRetCode() == 0) {
                            getView().showInfo(response.getRetMessage());
                        } else {
                            // retCode 60/61 tells the client to close the app
                            if(response.getRetCode() == 60||response.getRetCode() == 61){
                                getView().closeAPP(response.getRetMessage());
                            }else {
                                getView().showToast(response.getRetMessage());
                            }
                        }
                    } else {
                        getView().showToast("系统返回数据异常，请重试");
                    }
                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                // Error path: toasts the handled exception's message and dismisses loading, since
                // OnSuccess leaves loading open.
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
                // Cancels the subscription tracked earlier, then stores and registers the new one,
                // so repeated load calls keep only the latest one tracked here.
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
