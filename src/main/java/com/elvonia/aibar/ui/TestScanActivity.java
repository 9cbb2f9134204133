/*
 * Runs a camera QR scanner and routes each decoded code by its content and by the "type" extra it
 * was started with. Codes carrying a qrcodeId either go straight back to the caller or start a
 * permission check through the scan presenter. Codes carrying a vcode either go back to the caller
 * or open a commodity or vending-machine screen. The presenter answers through the ScanView
 * callbacks, which lead on to a relation list, or to a store dialog and then a room dialog that
 * save the code. The scanner view is started in onStart and stopped or destroyed with the activity
 * lifecycle.
 */
package com.elvonia.aibar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.StoreManagementListBeans;
import com.elvonia.aibar.mvp.presenter.impl.ScanPresenterImpl;
import com.elvonia.aibar.mvp.view.ScanView;
import com.elvonia.aibar.ui.adapter.StoreManagementListAdapter;
import com.elvonia.aibar.ui.home.HomeCommodity3Activity;
import com.elvonia.aibar.ui.home.VendingMachineActivity;
import com.elvonia.aibar.ui.store.RelationStoreOrderListActivity;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.Validate;
import com.elvonia.aibar.view.RoomNumberDialog;
import com.elvonia.aibar.view.ScanStoreDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestScanActivity extends AppCompatActivity implements QRCodeView.Delegate, ScanView {
	private static final String TAG = "TestScanActivity";
	private StoreManagementListAdapter adapter;
	private List<StoreManagementListBeans.ListBean> list;
	ScanPresenterImpl scanPresenter;
	private ZXingView mZXingView;
	/**
	 * Matched in onActivityResult to tell a gallery pick apart from other returned results.
	 */
	private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
	private ImageView iv_cancle;
	/**
	 * Value of the "type" intent extra; "result" and "change" make scans return to the caller
	 * through setResult instead of opening another screen.
	 */
	private String type;
	private TextView toolbar_title;
	private int pageNum = 1;// 页数
	private int pageSize = 10;// 页面大小
	/**
	 * Id cut from the last qrcodeId scan and reused by qrCodePerm, saveCode and permOK, so those
	 * calls must follow such a scan.
	 */
	private String codeId;


// ------------------初始化------------------

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_scan);

		toolbar_title = findViewById(R.id.toolbar_title);
		toolbar_title.setText("扫码");
		type = getIntent().getStringExtra("type");
		iv_cancle = findViewById(R.id.iv_cancle);
		mZXingView = findViewById(R.id.zxingview);
		// The delegate is set before onStart begins recognition, so decoded results and brightness
		// changes reach this activity.
		mZXingView.setDelegate(this);

		iv_cancle.setVisibility(View.VISIBLE);
		iv_cancle.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				finish();
			}
		});
		toolbar_title.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				finish();
			}
		});
		scanPresenter = new ScanPresenterImpl(this, null, this);

		list = new ArrayList<>();

	}

	/**
	 * 门店管理弹窗
	 * @param list
	 */
	private  void initStoreDialog(List<StoreManagementListBeans.ListBean> list){
		// The first dialog picks a store, and a second dialog asks for its room number; confirming
		// there calls saveCode, whose outcome arrives in saveCodeSuccess or saveCodeErr.
		ScanStoreDialog dialog =  new ScanStoreDialog(this);
		dialog.setList(list)
				.setOnClickBottomListener(new ScanStoreDialog.OnClickBottomListener() {
					@Override
					public void onPositiveClick() {
						dialog.dismiss();
					}
					@Override
					public void itemClick(int position) {
						RoomNumberDialog dialog1 = new RoomNumberDialog(TestScanActivity.this);
						dialog1.setStoreName(list.get(position).getStoreName())
								.setTitle("填写房间号").setNegtive("上一步").setPositive("确认激活")
								.setOnClickBottomListener(new RoomNumberDialog.OnClickBottomListener() {
									@Override
									public void onPositiveClick() {
										// The position captured by itemClick picks the store, and
										// the room text is read only when confirm is pressed.
										saveCode(list.get(position).getId(),dialog1.getRoomnumber());
									}
									@Override
									public void onNegtiveClick() {
										dialog1.dismiss();
									}
								}).show();
					}
				}).show();
	}

	/**
	 * 确认保存二维码信息
	 * @param storeId
	 * @param roomName
	 */
	private void  saveCode(String storeId,String roomName){
		// Pairs the scanned codeId with the chosen store and room, under the agentId read from the
		// "userId" preference.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("agentId", SPUtils.getData("userId", ""));
		map.put("codeId", codeId);
		map.put("roomId", storeId);
		map.put("roomName", roomName);
		scanPresenter.saveCode(map);
	}


