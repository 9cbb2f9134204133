/*
 * Sends a save request for an IHomeCommodityView and reports the server's answer. load passes the
 * map to the model from SaveRepModelImpl.getInstance(), and the Observer parses the reply into a
 * SubmitCallBean. Apart from codes 60 and 61, every retCode goes to saveRep, so the view must tell
 * success from a rejected save by itself. All callbacks skip the view when getView() is null, and
 * OnDisposable swaps the stored request handle through RxApiManager.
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
import com.elvonia.aibar.mvp.view.IHomeCommodityView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class SaveRepPersenterImpl extends BasePresenter<IHomeCommodityView, LifecycleProvider> implements DefaultPresenter {
    private Default1Model workListModel;
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Handle of the most recent save request; the next load cancels it through RxApiManager before
     * storing its own.
     */
    private Disposable disposable;
    public SaveRepPersenterImpl(IHomeCommodityView view, LifecycleProvider lifecycle,Context mcontext) {
        super(view, lifecycle);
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
                    // The body is read once into a string; if that throws IOException, bean stays
                    // null and the user gets the fixed retry toast.
                    String string = response.string();
                    bean = MyGson.fromJson(mcontext, string, SubmitCallBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (bean != null) {
                        // Only 60 and 61 are singled out, and they go to closeAPP with the server
                        // message; a reply with retCode 0 or any other value reaches saveRep with
                        // the whole bean.
                        if(bean.getRetCode() == 60 || bean.getRetCode() == 61){
                            getView().closeAPP(bean.getRetMessage());
                        }else{
                            getView().saveRep(bean);
                        }
                    }else{
                        getView().showToast("系统返回数据异常，请重试");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // Failure shows the exception's message and also closes loading, because this
                    // path does not go through OnSuccess.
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
                // Cancel the earlier handle first, then keep and register the new one, so only the
                // latest save stays tracked by this presenter.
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
