/*
 * Sends the parameter map through the shared BluetoothMessageModelImpl instance, parses the
 * ResponseBody into a BluetoothMesBean and hands it to an IBluetoothView through
 * getReplennishCode. The anonymous Observer parses in OnSuccess, closes the loading state in
 * OnFail and OnCompleted, and records each new subscription in OnDisposable. The only state that
 * changes across calls is the disposable field. Each new subscription cancels the previous one
 * through RxApiManager before being stored and registered. All view calls are skipped while
 * getView() returns null.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.BluetoothMesBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.BluetoothMessageModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IBluetoothView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class BluetoothMesPresenterImpl extends BasePresenter<IBluetoothView, LifecycleProvider> implements DefaultPresenter {
    private Default1Model workListModel;
    /**
     * Null until the first load; afterwards it is the most recent subscription passed to
     * OnDisposable.
     */
    private Disposable disposable;
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;

    /**
     * The lifecycle provider goes to BasePresenter and is kept here too, so load can hand it to
     * the model.
     */
    public BluetoothMesPresenterImpl(IBluetoothView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        workListModel = BluetoothMessageModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        // The map goes to the model unchanged, and results come back only through these callbacks.
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
				// Stays null if responseBody.string() throws IOException, which routes the flow to
				// the fixed error toast.
				BluetoothMesBean bluetoothMessageBean = null;
                try {
                    String result = responseBody.string();
					bluetoothMessageBean = MyGson.fromJson(mcontext, result, BluetoothMesBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
					if (bluetoothMessageBean != null && bluetoothMessageBean.getRetCode() != 60 && bluetoothMessageBean.getRetCode() != 61) {
						// Every parsed bean other than 60/61 goes to the view, so the view
						// decides how to treat a non-zero code.
						getView().getReplennishCode(bluetoothMessageBean);

					} else if (bluetoothMessageBean == null) {
						getView().showToast("系统返回数据异常");

					} else {
						// Only codes 60 and 61 reach closeAPP, which receives the server's
						// retMessage. For example, a bean with retCode 61 is not passed to
						// getReplennishCode.
						if (bluetoothMessageBean.getRetCode() == 60 || bluetoothMessageBean.getRetCode() == 61) {
							getView().closeAPP(bluetoothMessageBean.getRetMessage());
						} else if (bluetoothMessageBean.getRetCode() == 103) {
							getView().showToast(bluetoothMessageBean.getRetMessage());
						}
					}
                }
            }
            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    getView().showToast(throwable.message);
                    // The failure path closes the loading state itself, in addition to the close
                    // in OnCompleted.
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
            public void OnDisposable(Disposable disposable) {
                // The earlier subscription is cancelled before the new one is stored, so a
                // repeated load keeps just one tracked request.
                RxApiManager.getInstance().cancel(BluetoothMesPresenterImpl.this.disposable);
                BluetoothMesPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    @Override
    public void cancleLoad() {
    }

}
