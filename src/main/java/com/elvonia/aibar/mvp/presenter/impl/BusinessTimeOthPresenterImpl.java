/*
 * Saves business hours through BusinessTimeOthModelImpl and reports the outcome to a
 * BusinessTimeView. The save method gives the model the map, the lifecycle provider and an
 * anonymous Observer. OnSuccess parses the JSON reply into an EmptyBean and branches on retCode,
 * while OnFail and OnCompleted show errors and close the loading indicator. Each request's
 * OnDisposable replaces the handle kept in the disposable field.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.BusinessTimeOthModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.BusinessTimeView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class BusinessTimeOthPresenterImpl extends BasePresenter<BusinessTimeView,LifecycleProvider> {

    /**
     * Used only for MyGson.fromJson when the reply is parsed.
     */
    private Context mContext;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Holds the latest request's handle; it is null before the first request.
     */
    private Disposable disposable;

    /**
     * Fetched from getInstance in the constructor and used for every save.
     */
    private BusinessTimeOthModelImpl workListModel;

    public BusinessTimeOthPresenterImpl(BusinessTimeView baseView, LifecycleProvider mLifecycleProvider, Context mContext) {
        super(baseView, mLifecycleProvider);
        workListModel = BusinessTimeOthModelImpl.getInstance();
        this.mLifecycleProvider = mLifecycleProvider;
        this.mContext = mContext;
    }
    /**
     * 保存营业时间
     */
    public void saveBusinessTimeOth(HashMap<String, Object> map){
        // Loading is closed by OnCompleted or OnFail; OnSuccess only reports the result.
        workListModel.saveBusinessTimeOth(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {

                EmptyBean bean = null;
                try {
                    // The whole body is read at once; an IOException leaves bean null and leads to
                    // the fallback message.
                    String jsonStr = responseBody.string();
                    bean = MyGson.fromJson(mContext, jsonStr, EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If getView() returns null when the reply arrives, nothing is reported.
                if (getView() != null) {
                    if (bean != null){
                        // retCode 0 reports success, 60 or 61 go to closeAPP, and any other code
                        // shows the server message; e.g. retCode 2 calls showErrorMsg.
                        if(bean.getRetCode() == 0){
                            getView().saveBusinessTimeSuccess();
                        }else if (bean.getRetCode() == 60 || bean.getRetCode() == 61){
                            getView().closeAPP(bean.getRetMessage());
                        }else {
                            getView().showErrorMsg(bean.getRetMessage());
                        }
                    }else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                // Shows the throwable's message and closes the loading indicator in one step.
                if (getView() != null) {
                    getView().showErrorMsg(responeThrowable.message);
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
                // Hands the earlier handle, null the first time, to cancel, then stores and
                // registers the new one, so a repeated save takes over from the one before it.
                RxApiManager.getInstance().cancel(BusinessTimeOthPresenterImpl.this.disposable);
                BusinessTimeOthPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }


}
