/*
 * Sends an equipment stock request through the model and passes the result to an IEquipDetailView.
 * load gives the model the URL parameters, the lifecycle provider and an Observer. OnSuccess reads
 * the body as text, parses it into an EquipStockBean with MyGson and picks one view call by return
 * code. OnFail and OnCompleted close the loading indicator. The disposable field lives on the
 * instance, so each new subscription replaces the one from the previous load.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EquipStockBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EquipStockModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IEquipDetailView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class EquipStockPresenterImpl extends BasePresenter<IEquipDetailView, LifecycleProvider> implements DefaultPresenter {

    /**
     * Taken from EquipStockModelImpl.getInstance() rather than built per presenter; load is its
     * only use here.
     */
    private Default1Model workListModel;
    private Disposable disposable;
    /**
     * Also handed to super; this copy is kept so load can pass it to the model.
     */
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;

    public EquipStockPresenterImpl(IEquipDetailView view, LifecycleProvider lifecycleProvider,Context context) {
        super(view,lifecycleProvider);
        this.workListModel= EquipStockModelImpl.getInstance();
        this.mLifecycleProvider=lifecycleProvider;
        this.mcontext=context;
    }

    @Override
    public void load(HashMap<String, Object> urlparams) {
        workListModel.load(urlparams, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody){
                String data = "";
                // If reading the body throws IOException, the stack trace is printed and parsing
                // still runs with data at its initial value.
                try {
                    data = responseBody.string();
                    LogUtils.d("responseBody:" + data);
                }catch (IOException e) {
                    e.printStackTrace();
                }

                EquipStockBean bean = MyGson.fromJson(mcontext, data, EquipStockBean.class);
                // getView() can return null by the time the response arrives, so every callback
                // checks it before touching the view.
                if (getView() != null) {
                    // The first branch needs a non-null bean with code 0, and the null branch runs
                    // before any other getRetCode call, so later branches never dereference null.
                    // Example: code 0 calls equipCommInfo, 60 or 61 calls closeAPP with
                    // retMessage, and 7 shows retMessage as a toast.
                    if(bean!=null&&bean.getRetCode()==0){
                        getView().equipCommInfo(bean);
                    }else if(bean==null){
                        getView().showToast("系统返回数据异常");
                    }else if(bean.getRetCode()==60||bean.getRetCode()==61){
                        getView().closeAPP(bean.getRetMessage());
                    }else{
                        getView().showToast(bean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                // OnSuccess never closes loading itself; that happens here on failure and in
                // OnCompleted.
                if (getView() != null) {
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
                // Cancels the subscription stored by the previous load before storing d, so only
                // the newest request stays registered with RxApiManager; on the first call the
                // field is still null.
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
