/*
 * Requests AroundFiveHundredBusinessBeans through the singleton AroundFiveHundredBusinessModelImpl
 * and drives an AroundFiveHundredBusinessView with the outcome. getAroundFiveHundredBusiness
 * forwards the request map and lifecycle provider to the model with an anonymous Observer that
 * parses the body via MyGson and branches on the return code. The disposable field carries the
 * current subscription across calls so each new request takes the place of the previous one.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.AroundFiveHundredBusinessBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.AroundFiveHundredBusinessModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.AroundFiveHundredBusinessView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class AroundFiveHundredBusinessPresenterImpl extends BasePresenter<AroundFiveHundredBusinessView,LifecycleProvider> {
	private LifecycleProvider mLifecycleProvider;
	private  Context mContext;
	private AroundFiveHundredBusinessModelImpl workListModel;
	private Disposable disposable;

	public AroundFiveHundredBusinessPresenterImpl(AroundFiveHundredBusinessView view, LifecycleProvider lifecycleProvider,Context context) {
		super(view, lifecycleProvider);
		this.mLifecycleProvider = lifecycleProvider;
		this.mContext = context;
		// The singleton model is shared by all instances of this presenter.
		workListModel = AroundFiveHundredBusinessModelImpl.getInstance();
	}

	public void getAroundFiveHundredBusiness(HashMap<String,Object> hashMap){
		workListModel.getAroundFiveHundredBusiness(hashMap,mLifecycleProvider, new Observer<ResponseBody>() {
			@Override
			public void OnSuccess(ResponseBody responseBody) {
				AroundFiveHundredBusinessBeans billsBean = null;
				try {
					// A read failure is caught and leaves the bean null; only IOException is
					// caught, so other parsing errors propagate out of OnSuccess.
					String responseBodyData = responseBody.string();
					//解析
					billsBean = MyGson.fromJson(mContext, responseBodyData, AroundFiveHundredBusinessBeans.class);
				} catch (IOException e) {
					e.printStackTrace();
					billsBean = null;
				}
				if (getView() != null){
					if (billsBean != null) {
						// Code 0 displays the data, codes 60 and 61 close the app, and any other
						// code shows the server's message as an error.
						if (billsBean.getRetCode() == 0) {
							getView().showAroundFiveHundredBusiness(billsBean);
						} else if (billsBean.getRetCode() == 60 || billsBean .getRetCode() == 61) {
							getView().closeAPP(billsBean.getRetMessage());
						} else {
							getView().showErrorMsg(billsBean.getRetMessage());
						}
					} else {
						// Null means either the read failed or the parser returned nothing; both
						// get the same fixed message.
						getView().showErrorMsg("系统返回数据异常");
					}
				}
			}

			@Override
			public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
				// Shows the wrapped error message and closes the loading indicator, since
				// OnSuccess never does.
				if (getView() != null){
					getView().showErrorMsg(throwable.message);
					getView().closeLoading();
				}

			}

			@Override
			public void OnCompleted() {
				if (getView() != null){
					getView().closeLoading();
				}

			}

			@Override
			public void OnDisposable(Disposable disposable) {
				// Cancel the stored subscription first, then replace and register the new one, so
				// the field always refers to the newest request.
				RxApiManager.getInstance().cancel(AroundFiveHundredBusinessPresenterImpl.this.disposable);
				AroundFiveHundredBusinessPresenterImpl.this.disposable = disposable;
				RxApiManager.getInstance().add(disposable);
			}
		});
	}
}
