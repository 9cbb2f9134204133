/*
 * Sends a team-info request through TeaminfoModelImpl and turns the JSON reply into calls on an
 * ITeaminfoView. load passes the caller's parameter map and the lifecycle provider to the model,
 * along with an anonymous Observer. OnSuccess reads the body as text, parses it into a
 * TeamListBean with MyGson, and picks a view call from retCode. OnFail switches the layout and
 * closes the loading indicator, and OnCompleted closes it after a reply. The latest request's
 * Disposable is kept in a field and registered with RxApiManager, and the one it replaces is
 * cancelled first.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.TeamListBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.TeaminfoModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ITeaminfoView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class TeamInfoPresenterImpl extends
        BasePresenter<ITeaminfoView, LifecycleProvider> implements
        DefaultPresenter {
    /**
     * Model that sends the request; load passes the map to it unchanged.
     */
    private Default1Model workListModel;
    /**
     * The same provider handed to the superclass, kept so load can pass it to the model.
     */
    private LifecycleProvider mLifecycleProvider;
    /**
     * Subscription of the most recent request, replaced in OnDisposable so that a new load cancels
     * the one before it.
     */
    private Disposable disposable;
    /**
     * Used only as the context argument of MyGson.fromJson.
     */
    private Context mcontext;

    public TeamInfoPresenterImpl(ITeaminfoView view,
                                 LifecycleProvider maActivityEvent, Context context) {
        super(view, maActivityEvent);
        this.workListModel = TeaminfoModelImpl.getInstance();
        this.mLifecycleProvider = maActivityEvent;
        this.mcontext = context;
    }

    @Override
    public void cancleLoad() {

    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider,
                new Observer<ResponseBody>() {
                    @Override
                    public void OnSuccess(ResponseBody responseBody) {
                        // Stays null when parsing throws, which sends the reply to the fixed error
                        // toast below.
                        TeamListBean teamList = null;
                        String s = "";
                        try {
                            // OkHttp reads the whole body into a string here; if that throws, s
                            // keeps its empty initial value.
                            s = responseBody.string();
                            LogUtils.d("responseBody:" + s);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Parsing has its own try block that catches any exception, so malformed
                        // JSON leaves teamList null instead of leaving OnSuccess.
                        try {
                            teamList = MyGson.fromJson(
                                    mcontext, s, TeamListBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Every view call is guarded because getView() may return null.
                        if (getView() != null) {
                            if (teamList != null) {
                                if (teamList.getRetCode() == 0) {
                                    // Code 0 with a non-empty activated value shows the team; code
                                    // 0 with an empty one shows layout 1 with the not-activated
                                    // count instead.
                                    if (!ToolUtil.isEmpty(teamList
                                            .getActivated())) {
                                        getView().showInfo(teamList);
                                    } else {
                                        getView()
                                                .setNotActivatedNum(
                                                        teamList.getNotActivatedNum());
                                        getView().showlayout(1);
                                    }
                                } else if (teamList.getRetCode() == 2) {
                                    getView().showlayout(1);
                                } else if (teamList.getRetCode() == 60
                                        || teamList.getRetCode() == 61) {
                                    // Codes 60 and 61 both close the app with the server's
                                    // message.
                                    getView().closeAPP(
                                            teamList.getRetMessage());
                                } else {
                                    // Any other code is shown to the user as the server's message.
                                    getView().showToast(
                                            teamList.getRetMessage());
                                }
                            }else {
                            	// A null bean, from a parse failure or a null parse result, gets a
                            	// fixed error toast.
                            	getView().showToast("系统返回数据异常!");
                            }
                        }
                    }

                    @Override
                    public void OnFail(
                            ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (getView() != null) {
                            // A failed request shows layout 2, not the layout 1 used for codes 0
                            // and 2.
                            getView().showlayout(2);
                            getView().closeLoading();
                        }

                    }

                    @Override
                    public void OnCompleted() {
                        if (getView() != null) {
                            // Closes loading after a reply; none of the OnSuccess branches do it
                            // themselves.
                            getView().closeLoading();
                        }
                    }

                    @Override
                    public void OnDisposable(Disposable d) {
                        // The old subscription is cancelled before the field is overwritten, so
                        // its reference is still at hand; the new one is then registered with
                        // RxApiManager.
                        RxApiManager.getInstance().cancel(disposable);
                        disposable = d;
                        RxApiManager.getInstance().add(d);

                    }
                });

    }

}
