/*
 * Loads the user's information and shows it on an IMineInfoView. load hands parameters and the
 * lifecycle provider to the model. The Observer's OnSuccess reads and parses the body into a
 * MineInfoBean in one try block, then routes on retCode. OnFail shows the error text and closes
 * loading, and OnCompleted only closes loading. Each subscription reported by the model replaces
 * the one held in the disposable field.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.MineInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.MineInfoModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IMineInfoView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class MineInfoPresenterImpl
		extends BasePresenter<IMineInfoView, LifecycleProvider>
		implements DefaultPresenter {

	private Default1Model workListModel;
	/**
	 * Stored so load can pass it to the model; the same provider also goes to super.
	 */
	private LifecycleProvider mLifecycleProvider;
	private Context mcontext;

	private Disposable disposable;

	public MineInfoPresenterImpl(IMineInfoView view,
								 LifecycleProvider
										 provider, Context context) {
		super(view, provider);
		this.mLifecycleProvider = provider;
		this.mcontext = context;
		workListModel = MineInfoModelImpl.getInstance();
	}

	@Override
	public void load(final HashMap<String, Object> params) {
		workListModel.load(params,
				mLifecycleProvider, new Observer<ResponseBody>() {
					@Override
					public void OnSuccess(ResponseBody responseBody) {
						// Starts null, so a failed read skips parsing and lands in the fixed error
						// toast below.
						MineInfoBean mineInfoBean = null;
						try {
							String responseStr=responseBody.string();
							mineInfoBean =MyGson.fromJson(mcontext,responseStr, MineInfoBean.class);
						} catch (IOException e) {
							e.printStackTrace();
						}
						if (getView() != null) {
							// Only retCode 0 reaches showInfo; 60 or 61 goes to closeAPP and any
							// other code shows the server's retMessage as a toast.
							if (mineInfoBean != null && mineInfoBean.getRetCode() == 0) {
								getView().showInfo(mineInfoBean);
							}  else if (mineInfoBean == null) {
								getView().showToast("系统返回数据异常");
							} else if (mineInfoBean.getRetCode() == 60
									|| mineInfoBean.getRetCode() == 61) {
								getView().closeAPP(mineInfoBean
										.getRetMessage());
							} else {
								getView().showToast(mineInfoBean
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
						// Closing loading here and in OnFail covers both ways a request can end
						// without OnSuccess doing it.
						if (getView() != null) {
							getView().closeLoading();
						}
					}

					@Override
					public void OnDisposable(Disposable d) {
						// Hands the previous subscription to cancel, then stores and registers the
						// new one; before the first request the field is null.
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
