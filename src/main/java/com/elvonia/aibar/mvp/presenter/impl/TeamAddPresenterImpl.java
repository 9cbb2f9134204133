/*
 * Sends a team-add request through TeamAddModelImpl and reports the parsed SubmitCallBean to
 * ITeamAddView. load gives the model the map, the lifecycle provider and a callback. OnSuccess
 * logs and parses the body, calls callSuccess only for return code 0, closes the app for codes 60
 * and 61, and otherwise shows retMessage. OnFail and OnCompleted close the loading indicator, and
 * the disposable field tracks the latest subscription between calls.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.TeamAddModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ITeamAddView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class TeamAddPresenterImpl extends BasePresenter<ITeamAddView,LifecycleProvider> implements DefaultPresenter {
    private Disposable disposable;
    private Default1Model workListModel;
    /**
     * Used only as the first argument to MyGson.fromJson.
     */
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;
    public TeamAddPresenterImpl(ITeamAddView mvpView, LifecycleProvider provider, Context context) {
        super(mvpView, provider);
        workListModel = TeamAddModelImpl.getInstance();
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
                // Parsing runs after the try block whether or not reading the body threw.
                SubmitCallBean info = MyGson.fromJson(mcontext,responseBodyStr, SubmitCallBean.class);
                if (getView() != null) {
                    // The null test comes after the code-0 test, so a null info skips callSuccess
                    // and lands in the fixed-message branch.
                    if (info != null&&info.getRetCode()==0) {
                        getView().callSuccess(info);
                    }else if(info == null){
                        getView().showToast("系统返回数据异常");
                    }
                    else {
                        // Non-null info with a code other than 0 arrives here: 60 or 61 calls
                        // closeAPP, while a code such as 4 shows retMessage as a toast.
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
                // Replaces the previous subscription: the old one goes to RxApiManager.cancel, and
                // the new one is stored and added.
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
