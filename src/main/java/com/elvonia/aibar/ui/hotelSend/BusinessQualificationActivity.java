/*
 * Lets a store pick, compress and upload a business-license image and, in some modes, a
 * food-business-permit image, then submit the returned image URLs through the presenter. The
 * launch Intent extras, read in initBundleData, must be in place before initData runs, because
 * initData uses them to choose which images, texts and buttons are shown and whether they can be
 * tapped. Tapping an image records the slot in type and opens PictureSelector with request code
 * 21. onActivityResult compresses the picked file and uploads it, and a successful upload stores
 * the returned URL in businessUrl or foodUrl and sets isChanged. Submitting sends those URLs to
 * the presenter, whose callbacks open BusinessQualificationSubmitActivity or show the error.
 */
package com.elvonia.aibar.ui.hotelSend;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.HotelRestaurantInfoBeans;
import com.elvonia.aibar.entity.ImgUploadBean;
import com.elvonia.aibar.mvp.presenter.impl.BusinessQualificationPresenterImpl;
import com.elvonia.aibar.mvp.view.BusinessQualificationView;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.RetrofitUtils;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.NewDialog;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @Description: 营业资质
 */
public class BusinessQualificationActivity extends BaseActivity<BusinessQualificationPresenterImpl> implements WaitingDialog.onMyDismissListener, BusinessQualificationView {

