/*
 * Loads address info for an ICompleteOrderView. load hands the request map and the lifecycle
 * provider to the model from CorderInfoModelImpl. Its Observer logs the body, parses it into
 * OrderAddressInfoBean through MyGson and picks a view call from retCode. On failure the view
 * switches to layout 2 and closes loading. On each subscription, the previous Disposable is
 * cancelled through RxApiManager and the new one is registered.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.OrderAddressInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CorderInfoModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ICompleteOrderView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class CorderInfoPresenterImpl extends
		BasePresenter<ICompleteOrderView, LifecycleProvider>implements DefaultPresenter {
	private LifecycleProvider mLifecycleProvider;
	/**
	 * Typed as the Default1Model interface, and load is the only model call made here.
	 */
	private Default1Model workListModel;
	private Disposable disposable;
	private Context mcontext;

	public CorderInfoPresenterImpl(ICompleteOrderView view, LifecycleProvider lifecycleProvider, Context context) {
		super(view, lifecycleProvider);
		this.workListModel = CorderInfoModelImpl.getInstance();
		this.mLifecycleProvider = lifecycleProvider;
		mcontext = context;
	}

	@Override
	public void load(HashMap<String, Object> map) {
		workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
			@Override
			public void OnSuccess(ResponseBody responseBody) {
				OrderAddressInfoBean bean = null;
				// Starts as an empty string, so the parse below still runs even when reading the
				// body throws. The raw body is logged before it is parsed.
				String responeString = "";
				try {
					responeString = responseBody.string();
					LogUtils.d("responseBody:" + responeString);
				} catch (IOException e) {
					e.printStackTrace();
				}
				bean = MyGson.fromJson(mcontext, responeString, OrderAddressInfoBean.class);
				if (getView() != null) {
					if (bean != null) {
						// Example: retCode 0 shows bean.getPmsAgentAddress(), 60 or 61 calls
						// closeAPP with retMessage, and 5 toasts retMessage. A null bean toasts
						// 系统返回数据异常.
						if (bean.getRetCode() == 0) {
							getView().showInfo(bean.getPmsAgentAddress());
						} else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
							getView().closeAPP(bean.getRetMessage());
						} else {
							getView().showToast(bean.getRetMessage());
						}
					} else {
						getView().showToast("系统返回数据异常");
					}
				}
			}

			@Override
			public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
				if (getView() != null) {
					// The ResponeThrowable's message is not shown here. The view only gets
					// showlayout(2), and then loading is closed.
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
				// Cancels the stored Disposable before keeping and registering the new one, so a
				// repeated load hands the earlier subscription to RxApiManager.cancel.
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
