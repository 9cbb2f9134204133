/*
 * Fetches the evaluation management list and delivers it to an EvaluateManageListView.
 * getEvaluateManageList passes the parameters and lifecycle provider to the model with an
 * Observer. OnSuccess parses the body into EvaluateListBeans and chooses a view call by return
 * code. OnFail and OnCompleted close the loading indicator. The disposable field keeps the latest
 * subscription so a later request cancels and replaces the earlier one in RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EvaluateListBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EvaluateManageListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.EvaluateManageListView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class EvaluateManageListPresenterImpl extends BasePresenter<EvaluateManageListView, LifecycleProvider> {

    /**
     * Typed as the concrete EvaluateManageListModelImpl because getEvaluateManageList is called on
     * it directly; it comes from getInstance().
     */
    private EvaluateManageListModelImpl workListModel;
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Only used as the context argument to MyGson.fromJson.
     */
    private Context mcontext;

    public EvaluateManageListPresenterImpl(EvaluateManageListView view,
                                           LifecycleProvider lifecycleProvider, Context context) {
        super(view,lifecycleProvider);
        this.workListModel= EvaluateManageListModelImpl.getInstance();
        this.mLifecycleProvider=lifecycleProvider;
        this.mcontext=context;
    }


    /**
     * Named request method, called directly by the view; it returns nothing and reports through
     * the view callbacks.
     */
    public void getEvaluateManageList(HashMap<String, Object> urlparams)
    {

        workListModel.getEvaluateManageList(urlparams, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody)
            {
                EvaluateListBeans data=null;
                // Reading and parsing share one try that catches any Exception, so a failed read
                // or a parse error leaves data null and leads to the fixed error toast.
                try {
                    data = MyGson.fromJson(mcontext, responseBody.string(), EvaluateListBeans.class);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The view can be gone when the response arrives, so every view call sits behind
                // this null check.
                if (getView() != null) {
                    if (data != null) {
                        // Example: code 0 shows the list, 60 or 61 call closeAPP with retMessage,
                        // and any other code such as 2 shows retMessage as a toast.
                        if (data.getRetCode() == 0) {
                            getView().showEvaluateManageList(data);
                        } else if (data.getRetCode() == 60 || data.getRetCode() == 61) {
                            getView().closeAPP(data.getRetMessage());
                        }else {
                            getView().showToast(data.getRetMessage());
                        }
                    } else {
                        getView().showToast("系统返回数据异常!");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                // Shows the error's message and closes loading, which OnSuccess does not do.
                if (getView() != null) {
                    getView().showToast(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {

                if(getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Cancels the subscription saved by the previous call before storing d, so only
                // the latest request stays registered with RxApiManager; it is null on the first
                // call.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

}
