/*
 * Loads data through the Default1Model obtained from RedPacketPoenModel.getInstance(), logs the
 * raw response, parses it into EquipListBean and picks one of three view callbacks by retCode. A
 * request failure only closes the loading indicator and sends no message to the view. A single
 * disposable field keeps the latest subscription and hands the previous one to
 * RxApiManager.cancel.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EquipListBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.RedPacketPoenModel;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.RedPacketPoenView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class RedPacketOpenPresenter extends BasePresenter<RedPacketPoenView, LifecycleProvider> implements DefaultPresenter {
    private LifecycleProvider mLifecycleProvider;
    private Default1Model workListModel = RedPacketPoenModel.getInstance();
    private Disposable disposable;
    private Context mcontext;

    public RedPacketOpenPresenter(RedPacketPoenView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        mLifecycleProvider = lifecycleProvider;
        mcontext = context;
    }

    /**
     * Has an empty body; in-flight requests are only touched when the next load's OnDisposable
     * passes the stored subscription to RxApiManager.cancel.
     */
    @Override
    public void cancleLoad() {

    }

    @Override
    public void load(HashMap<String, Object> parameter) {
        workListModel.load(parameter, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // If string() throws, this empty initial value is what MyGson.fromJson receives,
                // and its result still drives the branches below.
                String responseBody1 = "";
                try {
                    responseBody1 = responseBody.string();
                    LogUtils.d("responseBody:"+responseBody1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                EquipListBean model = MyGson.fromJson(mcontext, responseBody1, EquipListBean.class);
                if(getView() != null){
                    // retCode 0 shows the data, and 60 or 61 makes the view call closeAPP with
                    // retMessage. Anything else, for example 5, goes to erroRedPacket.
                    if(model != null&&model.getRetCode()==0){
                        getView().showRedPacket(model);
                    }else if(model != null&&(model.getRetCode()==60||model.getRetCode()==61)){
                        getView().closeAPP(model.getRetMessage());
                    }else {
                        // This branch also receives a null model when parsing yields nothing, so
                        // erroRedPacket must accept null.
                        getView().erroRedPacket(model);
                    }
                }
            }
            // Unlike the success path, this handler closes loading directly and shows nothing
            // about the failure.
            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if(getView() != null){
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if(getView() != null){
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable disposable1) {
                RxApiManager.getInstance().cancel(RedPacketOpenPresenter.this.disposable);
                RedPacketOpenPresenter.this.disposable = disposable1;
                RxApiManager.getInstance().add(disposable1);
            }
        });
    }
}
