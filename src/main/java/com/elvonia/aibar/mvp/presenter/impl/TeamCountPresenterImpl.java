/*
 * Fetches team count data through TeamCountModelImpl and shows it on ITeamCountView when the reply
 * is usable. load passes the map, the lifecycle provider and a callback to the model. OnSuccess
 * logs and parses the body into a TeamCountBean, then checks both its return code and its list
 * before calling showInfo. Codes 60 and 61 close the app, other replies show retMessage, and
 * OnFail and OnCompleted close the loading indicator. The disposable field keeps the latest
 * subscription so the next one can cancel it.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.TeamCountBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.TeamCountModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ITeamCountView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class TeamCountPresenterImpl extends BasePresenter<ITeamCountView,LifecycleProvider> implements DefaultPresenter {
    private Disposable disposable;
    private Default1Model workListModel;
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;

    public TeamCountPresenterImpl(ITeamCountView mvpView, LifecycleProvider provider, Context context) {
        super(mvpView, provider);
        // Fetched from TeamCountModelImpl.getInstance and typed as Default1Model, whose load
        // method this presenter calls.
        workListModel = TeamCountModelImpl.getInstance();
        this.mLifecycleProvider = provider;
        this.mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String responseBodyStr = "";
                try {
                    responseBodyStr = responseBody.string();
                    LogUtils.d("responseBody:"+responseBodyStr);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Parsed outside the try, so this line runs even when reading the body threw.
                TeamCountBean info = MyGson.fromJson(mcontext,responseBodyStr, TeamCountBean.class);
                if (getView() != null) {
                    // Success here is retCode 1, unlike code 0 in the other presenters, and it
                    // also needs a list that ToolUtil.isEmpty does not report as empty; code 1
                    // with an empty list, or code 0, falls to the last branch and shows
                    // retMessage.
                    if (info != null&&info.getRetCode()==1&&!ToolUtil.isEmpty(info.getList())) {
                        getView().showInfo(info);
                    }else if(info == null){
                        getView().showToast("系统返回数据异常");
                    }
                    else {

                        // Codes 60 and 61 call closeAPP regardless of the list.
                        if(info.getRetCode()==60||info.getRetCode()==61) {
                            getView().closeAPP(info.getRetMessage());
                        }else{
                            getView().showToast(info.getRetMessage());
                        }

                    }

                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    getView().showToast(throwable.message);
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
                // Cancels the subscription stored by the previous load, then keeps d and registers
                // it with RxApiManager.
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
