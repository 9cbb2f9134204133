/*
 * Sends a setting-state update through UpdateSettingStateModelImpl and tells an
 * UpdateSettingStateView only about failures. load gives the model the parameter map, the
 * lifecycle provider and an anonymous Observer. OnSuccess parses the reply with MyGson, and OnFail
 * reports a null bean plus the failure message. Both OnFail and OnCompleted close the loading
 * indicator. The latest Disposable is kept and registered with RxApiManager, and the one it
 * replaces is cancelled first.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.UpdateSettingStateBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.UpdateSettingStateModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.UpdateSettingStateView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class UpdateSettingStatePresenterImpl extends BasePresenter<UpdateSettingStateView, LifecycleProvider> implements DefaultPresenter {
    /**
     * Model that sends the update; the map reaches it as given.
     */
    private Default1Model workListModel;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Subscription of the latest request, replaced in OnDisposable.
     */
    private Disposable disposable;
    /**
     * Needed only by MyGson.fromJson.
     */
    private Context mcontext;

    public UpdateSettingStatePresenterImpl(UpdateSettingStateView view, LifecycleProvider maActivityEvent, Context context) {
        super(view, maActivityEvent);
        this.workListModel = UpdateSettingStateModelImpl.getInstance();
        this.mLifecycleProvider = maActivityEvent;
        this.mcontext = context;
    }

    @Override
    public void cancleLoad() {

    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {

                String s = "";
                try {
                    // If reading throws, s keeps its empty initial value and is still parsed
                    // below.
                    s = responseBody.string();
                    LogUtils.d("responseBody:" + s);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Only a failed update is passed on to the view
                UpdateSettingStateBean settingStateBean = MyGson.fromJson(mcontext, s, UpdateSettingStateBean.class);
                // A null bean or any non-zero retCode counts as failure; retCode 0 produces no
                // view call here, and loading is closed by OnCompleted.
                if (getView() != null && (settingStateBean == null || settingStateBean.getRetCode() != 0)) {
                    getView().erroAddPlatform(settingStateBean);
                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    // Passes null, the same value the view gets when parsing gives null, so
                    // erroAddPlatform has to accept null.
                    getView().erroAddPlatform(null);
                    getView().showToast(responeThrowable.message);
                    getView().closeLoading();
                }

            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    // Closes loading after a reply; OnSuccess never does.
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Cancel the stored subscription before its reference is overwritten, then
                // register the new one with RxApiManager.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);

            }
        });

    }

}
