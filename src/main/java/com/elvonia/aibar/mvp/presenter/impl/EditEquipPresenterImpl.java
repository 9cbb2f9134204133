/*
 * Submits an equipment edit through EditEquipModelImpl and reports the result to
 * IEquipEditNewView. The observer reads and logs the body, then parses it into a SubmitCallBean. A
 * retCode of 0 calls callSuccess with the bean; 60 or 61 calls closeAPP with the server message; a
 * null bean or any other code shows a toast. Every view call is guarded by a null check on
 * getView(), and OnDisposable keeps a single tracked subscription.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EditEquipModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IEquipEditNewView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * <p>Title: EditEquipPresenterImpl</p>
 */
public class EditEquipPresenterImpl extends BasePresenter<IEquipEditNewView, LifecycleProvider> implements DefaultPresenter {
    /**
     * Model used through the Default1Model type; load sends the request map through it.
     */
    private Default1Model workListModel = EditEquipModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    /**
     * Subscription of the latest submit; it is swapped out in OnDisposable.
     */
    private Disposable disposable;
    private Context mcontext;

    public EditEquipPresenterImpl(IEquipEditNewView view, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {

                String parsData = "";
                try {
                    parsData = responseBody.string();
                    // Writes the raw body to the debug log before parsing, so the server reply can
                    // be checked even when it does not parse.
                    LogUtils.d("responseBody:"+parsData);
                } catch (IOException e) {
                    e.printStackTrace();
                }


                // This parse has no try block around it; a null result falls through to the
                // fixed-message toast below.
                SubmitCallBean submitCallBean = MyGson.fromJson(mcontext, parsData, SubmitCallBean.class);
                if (getView() != null) {
                    // Success needs a parsed bean with retCode 0; the whole bean goes to
                    // callSuccess.
                    if (submitCallBean != null && submitCallBean.getRetCode() == 0) {


                        getView().callSuccess(submitCallBean);

                    } else {
                        if (submitCallBean == null) {
                            getView().showToast("系统返回数据异常");
                        } else {
                            // Codes 60 and 61 route the server message to closeAPP; any other
                            // non-zero code is shown as a toast.
                            if (submitCallBean.getRetCode() == 60 || submitCallBean.getRetCode() == 61) {
                                getView().closeAPP(submitCallBean.getRetMessage());
                            } else {
                                getView().showToast(submitCallBean.getRetMessage());
                            }
                        }

                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().showToast(e.message);
                    // Failure closes the loading indicator as well, matching what OnCompleted does
                    // after a success.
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
                // Cancels the previous subscription before tracking the new one, so repeated
                // submits leave one registered request.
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
