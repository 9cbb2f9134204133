/*
 * Builds the home page from a list of response bodies that the model delivers in one callback. The
 * entry at index 0 is parsed as RHomePayBean and the entry at index 1 as VersionUpResponseBean,
 * and both are set on one RHomePageBean. That bean goes to the view through getSucceed after the
 * loop even if a part failed to read or parse. Failures toast the error text and close loading,
 * completion closes loading, and OnDisposable keeps the latest subscription in the disposable
 * field.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.RHomePageBean;
import com.elvonia.aibar.entity.RHomePayBean;
import com.elvonia.aibar.entity.VersionUpResponseBean;
import com.elvonia.aibar.mvp.model.DefaultModel;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.RHomePageModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IRHomePageView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 首页
 */
public class RHomePagePresenterImpl extends BasePresenter<IRHomePageView,LifecycleProvider> implements DefaultPresenter {
    private LifecycleProvider mLifecycleProvider;
    /**
     * OnSuccess relies on the list order this model returns: index 0 payment data, index 1 version
     * data.
     */
    private DefaultModel workListModel;
    private Disposable disposable;
    private Context mcontext;

    public RHomePagePresenterImpl(IRHomePageView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        this.workListModel= RHomePageModelImpl.getInstance();
        this.mLifecycleProvider=provider;
        this.mcontext=context;
    }


    @Override
    public void load(HashMap<String, Object> param) {
        workListModel.load(param, mLifecycleProvider, new Observer<List<ResponseBody>>() {
            @Override
            public void OnSuccess(List<ResponseBody> responseBodys) {
                // Created before the loop so a short list still yields a bean; a list of size 1,
                // for example, sets only the payment part and setVersionUpResponseBean is never
                // called.
                RHomePageBean homePageBean = new RHomePageBean();
                LogUtils.e("homePageBean" + responseBodys.size());
                // Entries after index 1 are never read.
                for (int i = 0; i < responseBodys.size(); i++) {
                    ResponseBody responseBody = responseBodys.get(i);
                    if(responseBody!=null){
                        // If reading throws, result keeps this initial value and parsing still
                        // runs; a parse failure is caught on its own and the part is set as null.
                        String result = "";
                        if (i == 0) {
                            try {
                                result = responseBody.string();
                                LogUtils.e("homepage===" + i);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            RHomePayBean homePayBean = null;
                            try {
                                // Catches any Exception, not only IOException, so a malformed body
                                // gives a null part instead of ending the loop early.
                                homePayBean = MyGson.fromJson(mcontext, result, RHomePayBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            homePageBean.setHomePayBean(homePayBean);
                        } else if (i == 1) {
                            try {
                                result = responseBody.string();
                                LogUtils.e("homepage===" + i);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            VersionUpResponseBean versionBean = null;
                            try {
                                versionBean = MyGson.fromJson(mcontext, result, VersionUpResponseBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            homePageBean.setVersionUpResponseBean(versionBean);

                        }
                    }else if (getView() != null) {
                        getView().showToast("系统返回数据异常");

                    }
                }
                // Unlike the single-response presenters in this package, no return code is checked
                // here; each part is handed over as parsed.
                if (getView() != null) {
                    getView().getSucceed(homePageBean);
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().showToast(responeThrowable.message);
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
                // Cancels the subscription stored by an earlier call, stores the new one and
                // registers it with RxApiManager.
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
