/*
 * Loads replenishment data through the shared ReplenishmentImpl model and reports it to
 * IReplenishmentView. load's Observer reads and parses the body inside one try, so a read failure
 * leaves the bean null and ends in the retry toast. retCode 0 passes the bean to showInfo, 60 or
 * 61 close the app with the server message, and any other code calls showView. A network failure
 * toasts errorMsg.message, and loading is closed in OnFail and OnCompleted.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ReplenishmentBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ReplenishmentImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IReplenishmentView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 *
 * 描述：补货数据查询
 */

public class ReplenishmentPresenterImpl extends BasePresenter<IReplenishmentView, LifecycleProvider>
        implements DefaultPresenter {
    private Context mcontext;
    /**
     * Held as Default1Model, so load is the only model call reachable from this presenter.
     */
    private Default1Model workListModel = ReplenishmentImpl.getInstance();
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;


    public ReplenishmentPresenterImpl(IReplenishmentView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext=context;
    }

    @Override
    public void load(HashMap<String, Object> hashMap) {
        workListModel.load(hashMap, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody t) {
                ReplenishmentBean object = null;
                try {
                    // Reading and parsing share the try, so an IOException skips parsing and
                    // leaves object null.
                    String responseBody = t.string();
                    object = MyGson.
                            fromJson(mcontext,
                                    responseBody,
                                    ReplenishmentBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }


                if (getView()!=null){
                    if (object != null) {
                        if (object.getRetCode() == 0) {
                            getView().showInfo(object);
                        } else {
                            if (object.getRetCode() == 60 || object.getRetCode()==61) {
                                getView().closeAPP(object.getRetMessage());
                            } else {
                                // Any other non-zero code, retCode 2 for example, calls showView
                                // without showing the server message.
                                getView().showView();
                            }
                        }
                    } else {

                        // Reached whenever object is still null after the try, whether from a read
                        // failure or from parsing.
                        getView().showToast("系统返回数据异常，请重试");
                    }
                }



            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable errorMsg) {
                if (getView() != null) {
                    getView().showToast(errorMsg.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    // OnSuccess never closes loading, so on the success path the indicator is
                    // closed here.
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Cancel-then-add keeps only the latest request's disposable registered for this
                // presenter.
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
