/*
 * Fetches the replenisher list through the shared ReplenisherListModelImpl instance and maps the
 * reply onto IReplenishListView. load hands the query map and lifecycle provider to the model. The
 * anonymous Observer then reads the raw body, parses it with MyGson into ReplenisherListBean and
 * picks a view action from retCode. A network failure shows layout 2. The loading indicator is
 * closed in OnFail and OnCompleted, never in OnSuccess.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ReplenisherListBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ReplenisherListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IReplenishListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ReplenisherListPresenterImpl extends BasePresenter<IReplenishListView, LifecycleProvider>
        implements DefaultPresenter{
    private Context mcontext;
    /**
     * Obtained through getInstance, so every presenter of this class calls the same model object;
     * only its Default1Model load method is used here.
     */
    private Default1Model workListModel = ReplenisherListModelImpl.getInstance();
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;

    public ReplenisherListPresenterImpl(IReplenishListView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext=context;
    }

    @Override
    public void load(HashMap<String, Object> hashMap) {
        workListModel.load(hashMap, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody t) {
                String responseBody = "";

                try {
                    // An OkHttp body can be consumed only once, so the text is kept in a local and
                    // used both for the log line and for parsing. If reading throws, parsing still
                    // runs on the initial value.
                    responseBody = t.string();
                    LogUtils.d("responseBody:" + responseBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                ReplenisherListBean object = MyGson.
                        fromJson(mcontext,
                                responseBody,
                                ReplenisherListBean.class);
                // The reply may arrive after the screen is gone, so every branch sits behind this
                // check; with a null view the result is dropped.
                if (getView() != null){
                    if (object != null && object.getRetCode()==0) {
                        // Two different cases reach showlayout(1): retCode 0 with an empty or
                        // missing pmsAgentList, and retCode 2 further down.
                        if (!ToolUtil.isEmpty(object.getPmsAgentList())) {
                            getView().showInfo(object.getPmsAgentList());
                        } else {
                            getView().showlayout(1);
                        }
                    } else {
                        if (object == null) {
                            getView().showToast("系统返回数据异常");
                        } else if (object.getRetCode() == 2) {
                            getView().showlayout(1);
                        } else if (object.getRetCode() == 60 || object.getRetCode()==61) {
                            getView().closeAPP(object.getRetMessage());
                        } else {
                            getView().showToast(object.getRetMessage());
                        }
                    }
                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable errorMsg) {
                if (getView() != null) {
                    // A failure switches to layout 2, kept apart from the layout 1 used for empty
                    // results, and closes loading itself.
                    getView().showlayout(2);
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
                // The previous disposable is handed to RxApiManager.cancel before the new one is
                // stored and added, so this presenter keeps a single request slot and a new load
                // replaces the one tracked before. On the first call the field is still null.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    @Override
    public void cancleLoad() {

    }
}
