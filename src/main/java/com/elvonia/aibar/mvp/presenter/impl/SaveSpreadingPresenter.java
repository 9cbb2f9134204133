/*
 * Submits spreading data for a SaveSpreadingView and reports the result through separate success
 * and error views. It uses the same SaveRepModelImpl model as SaveRepPersenterImpl, and it also
 * parses the reply as a SubmitCallBean. Unlike that presenter, it logs the raw body and separates
 * success from other codes before calling the view. Callbacks skip all UI work when getView()
 * returns null, and OnDisposable keeps one stored request handle, replacing it through
 * RxApiManager on each load.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.SaveRepModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.SaveSpreadingView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class SaveSpreadingPresenter extends BasePresenter<SaveSpreadingView, LifecycleProvider> implements DefaultPresenter {
    private Default1Model workListModel;
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;
    private Disposable disposable;
    public SaveSpreadingPresenter(SaveSpreadingView view, LifecycleProvider lifecycle, Context mcontext) {
        super(view, lifecycle);
        // Same model as SaveRepPersenterImpl; only the handling of the reply differs.
        workListModel = SaveRepModelImpl.getInstance();
        this.mLifecycleProvider = lifecycle;
        this.mcontext = mcontext;
    }


    @Override
    public void load(HashMap<String,Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody response) {
                SubmitCallBean bean = null;
                try {
                    String string = response.string();
                    // The raw reply is logged before parsing, so it is visible in the log even
                    // when the bean ends up null.
                    LogUtils.e("string========"+string);
                    bean = MyGson.fromJson(mcontext, string, SubmitCallBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (bean != null) {
                        // retCode 0 goes to saveRep and 60 or 61 to closeAPP with the message. Any
                        // other code calls showView with the full bean; for example, a reply with
                        // retCode 5 lets the view read both the code and the message.
                        if (bean.getRetCode() == 0) {
                            getView().saveRep(bean);
                        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                            getView().closeAPP(bean.getRetMessage());
                        } else {
                            getView().showView(bean);
                        }
                    } else {
                        // Reached when reading the body threw IOException; the user sees a fixed
                        // retry message instead of a result.
                        getView().showToast("系统返回数据异常，请重试");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // The failure message comes from the exception, and loading is closed here
                    // because OnSuccess never runs on this path.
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
                // The old handle goes to RxApiManager.cancel before the new one is stored and
                // added, so a second submit replaces the first in this presenter's tracking.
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
