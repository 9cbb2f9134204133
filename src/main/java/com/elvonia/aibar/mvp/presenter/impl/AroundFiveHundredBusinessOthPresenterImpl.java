/*
 * Fetches an AroundFiveHundredBusinessBeans result through the singleton
 * AroundFiveHundredBusinessOthModelImpl and routes it to an AroundFiveHundredBusinessView.
 * getAroundFiveHundredBusinessOth hands the request map and the lifecycle provider to the model
 * together with an anonymous Observer. On success the body is read and parsed with MyGson, and the
 * return code decides between showing the list, closing the app or showing an error. The
 * disposable field is shared by successive calls so a new request replaces the one tracked before
 * it.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.AroundFiveHundredBusinessBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.AroundFiveHundredBusinessOthModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.AroundFiveHundredBusinessView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class AroundFiveHundredBusinessOthPresenterImpl extends BasePresenter<AroundFiveHundredBusinessView, LifecycleProvider> {
    private LifecycleProvider mLifecycleProvider;
    private Context mContext;
    private AroundFiveHundredBusinessOthModelImpl workListModel;
    /**
     * Latest subscription from the model; replaced in OnDisposable on every call.
     */
    private Disposable disposable;

    public AroundFiveHundredBusinessOthPresenterImpl(AroundFiveHundredBusinessView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mContext = context;
        workListModel = AroundFiveHundredBusinessOthModelImpl.getInstance();
    }

    /**
     * The map is passed through to the model untouched; this presenter adds no parameters of its
     * own.
     */
    public void getAroundFiveHundredBusinessOth(HashMap<String, Object> hashMap){
        workListModel.getAroundFiveHundredBusinessOth(hashMap,mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                AroundFiveHundredBusinessBeans billsBean = null;
                try {
                    // Reading and parsing share one try block, so an IOException while reading
                    // leaves billsBean null; parser exceptions that are not IOException are not
                    // caught here.
                    String responseBodyData = responseBody.string();
                    //解析
                    billsBean = MyGson.fromJson(mContext, responseBodyData, AroundFiveHundredBusinessBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    billsBean = null;
                }
                if (getView() != null){
                    if (billsBean != null) {
                        // Only code 0 shows the results; for example code 61 closes the app with
                        // the server text, and code 5 shows that text as an error.
                        if (billsBean.getRetCode() == 0) {
                            getView().showAroundFiveHundredBusiness(billsBean);
                        } else if (billsBean.getRetCode() == 60 || billsBean .getRetCode() == 61) {
                            getView().closeAPP(billsBean.getRetMessage());
                        } else {
                            getView().showErrorMsg(billsBean.getRetMessage());
                        }
                    } else {
                        // Covers both a failed read and a null parse result with one fixed
                        // message.
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            // The failure message comes from ExceptionHandle's wrapper; the loading indicator is
            // closed here as well as in OnCompleted.
            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null){
                    getView().showErrorMsg(throwable.message);
                    getView().closeLoading();
                }

            }

            @Override
            public void OnCompleted() {
                if (getView() != null){
                    getView().closeLoading();
                }

            }

            // The old subscription is cancelled before the field is overwritten, then the new one
            // is registered with RxApiManager.
            @Override
            public void OnDisposable(Disposable disposable) {
                RxApiManager.getInstance().cancel(AroundFiveHundredBusinessOthPresenterImpl.this.disposable);
                AroundFiveHundredBusinessOthPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }
}
