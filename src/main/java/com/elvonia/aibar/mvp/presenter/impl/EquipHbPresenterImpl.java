/*
 * Sends a request through the model from EquimentRemovelImpl.getInstance() and reports the outcome
 * to an IEquipLocationView. load() passes the request map to the model, and the anonymous Observer
 * handles the ResponseBody. OnSuccess reads and logs the body, parses it into SubmitCallBean, and
 * calls subSuccess with the bean on retCode 0; other outcomes become a toast or closeAPP. OnFail
 * toasts the failure message, and both OnFail and OnCompleted close loading. OnDisposable cancels
 * the prior subscription through RxApiManager before tracking the new one.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EquimentRemovelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IEquipLocationView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class EquipHbPresenterImpl extends BasePresenter<IEquipLocationView, LifecycleProvider> implements DefaultPresenter {


    /**
     * Handed to the model with each load request.
     */
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    /**
     * Latest subscription; null until OnDisposable first runs.
     */
    private Disposable disposable;

    public EquipHbPresenterImpl(IEquipLocationView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    /**
     * Field initializer, evaluated once per presenter after the super constructor.
     */
    private Default1Model workListModel = EquimentRemovelImpl.getInstance();

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // A read failure leaves this initial value, which is still passed to the parser.
                String text = "";
                try {
                    text = responseBody.string();
                    LogUtils.d("responseBody:" + text);
                } catch (IOException e) {

                    e.printStackTrace();
                }

                SubmitCallBean bean = MyGson.fromJson(mcontext, text, SubmitCallBean.class);
                if (getView() != null) {
                    // Example: retCode 0 passes the bean to subSuccess; 61 calls closeAPP with
                    // retMessage; 9 toasts retMessage. Because the null test comes second,
                    // getRetCode in later branches is only reached with a non-null bean.
                    if (bean != null && bean.getRetCode() == 0) {
                        getView().subSuccess(bean);
                    } else if (bean == null) {
                        getView().showToast("系统返回数据异常");
                    } else if(bean.getRetCode()==60||bean.getRetCode()==61){
                        getView().closeAPP(bean.getRetMessage());
                    }
                    else {
                        getView().showToast(bean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // The toast uses the message carried by the ResponeThrowable.
                    getView().showToast(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                // OnSuccess leaves loading open, so completion closes it here.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                // Cancel the old subscription, then store and register the new one, so only the
                // newest request is referenced here.
                RxApiManager.getInstance().cancel(EquipHbPresenterImpl.this.disposable);
                EquipHbPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    @Override
    public void cancleLoad() {

    }
}
