/*
 * Loads a list for an IEquipLocationView from the model returned by
 * EquipLocationModelImpl.getInstance(). load() hands the request map to the model, and the
 * anonymous Observer turns the ResponseBody into view calls. OnSuccess reads and logs the body,
 * parses it into EquipLocationBean with MyGson and the stored context, and routes by retCode. A
 * non-empty getPmsAgentList goes to showInfo, and other outcomes become the empty layout, a toast
 * or closeAPP. OnFail switches to layout state 2, and both OnFail and OnCompleted close loading.
 * OnDisposable cancels the previous subscription through RxApiManager before storing and
 * registering the new one.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EquipLocationBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EquipLocationModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IEquipLocationView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class EquipLocationPresenterImpl extends BasePresenter<IEquipLocationView, LifecycleProvider> implements DefaultPresenter {


    /**
     * Passed to the model on every load request.
     */
    private LifecycleProvider mLifecycleProvider;
    /**
     * Used only as the context argument for MyGson.fromJson.
     */
    private Context mcontext;
    /**
     * Newest subscription; null until the first OnDisposable call.
     */
    private Disposable disposable;

    public EquipLocationPresenterImpl(IEquipLocationView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    /**
     * Field initializer, run once per presenter right after the super constructor.
     */
    private Default1Model workListModel = EquipLocationModelImpl.getInstance();


    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // If reading throws, this initial value is still handed to the parser below.
                String text = "";
                try {
                    text = responseBody.string();
                    LogUtils.d("responseBody:" + text);
                } catch (IOException e) {

                    e.printStackTrace();
                }

                EquipLocationBean bean = MyGson.fromJson(mcontext, text, EquipLocationBean.class);
                if (getView() != null) {
                    // Example: retCode 0 with two agents calls showInfo with that list. Code 0
                    // with an empty list, or code 2, shows layout state 1.
                    if (bean != null && bean.getRetCode() == 0) {
                        if (!ToolUtil.isEmpty(bean.getPmsAgentList())) {
                            getView().showInfo(bean.getPmsAgentList());
                        } else {
                            getView().showlayout(1);
                        }
                    }else if(bean != null && bean.getRetCode()==2){
                        getView().showlayout(1);//暂无数据
                    }
                    else if (bean == null) {
                        // This is reached only when bean is null, because both earlier
                        // branches require a non-null bean.
                        getView().showToast("系统返回数据异常");
                    } else if(bean.getRetCode()==60||bean.getRetCode()==61){
                        // Example: retCode 60 or 61 calls closeAPP with retMessage, and any other
                        // code, say 8, toasts retMessage.
                        getView().closeAPP(bean.getRetMessage());
                    }  else {
                        getView().showToast(bean.getRetMessage());
                    }
                }
            }
            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // Failures show no toast; the view only changes to layout state 2 before
                    // loading is closed.
                    getView().showlayout(2);//加载失败

                    getView().closeLoading();

                }
            }

            @Override
            public void OnCompleted() {
                // OnSuccess does not close loading, so completion closes it here.
                if (getView() != null) {
                    getView().closeLoading();

                }
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                // Cancel the earlier subscription, then store and register this one, so the field
                // always refers to the newest request.
                RxApiManager.getInstance().cancel(EquipLocationPresenterImpl.this.disposable);
                EquipLocationPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    @Override
    public void cancleLoad() {

    }

}
