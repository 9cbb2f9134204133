/*
 * Sends the parameter map through the shared BluetoothMessageRJModelImpl instance, parses the
 * ResponseBody into a BluetoothMesBean and hands it to an IBluetoothView through
 * getReplennishCode. The anonymous Observer parses in OnSuccess, closes the loading state in
 * OnFail and OnCompleted, and records each new subscription in OnDisposable. The disposable field
 * is the only state that changes between calls. A new subscription first cancels the stored one
 * through RxApiManager, then replaces it and is registered. View calls happen only while getView()
 * is non-null.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.BluetoothMesBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.BluetoothMessageRJModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IBluetoothView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class BluetoothMesRJPresenterImpl extends BasePresenter<IBluetoothView, LifecycleProvider> implements DefaultPresenter {
    private Default1Model workListModel;
    /**
     * Null before load first runs; afterwards it is the latest subscription given to OnDisposable.
     */
    private Disposable disposable;
	private Context mcontext;
    private LifecycleProvider mLifecycleProvider;

    /**
     * The provider is passed to BasePresenter and also stored here for load to hand to the model.
     */
    public BluetoothMesRJPresenterImpl(IBluetoothView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        workListModel = BluetoothMessageRJModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
		this.mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        // The map is given to the model as is, and the outcome reaches this presenter only through
        // the Observer below.
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
				// Left null when reading the body throws IOException, so that case ends in the
				// fixed error toast.
				BluetoothMesBean bluetoothMessageBean = null;
                try {
                    String result = responseBody.string();
					bluetoothMessageBean = MyGson.fromJson(mcontext, result, BluetoothMesBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
					if (bluetoothMessageBean != null && bluetoothMessageBean.getRetCode() != 60 && bluetoothMessageBean.getRetCode() != 61) {
						// Any parsed bean other than 60/61 is passed on, so the view has to
						// inspect the code itself.
						getView().getReplennishCode(bluetoothMessageBean);

					} else if (bluetoothMessageBean == null) {
						getView().showToast("系统返回数据异常");

					} else {
						// Codes 60 and 61 call closeAPP with the server's retMessage. For example,
						// a bean with retCode 60 never reaches getReplennishCode, while one with
						// retCode 0 or 7 does.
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
                    // Failures close the loading state here, since normal completion closes it in
                    // OnCompleted.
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
                // Cancelling the previous subscription before storing the new one keeps only the
                // newest request registered with RxApiManager.
                RxApiManager.getInstance().cancel(BluetoothMesRJPresenterImpl.this.disposable);
                BluetoothMesRJPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    @Override
    public void cancleLoad() {
    }

}
