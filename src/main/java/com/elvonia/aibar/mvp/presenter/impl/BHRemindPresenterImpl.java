/*
 * Loads replenishment information through the singleton BHRemindModelImpl and hands the outcome to
 * an IReplenishmentView. load passes the map and lifecycle provider to the model with an anonymous
 * Observer. On success the body is read and parsed into a ReplenishmentBean inside one try block,
 * and the return code picks showInfo, closing the app or showView. The disposable field is shared
 * across calls, so every new subscription replaces the one recorded by the previous load.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ReplenishmentBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.BHRemindModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IReplenishmentView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class BHRemindPresenterImpl extends BasePresenter<IReplenishmentView, LifecycleProvider> implements DefaultPresenter {


    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;

    private Default1Model workListModel;
    /**
     * Holds the newest subscription, swapped in OnDisposable.
     */
    private Disposable disposable;

    public BHRemindPresenterImpl(IReplenishmentView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
        // Every presenter instance shares the same singleton model.
        workListModel = BHRemindModelImpl.getInstance();
    }


    @Override
    public void load(HashMap<String, Object> hashMap) {
        workListModel.load(hashMap,mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                ReplenishmentBean replenishmentBean = null;
                // Reading and parsing sit in one try block; an IOException leaves the bean null
                // and leads to the retry toast below, while other parser exceptions are not
                // caught.
                try {
                    String response = responseBody.string();
                    replenishmentBean = MyGson.fromJson(mcontext, response, ReplenishmentBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() !=null){

                    if (replenishmentBean != null ){
                        // Code 0 shows the data; codes 60 and 61 close the app with the server
                        // message.
                        if (replenishmentBean.getRetCode() == 0){
                            getView().showInfo(replenishmentBean);
                        } else if (replenishmentBean.getRetCode() == 60 || replenishmentBean.getRetCode() == 61)  {
                            getView().closeAPP(replenishmentBean.getRetMessage());

                        }else {
                            // Any other code calls showView with no message, so the server's text
                            // is not shown to the user on this path.
                            getView().showView();
                        }

                    }else {
                        // A null bean, from a failed read or an empty parse result, gets a fixed
                        // toast asking the user to retry.
                        getView().showToast("系统返回数据异常，请重试");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                // Shows the wrapped error message and closes the loading indicator, as OnSuccess
                // leaves that to OnCompleted.
                if (getView() !=null){
                    getView().showToast(throwable.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView() !=null){
                 getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                // Cancel the stored subscription, then overwrite the field and register the new
                // one; reversing the first two steps would leave the old request untracked.
                RxApiManager.getInstance().cancel(BHRemindPresenterImpl.this.disposable);
                BHRemindPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });

    }

    @Override
    public void cancleLoad() {

    }
}
