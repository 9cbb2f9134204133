/*
 * Loads a GetResultBean through OnLineModelImpl and delivers it to an IHomeCommodityView via
 * getOnLine. load sends the params and the lifecycle provider to the model with an anonymous
 * Observer. OnSuccess reads and parses the body. Only retCodes 60 and 61 are diverted to closeAPP;
 * every other parsed result, whatever its code, goes to the view. Failures are turned into text by
 * Constance.getMsgByException. The disposable field holds the subscription of the latest load.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.Constance;
import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.GetResultBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.OnLineModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IHomeCommodityView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class OnLinePresenterImpl extends BasePresenter<IHomeCommodityView, LifecycleProvider> implements
        DefaultPresenter {
    /**
     * Typed as the Default1Model interface and filled from OnLineModelImpl.getInstance().
     */
    private Default1Model defaultModel;
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;

    public OnLinePresenterImpl(IHomeCommodityView iLoginView, LifecycleProvider lifecycle, Context mcontext) {
        super(iLoginView, lifecycle);
        defaultModel = OnLineModelImpl.getInstance();
        mLifecycleProvider = lifecycle;
        this.mcontext = mcontext;
    }

    @Override
    public void load(HashMap<String, Object> params) {
        defaultModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnDisposable(Disposable d) {
                // cancel the previous request and track the new one
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                GetResultBean result = null;
                try {
                    // Reading, parsing and logging share one try block. An IOException from
                    // reading skips all three and leaves result null, which leads to the retry
                    // toast.
                    String resString = responseBody.string();
                    result = MyGson.fromJson(mcontext, resString, GetResultBean.class);
                    LogUtils.d("responseBody:" + resString);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (result != null) {
                        // Only 60 and 61 are intercepted. For example, retCode 0 and retCode 5
                        // both reach getOnLine, so the view must check retCode itself.
                        if (result.getRetCode() == 60 || result.getRetCode() == 61) {
                            getView().closeAPP(result.getRetMessage());
                        } else {
                            getView().getOnLine(result);
                        }
                    } else {
                        getView().showToast("系统返回数据异常，请重试");
                    }
                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    // The toast text is built by Constance.getMsgByException from the throwable,
                    // not taken from throwable.message directly.
                    getView().showToast(Constance.getMsgByException(throwable));
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                // closeLoading runs here and in OnFail; OnSuccess never closes the indicator.
                if (getView() != null) {
                    getView().closeLoading();
                }

            }
        });


    }

    @Override
    public void cancleLoad() {

    }

}
