/*
 * Requests data through the model from MessageNoReadOfEachTypeModelImpl.getInstance and reports to
 * a MessageNoReadOfEachTypeView. load passes the parameter map and the lifecycle provider to the
 * model along with an anonymous Observer. OnSuccess parses the body into
 * MessageNoReadOfEachTypeBean, hands it to requestSuccess on code 0, calls closeAPP on 60 or 61
 * and shows a toast in every other case. The view therefore learns of failure only through toasts,
 * closeAPP or closeLoading. The disposable field links consecutive loads so each new subscription
 * replaces the last.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.MessageNoReadOfEachTypeBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.MessageNoReadOfEachTypeModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.MessageNoReadOfEachTypeView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class MessageNoReadOfEachTypePresenterImpl extends BasePresenter<MessageNoReadOfEachTypeView, LifecycleProvider>
        implements DefaultPresenter {
    private Default1Model workListModel = MessageNoReadOfEachTypeModelImpl.getInstance();

    private Context mcontext;

    private LifecycleProvider mLifecycleProvider;

    /**
     * Latest subscription of a load; null before the first OnDisposable call.
     */
    private Disposable disposable;

    public MessageNoReadOfEachTypePresenterImpl(MessageNoReadOfEachTypeView view, LifecycleProvider lifecycle,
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
                String brString = "";
                try {
                    // If reading fails, the stack trace is printed and parsing still runs on the
                    // initial text.
                    brString = responseBody.string();
                    LogUtils.d("responseBody:" + brString);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // This parse is not wrapped in a try block; a null result is handled by the
                // branches below.
                MessageNoReadOfEachTypeBean bean = MyGson.fromJson(mcontext, brString, MessageNoReadOfEachTypeBean.class);

                if (getView() != null) {
                    // Null is tested after the success check but before the code comparisons, so
                    // those comparisons only see a parsed bean. Example: retCode 5 shows the
                    // server message as a toast.
                    if (bean != null && bean.getRetCode() == 0) {
                        getView().requestSuccess(bean);
                    } else if (bean == null) {
                        getView().showToast("系统返回数据异常");
                    } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                        getView().closeAPP(bean.getRetMessage());
                    } else {
                        getView().showToast(bean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    // Shows the throwable's message field as the toast, then ends loading because
                    // OnCompleted is a separate callback.
                    getView().showToast(responeThrowable.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    //loading关闭
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // The earlier subscription goes to RxApiManager.cancel before the new one is
                // stored and registered.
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
