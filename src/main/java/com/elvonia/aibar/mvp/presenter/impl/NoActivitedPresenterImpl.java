/*
 * Asks the server for the not-activated info through NoActivitedModelImpl and routes the reply to
 * an INoActivitedView. load passes the params and the lifecycle provider to the model, along with
 * an anonymous Observer whose callbacks handle subscription, success, failure and completion.
 * OnSuccess reads the body as text and parses it into a NotTeamInfoBean. It then picks showInfo, a
 * toast or closeAPP from the retCode and the activated value. The disposable field is the only
 * state kept between calls, and it always points at the latest request's subscription.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.NotTeamInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.NoActivitedModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.INoActivitedView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class NoActivitedPresenterImpl extends BasePresenter<INoActivitedView, LifecycleProvider>
        implements DefaultPresenter {
    /**
     * Obtained once from NoActivitedModelImpl.getInstance() in the constructor and reused for
     * every load.
     */
    private Default1Model workListModel;
    /**
     * Subscription of the most recent request; OnDisposable cancels the old value before replacing
     * it.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;

    public NoActivitedPresenterImpl(INoActivitedView iLoginView, LifecycleProvider lifecycle, Context mcontext) {
        super(iLoginView, lifecycle);
        workListModel = NoActivitedModelImpl.getInstance();
        mLifecycleProvider = lifecycle;
        this.mcontext = mcontext;
    }

    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {



                // 获取json字符串
                String resString = "";
                // If reading fails, resString keeps its empty initial value and the code still
                // goes on to parsing.
                try {
                    resString = responseBody.string();

                    LogUtils.d("responseBody:" + resString);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                NotTeamInfoBean notTeamInfoBean = null;
                // Any exception from parsing is caught and logged with the raw text.
                // notTeamInfoBean stays null, so the branch below shows the data-error toast.
                try {
                    notTeamInfoBean = MyGson.fromJson(mcontext, resString,NotTeamInfoBean.class);

                } catch (Exception e) {
                    LogUtils.d("解析异常:" + resString);
                }



                // getView() is checked before any view call, so a reply that arrives when no view
                // is attached changes nothing.
                if (getView() != null) {
                    if (notTeamInfoBean != null && notTeamInfoBean.getRetCode() == 0) {
                        // A retCode of 0 is not enough on its own. For example, retCode 0 with an
                        // activated value that ToolUtil.isEmpty reports as empty gives the 暂无数据
                        // toast instead of showInfo.
                        if(!ToolUtil.isEmpty(notTeamInfoBean.getActivated())) {
                            getView().showInfo(notTeamInfoBean);
                        }else{
                            getView().showToast("暂无数据");
                        }
                    } else {
                        if (notTeamInfoBean == null){
                            getView().showToast("系统返回数据异常");
                        }else if(notTeamInfoBean.getRetCode() == 60 || notTeamInfoBean.getRetCode() == 61){
                            getView().closeAPP(notTeamInfoBean.getRetMessage());
                        } else{
                            getView().showToast(notTeamInfoBean.getRetMessage());
                        }
                    }
                }



            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                // The loading indicator is closed on failure and on completion, never in
                // OnSuccess.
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
                // cancel the previous request and track the new one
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
