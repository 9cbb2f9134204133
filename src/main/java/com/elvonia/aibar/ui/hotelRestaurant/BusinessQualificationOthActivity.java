/*
 * Lets a store owner pick, upload and submit images of a business license and, in some modes, a
 * food license, then hands the result to BusinessQualificationSubmitOthActivity. initBundleData
 * copies intent extras into string fields, and initData reads them to choose which rows show,
 * which stored images load, and whether the submit button appears. Tapping an image records type
 * and opens PictureSelector. onActivityResult shrinks the file through
 * compressBmpFileToTargetSize, and onUploadImg stores the returned URL in businessUrl or foodUrl.
 * Submit sends these URLs through the presenter, whose BusinessQualificationView callbacks open
 * the result screen or show an error.
 */
package com.elvonia.aibar.ui.hotelRestaurant;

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
import com.elvonia.aibar.mvp.presenter.impl.BusinessQualificationOthPresenterImpl;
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
 * Mvp  继承共同基类
 */

public class BusinessQualificationOthActivity extends BaseActivity<BusinessQualificationOthPresenterImpl>
        implements WaitingDialog.onMyDismissListener, BusinessQualificationView {

    /**
     * Tapping this image starts a business-license pick; initData disables it in the read-only
     * states.
     */
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.iv_food_license)
    ImageView ivFoodLicense;
    /**
     * Row holding the food-license image; hidden when chooseMode is "2" or, without a tag, when
     * isRestaurant is "4" or "6".
     */
    @BindView(R.id.ll_food)
    LinearLayout llFood;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Local paths of the compressed copies sent to the upload service, not the remote URLs.
     */
    private String businessUri;
    private String foodUri;
    /**
     * Values stored in type; onActivityResult and the upload callback both read type to decide
     * which image and which URL field to fill, and the callback reads it when the response
     * arrives.
     */
    private int BUSINESS = 1;
    private int FOOD = 2;
    private int type;
    /**
     * Becomes true only after an upload returns retCode 0; without a chooseMode, submit refuses to
     * proceed while it is false.
     */
    private boolean isChanged = false;
    /**
     * Remote image URLs, first taken from intent extras, then replaced by upload responses or
     * showHotelRestaurantInfo; these are what save and update send as businessLicense and
     * foodBusineLice.
     */
    private String businessUrl;
    private String foodUrl;
    /**
     * Raw intent extras, null when absent; every check compares them as "x".equals(field), so a
     * null field matches no branch.
     */
    private String auditStatus, noreason, tag, isRestaurant, storeId, chooseMode;

    @Override
    protected BusinessQualificationOthPresenterImpl initPresener() {
        return new BusinessQualificationOthPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_business_qualification);
    }

    @Override
    protected void initToolBar(TextView tv_common_top_title) {
        tv_common_top_title.setText("营业资质");
    }

    @Override
    public void initViews() {
        // Default notice, replaced by the rejection reason when auditStatus is "2".
        tv_1.setText("开通酒店餐厅服务, 必须上传营业资质, 待平台审核通过后, 方可正常使用");
    }

    @Override
    public void initData() {
        // Shared by the license loads below, so a missing or failing URL shows the app logo
        // instead.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.lovebarapplogo)
                .error(R.drawable.lovebarapplogo);
        // Three exclusive modes: chooseMode set only toggles the food row and loads no images;
        // otherwise tag set picks from isRestaurant "2" and "4"; otherwise isRestaurant "1", "3",
        // "4", "5" and "6" each have a layout.
        if (!StringUtils.isEmpty(chooseMode)) {
            // chooseMode "2" hides the food row and "1" shows it; any other value leaves the
            // layout as inflated.
            if ("2".equals(chooseMode)) {
                llFood.setVisibility(View.GONE);
            } else if ("1".equals(chooseMode)) {
                llFood.setVisibility(View.VISIBLE);
            }
        } else if (!StringUtils.isEmpty(tag)) {
            // "2" keeps both images editable for a change request; "4" loads both but hides submit
            // and disables the images, making the screen read-only.
            if ("2".equals(isRestaurant)) {
                tvSubmit.setText("申请修改");
                Glide.with(mContext).load(businessUrl).apply(options).transform(new RoundedCorners(10)).into(ivBusinessLicense);
                Glide.with(mContext).load(foodUrl).apply(options).transform(new RoundedCorners(10)).into(ivFoodLicense);
                tv_1.setVisibility(View.GONE);
                llFood.setVisibility(View.VISIBLE);
            } else if ("4".equals(isRestaurant)) {
                tvSubmit.setVisibility(View.GONE);
                Glide.with(mContext).load(businessUrl).apply(options).transform(new RoundedCorners(10)).into(ivBusinessLicense);
                Glide.with(mContext).load(foodUrl).apply(options).transform(new RoundedCorners(10)).into(ivFoodLicense);
                tv_1.setVisibility(View.GONE);
                llFood.setVisibility(View.VISIBLE);
                ivBusinessLicense.setEnabled(false);
                ivFoodLicense.setEnabled(false);
            }
            // Runs after the isRestaurant branch and overrides its notice: with isRestaurant "4"
            // and auditStatus "2", submit stays hidden but tv_1 reappears with the rejection
            // reason.
            if ("2".equals(auditStatus)) {
                tvSubmit.setText("申请修改");
                Glide.with(mContext).load(businessUrl).apply(options).transform(new RoundedCorners(10)).into(ivBusinessLicense);
                Glide.with(mContext).load(foodUrl).apply(options).transform(new RoundedCorners(10)).into(ivFoodLicense);
                tv_1.setVisibility(View.VISIBLE);
                tv_1.setText("拒绝原因:" + noreason);
            }
        } else {
            // Without tag or chooseMode: "1" and "5" show both images editable, "3" is read-only,
            // "6" shows only the business license, and "4" hides submit and the food row and
            // fetches the license from the server instead of using the intent URL.
            if ("1".equals(isRestaurant)) {
                tvSubmit.setText("申请修改");
                Glide.with(mContext).load(businessUrl).apply(options).transform(new RoundedCorners(10)).into(ivBusinessLicense);
                Glide.with(mContext).load(foodUrl).apply(options).transform(new RoundedCorners(10)).into(ivFoodLicense);
                tv_1.setVisibility(View.GONE);
                llFood.setVisibility(View.VISIBLE);
            } else if ("3".equals(isRestaurant)) {
                tvSubmit.setVisibility(View.GONE);
                Glide.with(mContext).load(businessUrl).apply(options).transform(new RoundedCorners(10)).into(ivBusinessLicense);
                Glide.with(mContext).load(foodUrl).apply(options).transform(new RoundedCorners(10)).into(ivFoodLicense);
                tv_1.setVisibility(View.GONE);
                llFood.setVisibility(View.VISIBLE);
                ivBusinessLicense.setEnabled(false);
                ivFoodLicense.setEnabled(false);
            } else if ("4".equals(isRestaurant)) {
                tvSubmit.setVisibility(View.GONE);
                ivBusinessLicense.setEnabled(false);
                tv_1.setVisibility(View.GONE);
                llFood.setVisibility(View.GONE);
                getHotelRestaurantInfo();
            } else if ("5".equals(isRestaurant)) {
                tvSubmit.setText("申请修改");
                Glide.with(mContext).load(businessUrl).apply(options).transform(new RoundedCorners(10)).into(ivBusinessLicense);
                Glide.with(mContext).load(foodUrl).apply(options).transform(new RoundedCorners(10)).into(ivFoodLicense);
                llFood.setVisibility(View.VISIBLE);
            } else if ("6".equals(isRestaurant)) {
                tvSubmit.setText("申请修改");
                Glide.with(mContext).load(businessUrl).apply(options).transform(new RoundedCorners(10)).into(ivBusinessLicense);
                llFood.setVisibility(View.GONE);
            }
            // Same override as the tag branch: a rejected audit shows the reason from noreason and
            // relabels submit, after whichever isRestaurant case ran.
            if ("2".equals(auditStatus)) {
                tvSubmit.setText("申请修改");
                Glide.with(mContext).load(businessUrl).apply(options).transform(new RoundedCorners(10)).into(ivBusinessLicense);
                Glide.with(mContext).load(foodUrl).apply(options).transform(new RoundedCorners(10)).into(ivFoodLicense);
                tv_1.setVisibility(View.VISIBLE);
                tv_1.setText("拒绝原因:" + noreason);
            }
        }

        ivBusinessLicense.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // type must be set before the picker opens so the picked result is routed to this
                // image.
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
                // A new application (chooseMode set) submits straight away, with no isChanged
                // check and no confirmation dialog.
                if (!StringUtils.isEmpty(chooseMode)) {
                    saveBusinessQualification();
                } else {
                    // Edits require at least one successful upload first; just reopening the
                    // screen and tapping submit only shows a toast.
                    if (!isChanged) {
                        ToastUtil.showToast(mContext, "未做任何修改");
                    } else if (!StringUtils.isEmpty(tag)) {
                        final NewDialog dialog = new NewDialog(mContext);
                        dialog.setMessage("您确定修改上传营业资质相关信息吗？提交修改申请后, 酒店餐厅部分功能将无法正常使用, 待平台审核通过后方可正常使用！")
                                .setTitle("温馨提示")
                                .setNegtive("放弃修改")
                                .setPositive("仍然提交")
                                .setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        // The dialog is dismissed before the request starts, both
                                        // here and in the copy below.
                                        dialog.dismiss();
                                        updateBusinessQualification();
                                    }

                                    @Override
                                    public void onNegtiveClick() {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        // Without a tag, only "1", "3", "5" and "6" can submit; for any other
                        // value the tap does nothing.
                        if ("1".equals(isRestaurant) || "3".equals(isRestaurant) || "5".equals(isRestaurant) || "6".equals(isRestaurant)) {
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
                                    })
                                    .show();
                        }
                    }

                }

            }
        });
    }

    /**
     * Opens a loading dialog that showHotelRestaurantInfo or, for isRestaurant "4", showErrorMsg
     * closes; the request sends only the store id.
     */
    private void getHotelRestaurantInfo() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", storeId);
        mPresener.getHotelRestaurantInfoOth(params);
    }

    /**
     * Sends a change request after checking that a business license URL exists and, when
     * isRestaurant is "1" or "3", a food license URL too; for "5", a missing food URL passes.
     */
    private void updateBusinessQualification() {
        if (StringUtils.isEmpty(businessUrl)) {
            ToastUtil.showToast(mContext, "请上传营业执照");
            return;
        }
        if (!StringUtils.isEmpty(chooseMode)) {
            if ("1".equals(chooseMode) && StringUtils.isEmpty(foodUrl)) {
                ToastUtil.showToast(mContext, "请上传食品经营许可证");
                return;
            }
        } else {
            if (("1".equals(isRestaurant) || "3".equals(isRestaurant)) && StringUtils.isEmpty(foodUrl)) {
                ToastUtil.showToast(mContext, "请上传食品经营许可证");
                return;
            }
        }

        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", storeId);
        // Codes "5" and "6" are sent as "1" and "2"; any other code goes through unchanged, for
        // example "3" stays "3".
        if ("5".equals(isRestaurant)) {
            params.put("isRestaurant", "1");
        } else if ("6".equals(isRestaurant)) {
            params.put("isRestaurant", "2");
        } else {
            params.put("isRestaurant", isRestaurant);
        }
        params.put("titleCode", "1");
        params.put("updateUser", SPUtils.getData("userId", ""));
        params.put("businessLicense", businessUrl);
        // Put even when foodUrl is null, as in the business-only "6" layout.
        params.put("foodBusineLice", foodUrl);
        mPresener.updateBusinessQualificationOth(params);
    }

    /**
     * Same validation as updateBusinessQualification, then a save request; with a tag it sends
     * isRestaurant "2" and the stored role code, otherwise it sends chooseMode itself as
     * isRestaurant.
     */
    private void saveBusinessQualification() {
        if (StringUtils.isEmpty(businessUrl)) {
            ToastUtil.showToast(mContext, "请上传营业执照");
            return;
        }
        if (!StringUtils.isEmpty(chooseMode)) {
            if ("1".equals(chooseMode) && StringUtils.isEmpty(foodUrl)) {
                ToastUtil.showToast(mContext, "请上传食品经营许可证");
                return;
            }
        } else {
            if (("1".equals(isRestaurant) || "3".equals(isRestaurant)) && StringUtils.isEmpty(foodUrl)) {
                ToastUtil.showToast(mContext, "请上传食品经营许可证");
                return;
            }
        }

        // This dialog is not closed on the success path here; the success callback finishes the
        // activity instead.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", storeId);
        params.put("updateUser", SPUtils.getData("userId", ""));

        if (!StringUtils.isEmpty(tag)) {
            params.put("isRestaurant", "2");
            params.put("roleCode", SPUtils.getData("code", ""));
        } else {
            params.put("isRestaurant", chooseMode);
        }
        params.put("businessLicense", businessUrl);
        params.put("foodBusineLice", foodUrl);
        mPresener.saveBusinessQualificationOth(params);
    }

    /**
     * Each field is null when its extra is missing, which the equals checks in initData tolerate.
     */
    @Override
    protected void initBundleData() {
        Intent intent = getIntent();
        auditStatus = intent.getStringExtra("auditStatus");
        noreason = intent.getStringExtra("noreason");
        tag = intent.getStringExtra("tag");
        chooseMode = intent.getStringExtra("chooseMode");
        businessUrl = intent.getStringExtra("businessLicense");
        foodUrl = intent.getStringExtra("foodBusineLice");
        isRestaurant = intent.getStringExtra("isRestaurant");
        storeId = intent.getStringExtra("storeId");
    }

    /**
     * Loading is shown through WaitingDialog calls in this class, so this callback does nothing.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeLoading() {
    }

    @Override
    public void onDismiss() {
    }

    /**
     * Passes the entry tag on as businessOpen with the store id, and finishes so Back does not
     * return to this form.
     */
    @Override
    public void saveBusinessQualificationSuccess() {
        Intent intent = new Intent(mContext, BusinessQualificationSubmitOthActivity.class);
        intent.putExtra("tag", "success");
        intent.putExtra("businessOpen", tag);
        intent.putExtra("storeId", storeId);
        startActivity(intent);
        finish();
    }

    /**
     * The update result screen gets only the success tag.
     */
    @Override
    public void updateBusinessQualificationSuccess() {
        Intent intent = new Intent(mContext, BusinessQualificationSubmitOthActivity.class);
        intent.putExtra("tag", "success");
        startActivity(intent);
        finish();
    }

    /**
     * With isRestaurant "4" the only request made here is the info fetch, so an error stays on
     * this screen as a toast; any other code leaves for the result screen marked failed.
     */
    @Override
    public void showErrorMsg(String msg) {
        if ("4".equals(isRestaurant)) {
            ToastUtil.showToast(mContext, msg);
            WaitingDialog.closeDialog();
        } else {
            Intent intent = new Intent(mContext, BusinessQualificationSubmitOthActivity.class);
            intent.putExtra("tag", "failed");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showHotelRestaurantInfo(HotelRestaurantInfoBeans data) {
        // Only the first entry of pasList is used, and its license becomes the businessUrl that
        // later submits send. A missing or empty list leaves the license as it was.
        if (!ToolUtil.isEmpty(data.getPasList())) {
            businessUrl = data.getPasList().get(0).getBusinessLicense();
            Glide.with(mContext).load(businessUrl).transform(new RoundedCorners(10)).into(ivBusinessLicense);
        }
        WaitingDialog.closeDialog();
    }

    /**
     * Delegates to setToLogin with the server message.
     */
    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    /**
     * Request code 21 is the one onActivityResult matches; the same call serves both images, with
     * type telling them apart.
     */
    public void selectPicture(View view) {
        PictureSelector
                .create(this, 21)
                .selectPicture(false, 200, 200, 1, 1);
    }

    /**
     * resultCode is not examined; a non-null data intent with code 21 is all that is required.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21 && data != null) {
            // This dialog is closed right away if the file is missing, otherwise by the upload
            // callback.
            WaitingDialog.createLoadingDialog(this);
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            String path = pictureBean.getPath();
            File f = new File(path);
            if (!f.exists()) {
                Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                WaitingDialog.closeDialog();
                return;
            }
            // The preview shows the original file at once, while the upload uses a copy shrunk
            // toward 1 * 1024 * 1024 = 1,048,576 bytes under a fixed part name.
            if (type == BUSINESS) {
                Glide.with(mContext).load(path).transform(new RoundedCorners(10)).into(ivBusinessLicense);
                businessUri = compressBmpFileToTargetSize(new File(path), 1 * 1024 * 1024);
                onUploadImg("business.jpg", businessUri);
            } else if (type == FOOD) {
                Glide.with(mContext).load(path).transform(new RoundedCorners(10)).into(ivFoodLicense);
                foodUri = compressBmpFileToTargetSize(new File(path), 1 * 1024 * 1024);
                onUploadImg("food.jpg", foodUri);
            }
        }
    }

    /**
     * Uploads one file as multipart part "file" with a "name" field. On retCode 0 it stores the
     * returned imgUrl into the field chosen by type and sets isChanged. Any other code logs and
     * shows retMessage, and network errors show a failure toast; the loading dialog is closed in
     * each case.
     */
    public void onUploadImg(String name, String uri) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);

        File file = new File(uri);
        // Sent with media type image/jpg under the file's own name, which is the original name
        // since the cache copy keeps it.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        RetrofitUtils.getInstance().upLoadImage("uploadImage/uploadForJiFen", map, body).setHttpListener(new RetrofitUtils.HttpListener() {
            @Override
            public void onSuccess(String t) {
                LogUtils.e("onSuccess=======" + t);
                ImgUploadBean data = null;
                try {
                    Gson gson = new Gson();
                    // Lenient parsing accepts loosely formed JSON. If parsing still fails, data
                    // stays null, no URL is stored, the user is told the upload failed, and the
                    // loading dialog is still closed below.
                    JsonReader reader = new JsonReader(new StringReader(t));
                    reader.setLenient(true);
                    data = gson.fromJson(reader, ImgUploadBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(mContext, "图片上传失败");
                }
                if (data != null) {
                    // retCode is parsed as an integer, and only 0 counts as success.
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
                WaitingDialog.closeDialog();
            }

            @Override
            public void onError(String e) {
                LogUtils.e("onError===========" + e);
                ToastUtil.showToast(mContext, "图片上传失败");
                WaitingDialog.closeDialog();
            }
        });
    }

    /**
     * Shrinks the picked image into a copy in the cache directory, and returns the copy's path.
     * Files at or under targetSize are returned untouched. Only the dimensions shrink; JPEG
     * quality stays at 100. With a 1,048,576-byte target, a 4000x3000 photo is first redrawn at
     * 2000x1500, then at 1000x750, 500x375 and so on, until the JPEG fits or the loop stops.
     */
    public String compressBmpFileToTargetSize(File file, long targetSize) {
        LogUtils.d(String.format("compressBmpFileToTargetSize start file.length():%d", file.length()));
        File result = file;
        // The size check uses the file on disk, not the decoded bitmap.
        if (file.length() > targetSize) {
            // Passing options lets the full decode also fill outWidth and outHeight, the starting
            // size for the halving.
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(),options);
            if (bitmap == null) {
                return file.getPath();
            }
            // Dimensions are halved together, so the aspect ratio is kept up to integer rounding,
            // for example 4001 becomes 2000.
            int width = options.outWidth / 2;
            int height = options.outHeight / 2;
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            bitmap = generateScaledBmp(bitmap, width, height, os, 100);
            // count starts at 0 and the loop allows count up to 10, so at most 11 further redraws
            // follow the first.
            int count = 0;
            // Keep halving the size until the JPEG fits or the attempt limit is reached
            while (os.size() > targetSize && count <= 10) {
                width /= 2;
                height /= 2;
                count++;
                os.reset();
                bitmap = generateScaledBmp(bitmap, width, height, os, 100);
            }
            try {
                // The copy keeps the original file name in the cache directory, so a later pick of
                // a file with the same name overwrites it.
                File copy = new File(getCacheDir(), file.getName());
                FileOutputStream fos = new FileOutputStream(copy);
                fos.write(os.toByteArray());
                fos.flush();
                fos.close();
                // result switches to the copy only after a successful write; if writing throws,
                // the original path is returned and the full-size file is uploaded.
                result = copy;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtils.d(String.format("compressBmpFileToTargetSize end file.length():%d", result.length()));
        return result.getPath();
    }

    /**
     * Stretches the whole source into a new ARGB_8888 bitmap of the target size, recycles the
     * source, and writes a JPEG at the given quality into os. It returns the new bitmap so the
     * caller's next step scales from it. Drawing must come before the recycle, because each step
     * frees the bitmap it was given.
     */
    private Bitmap generateScaledBmp(Bitmap bitmap, int dstWidth, int dstHeight, ByteArrayOutputStream os, int quality) {
        Bitmap resultBmp = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBmp);
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, resultBmp.getWidth(), resultBmp.getHeight()), null);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // Compression appends to os, so the caller resets it before each further attempt.
        resultBmp.compress(Bitmap.CompressFormat.JPEG, quality, os);
        return resultBmp;
    }
}
