/*
 * Uploads a head image through UpHeadImgModelImpl and reports the SubmitCallBean reply to an
 * IUpHeadImgView. load hands the model the parameter map, the lifecycle provider and an anonymous
 * Observer. OnSuccess parses the body with MyGson and calls showInfo for retCode 0. Failures show
 * the error message, and OnFail and OnCompleted both close the loading indicator. Each new
 * Disposable replaces the stored one after that one is cancelled through RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.UpHeadImgModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IUpHeadImgView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class UpHeadImgPresenterImpl extends BasePresenter<IUpHeadImgView, LifecycleProvider> implements DefaultPresenter {
    /**
     * Model that performs the upload request; the map reaches it unchanged.
     */
    private Default1Model workListModel;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Latest request's subscription, replaced in OnDisposable.
     */
    private Disposable disposable;
    /**
     * Passed only to MyGson.fromJson.
     */
    private Context mcontext;

    public UpHeadImgPresenterImpl(IUpHeadImgView view, LifecycleProvider maActivityEvent, Context context) {
        super(view, maActivityEvent);
        this.workListModel = UpHeadImgModelImpl.getInstance();
        this.mLifecycleProvider = maActivityEvent;
        this.mcontext = context;
    }

    @Override
    public void cancleLoad() {

    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                SubmitCallBean submitCallBean = null;
                try {
                    // Read and parse share one try block, so an IOException skips parsing and
                    // logging and leaves the bean null.
                    String s = responseBody.string();
                    submitCallBean = MyGson.fromJson(mcontext, s, SubmitCallBean.class);
                    LogUtils.d("responseBody:" + s);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                // getView() may return null, so all view calls are guarded.
                if (getView() != null) {
                    // Only a parsed bean with retCode 0 reaches showInfo.
                    if (submitCallBean != null && submitCallBean.getRetCode() == 0) {
                        getView().showInfo(submitCallBean);
                    } else {
                        if (submitCallBean == null) {
                            // A null bean gets a fixed error toast.
                            getView().showToast("系统返回数据异常");
                        } else if (submitCallBean.getRetCode() == 60 || submitCallBean.getRetCode() == 61) {
                            // Codes 60 and 61 close the app with the server's message; other codes
                            // become a toast.
                            getView().closeAPP(submitCallBean.getRetMessage());
                        } else {
                            getView().showToast(submitCallBean.getRetMessage());
                        }
                    }
                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    // Shows the message carried by the failure, then closes loading.
                    getView().showToast(responeThrowable.message);
                    getView().closeLoading();
                }

            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    // Closes loading after a reply, since OnSuccess does not.
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Cancel the stored subscription before the field is overwritten, then register
                // the new one with RxApiManager.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);

            }
        });

    }

}
