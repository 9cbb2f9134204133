/*
 * Requests bank card details through the shared card-info model and maps the parsed
 * BankCardInfoBean onto IAddCardInfoView. load passes the request map and lifecycle provider to
 * the model with an Observer. OnSuccess reads and parses the body, while OnFail and OnCompleted
 * close the loading indicator. OnDisposable keeps the newest subscription both in a field and in
 * RxApiManager. On success only the bean's PmsAgentInfo reaches the view, not the whole bean.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.BankCardInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.BankCardInfoModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IAddCardInfoView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class BankCardInfoPresenterImpl extends BasePresenter<IAddCardInfoView, LifecycleProvider> implements DefaultPresenter{
    /**
     * Singleton from BankCardInfoModelImpl that performs the request and reports back through the
     * Observer passed in load.
     */
    private Default1Model workListModel;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Context handed to MyGson.fromJson for each response.
     */
    private Context mcontext;
    /**
     * Latest subscription; OnDisposable cancels it through RxApiManager before storing the next
     * one.
     */
    private Disposable disposable;

    public BankCardInfoPresenterImpl(IAddCardInfoView iAddCardInfoView, LifecycleProvider lifecycleProvider, Context context) {
        super(iAddCardInfoView, lifecycleProvider);
        workListModel = BankCardInfoModelImpl.getInstance();
        mLifecycleProvider = lifecycleProvider;
        mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Stays null unless both reading and parsing succeed. Because the parse sits
                // inside the try, an IOException while reading ends in the fixed error toast
                // below.
                BankCardInfoBean mineBankCardBean = null;
                String s;
                try {
                    s = responseBody.string();
                    mineBankCardBean = MyGson.fromJson(mcontext, s, BankCardInfoBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The view can be null by the time the response arrives, so nothing is shown in
                // that case.
                if (getView() != null) {
                    if (mineBankCardBean == null) {
                        getView().showToast("系统返回数据异常");
                    } else {
                        // retCode 0 shows PmsAgentInfo, 60 and 61 share the closeAPP branch
                        // through fall-through, and every other code toasts the server's
                        // retMessage. For example, retCode 5 with message m results in
                        // showToast(m).
                        switch (mineBankCardBean.getRetCode()) {
                            case 0:
                                getView().showInfo(mineBankCardBean.getPmsAgentInfo());
                                break;
                            case 60:
                            case 61:
                                getView().closeAPP(mineBankCardBean.getRetMessage());
                                break;
                            default:
                                getView().showToast(mineBankCardBean.getRetMessage());
                                break;
                        }
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                // Shows the failure message and closes loading here, because the success branch
                // relies on OnCompleted for that.
                if (getView() != null) {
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
                // Hands the previous load's subscription to cancel, then stores and registers the
                // new one; on the first call the field is null.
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
