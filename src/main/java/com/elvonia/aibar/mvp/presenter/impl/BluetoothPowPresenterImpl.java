/*
 * Sends the parameter map through the shared BluetoothPowerModelImpl instance, parses the
 * ResponseBody into a SubmitCallBean and passes it to an IBluetoothView through blueToothPower.
 * The anonymous Observer parses in OnSuccess, closes the loading state in OnFail and OnCompleted,
 * and tracks each new subscription in OnDisposable. The disposable field holds only the latest
 * subscription, and the previous one is cancelled through RxApiManager before the swap. Results
 * are dropped whenever getView() returns null.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.BluetoothPowerModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IBluetoothView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class BluetoothPowPresenterImpl extends BasePresenter<IBluetoothView, LifecycleProvider> implements DefaultPresenter {
	private Default1Model workListModel;
	/**
	 * Null until the first load; afterwards it is the most recent subscription from OnDisposable.
	 */
	private Disposable disposable;
	private Context mcontext;
	private LifecycleProvider mLifecycleProvider;

	public BluetoothPowPresenterImpl(IBluetoothView view, LifecycleProvider lifecycleProvider, Context context) {
		super(view, lifecycleProvider);
		workListModel = BluetoothPowerModelImpl.getInstance();
		this.mLifecycleProvider = lifecycleProvider;
		this.mcontext = context;
	}

	@Override
	public void load(HashMap<String, Object> map) {
		// The map reaches the model unchanged; results come back only through these callbacks.
		workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
			@Override
			public void OnSuccess(ResponseBody responseBody) {
				// Stays null if responseBody.string() throws IOException, which leads to the fixed
				// error toast.
				SubmitCallBean submitCallBean = null;
				try {
					String result = responseBody.string();
					submitCallBean = MyGson.fromJson(mcontext, result, SubmitCallBean.class);
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (getView() != null) {
					if (submitCallBean != null && submitCallBean.getRetCode() != 60 && submitCallBean.getRetCode() != 61) {
						// Any parsed bean other than 60/61 reaches the view, so checking the
						// code is left to the view.
						getView().blueToothPower(submitCallBean);

					} else if (submitCallBean == null) {
						getView().showToast("系统返回数据异常");

					} else {
						// Only 60 and 61 are handled here, by calling closeAPP with the server's
						// retMessage. For example, retCode 60 skips blueToothPower, while retCode
						// 3 is passed on.
						if (submitCallBean.getRetCode() == 60 || submitCallBean.getRetCode() == 61) {
							getView().closeAPP(submitCallBean.getRetMessage());
						}
					}
				}
			}

			@Override
			public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
				if (getView() != null) {
					// The failure path closes the loading state itself, as OnCompleted does on
					// normal completion.
					getView().showToast(throwable.message);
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
				// Cancel-then-replace means a repeated load leaves only the newer subscription
				// tracked by RxApiManager.
				RxApiManager.getInstance().cancel(BluetoothPowPresenterImpl.this.disposable);
				BluetoothPowPresenterImpl.this.disposable = disposable;
				RxApiManager.getInstance().add(disposable);
			}
		});
	}

	@Override
	public void cancleLoad() {
	}

}
