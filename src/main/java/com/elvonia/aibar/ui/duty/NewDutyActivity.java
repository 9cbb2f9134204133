/*
 * Lets a user create a store's duty arrangement for one staff member and one week value, or view
 * an existing one and delete it or single time slots from it. initData reads storeId, staffId, tag
 * and week from the launching intent: an empty tag selects detail mode, which asks the presenter
 * for the record and rebuilds one time-slot row per returned slot in showDutyDetail, while a
 * non-empty tag starts with one blank row. Rows live in llDutyTime, at most four, and saveDuty
 * reads their texts back into B2B2CStoreDuty objects for the presenter. Each request opens a
 * waiting dialog that the presenter callbacks close, and the viewItem field links a confirmed row
 * deletion to deleteItemSuccess.
 */
package com.elvonia.aibar.ui.duty;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.B2B2CStoreDuty;
import com.elvonia.aibar.entity.DutyDetailBeans;
import com.elvonia.aibar.entity.EventBusMessage;
import com.elvonia.aibar.mvp.presenter.impl.NewDutyPersonPresenterImpl;
import com.elvonia.aibar.mvp.view.NewDutyPersonView;
import com.elvonia.aibar.utils.DpOrPx;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.NewDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewDutyActivity extends BaseActivity<NewDutyPersonPresenterImpl>
		implements NewDutyPersonView, WaitingDialog.onMyDismissListener {
	@BindView(R.id.iv_cancle)
	ImageView ivCancle;
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.toolbar_end)
	TextView toolbarEnd;
	@BindView(R.id.ll_toolbar_end)
	LinearLayout llToolbarEnd;
	@BindView(R.id.toolbar_cicle)
	ImageView toolbarCicle;
	@BindView(R.id.iv_1)
	ImageView iv1;
	@BindView(R.id.tv_1)
	TextView tv1;
	@BindView(R.id.tv_duty_person)
	TextView tvDutyPerson;
	@BindView(R.id.rl_duty_person)
	RelativeLayout rlDutyPerson;
	@BindView(R.id.tv_mobilephone)
	TextView tvMobilephone;
	@BindView(R.id.ll_duty_time)
	LinearLayout llDutyTime;
	@BindView(R.id.scrollView)
	NestedScrollView scrollView;
	@BindView(R.id.tv_save)
	TextView tvSave;
	@BindView(R.id.tv_delete)
	TextView tvDelete;
	@BindView(R.id.ll_bottom)
	LinearLayout llBottom;
	/**
	 * tag only selects the mode; staffId starts from the intent and is replaced by the person
	 * picked in onActivityResult; storeId, staffId and week are sent with every request.
	 */
	private String tag, staffId, storeId,week;
	/**
	 * Request code for the person picker; onActivityResult only reacts to this code.
	 */
	private final int SELECTPERSON = 200;
	/**
	 * Row waiting for a server-side delete: showViewItem sets it to the newest row, the delete
	 * confirmation resets it to its own row, and deleteItemSuccess removes whatever it then holds.
	 */
	View viewItem;
	/**
	 * Point at the buttons of the most recently inflated row; they are used only to attach that
	 * row's listeners, while sortViewItem looks the buttons up again per row.
	 */
	TextView tv_add, tv_delete;

	@Override
	protected NewDutyPersonPresenterImpl initPresener() {
		return new NewDutyPersonPresenterImpl(this, this, this);
	}

	@Override
	protected void initContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_new_duty);
	}

	@Override
	protected void initBundleData() {

	}

	@Override
	protected void initToolBar(TextView mToolbarTitle) {

	}

	@Override
	public void initViews() {

	}

	@Override
	public void initData() {
		// Any of these may be null if the launcher did not put the extra; staffId being empty is
		// checked again in saveDuty.
		storeId = getIntent().getStringExtra("storeId");
		staffId = getIntent().getStringExtra("staffId");
		tag = getIntent().getStringExtra("tag");
		week = getIntent().getStringExtra("week");
		// Detail mode: the whole arrangement can be deleted, the person cannot be changed because
		// the row is disabled, and the rows come later from showDutyDetail.
		if (StringUtils.isEmpty(tag)) {
			tvDelete.setVisibility(View.VISIBLE);
			rlDutyPerson.setEnabled(false);
			getDutyDetails();
			toolbarTitle.setText("值班详情");
		}else{
			// New mode has no record to delete yet, so the delete button is hidden.
			toolbarTitle.setText("新增值班");
			tvDelete.setVisibility(View.GONE);
		}

		// 键盘的弹起隐藏与显示
		final View decorView = getWindow().getDecorView();
		// Watches every layout pass to detect the soft keyboard and collapse the bottom button bar
		// while it is shown.
		decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect rect = new Rect();
				decorView.getWindowVisibleDisplayFrame(rect);

				// 比较Activity根布局与当前布局的大小
				int heightDiff = decorView.getRootView().getHeight() - rect.bottom;
				if (heightDiff > decorView.getRootView().getHeight() / 4) {
					// Changing layout params triggers another layout pass, so the params are only
					// replaced when the height is not already in the wanted state, which stops the
					// listener from resetting them on every pass.
					if (llBottom.getHeight() != 0){
						RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.MATCH_PARENT, 0);
						params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
						params2.setMargins(DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 10), DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20));
						llBottom.setLayoutParams(params2);
					}
				} else {
					// Keyboard closed: give the bar its wrap-content height back with the same
					// margins.
					if (llBottom.getHeight() == 0){
						RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
						params2.setMargins(DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 10), DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20));
						llBottom.setLayoutParams(params2);
					}
				}
			}
		});

		// New mode starts with one empty row; detail mode gets its rows from showDutyDetail
		// instead.
		if (!StringUtils.isEmpty(tag)) {
			addViewItem();
		}


		tvSave.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				// saveDuty validates the rows and the person before sending anything.
				saveDuty();
			}
		});

		tvDelete.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				// The whole arrangement is deleted only after the user confirms in the dialog.
				NewDialog dialog = new NewDialog(mContext);
				dialog.setMessage("您确定要删除该值班安排吗？").setTitle("删除").setNegtive("取消").setPositive("确定")
						.setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
							@Override
							public void onPositiveClick() {
								dialog.dismiss();
								deleteDuty();
							}

							@Override
							public void onNegtiveClick() {
								dialog.dismiss();

							}
						}).show();
			}
		});

		rlDutyPerson.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker gets storeId and week and returns name, staffId and mobilePhone to
				// onActivityResult.
				Intent intent = new Intent(mContext,DutyPersonListActivity.class);
				intent.putExtra("storeId",storeId);
				intent.putExtra("week",week);
				startActivityForResult(intent,SELECTPERSON);
			}
		});
	}

	/**
	 * Appends a blank time-slot row with its own pickers and add/delete buttons, then refreshes
	 * button visibility and scrolls to the bottom; rows added here exist only on screen until
	 * saved.
	 */
	private void addViewItem() {
		// Kept in a local rather than the viewItem field, so the delete listener below removes
		// exactly this row and the field keeps pointing at the row awaiting a server delete.
		View viewItem = LayoutInflater.from(this).inflate(R.layout.item_duty_time, llDutyTime, false);
		llDutyTime.addView(viewItem);

		tv_add = viewItem.findViewById(R.id.tv_add);
		tv_delete = viewItem.findViewById(R.id.tv_delete);
		TextView tv_starttime = viewItem.findViewById(R.id.tv_starttime);
		TextView tv_endtime = viewItem.findViewById(R.id.tv_endtime);
		//选择开始时间
		tv_starttime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimePickerDialog timePickerDialog = new TimePickerDialog(NewDutyActivity.this, new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker timePicker, int h, int m) {
						// Zero-pads both parts so the text reads HH:mm, e.g. h = 7 and m = 5
						// become "07:05", which is the form the comparison and saveDuty read back.
						String min, hour;
						if (m < 10) {
							min = "0" + m;
						} else {
							min = "" + m;
						}
						if (h < 10) {
							hour = "0" + h;
						} else {
							hour = "" + h;
						}

						//如果结束时间不为空，需要跟结束时间比较
						SimpleDateFormat simpleDateFormat =new SimpleDateFormat( "HH:mm");
						if (!StringUtils.isEmpty(tv_endtime.getText().toString())){
							try {
								Date start = simpleDateFormat.parse(hour+":"+min);
								Date end = simpleDateFormat.parse(tv_endtime.getText().toString());
								// Equal start and end pass; a later start is refused and the text
								// is left unchanged.
								if (start.getTime() > end.getTime()){
									ToastUtil.showToast(mContext,"开始时间不得大于结束时间");
									return;
								}
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}

						tv_starttime.setText(hour + ":" + min);
					}
				},0,0,true);
				timePickerDialog.show();
			}
		});

		//选择结束时间
		tv_endtime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimePickerDialog timePickerDialog = new TimePickerDialog(NewDutyActivity.this, new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker timePicker, int h, int m) {
						String min, hour;
						if (m < 10) {
							min = "0" + m;
						} else {
							min = "" + m;
						}
						if (h < 10) {
							hour = "0" + h;
						} else {
							hour = "" + h;
						}

						//如果开始时间不为空，需要跟开始时间比较
						SimpleDateFormat simpleDateFormat =new SimpleDateFormat( "HH:mm");
						if (!StringUtils.isEmpty(tv_starttime.getText().toString())){
							try {
								Date start = simpleDateFormat.parse(tv_starttime.getText().toString());
								Date end = simpleDateFormat.parse(hour+":"+min);
								// Mirror of the start check: an end earlier than the start is
								// refused, an equal one is accepted.
								if (end.getTime() < start.getTime()){
									ToastUtil.showToast(mContext,"结束时间不得小于开始时间");
									return;
								}
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}

						tv_endtime.setText(hour + ":" + min);
					}
				},0,0,true);
				timePickerDialog.show();
			}
		});

		//新增item
		tv_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Counts rows already present, so with four rows the fifth is refused.
				if (llDutyTime.getChildCount() >= 4) {
					ToastUtil.showToast(mContext, "最多添加4个值班时间段");
					return;
				}

				addViewItem();
			}
		});
		//删除item
		tv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NewDialog dialog = new NewDialog(mContext);
				dialog.setMessage("您确定要删除该值班时间段吗？")
						.setTitle("删除")
						.setNegtive("取消")
						.setPositive("确定")
						.setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
							@Override
							public void onPositiveClick() {
								dialog.dismiss();
								// A row added on screen has no server record, so it is only
								// removed from the layout; sortViewItem then gives the new last
								// row its add button back.
								llDutyTime.removeView(viewItem);
								sortViewItem();
							}

							@Override
							public void onNegtiveClick() {
								dialog.dismiss();
							}
						}).show();
			}
		});

		// The scroll is posted so it runs after the new row has been laid out and the full height
		// is known.
		sortViewItem();
		scrollView.post(new Runnable() {
			@Override
			public void run() {
				scrollView.fullScroll(View.FOCUS_DOWN);
			}
		});
	}

	/**
	 * Builds a row for a slot already saved on the server, prefilled with its times; unlike
	 * addViewItem, its delete button removes it through the presenter by storeDutyId.
	 */
	private void showViewItem(String startTime, String endTime, String storeDutyId) {
		viewItem = LayoutInflater.from(this).inflate(R.layout.item_duty_time, llDutyTime, false);
		llDutyTime.addView(viewItem);
		// Final copy of this row, since the viewItem field is overwritten by each later call.
		final View item = viewItem;

		tv_add = viewItem.findViewById(R.id.tv_add);
		tv_delete = viewItem.findViewById(R.id.tv_delete);

		TextView tv_starttime = viewItem.findViewById(R.id.tv_starttime);
		tv_starttime.setText(startTime);
		TextView tv_endtime = viewItem.findViewById(R.id.tv_endtime);
		tv_endtime.setText(endTime);
		//选择开始时间
		tv_starttime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimePickerDialog timePickerDialog = new TimePickerDialog(NewDutyActivity.this, new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker timePicker, int h, int m) {
						String min, hour;
						if (m < 10) {
							min = "0" + m;
						} else {
							min = "" + m;
						}
						if (h < 10) {
							hour = "0" + h;
						} else {
							hour = "" + h;
						}
						SimpleDateFormat simpleDateFormat =new SimpleDateFormat( "HH:mm");
						if (!StringUtils.isEmpty(tv_endtime.getText().toString())){
							try {
								Date start = simpleDateFormat.parse(hour+":"+min);
								Date end = simpleDateFormat.parse(tv_endtime.getText().toString());
								if (start.getTime() > end.getTime()){
									ToastUtil.showToast(mContext,"开始时间不得大于结束时间");
									return;
								}
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}
						tv_starttime.setText(hour + ":" + min);
					}
				},0,0,true);
				timePickerDialog.show();
			}
		});

		//选择结束时间
		tv_endtime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimePickerDialog timePickerDialog = new TimePickerDialog(NewDutyActivity.this, new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker timePicker, int h, int m) {
						String min, hour;
						if (m < 10) {
							min = "0" + m;
						} else {
							min = "" + m;
						}
						if (h < 10) {
							hour = "0" + h;
						} else {
							hour = "" + h;
						}
						SimpleDateFormat simpleDateFormat =new SimpleDateFormat( "HH:mm");
						if (!StringUtils.isEmpty(tv_starttime.getText().toString())){
							try {
								Date start = simpleDateFormat.parse(tv_starttime.getText().toString());
								Date end = simpleDateFormat.parse(hour+":"+min);
								if (end.getTime() < start.getTime()){
									ToastUtil.showToast(mContext,"结束时间不得小于开始时间");
									return;
								}
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}
						tv_endtime.setText(hour + ":" + min);
					}
				},0,0,true);
				timePickerDialog.show();
			}
		});

		//新增item
		tv_add.setOnClickListener(view -> {
			if (llDutyTime.getChildCount() >= 4) {
				ToastUtil.showToast(mContext, "最多添加4个值班时间段");
				return;
			}
			addViewItem();
		});
		//删除item
		tv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NewDialog dialog = new NewDialog(mContext);
				dialog.setMessage("您确定要删除该值班时间段吗？")
						.setTitle("删除")
						.setNegtive("取消")
						.setPositive("确定")
						.setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
							@Override
							public void onPositiveClick() {
								dialog.dismiss();
								// 删除成功后移除的是这一项
								viewItem = item;
								// The row is not removed here; deleteItemSuccess removes it once
								// the server confirms, and a failure leaves it in place.
								deleteDutyItem(storeDutyId);
							}

							@Override
							public void onNegtiveClick() {
								dialog.dismiss();
							}
						}).show();
			}
		});

		sortViewItem();
		scrollView.post(new Runnable() {
			@Override
			public void run() {
				scrollView.fullScroll(View.FOCUS_DOWN);
			}
		});
	}

	/**
	 * 删除某一个item
	 */
	private void deleteDutyItem(String storeDutyId) {
		// The loading dialog is closed by deleteItemSuccess or showToast.
		WaitingDialog.createLoadingDialog(NewDutyActivity.this);
		HashMap<String,Object> map = new HashMap<>();
		map.put("storeDutyId",storeDutyId);
		mPresener.deleteDutyItem(map);
	}

	/**
	 * 删除这整个值班安排
	 */
	private void deleteDuty() {
		// The arrangement is identified by staff, week and store, the same keys used to load it.
		WaitingDialog.createLoadingDialog(NewDutyActivity.this);
		HashMap<String,Object> map = new HashMap<>();
		map.put("staffId",staffId);
		map.put("week",week);
		map.put("storeId",storeId);
		mPresener.deleteDuty(map);
	}

	/**
	 * 获取值班详情
	 */
	private void getDutyDetails() {
		// The reply arrives in showDutyDetail, which closes this dialog.
		WaitingDialog.createLoadingDialog(NewDutyActivity.this);
		HashMap<String,Object> map = new HashMap<>();
		map.put("storeId",storeId);
		map.put("week",week);
		map.put("staffId",staffId);
		mPresener.getDutyDetail(map);
	}

	/**
	 * 保存数据
	 */
	private void saveDuty(){
		// Collects every row in screen order; a single row with an empty start or end stops the
		// whole save.
		List<B2B2CStoreDuty> time = new ArrayList<>();
		for (int i = 0; i < llDutyTime.getChildCount(); i++) {
			View viewItem = llDutyTime.getChildAt(i);
			TextView tv_starttime = viewItem.findViewById(R.id.tv_starttime);
			TextView tv_endtime = viewItem.findViewById(R.id.tv_endtime);
			if (!StringUtils.isEmpty(tv_starttime.getText().toString()) && !StringUtils.isEmpty(tv_endtime.getText().toString())){
				B2B2CStoreDuty b2B2CStoreDuty = new B2B2CStoreDuty();
				b2B2CStoreDuty.setStartTime(tv_starttime.getText().toString());
				b2B2CStoreDuty.setEndTime(tv_endtime.getText().toString());
				time.add(b2B2CStoreDuty);
			}else{
				ToastUtil.showToast(mContext,"请填写时间");
				return;
			}
		}
		// Checked after the rows, so a missing time is reported before a missing person.
		if (StringUtils.isEmpty(staffId)){
			ToastUtil.showToast(mContext,"请选择值班人员");
			return;
		}
		// Only reached when llDutyTime has no rows at all, since any incomplete row already
		// returned above.
		if (time.size() == 0){
			ToastUtil.showToast(mContext,"请选择值班时间段");
			return;
		}
		WaitingDialog.createLoadingDialog(NewDutyActivity.this);
		HashMap<String,Object> map = new HashMap<>();
		map.put("storeId",storeId);
		map.put("staffId",staffId);
		map.put("week",week);
		map.put("time",time);
		mPresener.saveDuty(map);
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void closeLoading() {

	}

	@Override
	public void onDismiss() {

	}


	private void sortViewItem() {
		// Only the last row shows the add button, and a lone row cannot be deleted; with three
		// rows, rows 0 and 1 show delete only and row 2 shows both.
		for (int i = 0; i < llDutyTime.getChildCount(); i++) {
			View child = llDutyTime.getChildAt(i);
			TextView tv_add = child.findViewById(R.id.tv_add);
			TextView tv_delete = child.findViewById(R.id.tv_delete);
			if (llDutyTime.getChildCount() == 1) {
				tv_add.setVisibility(View.VISIBLE);
				tv_delete.setVisibility(View.GONE);
			} else if (i == llDutyTime.getChildCount() - 1) {
				tv_add.setVisibility(View.VISIBLE);
				tv_delete.setVisibility(View.VISIBLE);
			} else {
				tv_add.setVisibility(View.GONE);
				tv_delete.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results with any other code, or a cancelled picker, leave the person and staffId
		// unchanged.
		if (requestCode == SELECTPERSON && resultCode == RESULT_OK){
			tvDutyPerson.setText(data.getStringExtra("name"));
			staffId = data.getStringExtra("staffId");
			tvMobilephone.setText(data.getStringExtra("mobilePhone"));
		}
	}

	@Override
	public void showDutyDetail(DutyDetailBeans dutyDetailBeans) {
		// Only the first entry of the list is shown; an empty list would make get(0) throw.
		List<DutyDetailBeans.SelectDutyInfoBean> selectDutyInfo = dutyDetailBeans.getSelectDutyInfo();
		DutyDetailBeans.SelectDutyInfoBean selectDutyInfoBean = selectDutyInfo.get(0);
		tvDutyPerson.setText(selectDutyInfoBean.getLeaderName());
		tvMobilephone.setText(selectDutyInfoBean.getMobilePhone());
		List<DutyDetailBeans.SelectDutyInfoBean.TimesBean> times = selectDutyInfoBean.getTimes();

		// One prefilled row per saved slot, each appended after the rows already present.
		for (int j =0; j < times.size(); j++){
			String st = times.get(j).getStartTime();
			showViewItem(times.get(j).getStartTime(),times.get(j).getEndTime(),times.get(j).getStoreDutyId());
		}

		WaitingDialog.closeDialog();
	}

	@Override
	public void showSuccess() {
		// Tells subscribers to reload their duty data before this screen closes.
		EventBus.getDefault().post(new EventBusMessage("refreshDutyPerson"));
		WaitingDialog.closeDialog();
		finish();
	}

	@Override
	public void deleteItemSuccess() {
		// Removes the row that viewItem was set to when its deletion was confirmed.
		llDutyTime.removeView(viewItem);
		sortViewItem();

		EventBus.getDefault().post(new EventBusMessage("refreshDutyPerson"));
		WaitingDialog.closeDialog();
	}

	@Override
	public void closeAPP(String message) {

	}

	@Override
	public void showToast(String message) {
		// Also closes the waiting dialog, so a request that reports a message does not leave it
		// open.
		ToastUtil.showToast(mContext,message);
		WaitingDialog.closeDialog();
	}
}
