/*
 * Fetches one query-condition response for an IEquipListView screen and turns it into view calls.
 * load passes the parameters and lifecycle provider to the shared model instance. The anonymous
 * Observer reads the body, parses it into QryConditionBean with the stored context, and picks
 * exactly one view outcome from the result. The loading indicator is closed by OnFail and
 * OnCompleted, not by OnSuccess.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.QryConditionBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.QryConditionModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IEquipListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class QryConditionPresenterImpl extends BasePresenter<IEquipListView,LifecycleProvider> implements DefaultPresenter{

    private LifecycleProvider mLifecycleProvider;
    private Default1Model workListModel;
    /**
     * Subscription handed over by the model through OnDisposable, kept so the next call can cancel
     * it.
     */
    private Disposable disposable;
    /**
     * Used here only as the first argument to MyGson.fromJson.
     */
    private Context mcontext;

    public QryConditionPresenterImpl(IEquipListView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        this.workListModel= QryConditionModelImpl.getInstance();
        this.mLifecycleProvider=provider;
        this.mcontext=context;
    }


    @Override
    public void load(HashMap<String, Object> param) {
        workListModel.load(param, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                QryConditionBean conditionBean = null;

                try {
                    // string() consumes the body, so the text is read once and reused for parsing
                    // and logging; an IOException skips the parse and leaves conditionBean null.
                    String result = responseBody.string();
                    conditionBean = MyGson.fromJson(mcontext, result, QryConditionBean.class);
                    LogUtils.d("responseBody:" + result);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // getView() may return null, so every callback checks it before touching the view.
                if (getView() != null) {
                    // The null test comes first so getRetCode is never called on a failed parse; a
                    // bean with retCode 61, for example, fails the first two tests and reaches
                    // closeAPP with the server message, while retCode 5 falls through to a toast
                    // of that message.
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
                // Cancels the subscription stored by an earlier call before replacing it, then
                // registers the new one with RxApiManager so it can also be cancelled from there.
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
