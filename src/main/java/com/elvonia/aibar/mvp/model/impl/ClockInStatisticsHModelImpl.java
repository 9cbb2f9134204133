/*
 * Queries the detail list for clock-in statistics: load serializes the map to JSON, sends it
 * through selectHotelDetail on the IO scheduler and observes on the main thread with an explicit
 * buffer, then passes results to the observer. A single shared instance comes from getInstance.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * <b>功能描述：</b>  查询打卡统计 详情列表（总后台） <br>
 * <b>类：</b>ClockInStatisticsHModelImpl <br>
 * <b>用法：</b>ClockInStatisticsHModelImpl
 * .getInstance();<br>
 */
public class ClockInStatisticsHModelImpl implements Default1Model<ResponseBody>{
	
	private MallRequest mClient;

	public ClockInStatisticsHModelImpl() {
		// The client is created once for the holder instance and reused by every load.
		mClient = ServiceGenerator.createService(MallRequest.class);
	}
	
	private static class SingletonHolder {
		public static final ClockInStatisticsHModelImpl instance = new ClockInStatisticsHModelImpl();
	}
	
	public static ClockInStatisticsHModelImpl getInstance() {
		return SingletonHolder.instance;
	}

	@Override
	public void load(Map<String, Object> params,
			LifecycleProvider lifecycleProvider, Observer observer) {
		String json = MyGson.toJson(params);
		mClient.selectHotelDetail(json)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread(),false,120)
				.subscribe(observer);
	}
	
}
