/*
 * Loads personal commodity data through the model from PersonageCommoditImpl.getInstance() and
 * drives an IPersonageCommoditView with it. load sends the caller's map, and the model replies on
 * an anonymous Observer. OnSuccess reads and parses the body inside one try block, so a read
 * failure skips parsing entirely. It then shows the data, calls closeAPP, calls showView, or
 * toasts an error. The disposable field holds the latest subscription across calls so that each
 * new request cancels the previous one through RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.PersonageCommodityBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.PersonageCommoditImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IPersonageCommoditView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class PersonageCommoditPersenterImpl extends BasePresenter<IPersonageCommoditView, LifecycleProvider> implements DefaultPresenter {

    private Default1Model workListModel;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Context needed by MyGson for parsing.
     */
    private Context mcontext;

    public PersonageCommoditPersenterImpl(IPersonageCommoditView baseview, LifecycleProvider lifecycleProvider, Context context) {
        super(baseview, lifecycleProvider);
        workListModel = PersonageCommoditImpl.getInstance();
        mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    /**
     * Subscription of the most recent load, replaced in OnDisposable.
     */
    private Disposable disposable;

    @Override
    public void load(HashMap<String, Object> map) {

        // The callbacks may run after the view is gone, so each checks getView() before use.
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String res = "";
                // Declared as Object, so each use below casts it to PersonageCommodityBean.
                // Parsing always produces that type or null.
                Object result = null;
                    try {
                        // Reading and parsing share one try, so if string() throws, fromJson never
                        // runs and result stays null. That ends in the toast below.
                        res = responseBody.string();
                        result = MyGson.fromJson(mcontext, res, PersonageCommodityBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                if (getView() != null) {
                    if (result != null) {

                        // Code 0 passes the bean to showInfo, and 60 or 61 send its message to
                        // closeAPP.
                        if (((PersonageCommodityBean)result).getRetCode() == 0) {
                            getView().showInfo((PersonageCommodityBean)result);
                        } else if (((PersonageCommodityBean)result).getRetCode() == 60 || ((PersonageCommodityBean)result).getRetCode() == 61) {
                            getView().closeAPP(((PersonageCommodityBean)result).getRetMessage());
                        } else {
                            // Any other code calls showView with no arguments, so the server
                            // message is not shown.
                            getView().showView();
                        }
                    } else {
                        // Reached when the body could not be read or parsing returned null.
                        getView().showToast("系统返回数据异常，请重试");
                    }
                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // Failure toasts the error message and closes loading.
                    getView().showToast(e.message);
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
                // Cancels the stored subscription through RxApiManager before storing and
                // registering the new one, so each load replaces the last.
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