    /**
     * Views bound from the layout by ButterKnife. ll_food wraps the food-permit section, and tv_1
     * shows either the default hint or a refusal reason.
     */
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.iv_food_license)
    ImageView ivFoodLicense;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.ll_food)
    LinearLayout llFood;

    /**
     * BUSINESS and FOOD are the two values stored in type. type is set before the picker opens, so
     * the later picker result and upload callback know which slot to fill.
     */
    private int BUSINESS = 1;
    private int FOOD = 2;
    private int type;
    // 营业执照图片
    private String businessUri;
    // 食品经营许可证图片
    private String foodUri;
    /**
     * Each of these strings is copied from an Intent extra, and a missing extra leaves it null.
     * All checks use "x".equals(field), so a null value simply matches no branch.
     */
    private String auditStatus;
    private String noreason;
    private String tag;
    /**
     * These hold server URLs, not local paths. They start from the Intent extras, are replaced by
     * upload results, and are the values sent on submit.
     */
    private String businessUrl;
    private String foodUrl;
    private String isExpress;
    private String storeId;
    /**
     * A non-empty chooseMode takes precedence over tag and isExpress, both in initData and in the
     * submit handler.
     */
    private String chooseMode;
    // 是否改变营业资质中的图片
    private boolean isChanged = false;

    @Override
    protected BusinessQualificationPresenterImpl initPresener() {
        return new BusinessQualificationPresenterImpl(this,this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_business_qualification);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("营业资质");
    }

    @Override
    public void initViews() {
        // This default hint may be hidden or replaced by the refusal reason later in initData.
        tv_1.setText("开通酒店快送服务, 必须上传营业资质, 待平台审核通过后, 方可正常使用");
    }

    @Override
    public void initData() {
        // Shared by most Glide loads below: both the placeholder and the error image are the app
        // logo.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.lovebarapplogo).error(R.drawable.lovebarapplogo);

        // There are three exclusive paths. A non-empty chooseMode only toggles the food section
        // and loads no images, so chooseMode "2" leaves only the business license visible.
        // Otherwise a non-empty tag selects isExpress "2" or "4", and an empty tag selects
        // isExpress "1" to "6".
        if(!StringUtils.isEmpty(chooseMode)){
            if ("2".equals(chooseMode)) {
                llFood.setVisibility(View.GONE);
            } else if ("1".equals(chooseMode)) {
                llFood.setVisibility(View.VISIBLE);
            }
        } else if (!StringUtils.isEmpty(tag)) {
            // "2" keeps the images tappable and relabels the button. "4" hides the submit button
            // and disables both image views, so tapping them never opens the picker.
            if ("2".equals(isExpress)) {
                tvSubmit.setText("申请修改");
                Glide.with(mContext).load(businessUrl)
                    .apply(options)
                    .transform(new RoundedCorners(10))
                    .into(ivBusinessLicense);
                Glide.with(mContext).load(foodUrl)
                    .apply(options)
                    .transform(new RoundedCorners(10))
                    .into(ivFoodLicense);
                tv_1.setVisibility(View.GONE);
                llFood.setVisibility(View.VISIBLE);
            } else if ("4".equals(isExpress)) {
                tvSubmit.setVisibility(View.GONE);
                Glide.with(mContext).load(businessUrl)
                    .apply(options)
                    .transform(new RoundedCorners(10))
                    .into(ivBusinessLicense);
                Glide.with(mContext).load(foodUrl)
                    .apply(options)
                    .transform(new RoundedCorners(10))
                    .into(ivFoodLicense);
                tv_1.setVisibility(View.GONE);
                llFood.setVisibility(View.VISIBLE);
                ivBusinessLicense.setEnabled(false);
                ivFoodLicense.setEnabled(false);
            }
            // This runs after the isExpress branch, so it overrides the text of tv_1 and tvSubmit.
            // For example, isExpress "4" with auditStatus "2" keeps the button hidden but shows
            // tv_1 with the refusal reason.
            if ("2".equals(auditStatus)) {
                tvSubmit.setText("申请修改");
                Glide.with(mContext).load(businessUrl)
                    .apply(options)
                    .transform(new RoundedCorners(10))
                    .into(ivBusinessLicense);
                Glide.with(mContext).load(foodUrl)
                    .apply(options)
                    .transform(new RoundedCorners(10))
                    .into(ivFoodLicense);
                tv_1.setVisibility(View.VISIBLE);
                tv_1.setText("拒绝原因:" + noreason);
            }
        } else {
            // "3" is read-only like tag-branch "4". "4" hides the button and the food section and
            // fetches the license URL from the server. "5" and "6" are editable, and "6" loads
            // only the business license and hides the food section.
            if ("1".equals(isExpress)) {
                tvSubmit.setText("申请修改");
                Glide.with(mContext).load(businessUrl)
                    .apply(options)
                    .transform(new RoundedCorners(10))
                    .into(ivBusinessLicense);
                Glide.with(mContext).load(foodUrl)
                    .apply(options)
                    .transform(new RoundedCorners(10))
                    .into(ivFoodLicense);
                tv_1.setVisibility(View.GONE);
                llFood.setVisibility(View.VISIBLE);
            } else if ("3".equals(isExpress)) {
                tvSubmit.setVisibility(View.GONE);
                Glide.with(mContext).load(businessUrl)
                    .apply(options)
                    .transform(new RoundedCorners(10))
                    .into(ivBusinessLicense);
                Glide.with(mContext).load(foodUrl)
                    .apply(options)
                    .transform(new RoundedCorners(10))
                    .into(ivFoodLicense);
                tv_1.setVisibility(View.GONE);
                llFood.setVisibility(View.VISIBLE);
                ivBusinessLicense.setEnabled(false);
                ivFoodLicense.setEnabled(false);
            } else if ("4".equals(isExpress)) {
                tvSubmit.setVisibility(View.GONE);
                ivBusinessLicense.setEnabled(false);
                tv_1.setVisibility(View.GONE);
                llFood.setVisibility(View.GONE);
                getHotelRestaurantInfo();
            } else if ("5".equals(isExpress)) {
                tvSubmit.setText("申请修改");
                Glide.with(mContext).load(businessUrl)
                    .apply(options)
                    .transform(new RoundedCorners(10))
                    .into(ivBusinessLicense);
                Glide.with(mContext).load(foodUrl)
                    .apply(options)
                    .transform(new RoundedCorners(10))
                    .into(ivFoodLicense);
                llFood.setVisibility(View.VISIBLE);
            }  else if ("6".equals(isExpress)) {
                tvSubmit.setText("申请修改");
                Glide.with(mContext).load(businessUrl)
                    .apply(options)
                    .transform(new RoundedCorners(10))
                    .into(ivBusinessLicense);
                llFood.setVisibility(View.GONE);
            }

            // As in the tag branch, this runs last and overrides the button text and tv_1 for a
            // refused audit.
            if ("2".equals(auditStatus)) {
                tvSubmit.setText("申请修改");
                Glide.with(mContext).load(businessUrl)
                    .apply(options)
                    .transform(new RoundedCorners(10))
                    .into(ivBusinessLicense);
                Glide.with(mContext).load(foodUrl)
                    .apply(options)
                    .transform(new RoundedCorners(10))
                    .into(ivFoodLicense);
                tv_1.setVisibility(View.VISIBLE);
                tv_1.setText("拒绝原因:" + noreason);
            }
        }

        ivBusinessLicense.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // type must be set before selectPicture, because the picker result arrives later
                // in onActivityResult.
                type = BUSINESS;
                selectPicture(v);
            }
        });

        ivFoodLicense.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                type = FOOD;
                selectPicture(v);
            }
        });

        tvSubmit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                // With chooseMode set, saving happens directly, with no change check or dialog.
                // Otherwise isChanged must be true, and it becomes true only after a successful
                // upload. A tag then always asks for confirmation, and an empty tag asks only for
                // isExpress "1", "3", "5" or "6". Any other value, including null, makes the tap
                // do nothing.
                if(!StringUtils.isEmpty(chooseMode)){
                    saveBusinessQualification();
                } else {
                    if (!isChanged) {
                        ToastUtil.showToast(mContext, "未做任何修改");
                    } else {
                        if (!StringUtils.isEmpty(tag)) {
                            // Only the positive button goes on to updateBusinessQualification. The
                            // negative button just closes the dialog.
                            final NewDialog dialog = new NewDialog(mContext);
                            dialog.setMessage("您确定修改上传营业资质相关信息吗？提交修改申请后, 酒店餐厅部分功能将无法正常使用, 待平台审核通过后方可正常使用！")
                                    .setTitle("温馨提示")
                                    .setNegtive("放弃修改")
                                    .setPositive("仍然提交")
                                    .setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                                        @Override
                                        public void onPositiveClick() {
                                            dialog.dismiss();
                                            updateBusinessQualification();
                                        }

                                        @Override
                                        public void onNegtiveClick() {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        } else {
                            if ("1".equals(isExpress)
                                || "3".equals(isExpress)
                                || "5".equals(isExpress)
                                || "6".equals(isExpress)
                            ) {
                                final NewDialog dialog = new NewDialog(mContext);
                                dialog.setMessage("您确定修改上传营业资质相关信息吗？提交修改申请后, 酒店快送部分功能将无法正常使用, 待平台审核通过后方可正常使用！")
                                        .setTitle("温馨提示")
                                        .setNegtive("放弃修改")
                                        .setPositive("仍然提交")
                                        .setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                                            @Override
                                            public void onPositiveClick() {
                                                dialog.dismiss();
                                                updateBusinessQualification();
                                            }

                                            @Override
                                            public void onNegtiveClick() {
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * @Description: 获取入驻酒店的营业资质的消息
     */
    private void getHotelRestaurantInfo() {
        // The loading dialog is closed in showHotelRestaurantInfo, or in showErrorMsg, whose
        // isExpress "4" branch toasts and closes it.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", storeId);
        mPresener.getHotelRestaurantInfo(params);
    }

    private void updateBusinessQualification() {
        // Same checks as saveBusinessQualification. A business license URL is always required. A
        // food permit is required when chooseMode is "1", or when chooseMode is empty and
        // isExpress is "1" or "3". For example, isExpress "5" with no foodUrl passes.
        if (StringUtils.isEmpty(businessUrl)) {
            ToastUtil.showToast(mContext, "请上传营业执照");
            return;
        }
        if(!StringUtils.isEmpty(chooseMode)){
            if ("1".equals(chooseMode) && StringUtils.isEmpty(foodUrl)) {
                ToastUtil.showToast(mContext, "请上传食品经营许可证");
                return;
            }
        }else{
            if (("1".equals(isExpress) || "3".equals(isExpress)) && StringUtils.isEmpty(foodUrl)) {
                ToastUtil.showToast(mContext, "请上传食品经营许可证");
                return;
            }
        }

        // The loading dialog opens only after validation, so the early returns never leave it
        // showing.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", storeId);

        // isExpress is remapped before sending: "5" is sent as "1", "6" is sent as "2", and any
        // other value is sent unchanged. For example, a store opened with "6" submits "2".
        if ("5".equals(isExpress)) {
            params.put("isExpress", "1");
        } else if ("6".equals(isExpress)) {
            params.put("isExpress", "2");
        } else {
            params.put("isExpress", isExpress);
        }

        params.put("titleCode", "1");
        params.put("updateUser", SPUtils.getData("userId", ""));
        params.put("businessLicense", businessUrl);
        // foodUrl is sent even when it is null or empty, as happens when the food section is
        // hidden.
        params.put("foodBusineLice", foodUrl);
        mPresener.updateBusinessQualification(params);
    }

    private void saveBusinessQualification() {
        if (StringUtils.isEmpty(businessUrl)) {
            ToastUtil.showToast(mContext, "请上传营业执照");
            return;
        }
        if(!StringUtils.isEmpty(chooseMode)){
            if ("1".equals(chooseMode) && StringUtils.isEmpty(foodUrl)) {
                ToastUtil.showToast(mContext, "请上传食品经营许可证");
                return;
            }
        }else{
            if (("1".equals(isExpress) || "3".equals(isExpress)) && StringUtils.isEmpty(foodUrl)) {
                ToastUtil.showToast(mContext, "请上传食品经营许可证");
                return;
            }
        }

        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", storeId);
        params.put("updateUser", SPUtils.getData("userId", ""));
        // Submit reaches this only with a non-empty chooseMode. If tag is also set, isExpress is
        // fixed to "2" and the stored role code is added. Otherwise chooseMode itself is sent as
        // isExpress.
        if(!StringUtils.isEmpty(tag)){
            params.put("isExpress", "2");
            params.put("roleCode", SPUtils.getData("code", ""));
        } else {
            params.put("isExpress", chooseMode);
        }
        params.put("businessLicense", businessUrl);
        params.put("foodBusineLice", foodUrl);
        mPresener.saveBusinessQualification(params);
    }

    @Override
    protected void initBundleData() {
        // These fields must be filled before initData reads them.
        auditStatus = getIntent().getStringExtra("auditStatus");
        noreason = getIntent().getStringExtra("noreason");
        tag = getIntent().getStringExtra("tag");
        chooseMode = getIntent().getStringExtra("chooseMode");
        businessUrl = getIntent().getStringExtra("businessLicense");
        foodUrl = getIntent().getStringExtra("foodBusineLice");
        isExpress = getIntent().getStringExtra("isExpress");
        storeId = getIntent().getStringExtra("storeId");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void saveBusinessQualificationSuccess() {
        // After a save, the result screen also gets tag, as businessOpen, and storeId. The update
        // path below passes only the success tag.
        Intent intent = new Intent(mContext, BusinessQualificationSubmitActivity.class);
        intent.putExtra("tag", "success");
        intent.putExtra("businessOpen",tag);
        intent.putExtra("storeId",storeId);
        startActivity(intent);
        finish();
    }

    @Override
    public void updateBusinessQualificationSuccess() {
        Intent intent = new Intent(mContext, BusinessQualificationSubmitActivity.class);
        intent.putExtra("tag", "success");
        startActivity(intent);
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {

        // With isExpress "4" the error may come from the info fetch, so the screen stays open with
        // a toast. In any other case the failure screen opens and this activity finishes.
        if ("4".equals(isExpress)) {
            ToastUtil.showToast(mContext, msg);
            WaitingDialog.closeDialog();
        } else {
            Intent intent = new Intent(mContext, BusinessQualificationSubmitActivity.class);
            intent.putExtra("tag", "failed");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showHotelRestaurantInfo(HotelRestaurantInfoBeans infoBean) {
        // Only the first entry of pasList is used. A missing or empty list leaves the licence as
        // it was.
        if (!ToolUtil.isEmpty(infoBean.getPasList())) {
            // The URL fetched from the server replaces businessUrl, so a later submit sends it
            // unless a new upload replaces it.
            businessUrl = infoBean.getPasList().get(0).getBusinessLicense();
            Glide.with(mContext).load(businessUrl)
                .transform(new RoundedCorners(10))
                .into(ivBusinessLicense);
        }
        // This closes the loading dialog opened in getHotelRestaurantInfo.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void closeAPP(String code) {
        // The code is handed to BaseActivity's setToLogin.
        setToLogin(code);
    }

    public void selectPicture(View view) {
        // Request code 21 must match the check in onActivityResult.
        PictureSelector
                .create(this, 21)
                .selectPicture(false, 200, 200, 1, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null intent is ignored. The loading dialog opened here is closed by the missing-file
        // branch or by the upload callbacks.
        if (requestCode == 21) {
            if (intent != null) {
                WaitingDialog.createLoadingDialog(this);
                PictureBean pictureBean = intent.getParcelableExtra("picture_result");
                String uri = pictureBean.getPath();

                File file = new File(uri);
                if (!file.exists()) {
                    WaitingDialog.closeDialog();
                    Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                    return;
                }
                // The preview loads the original file at once, while the compressed copy is
                // uploaded. The target of 1024 * 1024 is 1,048,576 bytes.
                if (type == BUSINESS) {
                    Glide.with(mContext).load(uri)
                        .transform(new RoundedCorners(10))
                        .into(ivBusinessLicense);
                    businessUri = compressBmpFileToTargetSize(new File(uri), 1024 * 1024);
                    onUploadImg("business.jpg",businessUri);
                } else if (type == FOOD) {
                    Glide.with(mContext).load(uri)
                        .transform(new RoundedCorners(10))
                        .into(ivFoodLicense);
                    foodUri = compressBmpFileToTargetSize(new File(uri), 1024 * 1024);
                    onUploadImg("food.jpg",foodUri);
                }
            }
        }
    }

    /**
     * filename is sent only as the "name" form field. The multipart part "file" uses the name of
     * the compressed file on disk. The callback reads type when it fires, not when the upload
     * starts.
     */
    public void onUploadImg(final String filename, String coverPath) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("name", filename);

        File file = new File(coverPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RetrofitUtils.getInstance().upLoadImage("uploadImage/uploadForJiFen", params, body).setHttpListener(new RetrofitUtils.HttpListener() {
            @Override
            public void onSuccess(String baseResponse) {
                LogUtils.e("onSuccess=======" + baseResponse);
                ImgUploadBean data = null;
                try {
                    Gson gson = new Gson();
                    JsonReader reader = new JsonReader(new StringReader(baseResponse));
                    // Lenient mode accepts bodies that strict JSON parsing refuses. If parsing
                    // fails, data stays null, the user is told and the dialog is closed.
                    reader.setLenient(true);
                    // If parsing throws, data stays null, and the null check below skips all
                    // result handling.
                    data = gson.fromJson(reader, ImgUploadBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(mContext, "图片上传失败");
                }

                if (data != null) {
                    // retCode is parsed as an integer, and 0 means success. Only then is the
                    // slot's URL replaced and isChanged set, which the submit handler requires.
                    if (Integer.valueOf(data.getRetCode()) == 0) {
                        ToastUtil.showToast(mContext, "图片上传成功");
                        if (type == BUSINESS) {
                            businessUrl = data.getImgUrl();
                            isChanged = true;
                        } else if (type == FOOD) {
                            foodUrl = data.getImgUrl();
                            isChanged = true;
                        }
                    } else {
                        LogUtils.umeng(mContext, "图片上传失败" + data.getRetMessage());
                        ToastUtil.showLongText(mContext, data.getRetMessage());
                    }
                }
                // This runs whether parsing failed, the server refused or the upload succeeded, so
                // the dialog from onActivityResult always closes on this path.
                WaitingDialog.closeDialog();
            }

            @Override
            public void onError(String errorMsg) {
                LogUtils.e("onError===========" + errorMsg);
                ToastUtil.showToast(mContext, "图片上传失败");
                WaitingDialog.closeDialog();
            }
        });
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Only a file longer than targetSize is rewritten, into a copy in the cache directory whose
     * path is returned. A smaller file's own path is returned.
     */
    public String compressBmpFileToTargetSize(File bmpFile, long targetSize) {
        LogUtils.d(String.format("compressBmpFileToTargetSize start file.length():%d", bmpFile.length()));
        File result = bmpFile;
        // Files at or under targetSize skip decoding entirely, and their own path is returned.
        if (bmpFile.length() > targetSize) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The image is decoded at full size. If decoding fails, the original path is returned
            // unchanged.
            Bitmap bitmap = BitmapFactory.decodeFile(bmpFile.getAbsolutePath(), options);
            if (bitmap == null) {
                return bmpFile.getPath();
            }
            // The first pass halves each side, a quarter of the pixels, and encodes as JPEG at
            // quality 100. For example, 4000x3000 becomes 2000x1500.
            int outWidth = options.outWidth / 2;
            int outHeight = options.outHeight / 2;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap finalBitmap = generateScaledBmp(bitmap, outWidth, outHeight, baos, 100);

            // 依然大于目标尺寸的话继续将宽高缩小一半
            int count = 0;
            // count runs from 0 to 10, so at most 11 more halvings follow: 2000x1500, then
            // 1000x750, then 500x375, and so on. The last encoding is kept even if it is still
            // over targetSize.
            while (baos.size() > targetSize && count <= 10) {
                outWidth = outWidth / 2;
                outHeight = outHeight / 2;
                count++;
                // The buffer is reset so it holds only the newest encoding, not several appended
                // ones.
                baos.reset();
                finalBitmap = generateScaledBmp(finalBitmap, outWidth, outHeight, baos, 100);

            }
            try {
                // The copy takes the source file's name inside the cache directory, so a later
                // pick of a file with the same name overwrites it. If writing throws, result stays
                // the original file, whose path is returned.
                File copy = new File(getCacheDir(), bmpFile.getName());
                FileOutputStream fos = new FileOutputStream(copy);
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
                result = copy;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        LogUtils.d(String.format("compressBmpFileToTargetSize end file.length():%d", result.length()));
        return result.getPath();
    }

    private Bitmap generateScaledBmp(Bitmap bitmap, int outWidth, int outHeight, ByteArrayOutputStream baos, int quality) {
        // The source is drawn stretched into the whole target rectangle, so the aspect ratio
        // follows outWidth and outHeight.
        Bitmap finalBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, finalBitmap.getWidth(), finalBitmap.getHeight()), null);

        // The source bitmap is recycled here, so callers must not use it afterwards. The loop
        // above passes in the previous result, which is released on the next call.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // The JPEG bytes are appended to baos. The caller resets baos before every call except the
        // first, when it is new.
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return finalBitmap;
    }
}
