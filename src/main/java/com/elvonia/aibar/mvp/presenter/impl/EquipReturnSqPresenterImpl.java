/*
 * Loads a paged EquipReturnListInfo for an IEquipReturnSqView through the model from
 * EquipReturnSqModelImpl.getInstance, behind the DefaultPresenter interface. load passes params
 * and the lifecycle provider to the model. The Observer reads the body, parses it, and shows the
 * list, a toast or closeAPP according to retCode. OnFail and OnCompleted close the loading
 * indicator when a view is still attached.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EquipReturnListInfo;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EquipReturnSqModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IEquipReturnSqView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class EquipReturnSqPresenterImpl extends
		BasePresenter<IEquipReturnSqView, LifecycleProvider> implements DefaultPresenter {
	
	private Context mcontext;
	private LifecycleProvider mLifecycleProvider;

	
	public EquipReturnSqPresenterImpl(IEquipReturnSqView view,
			LifecycleProvider provider, Context mcontext) {
		super(view, provider);
		this.mLifecycleProvider = provider;
		this.mcontext = mcontext;
	}
	private Disposable disposable;
	private Default1Model workListModel = EquipReturnSqModelImpl.getInstance();

	@Override
	public void load(HashMap<String, Object> params) {
		workListModel.load(params, mLifecycleProvider,
				new Observer<ResponseBody>() {
					@Override
					public void OnSuccess(ResponseBody responseBody) {
						// Reading and parsing are guarded separately. A read failure keeps this
						// empty default and parsing still runs, while a parse failure is logged
						// and leaves info null.
						String responseDate = "";
						try {
							responseDate = responseBody.string();
						} catch (IOException e) {
							e.printStackTrace();
						}
						EquipReturnListInfo info = null;
						try {
							info = MyGson.fromJson(mcontext, responseDate,
									EquipReturnListInfo.class);
						} catch (Exception e) {
							LogUtils.e(e.toString());
						}
						
						// Checked only after parsing, so the body is consumed even when no view is
						// attached.
						if (getView() == null) {
							return;
						}
						
						if (info != null && info.getRetCode() == 0) {
							// A retCode of 0 with an empty list becomes a fixed toast. Codes 60 or
							// 61 go to closeAPP, and a null info or any other code becomes a
							// toast.
							if (!ToolUtil.isEmpty(info.getList())) {
								getView().showList(info.getList(),info.getTotalPageSize());
							} else {
								getView().showToast("暂无数据");
							}
						} else if (info == null) {
							getView().showToast("系统返回数据异常");
						} else if (info.getRetCode() == 60
								|| info.getRetCode() == 61) {
							getView().closeAPP(info.getRetMessage());
						} else {
							getView().showToast(info.getRetMessage());
						}
					}

					@Override
					public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
						if (getView() == null) {
							return;
						}
						getView().showToast(throwable.message);
						getView().closeLoading();
					}

					@Override
					public void OnCompleted() {
						if (getView() == null) {
							return;
						}
						getView().closeLoading();
					}

					@Override
					public void OnDisposable(Disposable d) {
						// Passes the earlier disposable to RxApiManager.cancel, then records and
						// registers the new one.
						RxApiManager.getInstance().cancel(disposable);
						disposable=d;
						RxApiManager.getInstance().add(disposable);
					}

				});
	}
	
	@Override
	public void cancleLoad() {
	}
	
}
