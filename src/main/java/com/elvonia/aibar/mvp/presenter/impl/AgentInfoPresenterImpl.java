/*
 * Loads one agent's information for IAgentInfoView. It sends the caller's map through a shared
 * model and reads the response body into an AgentInfoBean. The body text is logged, and the result
 * is routed by return code and by whether the info is empty. Failure and completion both close the
 * loading indicator, and the latest subscription replaces and cancels the one before it.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.AgentInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.AgentInfoModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IAgentInfoView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class AgentInfoPresenterImpl  extends BasePresenter<IAgentInfoView, LifecycleProvider> implements DefaultPresenter {
    /**
     * Shared singleton model, used only through the Default1Model load method.
     */
    private Default1Model workListModel = AgentInfoModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    private Disposable disposable;

    /**
     * The lifecycle provider goes to the model with each request, and the context is needed by
     * MyGson.
     */
    public AgentInfoPresenterImpl(IAgentInfoView iView, LifecycleProvider lifecycleProvider, Context context) {
        super(iView, lifecycleProvider);
        mLifecycleProvider = lifecycleProvider;
        mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                AgentInfoBean bean = null;
                try {
                    // The body is read into a string once because an OkHttp response body can be
                    // consumed only once; the same string is parsed and then logged.
                    String result = responseBody.string();
                    bean = MyGson.fromJson(mcontext, result,AgentInfoBean.class);
                    LogUtils.d("responseBody:"+result);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    // The first branch needs both a non-null bean and code 0, so the later
                    // branches can tell a null bean from an error code without a null dereference.
                    // For example, a null bean shows the generic error toast, and code 60 closes
                    // the app.
                    if (bean != null && bean.getRetCode() == 0) {
                        // Code 0 with empty info shows the "no data" toast; only non-empty info
                        // reaches showInfo.
                        if (!ToolUtil.isEmpty(bean.getInfo())) {
                            getView().showInfo(bean);
                        } else {
                            getView().showToast("暂无数据");
                        }
                    } else if(bean == null){
                        getView().showToast("系统返回数据异常");
                    }else if(bean.getRetCode() == 60 || bean.getRetCode() == 61){
                        getView().closeAPP(bean.getRetMessage());
                    }else{
                        getView().showToast(bean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable th) {
                if (getView() != null) {
                    // On failure the error's own message is shown and loading is closed here.
                    getView().showToast(th.message);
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
                // The earlier request's subscription is cancelled before the new one is stored and
                // registered.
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
