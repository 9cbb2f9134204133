/*
 * Shows and submits ID-card qualification details for the logged-in user. initViews asks
 * MineInfoPresenterImpl for the stored record, and showInfo and initZZInfo fill in the names, ID
 * number and existing photo URLs. Picking a photo goes through PictureSelector into
 * onActivityResult, which shows a preview and records a compressed file in mList at the slot
 * chosen by type. On submit, checkEmpty validates the form and then either submits the existing
 * URLs at once or uploads the front and back photos one after the other through onUploadImg. The
 * uploads collect URLs in imglist before submit hands everything to the TeamAddPresenterImpl, and
 * callSuccess returns RESULT_OK to the caller.
 */
package com.elvonia.aibar.ui.mine.tx;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.ImgUploadBean;
import com.elvonia.aibar.entity.MineInfoBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.MineInfoPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.TeamAddPresenterImpl;
import com.elvonia.aibar.mvp.view.IMineInfoView;
import com.elvonia.aibar.mvp.view.ITeamAddView;
import com.elvonia.aibar.utils.ImageUtil;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.RetrofitUtils;
import com.elvonia.aibar.utils.StringTools;
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.SoftHideKeyBoardUtil;
import com.elvonia.aibar.utils.tools.SoftKeyboardUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.EditDialog;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Two presenters report to this one view: mPresener (TeamAddPresenterImpl) sends the submission
 * and mineInfoPresenter loads the record. onDismiss cancels only the submission request.
 */
