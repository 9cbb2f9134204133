/*
 * Sends an equipment return request and passes the outcome to an IEquipReturnSqView. load hands
 * the request map to the EquipReturnAgainModelImpl instance, held as a Default1Model, with the
 * lifecycle provider and an Observer. The Observer logs the body, parses it into SubmitCallBean,
 * and calls callSuccess for return code 0, closeAPP for codes 60 and 61, or shows a toast. The
 * latest subscription is kept in one field and registered with RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EquipReturnAgainModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IEquipReturnSqView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class EquipReturnAgainPresenterImpl extends BasePresenter<IEquipReturnSqView, LifecycleProvider>
        implements DefaultPresenter {

    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;
    private Disposable disposable;
    /**
     * Declared as Default1Model, so only its load method is used.
     */
    private Default1Model workListModel = EquipReturnAgainModelImpl.getInstance();

    public EquipReturnAgainPresenterImpl(IEquipReturnSqView view, LifecycleProvider provider,
                                       Context context) {
        super(view, provider);
        mLifecycleProvider = provider;
        mcontext = context;

    }

    @Override
    public void load(HashMap<String,Object> req) {
        workListModel.load(req, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String result = "";
                try {
                    result = responseBody.string();
                    // Logs the raw response text at debug level before parsing.
                    LogUtils.d("responseBody:"+result);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The parse is not wrapped in a catch, so an exception from fromJson ends
                // OnSuccess before any view call; a null bean leads to the data-error toast.
                SubmitCallBean bean = MyGson.fromJson(mcontext, result, SubmitCallBean.class);
                if (getView() != null) {
                    // Checking bean != null first means the retCode branches that follow never
                    // read a null bean.
                    if (bean != null && bean.getRetCode() == 0) {
                        getView().callSuccess(bean);
                    }else if(bean == null){
                        getView().showToast("系统返回数据异常");
                    }else if(bean.getRetCode()==60||bean.getRetCode()==61){
                        getView().closeAPP(bean.getRetMessage());
                    }else {
                        getView().showToast(bean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    // Shows the failure message and closes loading, which OnCompleted also does.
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
                // The old subscription is passed to RxApiManager.cancel, then replaced by the new
                // one, which is added to RxApiManager.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    @Override
    public void cancleLoad() {

    }
}
