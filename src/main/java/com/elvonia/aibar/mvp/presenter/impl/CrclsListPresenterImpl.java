/*
 * Fetches a list for an ICrclsListView through the model from CrclsListModelImpl. load passes the
 * map and the lifecycle provider on, and the Observer logs and parses the body into CrclsListBean.
 * Parsing errors are caught and logged, which leaves bean null. A successful response with a
 * non-empty getPmsTranceStatementList() goes to showList. The other outcomes become toasts,
 * closeAPP or showNoList. Failure toasts the error and closes loading, and each new Disposable
 * replaces the previous one in RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.CrclsListBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CrclsListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ICrclsListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class CrclsListPresenterImpl extends
		BasePresenter<ICrclsListView, LifecycleProvider> implements DefaultPresenter {
	private LifecycleProvider mLifecycleProvider;
	private Default1Model workListModel;
	private Disposable disposable;
	private Context mcontext;

	public CrclsListPresenterImpl(ICrclsListView view, LifecycleProvider lifecycleProvider, Context context) {
		super(view, lifecycleProvider);
		this.workListModel = CrclsListModelImpl.getInstance();
		this.mLifecycleProvider = lifecycleProvider;
		mcontext = context;
	}

	@Override
	public void load(HashMap<String, Object> map) {
		workListModel.load(map, mLifecycleProvider,
				new Observer<ResponseBody>() {
					@Override
					public void OnSuccess(ResponseBody responseBody) {
						CrclsListBean bean = null;
						// An IOException while reading is printed, and the empty string is then
						// handed to the parser.
						String responeString = "";
						try {
							responeString = responseBody.string();
							LogUtils.d("responseBody:" + responeString);
						} catch (IOException e) {
							e.printStackTrace();
						}
						// Unlike the read step, parsing is wrapped in a catch of any Exception. A
						// parse failure is logged with LogUtils.e and leaves bean null instead of
						// escaping OnSuccess.
						try {
							bean = MyGson.fromJson(mcontext,
									responeString, CrclsListBean.class);
						} catch (Exception e) {
							LogUtils.e(e.toString());
						}
						if (getView() != null) {
							// The branch order matters: the null check comes before any later
							// getRetCode() call, so a null bean never reaches those branches.
							if (bean != null && bean.getRetCode() == 0) {
								// retCode 0 with a list that ToolUtil.isEmpty reports as empty is
								// still a success, but it toasts 暂无数据 instead of calling showList.
								if (!ToolUtil.isEmpty(bean.getPmsTranceStatementList())) {
									getView().showList(bean.getPmsTranceStatementList());
								}else{
									getView().showToast("暂无数据");
								}
							}else if (bean == null) {
								getView().showToast("系统返回数据异常");
							} else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
								getView().closeAPP(bean.getRetMessage());
							} else if (bean.getRetCode() == 2) {
								getView().showNoList(bean.getRetMessage());
							} else {
								getView().showToast(bean.getRetMessage());
							}
							
						}
					}

					@Override
					public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
						if (getView() != null) {
							getView().showToast(responeThrowable.message);
							// Closes loading on the failure path after toasting the
							// ResponeThrowable's message, because OnSuccess never closes it.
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
						// Cancels the previous Disposable before storing and registering the new
						// one, so only the latest reference is kept for the next swap.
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