// ------------------扫码------------------

	/**
	 * 页面开始时
	 */
	@Override
	protected void onStart() {
		super.onStart();
		mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
		mZXingView.startSpotAndShowRect();// 显示扫描框，并开始识别
	}

	/**
	 * 页面停止时
	 */
	@Override
	protected void onStop() {
		// The camera is released on every stop and reopened in onStart, so coming back from the
		// gallery or another screen restarts scanning.
		mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
		super.onStop();
	}

	/**
	 * 销毁时
	 */
	@Override
	protected void onDestroy() {
		mZXingView.onDestroy(); // 销毁二维码扫描控件
		super.onDestroy();
	}

	/**
	 * 震动
	 */
	private void vibrate() {
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		// Vibrates for 200 milliseconds as feedback for each decoded code.
		vibrator.vibrate(200);
	}




// ------------------返回结果------------------

	@Override
	public void onScanQRCodeSuccess(String result) {
		LogUtils.i(TAG + "result:" + result);
		scanResult = result;
		vibrate();
		// Recognition stops for every code; for content that matches neither branch below nothing
		// more happens, and spotting resumes only when startSpotAndShowRect runs again in onStart
		// or onActivityResult.
		mZXingView.stopSpot();

		// 只处理含 qrcodeId 或 vcode 的二维码，其他内容不做处理
		if (result.contains("?qrcodeId")){
			if ("result".equals(type)||"change".equals(type)){
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("result", result);
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			}else {
				codeId  = result.substring(result.indexOf("qrcodeId=")+9);
				qrCodePerm();
			}
		}else if (result.contains("?vcode")){
			if (result.contains("replenishType")){
				//跳转到售货机界面
				String replen = result.substring(result.indexOf("=")+1);
				String[] str=replen.split("&");
				String equipmentNumber = str[0];
				// This local shadows the type field, which is why the checks below use this.type.
				String type = str[1];
				// The -1 limit keeps a trailing empty value, so "replenishType=" yields "" rather
				// than a one-element array; "2" from the example above leads to the
				// vending-machine screen.
				String newType = type.split("=", -1)[1];
				 // An empty or "1" replenish type is handled like a plain vcode scan.
				 if (StringUtils.isEmpty(newType)||"1".equals(newType)){
					 if ("result".equals(this.type)||"change".equals(this.type)){
						 Intent intent = new Intent();
						 Bundle bundle = new Bundle();
						 bundle.putString("result", this.scanResult);
						 intent.putExtras(bundle);
						 setResult(RESULT_OK, intent);
						 finish();
					 }else {
						 Intent intent = new Intent(this, HomeCommodity3Activity.class);
						 Bundle bundle = new Bundle();
						 bundle.putString("result", this.scanResult);
						 intent.putExtras(bundle);
						 startActivity(intent);
						 finish();
					 }
				}else {
					 Intent intent = new Intent(this, VendingMachineActivity.class);
					 intent.putExtra("equipmentNumber", equipmentNumber);
					 startActivity(intent);
					 finish();
				}
			}else {
				if ("result".equals(type)||"change".equals(type)){
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putString("result", result);
					intent.putExtras(bundle);
					setResult(RESULT_OK, intent);
					finish();
				}else {
					Intent intent = new Intent(this, HomeCommodity3Activity.class);
					Bundle bundle = new Bundle();
					bundle.putString("result", result);
					intent.putExtras(bundle);
					startActivity(intent);
					finish();
				}
			}
		}
	}
	/**
	 *  检查二维码
	 */
	private void qrCodePerm(){
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Asks the presenter whether the current user may use codeId; the answer comes back
		// through permOK or permErr.
		map.put("agentId", SPUtils.getData("userId", ""));
		map.put("codeId", codeId);
		scanPresenter.qrCodePerm(map);
	}


	/**
	 * 获取扫码商户门店列表
	 */
	private void getStoreList() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("agentId", SPUtils.getData("userId", ""));
		// Requests page pageNum, which starts at 1, with 10 entries; the presenter delivers the
		// result to showStoreManagementList.
		map.put("pageNum", pageNum);
		map.put("pageSize", pageSize);
		scanPresenter.load(map);
	}


	@Override
	public void onCameraAmbientBrightnessChanged(boolean isDark) {
		// 这里是通过修改提示文案来展示环境是否过暗的状态，接入方也可以根据 isDark 的值来实现其他交互效果
		String tipText = mZXingView.getScanBoxView().getTipText();
		String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
		if (isDark) {
			// The contains check keeps repeated dark reports from appending the warning twice, and
			// the bright branch cuts the text back to what came before the warning.
			if (!tipText.contains(ambientBrightnessTip)) {
				mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
			}
		} else {
			if (tipText.contains(ambientBrightnessTip)) {
				tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
				mZXingView.getScanBoxView().setTipText(tipText);
			}
		}
	}

	@Override
	public void onScanQRCodeOpenCameraError() {
		Log.e(TAG, "打开相机出错");
	}


	//------------------打开相册扫码------------------

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Recognition is restarted for any returned result, because onScanQRCodeSuccess stopped
		// it.
		mZXingView.startSpotAndShowRect();

		if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY) {
			// Only the first selected photo is decoded.
			String picturePath = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
			mZXingView.decodeQRCode(picturePath);
		}
	}


