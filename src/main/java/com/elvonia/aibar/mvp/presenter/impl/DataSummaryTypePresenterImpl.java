/*
 * Queries typed summary data for a DataSummaryTypeView through the model from
 * DataSummaryTypeModelImpl. load passes the map and the lifecycle provider, and the Observer logs
 * the raw body and parses it into DataSummaryTypeBean with MyGson. The result is then routed by
 * retCode: 0 hands the bean to querySuccess, 60 or 61 call closeAPP, and anything else, or a null
 * bean, is toasted. Failure shows the error message and closes loading. Each subscription's
 * Disposable replaces the previous one in RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.DataSummaryTypeBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.DataSummaryTypeModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.DataSummaryTypeView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class DataSummaryTypePresenterImpl extends
		BasePresenter<DataSummaryTypeView, LifecycleProvider> implements DefaultPresenter {
	private LifecycleProvider mLifecycleProvider;
	/**
	 * Obtained from DataSummaryTypeModelImpl.getInstance() but held as the Default1Model
	 * interface, whose load is the only call made.
	 */
	private Default1Model workListModel;
	private Disposable disposable;
	private Context mcontext;

	public DataSummaryTypePresenterImpl(DataSummaryTypeView view, LifecycleProvider lifecycleProvider, Context context) {
		super(view, lifecycleProvider);
		this.workListModel = DataSummaryTypeModelImpl.getInstance();
		this.mLifecycleProvider = lifecycleProvider;
		mcontext = context;
	}

	@Override
	public void load(HashMap<String, Object> map) {
		workListModel.load(map, mLifecycleProvider,
				new Observer<ResponseBody>() {
					@Override
					public void OnSuccess(ResponseBody responseBody) {
						DataSummaryTypeBean bean = null;
						// Starts empty, so if reading the body throws IOException, the empty
						// string is what gets parsed and logged nothing.
						String responeString = "";
						try {
							responeString = responseBody.string();
							LogUtils.d("responseBody:" + responeString);
						} catch (IOException e) {
							e.printStackTrace();
						}
						bean = MyGson.fromJson(mcontext,
								responeString, DataSummaryTypeBean.class);
						if (getView() != null) {
							// Tested in this order so the null check comes before getRetCode() is
							// called in later branches. Example: retCode 60 calls closeAPP with
							// retMessage, 9 toasts retMessage, and 0 passes the full bean to
							// querySuccess.
							if (bean != null && bean.getRetCode() == 0) {
								getView().querySuccess(bean);
							} else if (bean == null) {
								getView().showToast("系统返回数据异常");
							}  else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
								getView().closeAPP(bean.getRetMessage());
							} else {
								getView().showToast(bean.getRetMessage());
							}
						}
					}

					@Override
					public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
						// Each view call is guarded because getView() may return null. On failure
						// the message is toasted and loading closed, since OnSuccess never closes
						// it.
						if (getView() != null) {
							getView().showToast(responeThrowable.message);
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
						// Cancels the stored Disposable before replacing it, so a repeated load
						// sends the earlier subscription to RxApiManager.cancel and registers the
						// new one.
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
