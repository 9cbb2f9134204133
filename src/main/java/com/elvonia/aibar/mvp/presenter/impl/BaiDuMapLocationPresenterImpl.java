/*
 * Sends a location request through the shared location model, parses the raw HTTP body into a
 * BaiDuLocationBean and picks one view action from its retCode. load hands the model the request
 * map, the lifecycle provider and an Observer. That Observer's callbacks do the parsing, report
 * failures and close the loading indicator. OnDisposable keeps the newest subscription in the
 * disposable field and registers it with RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.BaiDuLocationBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.BaiDuMapLocationModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.BaiDuMapLocationView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class BaiDuMapLocationPresenterImpl extends BasePresenter<BaiDuMapLocationView, LifecycleProvider> implements DefaultPresenter{
    /**
     * Singleton model from BaiDuMapLocationModelImpl; it receives the Observer built in load and
     * performs the request.
     */
    private Default1Model workListModel;
    /**
     * Kept separately from the copy given to super so it can be forwarded to the model on every
     * load.
     */
    private LifecycleProvider mLifecycleProvider;
    /**
     * Only used as the first argument to MyGson.fromJson.
     */
    private Context mcontext;
    /**
     * Subscription from this presenter's latest load; OnDisposable replaces it on each new
     * request.
     */
    private Disposable disposable;

    public BaiDuMapLocationPresenterImpl(BaiDuMapLocationView view, LifecycleProvider lifecycleProvider, Context context){
        super(view, lifecycleProvider);
        workListModel = BaiDuMapLocationModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody t) {
                // Starts empty so that, if reading the body throws, a string still reaches the
                // parse below and the null-bean branch can report the problem.
                String responseBody = "";
                try {
                    responseBody = t.string();
                    LogUtils.d("responseBody:" + responseBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Parsing sits outside the try, so it runs even after a failed read.
                BaiDuLocationBean baiDuLocationBean = MyGson.fromJson(mcontext, responseBody, BaiDuLocationBean.class);

                // getView() is checked because the view may be gone when the response arrives. A
                // null bean gives the fixed toast, retCode 0 delivers the bean, 60 or 61 calls
                // closeAPP, and any other code toasts retMessage. For example, retCode 61 with
                // message m calls closeAPP(m) and nothing else.
                if (getView() != null) {
                    if (baiDuLocationBean == null) {
                        getView().showToast("系统返回数据异常");
                    } else if (baiDuLocationBean.getRetCode() == 0) {
                        getView().requestSuccess(baiDuLocationBean);
                    } else if (baiDuLocationBean.getRetCode() == 60 || baiDuLocationBean.getRetCode() == 61) {
                        getView().closeAPP(baiDuLocationBean.getRetMessage());
                    } else {
                        getView().showToast(baiDuLocationBean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                // The failure path closes the loading indicator itself; OnSuccess never does and
                // leaves that to OnCompleted.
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
                // The subscription stored by the previous load is passed to cancel before the new
                // one replaces it; on the first load the field is still null.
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
