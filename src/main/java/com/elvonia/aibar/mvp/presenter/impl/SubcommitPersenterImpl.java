/*
 * Submits a request through SubcommitModelImpl and routes the parsed SubmitCallBean to
 * IHomeCommodityView according to its return code. load passes the map, the lifecycle provider and
 * a callback to the model. OnSuccess reads and parses the body, and the return code then picks
 * between opening the commodity, showing the view with a message, closing the app, or showing a
 * plain message. OnFail shows the failure message, and both OnFail and OnCompleted close the
 * loading indicator. The disposable field carries the current subscription across load calls.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.SubcommitModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IHomeCommodityView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class SubcommitPersenterImpl extends BasePresenter<IHomeCommodityView,LifecycleProvider> implements DefaultPresenter {
    private Disposable disposable;
    private Default1Model workListModel;
    /**
     * Passed only to MyGson.fromJson when parsing the response.
     */
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;
    public SubcommitPersenterImpl(IHomeCommodityView mvpView, LifecycleProvider provider, Context context) {
        super(mvpView, provider);
        workListModel = SubcommitModelImpl.getInstance();
        this.mLifecycleProvider = provider;
        this.mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                SubmitCallBean info = null;
                try {
                    // responseBody.string consumes the body, so it is read once into records
                    // before parsing.
                    String records = responseBody.string();
                    info = MyGson.fromJson(mcontext,records, SubmitCallBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (info != null) {
                        // Codes are checked in order: 0 opens the commodity, 2 calls showView then
                        // showToast, and 60 or 61 calls closeAPP; any other code, for example 5,
                        // only shows retMessage as a toast.
                        if(info.getRetCode() == 0){
                            getView().openCommodity(info);
                        }else if(info.getRetCode()==2){
                            getView().showView();
                            getView().showToast(info.getRetMessage());
                        }else if(info.getRetCode()==60||info.getRetCode()==61) {
                            getView().closeAPP(info.getRetMessage());
                        }else{
                            getView().showToast(info.getRetMessage());
                        }

                    } else {
                        // Reached when info is still null, for instance after the read above
                        // threw.
                        getView().showToast("系统返回数据异常，请重试");
                    }

                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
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
                // Cancels the subscription from the previous load before storing and registering
                // the new one, so only the newest request stays tracked in this field.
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
