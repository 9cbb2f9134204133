/*
 * Sends a Bluetooth revert request through the shared BluetoothRevertModelImpl instance and routes
 * the parsed BluetoothRevertBean to the view. load passes the option map and lifecycle provider to
 * the model along with an Observer whose callbacks the model invokes. The success path branches on
 * retCode rather than on a status string, and can close the whole app. Failure shows the error and
 * closes loading, completion closes loading, and each new Disposable replaces the one tracked in
 * RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.BluetoothRevertBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.BluetoothRevertModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IBluetoothView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class BluetoothRevertPresenterImpl extends BasePresenter<IBluetoothView, LifecycleProvider> implements DefaultPresenter {


    private Default1Model workListModel;
    /**
     * Latest request's Disposable; it is shared across load calls on this presenter, so a new
     * request cancels the one before it.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Passed only to MyGson.fromJson when parsing the reply.
     */
    private Context mcontext;


    public BluetoothRevertPresenterImpl(IBluetoothView mView, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(mView, lifecycleProvider);
        workListModel = BluetoothRevertModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;

    }


    @Override
    public void load(HashMap<String, Object> option) {
        workListModel.load(option, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {

                String str = null;
                BluetoothRevertBean mBean = null;
                // If reading the body throws IOException, mBean stays null and falls to the fixed
                // error toast below.
                try {
                    str = responseBody.string();
                    mBean = MyGson.fromJson(mcontext, str, BluetoothRevertBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Replies that arrive with no view attached are ignored.
                if (getView() != null) {
                    // A parsed bean goes to revertBlueToothId unless its retCode is 60 or 61,
                    // which closes the app instead.
                    if (mBean == null) {
                        getView().showToast("系统返回数据异常");
                    } else if (mBean.getRetCode() == 60 || mBean.getRetCode() == 61) {
                        // retMessage from the reply is the text closeAPP receives; for example,
                        // retCode 61 ends here.
                        getView().closeAPP(mBean.getRetMessage());
                    } else {
                        // Any other retCode, for example 0, reaches the view with the whole bean,
                        // whatever its other fields say.
                        getView().revertBlueToothId(mBean);
                    }


                }
            }


            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {

                // The loading indicator is closed on failure here; on success OnCompleted closes
                // it.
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

                // cancel the previous request before tracking the new one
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
