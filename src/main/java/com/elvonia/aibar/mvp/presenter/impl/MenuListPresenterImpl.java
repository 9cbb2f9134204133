/*
 * Fetches a menu list through the model from MenuListModelImpl.getInstance and turns the reply
 * into calls on an IMenuListView. load hands the caller's parameter map and the lifecycle provider
 * to the model along with an anonymous Observer, and the model then calls that observer back.
 * OnSuccess reads the body as text, parses it into MenuListInfoBean and branches on the return
 * code. The disposable field carries each load's subscription into the next OnDisposable call, so
 * a newer load passes the older one to RxApiManager.cancel.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.MenuListInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.MenuListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IMenuListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class MenuListPresenterImpl extends BasePresenter<IMenuListView, LifecycleProvider>
        implements DefaultPresenter {
    private Default1Model workListModel = MenuListModelImpl.getInstance();

    private Context mcontext;

    private LifecycleProvider mLifecycleProvider;

    /**
     * Subscription of the most recent load on this presenter; null until the first OnDisposable
     * call, then replaced on each later one.
     */
    private Disposable disposable;

    public MenuListPresenterImpl(IMenuListView view, LifecycleProvider lifecycle,
                                 Context context) {
        super(view, lifecycle);
        // Kept here as well as in the base class because load passes it to the model on every
        // call.
        this.mLifecycleProvider = lifecycle;
        mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // If reading the body throws, the stack trace is printed and parsing still runs on
                // the initial text.
                String brString = "";
                try {
                    brString = responseBody.string();
                    LogUtils.d("responseBody:" + brString);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                MenuListInfoBean bean = null;
                // A parse exception is caught and leaves bean null, which leads to the generic
                // data-error toast below.
                try {
                    bean = MyGson.fromJson(mcontext, brString, MenuListInfoBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The whole branch is skipped once the view is gone, so a late reply changes
                // nothing on screen. Example: retCode 0 with an empty list shows layout 1, which
                // is the same layout that retCode 2 shows.
                if (getView() != null) {
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            if (!ToolUtil.isEmpty(bean.getMenusOrContents())) {
                                //菜单列表
                                getView().showInfo(bean.getMenusOrContents());
                            } else {
                                getView().showlayout(1);
                            }
                        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                            // Return codes 60 and 61 pass the server message to closeAPP instead
                            // of showing a toast.
                            getView().closeAPP(bean.getRetMessage());
                        } else if (bean.getRetCode() == 2) { //没有数据
                            getView().showlayout(1);
                        } else {
                            // Any other code, including negative ones, shows the server message as
                            // a toast.
                            getView().showToast(bean.getRetMessage());
                        }
                    } else {
                        getView().showToast("系统返回数据异常!");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    // A transport failure shows layout 2 rather than a toast, and it ends loading
                    // here because OnCompleted is a separate callback.
                    getView().showlayout(2);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    //loading关闭
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // The previous load's subscription goes to RxApiManager.cancel before the new one
                // is stored and registered, so only the newest load stays tracked in this field.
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
