/*
 * Sends a request through the model and turns the raw response into view calls. load passes the
 * parameters and lifecycle provider to the model along with an Observer. OnSuccess reads the body
 * as text, parses it into a SubmitCallBean with MyGson, and picks one view reaction by retCode.
 * OnFail shows the error text, and OnCompleted closes the loading indicator. The disposable field
 * persists across calls to load, so each new subscription replaces the stored one.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.MineCFzrModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ITXTypeView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class MineCFzrPresenterImpl
		extends BasePresenter<ITXTypeView, LifecycleProvider>
		implements DefaultPresenter {

	private Default1Model workListModel;
	/**
	 * Kept apart from the provider given to super so it can be handed to the model on every load
	 * call.
	 */
	private LifecycleProvider mLifecycleProvider;
	private Context mcontext;

	/**
	 * Latest subscription reported through OnDisposable; null until the first request subscribes.
	 */
	private Disposable disposable;

	public MineCFzrPresenterImpl(ITXTypeView view,
								 LifecycleProvider
										 provider, Context
										 context) {
		super(view, provider);
		this.mLifecycleProvider = provider;
		this.mcontext = context;
		workListModel = MineCFzrModelImpl.getInstance();
	}

	@Override
	public void load(final HashMap<String, Object> params) {
		workListModel.load(params,
				mLifecycleProvider, new Observer<ResponseBody>() {
					@Override
					public void OnSuccess(ResponseBody responseBody) {
						String responseStr="";
						try {
							// OkHttp's ResponseBody.string reads the whole body at once and can
							// throw IOException, which is only printed here.
							responseStr=responseBody.string();
							LogUtils.d("responseBody:"+responseStr);
						} catch (IOException e) {
							e.printStackTrace();
						}
						SubmitCallBean submitCallBean =MyGson.fromJson(mcontext,responseStr, SubmitCallBean.class);
						// Example: a body with retCode 60 is non-null and not 0, so it reaches
						// closeAPP with the server's message; any code other than 0, 60 or 61
						// becomes a toast of that message.
						if (getView() != null) {
							if (submitCallBean != null && submitCallBean.getRetCode() == 0) {
								getView().callSuccess(submitCallBean);
							}  else if (submitCallBean == null) {
								getView().showToast("系统返回数据异常");
							} else if (submitCallBean.getRetCode() == 60
									|| submitCallBean.getRetCode() == 61) {
								getView().closeAPP(submitCallBean
										.getRetMessage());
							} else {
								getView().showToast(submitCallBean
										.getRetMessage());
							}
						}
					}

					@Override
					public void OnFail(ExceptionHandle
											   .ResponeThrowable throwable) {
						if (getView() != null) {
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
					public void OnDisposable(Disposable d) {
						// The stored subscription is passed to cancel before the field is replaced
						// and the new one is registered with add; on the first call the stored
						// value is still null.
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
