/*
 * Loads the registered hotel list through HotelListModelImpl and switches an IHotelListView
 * between showing hotel entries and alternate layouts. The observer parses the body into a
 * HotelInfoBean. It then selects showInfo, showlayout(1), closeAPP or a toast from the return code
 * and whether the list has entries. A request failure selects showlayout(2) instead of a toast.
 * Completion and failure both close loading, and OnDisposable keeps the newest subscription
 * registered with RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.HotelInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.HotelListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IHotelListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class HotelListPresenterImpl extends BasePresenter<IHotelListView, LifecycleProvider> implements DefaultPresenter {
    private Default1Model workListModel;
    /**
     * Latest subscription, cancelled and replaced whenever a new one is reported.
     */
    private Disposable disposable;
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;

    public HotelListPresenterImpl(IHotelListView baseView,LifecycleProvider lifecycleProvider, Context mcontext) {
        super(baseView,lifecycleProvider);
        workListModel=HotelListModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }



    /**
     *
     *param map 请求网络参数
     */
    @Override
    public void load(HashMap<String,Object> map) {
        workListModel.load(map,mLifecycleProvider,new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responeBody) {
                // The empty default lets the parser run even if reading the body throws.
                String respone ="";
                try {
                   respone = responeBody.string();
                }catch (IOException e){
                    e.printStackTrace();
                }

                HotelInfoBean info = MyGson.fromJson(mcontext,respone,HotelInfoBean.class);
                if (getView() != null) {
                    // Order matters here. The explicit null test comes after this branch, so the
                    // short-circuit && is what keeps getRetCode from being called on a null bean.
                    if (info != null && info.getRetCode() == 0 ){
                        LogUtils.e("info===="+0);
                        // A successful response with an empty hotel list shows layout 1, the same
                        // layout used for return code 2.
                        if (!ToolUtil.isEmpty(info.getRegisterHotelMessage())){
                            getView().showInfo(info.getRegisterHotelMessage());
                        }else {
                             getView().showlayout(1);
                        }


                    } else if (info == null) {
                        getView().showToast("系统返回数据异常");
                    } else if (info.getRetCode() == 2){
                        getView().showlayout(1);
                    }else if (info.getRetCode() == 60 ||
                            info.getRetCode() == 61) {
                        // Codes 60 and 61 ask the view to close the app, showing the server
                        // message.
                        getView().closeAPP(info.getRetMessage());
                    } else {
                        getView().showToast(info.getRetMessage());
                    }

                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // Request failures show no toast. They switch to layout 2 and close loading.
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
                // Cancels the previous subscription, then stores and registers the new one.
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
