/*
 * Wires the listeners in initViews, then initData starts location updates and loads the choice
 * lists through mPresener into showInfo. A merchant pick and a photo pick both return through
 * onActivityResult; photos upload through RetrofitUtils and fill addimg1 to addimg3 in order.
 * submit checks the inputs and hands a map to submitPresenter, and callSuccess ends the screen
 * with RESULT_OK. A subclass must assign the view fields before initViews runs, because most of
 * them are used here without a null check.
 */
package com.elvonia.aibar.ui.clockin;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.ClockSelectInfoBean;
import com.elvonia.aibar.entity.HotelTypeSelectBean;
import com.elvonia.aibar.entity.ImgUploadBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.presenter.impl.ClockSelectPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.FllowUpPresenterImpl;
import com.elvonia.aibar.mvp.view.IClockSelectView;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.RetrofitUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.YStarView;
import com.google.gson.Gson;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * What the five clock-in record screens (陌拜, 跟进, 签约, 铺设设备, 售后运维) share: the worker, the
 * merchant chosen from a list, its type and phone, the place and time of the record, the intent
 * stars, up to three photos, the record text and the submit through saveSignRecord. Each screen
 * adds its own rows and checks; the fields a screen's layout lacks stay null.
 */
public abstract class ClockAddBaseActivity extends BaseActivity<ClockSelectPresenterImpl>
        implements IClockSelectView, WaitingDialog.onMyDismissListener {
    /**
     * Request codes that onActivityResult uses to tell a merchant pick from a photo pick.
     */
    static final int CHOOSE_HOTEL = 100;
    static final int CHOOSE_PICTURE = 21;

    /**
     * Only name_rel, yStarView and addphoto_img are null-checked before use. submit picks its
     * message by whether merchantname_tv is null, and the default merchantName reads that view, so
     * a screen without it overrides merchantName.
     */
    TextView worker_tv;
    TextView name_tv;
    TextView merchantname_tv;
    TextView merchantntype_tv;
    EditText phone_et;
    TextView location_tv;
    TextView time_tv;
    EditText record_et;
    RelativeLayout name_rel;
    RelativeLayout type_rel;
    ImageView addphoto_img;
    YStarView yStarView;
    ImageView addimg1;
    ImageView addimg2;
    ImageView addimg3;
    TextView refreshloc_tv;
    TextView rating_tv;
    Button submit_btn;

    /**
     * Read from the intent extra "createUser". It is null when the extra is absent, and it is both
     * shown and sent.
     */
    String createUser;
    /**
     * hotelId and storeId are set only by a CHOOSE_HOTEL result. They are sent even when still
     * null.
     */
    String hotelId;
    String storeId;
    /**
     * Set either by the type dialog or by a merchant pick that carries a type. submit refuses to
     * send while it is empty.
     */
    String storeType;
    /**
     * Both lists stay null until showInfo arrives.
     */
    List<HotelTypeSelectBean> hotelTypes;
    List<HotelTypeSelectBean> purposes;
    ClockSelectInfoBean selectInfo;
    /**
     * Holds the uploaded image URLs in order. Its size picks the next image slot and numbers the
     * pictureUrl keys, and it never grows past 3.
     */
    final List<String> pictureUrls = new ArrayList<>();
    /**
     * Its address, longitude and latitude are read at submit time.
     */
    final ClockLocation locationListener = new ClockLocation();
    /**
     * Null until initViews runs, which is why onDismiss checks it.
     */
    private DefaultPresenter submitPresenter;

    /**
     * The clock type of the screen, as the card-type list names it; it is the title and the
     * record's type.
     */
    protected abstract String clockType();

    /**
     * Checks the screen's own rows, showing the message of the first one missing, and puts them
     * into the request.
     */
    protected abstract boolean putFields(HashMap<String, Object> map);

    /**
     * Opens the list the merchant is chosen from; the visited hotels unless a screen says
     * otherwise.
     */
    protected void chooseHotel() {
        // The chosen list must return the extras id, storeId, name, mobile and storeType, which
        // onActivityResult reads.
        startActivityForResult(new Intent(mContext, WorshipHotelListActivity.class), CHOOSE_HOTEL);
    }

    protected DefaultPresenter initSubmitPresenter() {
        return new FllowUpPresenterImpl(this, this, mContext);
    }

    @Override
    protected ClockSelectPresenterImpl initPresener() {
        return new ClockSelectPresenterImpl(this, this, this);
    }

    @Override
    protected void initBundleData() {
        createUser = getIntent().getStringExtra("createUser");
    }

    @Override
    protected void initToolBar(TextView title) {
        title.setText(clockType());
    }

    @Override
    public void initViews() {
        // Must exist before any submit or dismiss can reach it.
        submitPresenter = initSubmitPresenter();
        name_tv.setText(createUser);
        // The time is shown for display only; submit sends no time field.
        time_tv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        if (name_rel != null) {
            name_rel.setOnClickListener(v -> chooseHotel());
        }
        type_rel.setOnClickListener(v -> {
            // Until showInfo has run there are no types to offer, so the dialog is not opened.
            if (hotelTypes == null) {
                ToastUtil.showToast(mContext, "暂无商户类型");
                return;
            }
            String[] items = new String[hotelTypes.size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = hotelTypes.get(i).getValue();
            }
            choose("商户类型", items, which -> {
                // which indexes the same items array the dialog showed.
                storeType = items[which];
                merchantntype_tv.setText(storeType);
            });
        });
        if (yStarView != null) {
            yStarView.setStarCount(5);
            yStarView.setStar(R.drawable.ic_full, R.drawable.ic_empty);
            yStarView.setHalf(false);
            yStarView.setChange(true);
            // The n-th star stands for the n-th purpose the back end lists.
            yStarView.setOnStarChangeListener(mark -> {
                // Example: a mark of 3.0 gives level 3 and shows purposes.get(2). If purposes has
                // only two entries, the label is cleared instead.
                int level = (int) mark;
                if (purposes != null && level > 0 && level <= purposes.size()) {
                    rating_tv.setText(purposes.get(level - 1).getValue());
                } else {
                    rating_tv.setText("");
                }
            });
        }
        if (addphoto_img != null) {
            addphoto_img.setOnClickListener(v -> {
                // Counts only finished uploads. onSuccess checks the limit again before adding a
                // URL.
                if (pictureUrls.size() >= 3) {
                    ToastUtil.showToast(mContext, "最多上传3张图片");
                    return;
                }
                PictureSelector.create(this, CHOOSE_PICTURE).selectPicture(false, 200, 200, 1, 1);
            });
        }
        // Lets the user retry when submit reports that no address was found.
        refreshloc_tv.setOnClickListener(v -> locationListener.refresh());
        submit_btn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void initData() {
        // Location updates write to location_tv and are stopped in onDestroy.
        locationListener.start(this, location_tv);
        // Closed again by closeLoading or showToast.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        // Falls back to "" when no userId is stored.
        map.put("agentId", SPUtils.getData("userId", ""));
        mPresener.load(map);
    }

    /**
     * A single-choice list; the chosen index goes to the callback.
     */
    void choose(String title, String[] items, OnChosen onChosen) {
        // The dialog has no cancel button, and leaving it without choosing calls nothing.
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setItems(items, (dialog, which) -> onChosen.chosen(which))
                .show();
    }

    interface OnChosen {
        void chosen(int which);
    }

    /**
     * Checks, in order, the merchant, its type, the screen's own rows, the intent stars and the
     * place; then sends the record.
     */
    void submit() {
        // putFields fills this map before the base keys are added, so a base key replaces any
        // same-named key a screen set.
        HashMap<String, Object> map = new HashMap<>();
        String name = merchantName();
        if (StringUtils.isEmpty(name)) {
            // The message depends on whether the merchant is picked from a list or typed in.
            ToastUtil.showToast(mContext, merchantname_tv != null ? "请选择商户" : "请输入商户名称");
            return;
        }
        if (StringUtils.isEmpty(storeType)) {
            ToastUtil.showToast(mContext, "请选择商户类型");
            return;
        }
        if (!putFields(map)) {
            return;
        }
        if (yStarView != null) {
            // The cast drops any fraction, and a level of 0 means no star was chosen.
            int level = (int) yStarView.getRating();
            if (level == 0) {
                ToastUtil.showToast(mContext, "请选择意向程度");
                return;
            }
            map.put("purposeLevel", String.valueOf(level));
            // value is the purpose label, which is "" when the level has no matching purpose.
            map.put("value", rating_tv.getText().toString());
        }
        // Location is checked last, after putFields may already have shown its own message.
        if (StringUtils.isEmpty(locationListener.address)) {
            ToastUtil.showToast(mContext, "定位失败，请刷新定位");
            return;
        }
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("createUser", createUser);
        map.put("type", clockType());
        map.put("hotelId", hotelId);
        map.put("storeId", storeId);
        map.put("name", name);
        map.put("storeType", storeType);
        // phone_et and record_et must be non-null on every screen.
        map.put("mobile", phone_et.getText().toString());
        map.put("address", locationListener.address);
        map.put("longitude", locationListener.longitude);
        map.put("latitude", locationListener.latitude);
        map.put("devopsContent", record_et.getText().toString());
        // Example: two uploads give pictureUrl1 and pictureUrl2. No key is sent for the empty
        // third slot.
        for (int i = 0; i < pictureUrls.size(); i++) {
            map.put("pictureUrl" + (i + 1), pictureUrls.get(i));
        }
        // The dialog is closed again by the presenter's closeLoading or showToast.
        WaitingDialog.createLoadingDialog(this);
        submitPresenter.load(map);
    }

    protected String merchantName() {
        // Screens that take a typed merchant name override this method.
        return merchantname_tv.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent is ignored for both request codes.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == CHOOSE_HOTEL) {
            hotelId = data.getStringExtra("id");
            storeId = data.getStringExtra("storeId");
            merchantname_tv.setText(data.getStringExtra("name"));
            // The picked phone overwrites anything already typed. The type is replaced only when
            // the pick carries one, so an earlier dialog choice survives otherwise.
            phone_et.setText(data.getStringExtra("mobile"));
            if (!StringUtils.isEmpty(data.getStringExtra("storeType"))) {
                storeType = data.getStringExtra("storeType");
                merchantntype_tv.setText(storeType);
            }
        } else if (requestCode == CHOOSE_PICTURE) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            if (pictureBean != null) {
                uploadPicture(new File(pictureBean.getPath()));
            }
        }
    }

    private void uploadPicture(File file) {
        if (!file.exists()) {
            ToastUtil.showToast(mContext, "文件不存在");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("name", file.getName());
        // Every picked file is sent as image/jpg in the form field "file".
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpg"), file));
        WaitingDialog.createLoadingDialog(this);
        RetrofitUtils.getInstance().upLoadImage("uploadImage/uploadForJiFen", params, part).setHttpListener(new RetrofitUtils.HttpListener() {
            @Override
            public void onSuccess(String result) {
                WaitingDialog.closeDialog();
                // Malformed JSON leaves bean null, which leads to the generic failure toast.
                ImgUploadBean bean = null;
                try {
                    bean = new Gson().fromJson(result, ImgUploadBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bean == null) {
                    ToastUtil.showToast(mContext, "图片上传失败");
                } else if (bean.getRetCode() != 0) {
                    ToastUtil.showToast(mContext, bean.getRetMessage());
                } else if (pictureUrls.size() < 3) {
                    pictureUrls.add(bean.getImgUrl());
                    // The slot follows the new size: 1 fills addimg1, 2 fills addimg2 and 3 fills
                    // addimg3. A success that arrives when three URLs are already held is dropped.
                    ImageView img = pictureUrls.size() == 1 ? addimg1 : pictureUrls.size() == 2 ? addimg2 : addimg3;
                    img.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(bean.getImgUrl()).into(img);
                }
            }

            @Override
            public void onError(String error) {
                WaitingDialog.closeDialog();
                ToastUtil.showToast(mContext, error);
            }
        });
    }

    /**
     * The merchant types, intents and equipment models the screens choose from.
     */
    @Override
    public void showInfo(ClockSelectInfoBean bean) {
        // The whole bean is kept for screens to read; a list missing from it stays null here.
        selectInfo = bean;
        hotelTypes = bean.getHotelType();
        purposes = bean.getPurpose();
    }

    @Override
    public void callSuccess(SubmitCallBean bean) {
        ToastUtil.showToast(mContext, "提交成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void callErro(Object message) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String tip) {
        // Closing the waiting dialog here means any message also ends the wait.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, tip);
    }

    @Override
    public void closeAPP(String tip) {
        setToLogin(tip);
    }

    @Override
    public void onDismiss() {
        // Cancels the loads of both presenters.
        mPresener.cancleLoad();
        if (submitPresenter != null) {
            submitPresenter.cancleLoad();
        }
    }

    @Override
    public void onDestroy() {
        // Location updates stop before the base teardown runs.
        locationListener.stop();
        super.onDestroy();
    }
}
