/*
 * Loads a paged equipment list for an IEquipListView. load() passes the request map to the model
 * from EquiListModelImpl.getInstance(), and the anonymous Observer turns the raw ResponseBody into
 * view calls. OnSuccess reads the body as text, parses it into EquipListBean with MyGson and the
 * stored context, and picks a view method by retCode. OnFail and OnCompleted close the loading
 * indicator. OnDisposable keeps the newest subscription in a field, so each new load first hands
 * the previous one to RxApiManager.cancel.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EquipListBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EquiListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IEquipListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class EquiListPresenterImpl extends BasePresenter<IEquipListView, LifecycleProvider> implements DefaultPresenter {


    /**
     * Stored for reuse by every load call, which passes it to the model with each request.
     */
    private LifecycleProvider mLifecycleProvider;
    /**
     * Only used as the context argument to MyGson.fromJson when a response is parsed.
     */
    private Context mcontext;
    /**
     * Subscription of the most recent load. It is null until OnDisposable first runs and is
     * overwritten on every later load.
     */
    private Disposable disposable;

    public EquiListPresenterImpl(IEquipListView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    /**
     * This is a field initializer, so it runs once per presenter, right after the super
     * constructor and before the constructor body.
     */
    private Default1Model workListModel = EquiListModelImpl.getInstance();

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // If reading the body throws, text keeps this initial value and is still handed to
                // the parser below.
                String text = "";
                try {
                    // OkHttp's ResponseBody.string() consumes the body, so it can be read only
                    // once.
                    text = responseBody.string();

                    LogUtils.d("responseBody:" + text);
                } catch (IOException e) {

                    e.printStackTrace();
                }
                EquipListBean bean = MyGson.fromJson(mcontext, text, EquipListBean.class);
                if (getView() != null) {
                    if (bean != null) {
                        // The getTransferPerm value reaches the view for every parsed bean,
                        // whatever its retCode.
                        getView().showHB(bean.getTransferPerm());

                        // Example: retCode 0 with a non-empty list calls showList with
                        // totalPageSize. Code 0 with an empty list, or code 2, shows layout state
                        // 1. Code 60 or 61 calls closeAPP with retMessage, and any other code, say
                        // 5, toasts retMessage.
                        if (bean.getRetCode() == 0) {

                            if (!ToolUtil.isEmpty(bean.getPmsEquipmentList())) {
                                getView().showList(bean.getPmsEquipmentList(), bean.getTotalPageSize());
                            } else {
                                getView().showlayout(1);//暂无数据
                            }
                        } else if (bean.getRetCode() == 2) {
                            getView().showlayout(1);//暂无数据

                        } else if(bean.getRetCode()==60||bean.getRetCode()==61){
                            getView().closeAPP(bean.getRetMessage());
                        }
                        else {
                            getView().showToast(bean.getRetMessage());
                        }

                    } else {
                        getView().showToast("系统返回数据异常");
                    }
                }
            }

            // No toast on failure: the view only switches to layout state 2 and closes loading.
            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().showlayout(2);//加载失败
                    getView().closeLoading();
                }
            }

            // OnSuccess leaves the loading indicator open, so this callback and OnFail are where
            // it gets closed.
            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            // The old subscription is cancelled before the new one is stored and registered, so
            // the field always refers to the newest request.
            @Override
            public void OnDisposable(Disposable disposable) {
                RxApiManager.getInstance().cancel(EquiListPresenterImpl.this.disposable);
                EquiListPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    @Override
    public void cancleLoad() {

    }
}
