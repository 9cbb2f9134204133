/*
 * Submits a follow-up request through the model and reports the result to an IClockSelectView.
 * load gives the model the parameters, the lifecycle provider and an Observer. OnSuccess parses
 * the body into a SubmitCallBean and dispatches by return code. OnFail and OnCompleted close
 * loading. The disposable field carries the previous subscription so each new load cancels and
 * replaces it.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.FllowUpModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IClockSelectView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class FllowUpPresenterImpl extends BasePresenter<IClockSelectView, LifecycleProvider> implements DefaultPresenter {

	/**
	 * Taken from FllowUpModelImpl.getInstance(); load is the only call made on it.
	 */
	private Default1Model workListModel;
	private Disposable disposable;
	private LifecycleProvider mLifecycleProvider;
	/**
	 * Handed to MyGson.fromJson when parsing the response.
	 */
	private Context mcontext;

	public FllowUpPresenterImpl(IClockSelectView view, LifecycleProvider lifecycleProvider, Context context) {
		super(view, lifecycleProvider);
		this.workListModel = FllowUpModelImpl.getInstance();
		this.mLifecycleProvider = lifecycleProvider;
		this.mcontext = context;
	}


	@Override
	public void load(HashMap<String, Object> urlparams) {
		workListModel.load(urlparams, mLifecycleProvider, new Observer<ResponseBody>() {
			@Override
			public void OnSuccess(ResponseBody responseBody) {

				String data = "";
				try {
					// An IOException here is only printed; parsing still runs with data at its
					// initial value.
					data = responseBody.string();
					LogUtils.d("responseBody:" + data);
				} catch (IOException e) {
					e.printStackTrace();
				}

				SubmitCallBean bean = MyGson.fromJson(mcontext, data, SubmitCallBean.class);
				if (getView() != null) {
					// The null branch comes before any other getRetCode call, so a null bean never
					// reaches it. Example: code 0 calls callSuccess, 60 or 61 call closeAPP, and
					// code 4 shows retMessage as a toast.
					if (bean != null && bean.getRetCode() == 0) {
						getView().callSuccess(bean);
					} else if (bean == null) {
						getView().showToast("系统返回数据异常");
					} else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
						getView().closeAPP(bean.getRetMessage());
					} else {
						getView().showToast(bean.getRetMessage());
					}
				}

			}

			@Override
			public void OnFail(ExceptionHandle.ResponeThrowable e) {
				if (getView() != null) {
					// OnSuccess leaves loading open, so it is closed here on failure and in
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
				// Cancels the subscription from the previous load, then stores and registers d;
				// the field is null before the first call.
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
