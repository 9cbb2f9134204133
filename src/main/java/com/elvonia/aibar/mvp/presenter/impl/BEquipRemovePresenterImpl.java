/*
 * Submits an equipment-removal request through the singleton BEquimentRemovelImpl and reports the
 * result to an IReplenishListView. load forwards the caller's map and lifecycle provider to the
 * model with an anonymous Observer. On success the body is logged, parsed into a SubmitCallBean,
 * and its return code chooses between subSuccess, closing the app or a toast. The disposable field
 * is shared across calls so each new subscription takes over from the previous one.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.BEquimentRemovelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IReplenishListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class BEquipRemovePresenterImpl  extends BasePresenter<IReplenishListView, LifecycleProvider> implements DefaultPresenter {



    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;

    private Default1Model workListModel;
    /**
     * Most recent subscription; each call to OnDisposable cancels and replaces it.
     */
    private Disposable disposable;

    public BEquipRemovePresenterImpl(IReplenishListView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
        // The model is a singleton reached through the Default1Model interface, so load here maps
        // to BEquimentRemovelImpl's load.
        workListModel = BEquimentRemovelImpl.getInstance();
    }

    @Override
    public void load(HashMap<String, Object> hashMap) {
        workListModel.load(hashMap,mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String responseString = "";
                // Only reading the body is guarded; on an IOException responseString keeps its
                // initial value and is still handed to the parser, whose exceptions are not
                // caught.
                try {
                    responseString = responseBody.string();
                    LogUtils.d("responseBody:"+ responseString);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SubmitCallBean mSubmitCallBean= MyGson.fromJson(mcontext,responseString,SubmitCallBean.class);

                if (getView() != null){
                    // The checks run in order: success needs a non-null bean with code 0, then
                    // null is handled, so the later branches can call getRetCode without a null
                    // check.
                    if (mSubmitCallBean != null&&mSubmitCallBean.getRetCode()==0){
                        getView().subSuccess(mSubmitCallBean);
                    }else if (mSubmitCallBean == null){
                        getView().showToast("系统返回数据异常");
                    }else if (mSubmitCallBean.getRetCode() == 60 || mSubmitCallBean.getRetCode() == 61){
                        getView().closeAPP(mSubmitCallBean.getRetMessage());
                    } else {
                        getView().showToast(mSubmitCallBean.getRetMessage());
                    }
                }
            }

            // Failure path shows the wrapped message and closes the loading indicator itself.
            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null){
                    getView().showToast(throwable.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                // Success never closes loading on its own; this callback does.
                if (getView() != null){
                    getView().closeLoading();
                }

            }

            @Override
            public void OnDisposable(Disposable disposable) {
                // The previous subscription is cancelled before the reference is replaced, then
                // the new one is registered.
                RxApiManager.getInstance().cancel(BEquipRemovePresenterImpl.this.disposable);
                BEquipRemovePresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });

    }

    @Override
    public void cancleLoad() {

    }
}