public class ZZInfoActivity extends BaseActivity<TeamAddPresenterImpl> implements ITeamAddView,
		IMineInfoView, WaitingDialog.onMyDismissListener {

	@BindView(R.id.sqrname_et)
	TextView sqrname_et;
	@BindView(R.id.fzrname_et)
	TextView fzrname_et;
	@BindView(R.id.idcard_et)
	EditText idcard_et;
	@BindView(R.id.card_positive_photo)
	ImageView card_positive_photo;// 身份证正面
	@BindView(R.id.card_reverse_photo)
	ImageView card_reverse_photo;// 身份证反面

	@BindView(R.id.typename_tv)
	TextView typename_tv;

	@BindView(R.id.iv_cancle)
	ImageView iv_cancle;

	private TextView toolbar_end;
	private MineInfoPresenterImpl mineInfoPresenter;

	@BindView(R.id.submit_btn)
	Button submit_btn;

	/**
	 * Path of the most recently picked picture, read back in onActivityResult.
	 */
	private String mPhotoUri;

	/**
	 * Slot of the photo being picked: 0 (type_1) is the front and 1 (type_2) the back, matching
	 * the indices of mList. The click listener sets it before the picker opens, and
	 * onActivityResult reads it when the result returns.
	 */
	private int type;
	private final static int type_1 = 0, type_2 = 1;
	// 已选择的照片：0=身份证正面 1=身份证反面，未选择时为 null
	private ArrayList<Map<String, String>> mList;

	private int typeSet;

	/**
	 * Server URLs of the two photos, with the front at 0 and the back at 1. initZZInfo fills it
	 * from the loaded record, or onUploadImg fills it in upload order. submit reads both indices,
	 * so the list must hold two entries by then.
	 */
	private List<String> imglist = new ArrayList<>();

	@BindView(R.id.dl_rel)
	RelativeLayout dl_rel;

	private List<MineInfoBean.AgentInfo> agentInfo;

	private String agentLevel;

	@Override
	protected TeamAddPresenterImpl initPresener() {
		return new TeamAddPresenterImpl(this, this, mContext);
	}

	@Override
	protected void initBundleData() {
	}

	@Override
	protected void initContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_zzinfo);
	}

	@Override
	protected void initToolBar(TextView mTitleText) {
		mTitleText.setText("资质信息");
	}

	@Override
	public void initViews() {
		SoftHideKeyBoardUtil.assistActivity(this);
		iv_cancle.setVisibility(View.VISIBLE);
		iv_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		toolbar_end = findViewById(R.id.toolbar_end);
		toolbar_end.setText("保存");
		toolbar_end.setVisibility(View.GONE);

		sqrname_et.setEnabled(true);
		fzrname_et.setEnabled(true);

		// Taken from the launching intent and passed unchanged into the submit request.
		agentLevel = getIntent().getStringExtra("agentLevel");

		mList = new ArrayList<>();

		// The type label depends on the role code stored in SPUtils under "code".
		if ("dailishang".equals(SPUtils.getData("code", ""))) {
			typename_tv.setText("代理商");
		} else if ("shanghu".equals(SPUtils.getData("code", ""))) {
			typename_tv.setText("商户");
		}

		// dl_rel is hidden for the "tuijianren" code.
		if ("tuijianren".equals(SPUtils.getData("code", ""))) {
			dl_rel.setVisibility(View.GONE);
		}

		// The two null slots let onActivityResult store a photo by index with mList.set. A null
		// slot means no new photo for that side, which checkEmpty and hasUpImg rely on.
		mList.add(null);
		mList.add(null);
		mineInfoPresenter = new MineInfoPresenterImpl(this, this, mContext);
		// This dialog's dismiss listener cancels the info request, while the activity's own
		// onDismiss cancels the submission.
		WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
			@Override
			public void onDismiss() {
				mineInfoPresenter.cancleLoad();
			}
		});
		HashMap<String, Object> mapInfo = new HashMap<>();
		mapInfo.put("id", (String) SPUtils.getData("userId", ""));
		mineInfoPresenter.load(mapInfo);

	}

	@Override
	public void initData() {
		submit_btn.setOnClickListener(listener);
		card_positive_photo.setOnClickListener(listener);
		card_reverse_photo.setOnClickListener(listener);
		sqrname_et.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAgentNameDialog();
			}
		});

		fzrname_et.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showLeaderNameDialog();
			}
		});

	}

	/**
	 * Sends the form through mPresener. The waiting dialog is registered with this activity as its
	 * dismiss listener, so closing it cancels the request; closeLoading or showToast closes it
	 * when the presenter responds. imglist.get(1) throws unless two URLs are present.
	 */
	private void submit() {
		String idCard = idcard_et.getText().toString();
		String personIncharge = fzrname_et.getText().toString();// 负责人信息
		String dlsName = sqrname_et.getText().toString();// 申请人信息
		HashMap<String, Object> map = new HashMap<>();
		map.put("id", SPUtils.getData("userId", ""));
		map.put("idNumber", idCard);
		map.put("settlementType", typeSet);
		map.put("idPositive", imglist.get(0));
		map.put("idTheOtherSide", imglist.get(1));
		map.put("agentName", dlsName);
		map.put("leaderName", personIncharge);
		map.put("agentLevel", agentLevel);

		WaitingDialog.createLoadingDialog(this);
		mPresener.load(map);

	}

	@Override
	public void callSuccess(SubmitCallBean obj) {
		ToastUtil.showToast(mContext, "提交成功！");
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void callErro(Object obj) {
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void closeLoading() {
		WaitingDialog.closeDialog();
	}

	@Override
	public void closeAPP(String str) {
		setToLogin(str);
	}

	@Override
	public void showToast(String str) {
		// The dialog is closed first so the message is not left under the spinner.
		WaitingDialog.closeDialog();
		ToastUtil.showToast(mContext, str);
	}

	@Override
	public void onDismiss() {
		mPresener.cancleLoad();
	}

	@Override
	public void showInfo(MineInfoBean obj) {
		String dlsName = obj.getAgentInfo().get(0).getAgentName();
		sqrname_et.setText(dlsName);
		String leName = obj.getAgentInfo().get(0).getLeaderName();
		fzrname_et.setText(leName);
		if (!StringUtils.isEmpty(obj.getAgentInfo().get(0).getIdNumber())) {
			initZZInfo(obj);
		}

	}

	private void initZZInfo(MineInfoBean obj) {
		String idcard = obj.getAgentInfo().get(0).getIdNumber();// 身份证号码
		idcard_et.setText(idcard);
		obj.getAgentInfo().get(0).getSettlementType();
		if ("dailishang".equals(SPUtils.getData("code", ""))) {
			// This branch replaces imglist while the others append to it; starting from an empty
			// list, both give the same two entries.
			imglist = new ArrayList<>();
			imglist.add(obj.getAgentInfo().get(0).getIdPositive());
			imglist.add(obj.getAgentInfo().get(0).getIdTheOtherSide());
			// An empty URL is still stored in imglist but not loaded, so the placeholder image
			// stays visible.
			if (!StringUtils.isEmpty(obj.getAgentInfo().get(0).getIdPositive())) {
				Glide.with(mContext).load(obj.getAgentInfo().get(0).getIdPositive())
						.into(card_positive_photo);
			}
			if (!StringUtils.isEmpty(obj.getAgentInfo().get(0).getIdTheOtherSide())) {
				Glide.with(mContext).load(obj.getAgentInfo().get(0).getIdTheOtherSide())
						.into(card_reverse_photo);
			}
		} else if ("shanghu".equals(SPUtils.getData("code", ""))) {
			imglist.add(obj.getAgentInfo().get(0).getIdPositive());
			imglist.add(obj.getAgentInfo().get(0).getIdTheOtherSide());
			if (!StringUtils.isEmpty(obj.getAgentInfo().get(0).getIdPositive())) {
				Glide.with(mContext).load(obj.getAgentInfo().get(0).getIdPositive())
						.into(card_positive_photo);
			}
			if (!StringUtils.isEmpty(obj.getAgentInfo().get(0).getIdTheOtherSide())) {
				Glide.with(mContext).load(obj.getAgentInfo().get(0).getIdTheOtherSide())
						.into(card_reverse_photo);
			}
		} else {
			imglist.add(obj.getAgentInfo().get(0).getIdPositive());
			imglist.add(obj.getAgentInfo().get(0).getIdTheOtherSide());
			if (!StringUtils.isEmpty(obj.getAgentInfo().get(0).getIdPositive())) {
				Glide.with(mContext).load(obj.getAgentInfo().get(0).getIdPositive())
						.into(card_positive_photo);
			}
			if (!StringUtils.isEmpty(obj.getAgentInfo().get(0).getIdTheOtherSide())) {
				Glide.with(mContext).load(obj.getAgentInfo().get(0).getIdTheOtherSide())
						.into(card_reverse_photo);
			}
		}

	}

	@Override
	public void showInfoErro(Object obj) {

	}

	/**
	 * Request code 21 is the one onActivityResult checks for a picked picture; the view argument
	 * is not read.
	 */
	public void selectPicture(View view) {
		PictureSelector.create(this, 21).selectPicture(false, 200,
				200, 1, 1);
	}

	View.OnClickListener listener = new OnMultiClickListener() {
		@Override
		public void onMultiClick(View v) {
			// The two photo views and the submit button share this listener, and the switch routes
			// each click by view id.
			switch (v.getId()) {
				case R.id.card_positive_photo:
					type = type_1;
					selectPicture(card_positive_photo);
					break;
				case R.id.card_reverse_photo:
					type = type_2;
					selectPicture(card_reverse_photo);
					break;
				case R.id.submit_btn:
					checkEmpty();
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Runs its checks in order, and the first failure shows a toast and returns. Both names must
	 * pass StringTools.checkPassword, and the ID number must pass FormatTools.isIdCardNum.
	 */
	private void checkEmpty() {
		String dlsName = sqrname_et.getText().toString();
		String idCard = idcard_et.getText().toString();
		String personIncharge = fzrname_et.getText().toString();// 负责人信息
		if (StringUtils.isEmpty(dlsName) || StringUtils.isEmpty(personIncharge)
				|| StringUtils.isEmpty(dlsName)) {
			ToastUtil.showToast(mContext, "请填写完整数据，再进行提交");
			return;
		}
		if (!FormatTools.isIdCardNum(idCard)) {
			ToastUtil.showToast(mContext, "请填写正确的身份证号！");
			return;
		}
		if (!StringTools.checkPassword(personIncharge)) {
			ToastUtil.showToast(mContext, "负责人名称要求1-10位数字、字母或汉字的组合");
			return;
		}
		if (!StringTools.checkPassword(dlsName)) {
			ToastUtil.showToast(mContext, "代理名称要求1-10位数字、字母或汉字的组合");
			return;
		}

		// When URLs already exist and no new photo was picked, the form is submitted without
		// uploading. Once any slot holds a new photo, both must be new. For example, a record with
		// two URLs and only a new back photo reaches the loop below, finds slot 0 null and asks
		// for both pictures.
		if (imglist != null && imglist.size() > 0) {
			if (!hasUpImg()) {
				// 没有新选择的照片，直接用已有的图片提交
				submit();
				return;
			}
		}
		for (int i = 0; i < mList.size(); i++) {
			if (mList.get(i) == null) {
				ToastUtil.showToast(mContext, "请完成图片选择再进行上传！");
				return;
			}
		}
		// Cleared so that the upload chain appends fresh URLs in front-then-back order.
		imglist.clear();
		Map<String, String> map = mList.get(0);
		if (TextUtils.isEmpty(map.get("path"))) {
			return;
		}
		// Starts the chain at position 1; onUploadImg continues with slot 1 once this upload
		// succeeds.
		onUploadImg(map.get("name"), map.get("path"), 1);
	}

	/**
	 * Returns true as soon as one or both slots hold a newly picked photo.
	 */
	private boolean hasUpImg() {
		int count = 0;
		for (int i = 0; i < mList.size(); i++) {
			if (mList.get(i) != null) {
				count++;
			}
		}
		if (count != 0) {
			return true;
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 200) {
			if (resultCode == RESULT_OK) {
				data.getStringExtra("cardName");
			}
		} else {
			if (resultCode == RESULT_OK) {
				// A RESULT_OK without an intent is reported to the user and logged instead of
				// being read.
				if (data == null) {
					Toast.makeText(mContext, "照片返回失败，请重试", Toast.LENGTH_LONG).show();
					LogUtils.umeng(mContext, "照片不存在10");
					return;
				}

				if (requestCode == 21) {
					if (data != null) {
						PictureBean pictureBean = data.getParcelableExtra("picture_result");
						mPhotoUri = pictureBean.getPath();

						File file = new File(mPhotoUri);
						Map<String, String> map = new HashMap<>();
						if (file.exists()) {
							LogUtils.e("file.exists()=========================");
							if (type == 0) {
								map.put("name", "cardpositive.jpg");
							} else if (type == 1) {
								map.put("name", "cardreverse.jpg");
							}

							// If the thumbnail fails to load, nothing is stored, so the slot keeps
							// its previous value and the preview does not change.
							Bitmap bm = null;
							if (type == type_1 || type == type_2) {
								// The 640x400 thumbnail is used only for the on-screen preview.
								// The upload uses the path that
								// compressBmpFileToTargetSize returns.
								bm = ImageUtil.getLocalThumbImg(mPhotoUri, 640f, 400f, "jpg");
							} else {
								bm = ImageUtil.getLocalThumbImg(mPhotoUri, 640f, 400f, "jpg");
							}
							if (bm != null) {
								if (type == 0) {
									Glide.with(mContext).load(bm).into(card_positive_photo);
								} else if (type == 1) {
									Glide.with(mContext).load(bm).into(card_reverse_photo);
								}
								// Stores the path of the compressed copy, or the original path
								// when the file is at most 1048576 bytes (1 MiB), in slot type.
								// This replaces any earlier pick for the same side.
								map.put("path", compressBmpFileToTargetSize(new File(mPhotoUri), 1048576L));
								mList.set(type, map);
							}
						} else {
							Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
						}

					}
				}
			}
		}

	}

	private void showAgentNameDialog() {
		final EditDialog dialog = new EditDialog(mContext);
		dialog.setTitle("编辑代理商名称").setSingle(false).setOnClickBottomListener(new EditDialog.OnClickBottomListener() {
			@Override
			public void onPositiveClick(String name) {
				sqrname_et.setText(name);
				if (SoftKeyboardUtils.isSoftShowing(ZZInfoActivity.this)) {
					SoftKeyboardUtils.showORhideSoftKeyboard(ZZInfoActivity.this);
				}
				dialog.dismiss();

			}

			@Override
			public void onNegtiveClick() {
				if (SoftKeyboardUtils.isSoftShowing(ZZInfoActivity.this)) {
					SoftKeyboardUtils.showORhideSoftKeyboard(ZZInfoActivity.this);
				}
				dialog.dismiss();
			}


		}).show();


	}

	private void showLeaderNameDialog() {
		final EditDialog dialog = new EditDialog(mContext);
		dialog.setTitle("编辑负责人名称").setSingle(false).setOnClickBottomListener(new EditDialog.OnClickBottomListener() {
			@Override
			public void onPositiveClick(String name) {
				fzrname_et.setText(name);
				if (SoftKeyboardUtils.isSoftShowing(ZZInfoActivity.this)) {
					SoftKeyboardUtils.showORhideSoftKeyboard(ZZInfoActivity.this);
				}
				dialog.dismiss();

			}

			@Override
			public void onNegtiveClick() {
				if (SoftKeyboardUtils.isSoftShowing(ZZInfoActivity.this)) {
					SoftKeyboardUtils.showORhideSoftKeyboard(ZZInfoActivity.this);
				}
				dialog.dismiss();
			}


		}).show();

	}


	/**
	 * A file larger than targetSize is compressed into a copy in the cache directory, whose path is
	 * returned; a smaller file's own path is returned. The first pass always halves both sides. Each further pass halves
	 * them again, for at most 11 extra passes. For example, 4000x3000 becomes 2000x1500, then
	 * 1000x750, and so on, until the JPEG at quality 100 fits.
	 */
	public String compressBmpFileToTargetSize(File oldFile, long targetSize) {
		LogUtils.d(String.format("compressBmpFileToTargetSize start file.length():%d", oldFile.length()));
		File result = oldFile;
		if (oldFile.length() > targetSize) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Decoding fills options with the source size that the first halving uses. Odd sizes
			// are truncated, so a width of 3001 becomes 1500.
			Bitmap oldBitmap = BitmapFactory.decodeFile(oldFile.getAbsolutePath(), options);
			int indexSize = 0;

			int width = options.outWidth / 2;
			int height = options.outHeight / 2;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			Bitmap newBitmap = generateScaledBmp(oldBitmap, width, height, baos, 100);
			// Each pass scales the previous result rather than the original, so the losses
			// compound. baos is reset so that it holds only the latest JPEG. After the eleventh
			// extra pass, the output is written even if it is still over targetSize.
			while (baos.size() > targetSize && indexSize <= 10) {
				width /= 2;
				height /= 2;
				indexSize++;
				baos.reset();
				newBitmap = generateScaledBmp(newBitmap, width, height, baos, 100);
			}

			try {
				// The copy goes into the cache directory under the original file name, so a later
				// pick with the same name overwrites it. If writing fails, result stays oldFile
				// and the uncompressed original path is returned.
				File copy = new File(getCacheDir(), oldFile.getName());
				try (FileOutputStream fileOutputStream = new FileOutputStream(copy)) {
					fileOutputStream.write(baos.toByteArray());
					fileOutputStream.flush();
				}
				result = copy;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		LogUtils.d(String.format("compressBmpFileToTargetSize end file.length():%d", result.length()));

		return result.getPath();
	}

	/**
	 * Stretches the whole source into width by height, so the caller chooses the aspect ratio. The
	 * source is recycled afterwards, which is why compressBmpFileToTargetSize passes each result
	 * back in as the next source. The JPEG is appended to baos, so baos must be empty on entry.
	 */
	private Bitmap generateScaledBmp(Bitmap oldBitmap, int width, int height, ByteArrayOutputStream baos, int quality) {
		Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newBitmap);
		canvas.drawBitmap(oldBitmap, null, new Rect(0, 0, newBitmap.getWidth(), newBitmap.getHeight()), null);
		if (!oldBitmap.isRecycled()) {
			oldBitmap.recycle();
		}
		newBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		return newBitmap;
	}

	/**
	 * position is the 1-based slot being uploaded. The map's "name" goes along with the request,
	 * and the file travels in the multipart part "file" under its own file name.
	 */
	public void onUploadImg(String name, String filePath, final int position) {
		Map<String, String> map = new HashMap<>();
		map.put("name", name);

		File file = new File(filePath);
		RequestBody requestFile =
				RequestBody.create(MediaType.parse("image/jpg"), file);
		// MultipartBody.Part is used to send also the actual file name
		MultipartBody.Part body =
				MultipartBody.Part.createFormData("file", file.getName(), requestFile);


		RetrofitUtils.getInstance().upLoadImage("uploadImage/uploadForJiFen", map, body)
				.setHttpListener(new RetrofitUtils.HttpListener() {
					@Override
					public void onSuccess(String json) {
						LogUtils.e("onSuccess=======" + json);
						ImgUploadBean imgUploadBean = null;
						try {
							Gson gson = new Gson();
							// Lenient mode accepts JSON that strict Gson parsing would reject. A
							// parse failure leaves imgUploadBean null, and the chain then stops
							// without any message.
							JsonReader reader = new JsonReader(new StringReader(json));
							reader.setLenient(true);
							imgUploadBean = gson.fromJson(reader, ImgUploadBean.class);
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (imgUploadBean != null) {
							// A retCode of 0 means success. Any other code shows the server's
							// message and stops the chain, possibly with only the front URL in
							// imglist; the next submit clears it and starts again.
							if (imgUploadBean.getRetCode() == 0) {
								LogUtils.umeng(ZZInfoActivity.this.mContext, "图片上传成功");
								imglist.add(imgUploadBean.getImgUrl());
								// 最后一张上传完成后提交，否则继续上传下一张
								if (position == mList.size()) {
									submit();
									return;
								}
								// With two slots in mList, position 1 moves on to slot 1 as
								// position 2, and position 2 then equals mList.size() and reaches
								// submit.
								Map<String, String> map = mList.get(1);
								if (TextUtils.isEmpty(map.get("path"))) {
									return;
								}
								onUploadImg(map.get("name"), map.get("path"), 2);
							} else {
								ToastUtil.showLongText(ZZInfoActivity.this.mContext, imgUploadBean.getRetMessage());
							}

						}

					}

					@Override
					public void onError(String error) {
						LogUtils.e("onError===========" + error);
						ToastUtil.showToast(ZZInfoActivity.this.mContext, "图片上传失败，请重试");
					}
				});
	}
}
