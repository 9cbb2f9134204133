/*
 * Loads message data through the model from MessageListModelImpl.getInstance and reports to a
 * MessageListView with requestSuccess or requestError. load gives the parameter map and the
 * lifecycle provider to the model along with an anonymous Observer. OnSuccess parses the reply
 * into MessageListBean. Every outcome other than code 0 calls requestError: with the bean when one
 * was parsed, or with null when none was or the transport failed. The disposable field holds the
 * last subscription, so each new one first passes the old one to RxApiManager.cancel.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.MessageListBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.MessageListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.MessageListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class MessageListPresenterImpl extends BasePresenter<MessageListView, LifecycleProvider>
        implements DefaultPresenter {
    private Default1Model workListModel = MessageListModelImpl.getInstance();

    private Context mcontext;

    private LifecycleProvider mLifecycleProvider;

    /**
     * Latest subscription of a load; null before the first OnDisposable call.
     */
    private Disposable disposable;

    public MessageListPresenterImpl(MessageListView view, LifecycleProvider lifecycle,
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
                    // If this read throws, only the stack trace is printed and parsing still runs
                    // below.
                    brString = responseBody.string();
                    LogUtils.d("responseBody:" + brString);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // This parse is not wrapped in a try block; a null result is handled by the
                // branches that follow.
                MessageListBean bean = MyGson.fromJson(mcontext, brString, MessageListBean.class);

                if (getView() != null) {
                    // Branch order matters: the null test comes second, so the code comparisons
                    // after it run only on a parsed bean. Example: retCode 61 calls
                    // requestError(bean) and then closeAPP with the server message.
                    if (bean != null && bean.getRetCode() == 0) {
                        getView().requestSuccess(bean);
                    } else if (bean == null) {
                        getView().requestError(null);
                        getView().showToast("系统返回数据异常");
                    } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                        getView().requestError(bean);
                        getView().closeAPP(bean.getRetMessage());
                    } else {
                        // Other codes call requestError with the bean and show no toast here.
                        getView().requestError(bean);
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    // Ends the spinner and rolls back a load-more page as for a failed answer,
                    // shows the throwable's message field as is, then closes loading here as well
                    // as in OnCompleted.
                    getView().requestError(null);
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
                // The old subscription goes to RxApiManager.cancel before the new one is stored
                // and registered, so only the newest load is tracked in this field.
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
