/*
 * Loads the clock-in query conditions and reports failures to an IClockInStatisticsView. load
 * passes the parameters to the shared ClockQryConModelImpl with an observer that reads the
 * response body, parses it into QryConditionBean and turns bad results into a toast or an app
 * close. The observer records the latest subscription in the disposable field and in RxApiManager,
 * cancelling the one recorded before, and closeLoading runs on failure or completion.
 */
package com.elvonia.aibar.mvp.model.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.QryConditionBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IClockInStatisticsView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * <b>功能描述：</b> 获取查询条件<br>
 * <b>类：</b>ClockQryConPresenterImpl <br>
 */
public class ClockQryConPresenterImpl extends
		BasePresenter<IClockInStatisticsView, LifecycleProvider> implements
		DefaultPresenter{
	private Context mcontext;
	/**
	 * Holds the most recent request's subscription, replaced each time a new one starts.
	 */
	private Disposable disposable;
	private LifecycleProvider mLifecycleProvider;
	private Default1Model workListModel;
	
	public ClockQryConPresenterImpl(IClockInStatisticsView mview, LifecycleProvider lifecycleProvider,
			Context context) {
		super(mview, lifecycleProvider);
		// Reuses the shared model instance and, with it, its single MallRequest client.
		workListModel = ClockQryConModelImpl.getInstance();
		this.mLifecycleProvider = lifecycleProvider;
		mcontext = context;
	}

	@Override
	public void load(HashMap<String, Object> params) {
		workListModel.load(params,
				mLifecycleProvider, new Observer<ResponseBody>() {
					@Override
					public void OnSuccess(ResponseBody responseBody) {
						QryConditionBean mGetListBean = null;
						try {
							// string() consumes the body, so it is read once and the same text is
							// both parsed and logged.
							String responseData = responseBody.string();
							mGetListBean = MyGson
									.fromJson(mcontext, responseData,
											QryConditionBean.class);
							LogUtils.d("responseBody:"+responseData);
						} catch (IOException e) {
							e.printStackTrace();
						}

						// The view may be gone by the time the response lands, so each callback
						// checks getView first.
						if (getView() != null) {
							// A retCode of 0 counts as success and shows nothing here; for example
							// retCode 61 calls closeAPP with the server message, while retCode 5
							// only shows that message as a toast.
							if (mGetListBean == null || mGetListBean.getRetCode() != 0) {
								if (mGetListBean == null) {
									// A null bean means the body could not be read or parsed, so a
									// fixed message is shown instead of a server one.
									getView().showToast("\u7cfb\u7edf\u8fd4\u56de\u6570\u636e\u5f02\u5e38");
								} else {
									// 60/61 要求关闭应用
									if(mGetListBean.getRetCode()==60||mGetListBean.getRetCode()==61){
										getView().closeAPP(mGetListBean.getRetMessage());
									}else {
										getView().showToast(mGetListBean.getRetMessage());
									}
								}
							}
						}
					}

					@Override
					public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
						// Failures show the error text and clear the loading state, since
						// OnCompleted may not run after an error.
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
						// Cancelling the previous subscription before storing the new one keeps at
						// most one request from this presenter tracked at a time.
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
