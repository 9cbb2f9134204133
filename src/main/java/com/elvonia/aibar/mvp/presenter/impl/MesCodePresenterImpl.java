/*
 * Requests a verification code through the model from MesCodeModelImpl.getInstance for an
 * IForgetTradePassView. load passes the parameter map and the lifecycle provider to the model
 * along with an anonymous Observer. The reply text is parsed into VerifiedInfoBean: code 0 hands
 * the bean to showGetCode, codes 60 and 61 call closeAPP, and other codes go to showInfoErro
 * instead of a plain toast. The disposable field carries each load's subscription into the next
 * OnDisposable call, which passes it to RxApiManager.cancel.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.VerifiedInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.MesCodeModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IForgetTradePassView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 验证码
 */
public class MesCodePresenterImpl extends BasePresenter<IForgetTradePassView, LifecycleProvider>
        implements DefaultPresenter {
    private Default1Model workListModel = MesCodeModelImpl.getInstance();

    private Context mcontext;

    private LifecycleProvider mLifecycleProvider;

    /**
     * Latest subscription of a load; null before the first OnDisposable call.
     */
    private Disposable disposable;

    public MesCodePresenterImpl(IForgetTradePassView view, LifecycleProvider lifecycle,
                                Context context) {
        super(view, lifecycle);
        this.mLifecycleProvider = lifecycle;
        mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                VerifiedInfoBean bean = null;
                // Declared without a value because it is only read inside the try block; an
                // IOException skips the parse and leaves bean null.
                String brString;
                try {
                    brString = responseBody.string();
                    bean = MyGson.fromJson(mcontext, brString, VerifiedInfoBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    // Null is tested first, so the code checks in the else branch always have a
                    // parsed bean.
                    if (bean == null) {
                        getView().showToast("系统返回数据异常，请重试");
                    } else {
                        if (bean.getRetCode() == 0) {
                            getView().showGetCode(bean);
                        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                            getView().closeAPP(bean.getRetMessage());
                        } else {
                            // Any code other than 0, 60 or 61 passes the server message to
                            // showInfoErro.
                            getView().showInfoErro(bean.getRetMessage());
                        }
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    // Shows the throwable's message field unchanged, then ends loading; on the
                    // normal path OnCompleted ends it instead.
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
                // Cancels the previous subscription through RxApiManager, then stores and
                // registers the new one, so repeated code requests keep only the newest in this
                // field.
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
