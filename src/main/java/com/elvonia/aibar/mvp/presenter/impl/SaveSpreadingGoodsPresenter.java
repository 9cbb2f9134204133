/*
 * Loads commodity data for a SaveSpreadingGoodsView through the HomeCommodityModelImpl model and
 * parses the reply as a HomeCommodityBean. load wires an anonymous Observer that turns the parsed
 * bean into one of three view calls, chosen by retCode. Its failure and completion paths close the
 * loading indicator. Every callback checks getView() before touching the view, so a reply that
 * arrives while getView() returns null is dropped.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.HomeCommodityBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.HomeCommodityModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.SaveSpreadingGoodsView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class SaveSpreadingGoodsPresenter extends BasePresenter<SaveSpreadingGoodsView, LifecycleProvider> implements DefaultPresenter {
    private HomeCommodityModelImpl workListModel;
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;
    private Disposable disposable;
    public SaveSpreadingGoodsPresenter(SaveSpreadingGoodsView view, LifecycleProvider lifecycle, Context mcontext) {
        super(view, lifecycle);
        // The model is held as the concrete HomeCommodityModelImpl, so load calls that class's own
        // load method.
        workListModel = HomeCommodityModelImpl.getInstance();
        this.mLifecycleProvider = lifecycle;
        this.mcontext = mcontext;
    }


    @Override
    public void load(HashMap<String,Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody response) {
                HomeCommodityBean bean = null;
                try {
                    // The body is read once into a string; an IOException here leaves bean null.
                    String string = response.string();
                    bean = MyGson.fromJson(mcontext, string, HomeCommodityBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (bean != null) {
                        // retCode 0 shows the commodity and 60 or 61 go to closeAPP. Any other
                        // code opens a dialog that gets both the code and the message, so the view
                        // can react to each code differently.
                        if(bean.getRetCode() == 0){
                            getView().showCommodity(bean);
                        }else if(bean.getRetCode() == 60 || bean.getRetCode() == 61){
                            getView().closeAPP(bean.getRetMessage());
                        }else{
                            getView().showDialog(bean.getRetCode(),bean.getRetMessage());
                        }
                    }else{
                        // A null bean means the body could not be read, and the user only sees a
                        // fixed retry message.
                        getView().showToast("系统返回数据异常，请重试");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // The error's message is shown, and loading is closed here as well as in
                    // OnCompleted.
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

            }
        });
    }

    @Override
    public void cancleLoad() {

    }
}
