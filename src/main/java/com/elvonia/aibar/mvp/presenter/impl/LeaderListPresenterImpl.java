/*
 * Requests a list of agents through the shared LeaderListModelImpl and routes the parsed
 * PmsAgentBean to ILeaderListView. load passes the params and the lifecycle provider to the model
 * together with an Observer. That Observer reads the body, parses it with MyGson and picks exactly
 * one view call from the retCode and whether the agent list has entries. The loading indicator is
 * closed from OnFail and OnCompleted, not from OnSuccess. OnDisposable replaces the subscription
 * kept in the disposable field.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.PmsAgentBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.LeaderListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ILeaderListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class LeaderListPresenterImpl extends BasePresenter<ILeaderListView, LifecycleProvider>
    implements DefaultPresenter {

    /**
     * Obtained from LeaderListModelImpl.getInstance() when the presenter is built; every load call
     * on this presenter goes through it.
     */
    private Default1Model workListModel = LeaderListModelImpl.getInstance();
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Kept only so it can be handed to MyGson when the response is parsed.
     */
    private Context mcontext;

    public LeaderListPresenterImpl(ILeaderListView view, LifecycleProvider lifecycle, Context context) {
        super(view, lifecycle);
        this.mLifecycleProvider = lifecycle;
        this.mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> params) {

        // The lifecycle provider stored by the constructor is passed along, so the model gets the
        // same provider that BasePresenter was given.
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String resultStr = "";
                try {
                    resultStr = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                PmsAgentBean info = MyGson.fromJson(mcontext, resultStr, PmsAgentBean.class);
                // When getView() returns null the parsed result is dropped and no view method
                // runs.
                if (getView() == null) {
                    return;
                }
                // Example: retCode 0 with a non-empty agent list calls showInfo. retCode 0 with an
                // empty list, as checked by ToolUtil.isEmpty, ends in showlayout(1), the same
                // layout as retCode 2.
                if (info != null && info.getRetCode() == 0) {
                    LogUtils.e("info====0");
                    if(!ToolUtil.isEmpty(info.getPmsAgentList())) {
                        getView().showInfo(info.getPmsAgentList());
                    } else {
                        getView().showlayout(1);
                    }
                } else if (info == null) {
                    getView().showToast("系统返回数据异常");
                } else {
                    // retCode 2 means an empty list; 60 and 61 close the app
                    if(info.getRetCode() == 2){
                        getView().showlayout(1);
                    } else if (info.getRetCode() == 60 || info.getRetCode() ==61 ) {
                        getView().closeAPP(info.getRetMessage());
                    } else {
                        // Any other code, such as 5, shows the server's retMessage as a toast and
                        // leaves the layout unchanged.
                        getView().showToast(info.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responseThrowable) {
                if (getView() != null) {
                    // Failure shows layout 2, which is distinct from the empty-result layout 1,
                    // and it also closes the loading indicator.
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
            public void OnDisposable(Disposable disposable) {
                // The subscription stored by the previous request is passed to cancel before the
                // field is overwritten; on the first request that field is still null. The new
                // Disposable is then kept and added to RxApiManager.
                RxApiManager.getInstance().cancel(LeaderListPresenterImpl.this.disposable);
                LeaderListPresenterImpl.this.disposable  = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    @Override
    public void cancleLoad() {

    }
}
