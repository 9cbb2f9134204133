/*
 * Sends the caller's parameter map through the price model and reports the parsed SubmitCallBean
 * to the price view. load() reads the response body, parses it with MyGson and branches on
 * retCode: 0 hands the bean to callSucceed, 60 or 61 passes retMessage to closeAPP, and any other
 * code shows retMessage as a toast. Each load cancels the previous load's disposable before
 * registering its own with RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.elvonia.aibar.core.Constance;
import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CommodityPriceModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ICommodityPriceView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class CommodityPricePresenterImpl extends BasePresenter<ICommodityPriceView, LifecycleProvider> implements DefaultPresenter {

    /**
     * Singleton model held through the Default1Model type; load() delegates its request to it.
     */
    private Default1Model defaultModel = CommodityPriceModelImpl.getInstance();
    /**
     * Holds the disposable of the most recent load. When two loads overlap, the second one cancels
     * the first, so only the later result reaches the view.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;

    /**
     * The view and provider go to BasePresenter; the provider and context are also kept here for
     * the model call and for parsing.
     */
    public CommodityPricePresenterImpl(ICommodityPriceView iView, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(iView, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }

    /**
     * Results are delivered only while a view is attached; if the view is gone, the outcome is
     * dropped silently.
     */
    @Override
    public void load(HashMap<String, Object> map) {
        defaultModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody value) {
                SubmitCallBean bean = null;
                try {
                    // The body can be consumed only once, and an IOException while reading it
                    // leaves bean null, which leads to the fallback toast.
                    String result = value.string();
                    bean = MyGson.fromJson(mcontext, result, SubmitCallBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (bean != null) {
                        // Codes 60 and 61 are the only ones routed to closeAPP. For example,
                        // retCode 61 sends its retMessage to closeAPP, while retCode 1 shows the
                        // same kind of text as a toast.
                        if (bean.getRetCode() == 0) {
                            getView().callSucceed(bean);
                        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                            getView().closeAPP(bean.getRetMessage());
                        } else {
                            getView().showToast(bean.getRetMessage());
                        }
                    } else {
                        // Reached when reading or parsing produced no bean; the toast shows a
                        // fixed retry message.
                        getView().showToast("系统返回数据异常，请重试");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    // The failure text comes from Constance.getMsgByException rather than directly
                    // from the throwable's message field.
                    getView().showToast(Constance.getMsgByException(responeThrowable));
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                // The success branches do not close loading, so completion is where the indicator
                // is closed after a successful load.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });

    }

    @Override
    public void cancleLoad() {

    }


    /**
     * 获取默认的observer 对象
     */
    private Observer<ResponseBody> getDefaultObserver() {
        return new Observer<ResponseBody>() {
            @Override
            public void onNext(ResponseBody value) {
                try {
                    String result = value.string();
                    Log.d("test", result);
                    LogUtils.d(result);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
            }

            @Override
            public void OnSuccess(ResponseBody value) {
                try {
                    String result = value.string();
                    Log.d("test", result);
                    LogUtils.d(result);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                responeThrowable.printStackTrace();
                LogUtils.e(responeThrowable.getMessage());
            }

            @Override
            public void OnCompleted() {
            }

            @Override
            public void OnDisposable(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        };
    }
}
