/*
 * Fetches condition data for an IRwarningDetailView and maps the parsed RWConditionBean onto view
 * calls. load hands the parameters and lifecycle provider to the shared model instance. OnSuccess
 * reads and parses inside one IOException block and then picks one outcome by return code, while
 * OnFail and OnCompleted close the loading indicator.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.RWConditionBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.RWConditionModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IRwarningDetailView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class RWConditionPresenterImpl extends BasePresenter<IRwarningDetailView,LifecycleProvider> implements DefaultPresenter {
    private LifecycleProvider mLifecycleProvider;
    private Default1Model workListModel;
    private Disposable disposable;
    /**
     * Kept only as the first argument to MyGson.fromJson.
     */
    private Context mcontext;

    public RWConditionPresenterImpl(IRwarningDetailView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        this.workListModel= RWConditionModelImpl.getInstance();
        this.mLifecycleProvider=provider;
        this.mcontext=context;
    }


    @Override
    public void load(HashMap<String, Object> param) {
        workListModel.load(param, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                RWConditionBean conditionBean = null;

                try {
                    // Read and parse share this try, so a read failure skips parsing and
                    // conditionBean stays null; unlike the query-condition presenter, the body
                    // text is not logged.
                    String result = responseBody.string();
                    conditionBean = MyGson.fromJson(mcontext, result, RWConditionBean.class);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                // getView() may return null, so nothing is shown without this check.
                if (getView() != null) {
                    // The null test is first so getRetCode is never called on a missing bean; code
                    // 0 shows the data, 60 or 61 asks the view to close the app, and any other
                    // code toasts the server message.
                    if (conditionBean!=null&&conditionBean.getRetCode() == 0) {
                        getView().showInfo(conditionBean);
                    } else if (conditionBean == null) {
                        getView().showToast("系统返回数据异常");
                    } else if(conditionBean.getRetCode()==60||conditionBean.getRetCode()==61) {
                        getView().closeAPP(conditionBean.getRetMessage());

                    }else {
                        getView().showToast(conditionBean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().showToast(responeThrowable.message);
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
                // Cancels the previously stored subscription, then keeps and registers the new one
                // with RxApiManager.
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
