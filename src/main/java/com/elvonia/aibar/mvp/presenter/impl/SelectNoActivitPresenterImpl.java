/*
 * Requests data through the model from SelectNoActivitModelImpl.getInstance and parses the
 * response into a SelectNoActiviteBean for the ISelectNoActivitedView screen. load hands the
 * parameter map and lifecycle provider to the model with an anonymous Observer. OnSuccess reads,
 * parses and routes by return code. OnFail shows the error text and closes loading, and
 * OnCompleted closes loading. OnDisposable keeps the latest subscription in the disposable field.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SelectNoActiviteBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.SelectNoActivitModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ISelectNoActivitedView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class SelectNoActivitPresenterImpl extends BasePresenter<ISelectNoActivitedView, LifecycleProvider>
        implements DefaultPresenter {
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    private Default1Model workListModel = SelectNoActivitModelImpl.getInstance();
    private Disposable disposable;


    public SelectNoActivitPresenterImpl(ISelectNoActivitedView view, LifecycleProvider lifecycleProvider, Context appContext) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = appContext;
    }

    @Override
    public void load(HashMap<String, Object> hashMap) {
        workListModel.load(hashMap, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Left empty if reading the body throws, and the empty string is then given to the
                // parser.
                String s = "";
                try {
                    s = responseBody.string();
                    LogUtils.d("responseBody:" + s);
                } catch (IOException e) {
                    e.printStackTrace();
                }


                // Starts null and stays null if parsing throws, because the catch only logs the
                // raw text. That null then takes the fixed-message toast branch below.
                SelectNoActiviteBean bean = null ;

                try {
                    bean = MyGson.fromJson(mcontext, s, SelectNoActiviteBean.class);
                }catch (Exception e)
                {
                    LogUtils.d("解析异常:"+s);
                }
                // Success here is return code 1, not 0. A null bean shows the fixed toast, and 60
                // or 61 calls closeAPP with the server message. Any other code, for example 5,
                // toasts the server's own retMessage. The whole chain is skipped when no view is
                // attached.
                if (getView() != null)
                    if (bean != null&&bean.getRetCode()==1) {

                        getView().showInfo(bean);

                    } else if (bean == null) {

                        getView().showToast("系统返回数据异常");
                    } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {

                        getView().closeAPP(bean.getRetMessage());

                    } else {
                        getView().showToast(bean.getRetMessage());
                    }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {

                if (getView() != null) {
                    // Shows the message carried by ExceptionHandle's wrapper before closing
                    // loading, since OnCompleted is not relied on after a failure.
                    getView().showToast(e.message);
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
                // Cancels the stored subscription through RxApiManager, then replaces it with the
                // new one and registers that.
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
