/*
 * Sends the parameter map through the shared BluetoothMacModelImpl instance, parses the
 * ResponseBody into a BluetoothIdBean and passes it to an IBluetoothView through getBlueToothId.
 * Unlike a retCode check, success here hinges on the bean's string cmdStatus, and retCode only
 * chooses which failure message to show. The anonymous Observer parses in OnSuccess, closes
 * loading in OnFail and OnCompleted, and swaps in each new subscription in OnDisposable. The
 * disposable field holds the latest subscription, which is cancelled through RxApiManager when the
 * next one arrives.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.BluetoothIdBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.BluetoothMacModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IBluetoothView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class BluetoothMacPresenterImpl extends BasePresenter<IBluetoothView, LifecycleProvider> implements DefaultPresenter {
    private Default1Model workListModel;
    /**
     * The latest subscription reported by OnDisposable; null until load has run once.
     */
    private Disposable disposable;
	/**
	 * Used only as the Context argument to MyGson.fromJson.
	 */
	private Context mcontext;
    private LifecycleProvider mLifecycleProvider;

    public BluetoothMacPresenterImpl(IBluetoothView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        workListModel = BluetoothMacModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
				// Stays null when the body cannot be read (IOException), which leads to the fixed
				// error toast.
				BluetoothIdBean bluetoothIdBean = null;
                try {
                    String result = responseBody.string();
					bluetoothIdBean = MyGson.fromJson(mcontext, result, BluetoothIdBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (getView() != null) {
					// Success is judged by cmdStatus equal to the string "0", not by retCode, and
					// this check comes first. A bean with cmdStatus "0" reaches getBlueToothId
					// even when its retCode is 60. Using "0".equals also tolerates a null
					// cmdStatus.
					if (bluetoothIdBean != null && "0".equals(bluetoothIdBean.getCmdStatus())) {
						getView().getBlueToothId(bluetoothIdBean);

					} else if (bluetoothIdBean == null) {
						getView().showToast("系统返回数据异常");

					} else {
						// When cmdStatus is not "0", retCode selects the reaction. A code of 60 or
						// 61 calls closeAPP, and 103 toasts retMessage. Anything else, for example
						// cmdStatus "1" with retCode 0, toasts cmdMsg instead.
						if (bluetoothIdBean.getRetCode() == 60 || bluetoothIdBean.getRetCode() == 61) {
							getView().closeAPP(bluetoothIdBean.getRetMessage());
						} else if (bluetoothIdBean.getRetCode() == 103) {
							getView().showToast(bluetoothIdBean.getRetMessage());
						} else {
							getView().showToast(bluetoothIdBean.getCmdMsg());
						}
					}
                }
            }
            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    getView().showToast(throwable.message);
                    // The failure path closes the loading state itself, just as OnCompleted does.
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
                // Cancelling the stored subscription before replacing it means only the newest
                // request stays registered with RxApiManager.
                RxApiManager.getInstance().cancel(BluetoothMacPresenterImpl.this.disposable);
                BluetoothMacPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    @Override
    public void cancleLoad() {
    }

}
