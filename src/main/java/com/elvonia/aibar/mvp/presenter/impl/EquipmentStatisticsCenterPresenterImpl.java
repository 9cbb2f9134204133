/*
 * Requests statistics center data and routes the result to an EquipmentStatisticsCenterView. load
 * passes the parameters and lifecycle provider to the model with an Observer. OnSuccess reads and
 * parses the body into an EquipmentStatisticsBean and chooses a view call by return code. It also
 * calls erroAddPlatform on the error paths that are not closeAPP. OnFail and OnCompleted close
 * loading. The disposable field links successive load calls so each new subscription cancels and
 * replaces the previous one in RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EquipmentStatisticsBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EquipmentStatisticsCenterModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.EquipmentStatisticsCenterView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class EquipmentStatisticsCenterPresenterImpl extends BasePresenter<EquipmentStatisticsCenterView, LifecycleProvider> implements DefaultPresenter {

    /**
     * Comes from EquipmentStatisticsCenterModelImpl.getInstance(); this presenter only calls its
     * load method.
     */
    private Default1Model workListModel;
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Passed to MyGson.fromJson when the response body is parsed.
     */
    private Context mcontext;

    public EquipmentStatisticsCenterPresenterImpl(EquipmentStatisticsCenterView view, LifecycleProvider lifecycleProvider,Context context) {
        super(view,lifecycleProvider);
        this.workListModel= EquipmentStatisticsCenterModelImpl.getInstance();
        this.mLifecycleProvider=lifecycleProvider;
        this.mcontext=context;
    }

    @Override
    public void load(HashMap<String, Object> urlparams) {
        workListModel.load(urlparams, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody){
                String data = "";
                try {
                    // On IOException the trace is printed and parsing continues with data at its
                    // initial value.
                    data = responseBody.string();
                    LogUtils.d("responseBody:" + data);
                }catch (IOException e) {
                    e.printStackTrace();
                }

                EquipmentStatisticsBean bean = MyGson.fromJson(mcontext, data, EquipmentStatisticsBean.class);
                // getView() may be null once the response arrives; in that case every branch is
                // skipped, including erroAddPlatform.
                if (getView() != null) {
                    // The success branch needs a non-null bean with code 0, and the null case is
                    // handled before any other getRetCode call. Example: code 0 calls
                    // querySuccess, 60 or 61 call closeAPP only, and code 9 calls
                    // erroAddPlatform(bean) then shows retMessage.
                    if(bean!=null&&bean.getRetCode()==0){
                        getView().querySuccess(bean);
                    }else if(bean==null ){
                        getView().showToast("系统返回数据异常");
                        // With no bean to report, erroAddPlatform gets null, so the view's handler
                        // must accept a null argument.
                        getView().erroAddPlatform(null);
                    }else if(bean.getRetCode()==60||bean.getRetCode()==61){
                        getView().closeAPP(bean.getRetMessage());
                    }else{
                        // This runs before the toast, so the view receives the failed bean first.
                        getView().erroAddPlatform(bean);
                        getView().showToast(bean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // Shows the error message and closes loading; OnSuccess leaves loading open.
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
                // Cancels the subscription saved by the previous load before saving d, so only the
                // newest request stays registered; the field is null on the first call.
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
