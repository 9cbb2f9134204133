/*
 * Sends an equipment request through the model from EquidelectModelImpl.getInstance() and reports
 * the SubmitCallBean reply to IEquipdelectView. load supplies an Observer that reads and logs the
 * body, parses it with MyGson, calls showSuccess for code 0, closes the app for codes 60 or 61 and
 * toasts the server message otherwise. The single disposable field holds the latest request
 * handle, so each new load passes the previous one to RxApiManager.cancel. All view calls are
 * skipped when getView() returns null.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EquidelectModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IEquipdelectView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * The type EquiDelect presenter.
 */
public class EquiDelectPresenterImpl extends BasePresenter<IEquipdelectView, LifecycleProvider> implements DefaultPresenter {
    private Default1Model workListModel = EquidelectModelImpl.getInstance();
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;
    private Disposable disposable;

    /**
     * 设备
     *
     * @param iView
     * @param maView
     * @param context
     */
    public EquiDelectPresenterImpl(IEquipdelectView iView, LifecycleProvider maView, Context context) {
        super(iView, maView);
        mLifecycleProvider = maView;
        mcontext = context;
    }


    /**
     * Implements DefaultPresenter.load by forwarding the map unchanged; only the Observer below
     * decides what the view shows.
     */
    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider,
            new Observer<ResponseBody>() {
                @Override
                public void OnSuccess(ResponseBody responseBody) {
                    String content = "";
                    try {
                        content = responseBody.string();
                        LogUtils.d("responseBody:" + content);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Parsing runs outside the try, so it also runs when reading failed and
                    // content is still the empty string set above.
                    SubmitCallBean info = MyGson.fromJson(mcontext, content, SubmitCallBean.class);

                    if (getView() != null) {
                        if (info != null && info.getRetCode() == 0) {
                            getView().showSuccess(info);
                        } else {
                            if (info == null) {
                                // Reached when parsing produced no bean, giving one generic
                                // message instead of a server message.
                                getView().showToast("系统返回数据异常");
                            } else {
                                if (info.getRetCode() == 60 || info.getRetCode() == 61) {
                                    getView().closeAPP(info.getRetMessage());
                                } else {
                                    getView().showToast(info.getRetMessage());
                                }
                            }
                        }
                    }
                }

                @Override
                public void OnFail(ExceptionHandle.ResponeThrowable error) {
                    if (getView() != null) {
                        // Shows the throwable's message field and closes loading; OnSuccess never
                        // closes it, leaving that to OnCompleted on the normal path.
                        getView().showToast(error.message);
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
                    // Previous handle is cancelled first, then the new one is stored and
                    // registered, so back-to-back loads keep only the latest request tracked.
                    RxApiManager.getInstance().cancel(disposable);
                    disposable = d;
                    RxApiManager.getInstance().add(d);
                }
            });
    }

    /**
     * Required by DefaultPresenter but empty, so this method cancels nothing.
     */
    @Override
    public void cancleLoad() {

    }

}
