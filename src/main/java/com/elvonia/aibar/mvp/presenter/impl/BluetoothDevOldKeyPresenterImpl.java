/*
 * Sends the parameter map through the shared BluetoothDevOldKeyModelImpl instance, parses the
 * ResponseBody into a BluetoothOldkeyBean and hands it to an IBluetoothView through getDevOldKey.
 * The anonymous Observer parses in OnSuccess, closes the loading state in OnFail and OnCompleted,
 * and records each new subscription in OnDisposable. The disposable field keeps only the latest
 * subscription, and the old one is cancelled through RxApiManager before the new one is
 * registered. View calls run only while getView() is non-null.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.BluetoothOldkeyBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.BluetoothDevOldKeyModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IBluetoothView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class BluetoothDevOldKeyPresenterImpl extends BasePresenter<IBluetoothView, LifecycleProvider> implements DefaultPresenter {
	private Default1Model workListModel;
	/**
	 * Null before the first load; afterwards it holds the subscription most recently reported
	 * through OnDisposable.
	 */
	private Disposable disposable;
	private LifecycleProvider mLifecycleProvider;
	private Context mcontext;

	public BluetoothDevOldKeyPresenterImpl(IBluetoothView view, LifecycleProvider lifecycleProvider, Context context) {
		super(view, lifecycleProvider);
		workListModel = BluetoothDevOldKeyModelImpl.getInstance();
		this.mLifecycleProvider = lifecycleProvider;
		this.mcontext = context;
	}

	@Override
	public void load(HashMap<String, Object> map) {
		// The map is passed to the model as given; the presenter sees the outcome only through
		// this Observer.
		workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
			@Override
			public void OnSuccess(ResponseBody responseBody) {
				// Remains null if responseBody.string() throws IOException, so a read failure ends
				// in the fixed error toast below.
				BluetoothOldkeyBean bluetoothOldkeyBean = null;
				try {
					String result = responseBody.string();
					bluetoothOldkeyBean = MyGson.fromJson(mcontext, result, BluetoothOldkeyBean.class);
				} catch (IOException e) {
					e.printStackTrace();
				}

				// Only codes 60 and 61 are handled here, and they call closeAPP with the server's
				// retMessage. For example, retCode 61 never reaches getDevOldKey, while retCode 5
				// does.
				if (getView() != null) {
					if (bluetoothOldkeyBean != null && bluetoothOldkeyBean.getRetCode() != 60 && bluetoothOldkeyBean.getRetCode() != 61) {
						// Any parsed bean other than 60/61 is passed on, so the view must check
						// the code itself.
						getView().getDevOldKey(bluetoothOldkeyBean);
					} else if (bluetoothOldkeyBean == null) {
						getView().showToast("系统返回数据异常");
					} else {
						if (bluetoothOldkeyBean.getRetCode() == 60 || bluetoothOldkeyBean.getRetCode() == 61) {
							getView().closeAPP(bluetoothOldkeyBean.getRetMessage());
						}
					}
				}
			}

			@Override
			public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
				if (getView() != null) {
					getView().showToast(throwable.message);
					// Failures close the loading state here, and normal completion does so in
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
				// Cancel-then-replace keeps one tracked request per presenter, because a repeated
				// load removes the earlier subscription before adding the new one.
				RxApiManager.getInstance().cancel(BluetoothDevOldKeyPresenterImpl.this.disposable);
				BluetoothDevOldKeyPresenterImpl.this.disposable = disposable;
				RxApiManager.getInstance().add(disposable);
			}
		});
	}

	@Override
	public void cancleLoad() {
	}

}
