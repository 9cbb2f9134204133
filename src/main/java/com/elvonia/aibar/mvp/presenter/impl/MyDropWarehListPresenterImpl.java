/*
 * Fetches a list and shows it on an IDropWarehListView. load passes parameters and the lifecycle
 * provider to the model with an Observer. OnSuccess reads the body, then parses it into a
 * CommReturnListInfo in a separate try block. It chooses between showing the list, a toast, or
 * closeAPP. OnFail and OnCompleted both close the loading indicator. The disposable field holds
 * the newest subscription and is swapped on each OnDisposable.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.CommReturnListInfo;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.MyDropWarehListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IDropWarehListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class MyDropWarehListPresenterImpl
		extends BasePresenter<IDropWarehListView, LifecycleProvider>
		implements DefaultPresenter {

	private Default1Model workListModel;
	/**
	 * Passed to the model with each load call so the request is tied to this lifecycle provider.
	 */
	private LifecycleProvider mLifecycleProvider;
	private Context mcontext;

	/**
	 * Most recent subscription from OnDisposable; null before any request.
	 */
	private Disposable disposable;

	public MyDropWarehListPresenterImpl(IDropWarehListView view,
										LifecycleProvider
												provider, Context context) {
		super(view, provider);
		this.mLifecycleProvider = provider;
		this.mcontext = context;
		workListModel = MyDropWarehListModelImpl.getInstance();
	}

	@Override
	public void load(final HashMap<String, Object> params) {
		workListModel.load(params,
				mLifecycleProvider, new Observer<ResponseBody>() {
					@Override
					public void OnSuccess(ResponseBody responseBody) {
						CommReturnListInfo commReturnListInfo = null;
						// Starts as an empty string so the parse step below always receives a
						// non-null argument even when reading fails.
						String responseStr = "";
						try {
							responseStr = responseBody.string();
						} catch (IOException e) {
							e.printStackTrace();
						}
						// Any Exception from parsing is logged and leaves commReturnListInfo null,
						// which routes to the fixed error toast instead of propagating out of the
						// callback.
						try {
							commReturnListInfo = MyGson.fromJson(mcontext, responseStr, CommReturnListInfo.class);
						} catch (Exception e) {
							LogUtils.e(e.toString());
						}

						if (getView() != null) {
							if (commReturnListInfo != null && commReturnListInfo.getRetCode() == 0) {
								// A retCode of 0 is not enough to call showList; if
								// ToolUtil.isEmpty judges the list empty, a fixed toast is shown
								// instead.
								if (!ToolUtil.isEmpty(commReturnListInfo.getList())) {
									getView().showList(commReturnListInfo.getList());
								} else
									getView().showToast("暂无数据");
							} else if (commReturnListInfo == null) {
								getView().showToast("系统返回数据异常");
							} else if (commReturnListInfo.getRetCode() == 60
									|| commReturnListInfo.getRetCode() == 61) {
								getView().closeAPP(commReturnListInfo.getRetMessage());
							} else {
								getView().showToast(commReturnListInfo.getRetMessage());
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
						// The old subscription goes to cancel before the new one is stored and
						// added, so each load supersedes the request before it.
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
