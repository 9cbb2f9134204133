/*
 * Saves business hours through BusinessTimeModelImpl and reports the outcome to a
 * BusinessTimeView, using the same view callbacks as BusinessTimeOthPresenterImpl. The save method
 * passes the map, the lifecycle provider and an anonymous Observer to the model. OnSuccess parses
 * the JSON reply and branches on retCode, while OnFail and OnCompleted report errors and close
 * loading. The disposable field keeps only the latest request's handle.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.BusinessTimeModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.BusinessTimeView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Description：营业时间
 * <p>
 */

public class BusinessTimePresenterImpl extends BasePresenter<BusinessTimeView,LifecycleProvider> {
    /**
     * Read only by MyGson.fromJson during parsing.
     */
    private Context mContext;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Null until the first OnDisposable, and afterwards always the most recent request's handle.
     */
    private Disposable disposable;

    /**
     * Set once from getInstance in the constructor.
     */
    private BusinessTimeModelImpl workListModel;

    public BusinessTimePresenterImpl(BusinessTimeView baseView, LifecycleProvider mLifecycleProvider, Context mContext) {
        super(baseView, mLifecycleProvider);
        workListModel = BusinessTimeModelImpl.getInstance();
        this.mLifecycleProvider = mLifecycleProvider;
        this.mContext = mContext;
    }

    /**
     * 保存营业时间
     */
    public void saveBusinessTime(HashMap<String, Object> map){
        // Loading is closed in OnCompleted or OnFail, not in OnSuccess.
        workListModel.saveBusinessTime(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {

                EmptyBean bean = null;
                try {
                    // string() reads the full body; if it throws IOException, bean remains null
                    // and the fallback message is shown.
                    String jsonStr = responseBody.string();
                    bean = MyGson.fromJson(mContext, jsonStr, EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Replies that arrive while getView() returns null are dropped.
                if (getView() != null) {
                    if (bean != null){
                        // Maps retCode to the view: 0 is success, 60 or 61 call closeAPP with the
                        // server message, and any other code shows it; e.g. retCode 61 calls
                        // closeAPP.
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
                // Shows the throwable's message and closes loading, so a failed save never leaves
                // the indicator open.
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
                // Hands the previous handle, null on the first call, to cancel before storing and
                // registering the new one, so only the latest save is tracked.
                RxApiManager.getInstance().cancel(BusinessTimePresenterImpl.this.disposable);
                BusinessTimePresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }
}
