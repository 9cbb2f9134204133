/*
 * Loads clock-in statistics through ClockInStatisticsModelImpl and shows a ClockStatisticsInfoBean
 * on an IClockInStatisticsView. ClockSSelectPresenterImpl drives the same view type. load passes
 * the parameter map, the lifecycle provider and an anonymous Observer to the model. OnSuccess logs
 * and parses the body and routes on the return code. Code 2 switches the view with showlayout(1).
 * Failures switch it with showlayout(2) instead of showing a toast. Loading closes in OnFail or
 * OnCompleted, and OnDisposable keeps only the newest subscription in the disposable field.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ClockStatisticsInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ClockInStatisticsModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IClockInStatisticsView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ClockInStatisticsPresenterImpl extends BasePresenter<IClockInStatisticsView, LifecycleProvider>
        implements DefaultPresenter {
    /**
     * Passed to the model with every load.
     */
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    /**
     * Subscription recorded by the last OnDisposable call; null before any load.
     */
    private Disposable disposable;
    private Default1Model workListModel = ClockInStatisticsModelImpl.getInstance();

    public ClockInStatisticsPresenterImpl(IClockInStatisticsView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        this.mLifecycleProvider = provider;
        this.mcontext = context;
    }

    /**
     * Returns immediately; results reach the view only via the Observer below.
     */
    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody ls) {

                // A read failure is only printed, so parsing continues with this initial value.
                String responseBody = "";
                try {
                    // Read once, because an OkHttp body can be consumed only once; the string
                    // serves both the log and MyGson.
                    responseBody = ls.string();
                    LogUtils.d("responseBody:" + responseBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                ClockStatisticsInfoBean Bean = MyGson.fromJson(mcontext, responseBody, ClockStatisticsInfoBean.class);

                // No view call happens when getView() returns null.
                if (getView() != null) {
                    // The outer null test guarantees a bean for every getRetCode call inside.
                    if (Bean != null) {
                        if (Bean.getRetCode() == 0) {
                            getView().showList(Bean);
                        }else if(Bean.getRetCode() ==2){
                            getView().showlayout(1);
                        } else if (Bean.getRetCode() == 60 || Bean.getRetCode() == 61) {
                            getView().closeAPP(Bean.getRetMessage());
                        } else {
                            getView().showToast(Bean.getRetMessage());
                        }
                    } else {
                        // Fixed text for a null bean, which carries no message.
                        getView().showToast("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().showlayout(2);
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
