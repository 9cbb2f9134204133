/*
 * Sends a request through the model from VerifiedCommitModelImpl.getInstance() and passes the
 * parsed reply to an IForgetTradePassView. load hands the parameter map and the lifecycle provider
 * to the model, together with an anonymous Observer. Its OnSuccess reads the body and parses it
 * into a SubmitCallBean. A return code of 60 or 61 closes the app, and every other bean goes to
 * verificationCode. OnFail and OnCompleted dismiss the loading state, and OnDisposable swaps the
 * subscription this presenter tracks.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.VerifiedCommitModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IForgetTradePassView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ForgetTradeCodePresenterImpl extends BasePresenter<IForgetTradePassView,LifecycleProvider> implements DefaultPresenter {

    /**
     * Model obtained in the constructor; load does nothing but delegate the network call to it.
     */
    private Default1Model workListModel;
    /**
     * The subscription most recently received through OnDisposable, cancelled when a newer one
     * arrives.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Handed to MyGson.fromJson on every parse.
     */
    private Context mcontext;

    public ForgetTradeCodePresenterImpl(IForgetTradePassView vi, LifecycleProvider lifecycle ,Context context) {
        super(vi, lifecycle);
        this.mLifecycleProvider = lifecycle;
        this.mcontext = context;
        workListModel = VerifiedCommitModelImpl.getInstance();
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // This stays empty if reading the body throws, and the empty text is still passed
                // to the parser; a null parse result then leads to the data-error toast.
                String result="";
                try {
                     result = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SubmitCallBean  response = MyGson.fromJson(mcontext,result, SubmitCallBean.class);
                // getView() can return null, so every view call in these callbacks is guarded.
                if (getView()!=null){
                    if (response!=null) {
                        // retCode 60/61 tells the client to close the app
                        if(response.getRetCode() == 60||response.getRetCode() == 61){
                            getView().closeAPP(response.getRetMessage());
                        }else {
                            // Every code except 60 and 61 lands here, success or not, so
                            // verificationCode must check retCode itself; for example, retCode 0
                            // and retCode 5 both arrive here unchanged.
                            getView().verificationCode(response);
                        }
                    }else {
                        getView().showToast("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView()!=null){
                    // Shows the handled exception's message and dismisses loading, because
                    // OnSuccess never dismisses it.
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
                // Cancels the subscription tracked earlier, then records the new one and registers
                // it with RxApiManager, so a second load replaces the first in this presenter's
                // tracking.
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
