/*
 * Loads statistics center detail data and passes the outcome to an
 * EquipmentStatisticsCenterInfoView. load hands the URL parameters and lifecycle provider to the
 * model along with an Observer. Its OnSuccess turns the response body into an
 * EquipmentStatisticsCenterInfoBean through MyGson and routes it by return code. Failure shows the
 * error text, and both failure and completion close the loading indicator. The disposable field
 * carries the latest subscription across load calls so a newer request replaces an older one in
 * RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EquipmentStatisticsCenterInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EquipmentStatisticsCenterInfoModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.EquipmentStatisticsCenterInfoView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class EquipmentStatisticsCenterInfoPresenterImpl extends BasePresenter<EquipmentStatisticsCenterInfoView, LifecycleProvider> implements DefaultPresenter {

    /**
     * Obtained from EquipmentStatisticsCenterInfoModelImpl.getInstance() in the constructor; load
     * calls it once per request.
     */
    private Default1Model workListModel;
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Only used as the first argument to MyGson.fromJson when parsing the response.
     */
    private Context mcontext;

    public EquipmentStatisticsCenterInfoPresenterImpl(EquipmentStatisticsCenterInfoView view, LifecycleProvider lifecycleProvider,Context context) {
        super(view,lifecycleProvider);
        this.workListModel= EquipmentStatisticsCenterInfoModelImpl.getInstance();
        this.mLifecycleProvider=lifecycleProvider;
        this.mcontext=context;
    }

    @Override
    public void load(HashMap<String, Object> urlparams) {
        workListModel.load(urlparams, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody){
                String data = "";
                // An IOException while reading is only printed; parsing still proceeds with data
                // left at its initial value.
                try {
                    data = responseBody.string();
                    LogUtils.d("responseBody:" + data);
                }catch (IOException e) {
                    e.printStackTrace();
                }

                EquipmentStatisticsCenterInfoBean bean = MyGson.fromJson(mcontext, data, EquipmentStatisticsCenterInfoBean.class);
                // The view reference can be null when the callback fires, so nothing is shown in
                // that case.
                if (getView() != null) {
                    // Null is tested only after the success branch fails, and the retCode branches
                    // below run only for a non-null bean. Example: code 0 goes to querySuccess, 60
                    // or 61 to closeAPP with retMessage, and any other code such as 3 shows
                    // retMessage in a toast.
                    if(bean!=null&&bean.getRetCode()==0){
                        getView().querySuccess(bean);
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
                // Shows the throwable's message field and closes loading, since OnSuccess leaves
                // the indicator open.
                if (getView() != null) {
                    getView().showToast(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                // Closes loading after a normal finish; the branches in OnSuccess do not close it.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Cancels whatever the previous load stored, then records and registers d, so the
                // field always points at the newest subscription; it is null before the first
                // call.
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