// ------------------版本检查------------------

	public boolean isDownVersion(String serverVersion){

		// The local version is fixed here; the method returns true when serverVersion compares
		// lower than it.
		String localVersion = "7.0";
		if (checkup(Validate.isNullTodefault(serverVersion,"1.0"), Validate.isNullTodefault(localVersion,"1.0"))){
			return true;
		}else {
			return false;
		}
	}

	/**
	 * Returns true when version str1 is lower than str2, comparing dot-separated parts as integers
	 * up to the shorter length, where the first unequal part decides. If all shared parts are
	 * equal and str1 is shorter, any positive extra part of str2 makes it lower: "7" against
	 * "7.0.1" is true, while "7.0.1" against "7.0" and "7.0" against "7.0" are false. A
	 * non-numeric part makes Integer.parseInt throw NumberFormatException.
	 */
	private static boolean checkup(String str1, String str2) {
		String[] s1 = str1.replace(".", ",").split(",");
		String[] s2 = str2.replace(".", ",").split(",");
		int len1 = s1.length;
		int len2 = s2.length;
		int len;

		boolean firstIsShorter = false;

		if (len1 < len2) {
			len = s1.length;
			firstIsShorter = true;
		} else {
			len = s2.length;
		}

		boolean isLower = false;

		for (int i = 0; i < len; i++) {
			if (Integer.parseInt(s1[i]) < Integer.parseInt(s2[i])) {
				isLower = true;
				break;
			} else if (Integer.parseInt(s1[i]) != Integer.parseInt(s2[i])) {
				isLower = false;
				break;
			} else {
				// Runs once, on the last shared part, to check the parts that only str2 has.
				if (firstIsShorter && i == len - 1) {
					for (int j = i + 1; j < s2.length; j++) {
						if (Integer.parseInt(s2[j]) > 0) {
							isLower = true;
							break;
						}
					}
				}
			}
		}
		return isLower;

	}


	@Override
	public void permOK(String result) {
		//跳转二维码列表
		Intent intent = new Intent(this, RelationStoreOrderListActivity.class);
		intent.putExtra("codeId",codeId);
		// agentId is passed as a string from the same "userId" preference used in the requests.
		intent.putExtra("agentId",SPUtils.getData("userId","").toString());
		startActivity(intent);
		finish();
	}

	@Override
	public void permErr(String message) {
		ToastUtil.showToast(this, message);
		finish();
	}

	@Override
	public void saveCodeSuccess(String result) {
		ToastUtil.showToast(this, result);
		finish();
	}

	@Override
	public void saveCodeErr(String message) {
		// Unlike a successful save, a failure only shows the message and leaves the activity open.
		ToastUtil.showToast(this, message);
	}

	@Override
	public void showStoreManagementList(StoreManagementListBeans list) {
		// Entries are appended to the list that onCreate created empty, and the whole list is
		// handed to the store dialog.
		this.list.addAll(list.getList());
		initStoreDialog( this.list);
	}
	/**
	 * These presenter callbacks are left empty, so loading state, errors, toasts and close
	 * requests from it show nothing on this screen.
	 */
	@Override
	public void showLoading() {

	}
	@Override
	public void closeLoading() {

	}
	@Override
	public void showErrorMsg(String msg) {

	}
	@Override
	public void showToast(String msg) {

	}
	@Override
	public void closeAPP(String msg) {

	}
	/**
	 * Holds the last decoded text; it is set at the start of onScanQRCodeSuccess and read in the
	 * replenish branch.
	 */
	private String scanResult;


}
