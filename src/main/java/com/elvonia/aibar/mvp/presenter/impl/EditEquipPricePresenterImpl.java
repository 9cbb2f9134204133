/*
 * Sends equipment price requests through the model from EditEquipPriceModelImpl.getInstance() and
 * turns each JSON reply into a call on the attached ICommodityPriceView. load and setRobotPrice
 * pass the caller's map and the lifecycle provider to the model method of the same name, along
 * with an Observer that reads the body, parses it with MyGson into a SubmitCallBean and branches
 * on its return code. Both observers share one disposable field, so starting either request hands
 * the previously stored handle to RxApiManager.cancel. Every view call is guarded by a null check
 * on getView(), so replies that arrive after the view is gone are dropped.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.Constance;
import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EditEquipPriceModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.ICommodityPriceView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 设备价格设置
 */

public class EditEquipPricePresenterImpl extends BasePresenter<ICommodityPriceView, LifecycleProvider> {
    private EditEquipPriceModelImpl defaultModel = EditEquipPriceModelImpl.getInstance();
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Latest request handle from either load or setRobotPrice; OnDisposable replaces it after
     * passing the old value to RxApiManager.cancel, so only the newest handle is kept here.
     */
    private Disposable disposable;


    /**
     * Instantiates a new EditEquipPricePresenterImpl.
     * 设置机器人价格
     */
    public EditEquipPricePresenterImpl(ICommodityPriceView iView, LifecycleProvider maView, Context context) {
        super(iView, maView);
        // Kept so both requests can be bound to the same lifecycle provider that the base class
        // received.
        mLifecycleProvider = maView;
        // Used only as the first argument to MyGson.fromJson when replies are parsed.
        mcontext = context;
    }

    /**
     * Sends the caller's map through the model's load; the reply is handled exactly like
     * setRobotPrice's, ending in callSucceed, closeAPP or a toast.
     */
    public void load(HashMap<String, Object> map) {
        defaultModel.load(map, mLifecycleProvider,
            new Observer<ResponseBody>() {
                @Override
                public void OnSuccess(ResponseBody responseBody) {
                    // Stays null if string() throws IOException, which sends the flow to the
                    // generic error toast below instead of the return-code checks.
                    SubmitCallBean info = null;
                    try {
                        // An OkHttp ResponseBody can be consumed only once, so the text is read
                        // into a local string before parsing.
                        String content = responseBody.string();
                        info = MyGson.fromJson(mcontext, content, SubmitCallBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (getView() != null) {
                        if (info != null) {
                            // Code 0 is success; 60 and 61 make the view close the app with the
                            // server's message; any other code, for example 5, only shows that
                            // message as a toast.
                            if (info.getRetCode() == 0) {
                                getView().callSucceed(info);
                            } else if (info.getRetCode() == 60 || info.getRetCode() == 61) {
                                getView().closeAPP(info.getRetMessage());
                            } else {
                                getView().showToast(info.getRetMessage());
                            }
                        } else {
                            getView().showToast("系统返回数据异常，请重试");
                        }
                    }
                }

                @Override
                public void OnFail(ExceptionHandle.ResponeThrowable error) {
                    // OnSuccess never closes the loading indicator, so it is closed here on
                    // failure and in OnCompleted otherwise.
                    if (getView() != null) {
                        getView().showToast(Constance.getMsgByException(error));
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
                    // The old handle is cancelled before the new one is stored and registered, so
                    // calling load twice quickly keeps only the second request tracked.
                    RxApiManager.getInstance().cancel(disposable);
                    disposable = d;
                    RxApiManager.getInstance().add(d);
                }
            });
    }

    /**
     * Same reply handling as load, but the map goes to the model's setRobotPrice and shares the
     * same disposable field.
     */
    public void setRobotPrice(HashMap<String, Object> map) {
        defaultModel.setRobotPrice(map, mLifecycleProvider,
                new Observer<ResponseBody>() {
                    @Override
                    public void OnSuccess(ResponseBody responseBody) {
                        SubmitCallBean info = null;
                        try {
                            String content = responseBody.string();
                            info = MyGson.fromJson(mcontext, content, SubmitCallBean.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (getView() != null) {
                            if (info != null) {
                                if (info.getRetCode() == 0) {
                                    getView().callSucceed(info);
                                } else if (info.getRetCode() == 60 || info.getRetCode() == 61) {
                                    getView().closeAPP(info.getRetMessage());
                                } else {
                                    getView().showToast(info.getRetMessage());
                                }
                            } else {
                                getView().showToast("系统返回数据异常，请重试");
                            }
                        }
                    }

                    @Override
                    public void OnFail(ExceptionHandle.ResponeThrowable error) {
                        if (getView() != null) {
                            getView().showToast(Constance.getMsgByException(error));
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
                        RxApiManager.getInstance().cancel(disposable);
                        disposable = d;
                        RxApiManager.getInstance().add(d);
                    }
                });
    }


}
