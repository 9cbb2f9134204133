/*
 * Queries data through the model from GetOrganizationModelImpl.getInstance() and reports the
 * parsed GetOrganizationBean to a GetOrganizationView. load passes the map and the lifecycle
 * provider to the model with an Observer. OnSuccess reads and logs the body, parses it, and then
 * chooses among four outcomes: querySuccess for code 0, a data-error toast for a null bean,
 * closeAPP for 60 or 61, and otherwise a toast of the server message. OnFail and OnCompleted
 * dismiss loading, and OnDisposable keeps the tracked subscription current.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.GetOrganizationBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.GetOrganizationModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.GetOrganizationView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class GetOrganizationPresenterImpl extends BasePresenter<GetOrganizationView,LifecycleProvider> implements DefaultPresenter {
    /**
     * Model obtained from getInstance; load only forwards to it.
     */
    private Default1Model workListModel;
    /**
     * The most recent subscription from OnDisposable, cancelled once a newer one arrives.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Context used by MyGson.fromJson.
     */
    private Context mcontext;

    public GetOrganizationPresenterImpl(GetOrganizationView vi, LifecycleProvider lifecycle, Context context) {
        super(vi, lifecycle);
        this.mLifecycleProvider =lifecycle;
        this.mcontext = context;
        workListModel = GetOrganizationModelImpl.getInstance();
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map,mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // If reading the body throws, this empty default is still parsed below; a null
                // result then produces the data-error toast.
                String result="";
                try {
                    result=responseBody.string();
                    // Logged before parsing, so the raw text appears even when parsing later
                    // yields null.
                    LogUtils.d("responseBody:"+result);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                GetOrganizationBean response = MyGson.fromJson(mcontext,result,GetOrganizationBean.class);
                if (getView()!=null){
                    // Worked cases: retCode 0 calls querySuccess with the bean, 60 calls closeAPP,
                    // and 2 shows retMessage as a toast.
                    if (response!=null && response.getRetCode() == 0) {
                        getView().querySuccess(response);
                    } else {
                        if (response == null){
                            getView().showToast("系统返回数据异常");
                        } else{
                            // retCode 60/61 tells the client to close the app
                            if (response.getRetCode() == 60||response.getRetCode() == 61){
                                getView().closeAPP(response.getRetMessage());
                            }else {
                                getView().showToast(response.getRetMessage());
                            }
                        }
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                // Shows the handled exception's message and dismisses loading, which OnSuccess
                // never does.
                if (getView()!=null){
                    getView().showToast( e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView()!=null){
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Cancels the earlier tracked subscription before storing and registering the new
                // one.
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
