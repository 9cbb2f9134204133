/*
 * Shows one commodity specification for editing and sends save and delete requests through the
 * presenter. initData reads the specification and commodity ids from the intent, installs the
 * click, switch and input-length handlers, and then requests the specification.
 * showCommoditySpecifications fills the form and stores the image URL and shelf status that a
 * later save sends back. Picking an image runs through PictureSelector, onActivityResult,
 * compression toward 1 MB and an upload whose returned URL replaces headUrl. Each presenter
 * request opens WaitingDialog, and its success or error callback closes it; save and delete
 * success return RESULT_OK and finish.
 */
package com.elvonia.aibar.ui.commoditymanage_restaurant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.CommodityClassificationInfoBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.ImgUploadBean;
import com.elvonia.aibar.mvp.presenter.impl.CommoditySpecificationsInfoOthPresenterImpl;
import com.elvonia.aibar.mvp.view.CommoditySpecificationsInfoView;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.RetrofitUtils;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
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

public class CommoditySpecificationsInfoOthActivity extends BaseActivity<CommoditySpecificationsInfoOthPresenterImpl> implements CommoditySpecificationsInfoView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.switch_updown)
    Switch switchUpdown;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.iv_specifications_phone)
    ImageView ivSpecificationsPhone;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_introduce)
    EditText tvIntroduce;

    private String commodityId;//商品id
    private String commodityClassificationId;//规格id
    private String status;//是否上架 0未上架 1已上架
    /**
     * Image URL sent as masterpic on save. It is null until the specification loads, is then set
     * to the stored picture, and is replaced only by a successful upload; save refuses to run
     * while it is empty.
     */
    private String headUrl;
    /**
     * Path of the file handed to the upload: the compressed cache copy, or the picked file itself
     * when it is already within 1 MB.
     */
    private String newPhotoUri;

    @Override
    protected CommoditySpecificationsInfoOthPresenterImpl initPresener() {
        return new CommoditySpecificationsInfoOthPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commodity_specifications_info);
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("规格详情");
    }

    @Override
    public void initData() {
        // Both ids are read here, before getCommoditySpecification runs at the end of this method
        // and sends commodityClassificationId.
        commodityClassificationId = getIntent().getStringExtra("commodityClassificationId");
        commodityId = getIntent().getStringExtra("commodityId");

        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                updateCommoditySpecification();
            }
        });
        ivSpecificationsPhone.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                selectPicture(v);
            }
        });
        //设置小数点后两位
        tvMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A "." typed into an empty field is replaced by "0.", so the price never starts
                // with a bare point.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    // str runs from the point to the end, so a length of 3 means two decimals are
                    // already present. Example: in "12.34" the point is at index 2 and str is
                    // ".34".
                    String str = dest.toString().substring(index);
                    // Typing after the point is rejected once two decimals exist, while typing
                    // before it still works: in "12.34", an insert at position 5 is dropped, and
                    // one at position 0 is allowed.
                    if (str.length() == 3 && dstart > index) {
                        return "";
                    }
                }
                // Returning null keeps the typed input unchanged.
                return null;
            }
        }});
        tvDelete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                NewDialog dialog = new NewDialog(mContext);
                dialog.setMessage("您确定要删除该规格吗？")
                        .setTitle("删除规格")
                        .setNegtive("取消")
                        .setPositive("确定")
                        .setOnClickBottomListener(new NewDialog.OnClickBottomListener() {

                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                                deleteCommoditySpecification();
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        switchUpdown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps status and the label in step with the switch; status is the value a save
                // sends.
                if (isChecked) {
                    status = "1";
                    tvStatus.setText("已上架");
                } else {
                    status = "0";
                    tvStatus.setText("未上架");
                }
            }
        });
        tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The limit counts in units, not characters, so 30 units fit 30 ASCII letters or
                // 15 Chinese characters.
                int length = 30;
                Editable editable = tvName.getText();
                //去出首尾空格
                String str = editable.toString().trim();
                int len = 0;
                int selEndIndex = Selection.getSelectionEnd(editable);
                for (int i = 0; i < str.length(); i++) {
                    //中文算两个
                    char c = str.charAt(i);
                    // Codes 32 to 122 (space through 'z') count as one unit; every other
                    // character, including Chinese and the symbols above 'z', counts as two.
                    // Example: "abc" plus 14 Chinese characters totals 3 + 28 = 31.
                    if (c >= 32 && c <= 122) {
                        len++;
                    } else {
                        len += 2;
                    }
                    // On the first character that passes the limit, the text is cut before it. In
                    // the example above, the cut happens at index 16 and keeps "abc" plus 13
                    // Chinese characters, which is 29 units.
                    if (len > length) {
                        //删除多余输入的字（不会显示出来）
                        String newStr = str.substring(0, i);
                        // setText triggers onTextChanged again, but the shortened text stays
                        // within the limit, so that nested pass makes no further cut. The kept
                        // text is the trimmed form, so surrounding spaces are lost here as well.
                        tvName.setText(newStr);
                        editable = tvName.getText();
                        int newLen = editable.length();
                        // The cursor is clamped to the new length, because the old position may
                        // lie past the end of the shortened text.
                        if (selEndIndex > newLen) {
                            selEndIndex = editable.length();
                        }
                        //设置新光标所在的位置
                        Selection.setSelection(editable, selEndIndex);
                        break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same unit counting as the name field, with a limit of 50 units, for example 25
                // Chinese characters or 50 ASCII letters.
                int length = 50;
                Editable editable = tvIntroduce.getText();
                //去出首尾空格
                String str = editable.toString().trim();
                int len = 0;
                int selEndIndex = Selection.getSelectionEnd(editable);
                for (int i = 0; i < str.length(); i++) {
                    //中文算两个
                    char c = str.charAt(i);
                    if (c >= 32 && c <= 122) {
                        len++;
                    } else {
                        len += 2;
                    }
                    if (len > length) {
                        //删除多余输入的字（不会显示出来）
                        String newStr = str.substring(0, i);
                        tvIntroduce.setText(newStr);
                        editable = tvIntroduce.getText();
                        int newLen = editable.length();
                        if (selEndIndex > newLen) {
                            selEndIndex = editable.length();
                        }
                        //设置新光标所在的位置
                        Selection.setSelection(editable, selEndIndex);
                        break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The fetch runs last, so the switch listener already exists when the loaded status sets
        // the switch.
        getCommoditySpecification();
    }

    private void deleteCommoditySpecification() {
        WaitingDialog.createLoadingDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("id", commodityClassificationId);
        // Reads the current user id from SPUtils, with "" when none is stored.
        params.put("updateUser", SPUtils.getData("userId", ""));
        mPresener.deleteCommoditySpecifitionOth(params);
    }

    private void getCommoditySpecification() {
        WaitingDialog.createLoadingDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("id", commodityClassificationId);
        mPresener.getCommoditySpecifitionsOth(params);
    }

    private void updateCommoditySpecification() {
        // The checks run in order and stop at the first failure with a toast; the request is sent
        // only when all of them pass.
        if (StringUtils.isEmpty(tvName.getText().toString())) {
            ToastUtil.showToast(mContext, "请输入规格名称");
        } else if (StringUtils.isEmpty(tvMoney.getText().toString())) {
            ToastUtil.showToast(mContext, "请输入售卖价格");
        } else if (StringUtils.isEmpty(headUrl)) {
            ToastUtil.showToast(mContext, "请选择规格图");
        } else if (Double.parseDouble(tvMoney.getText().toString()) == 0) {
            ToastUtil.showToast(mContext, "价格不能为0");
        } else {
            WaitingDialog.createLoadingDialog(this);
            Map<String, Object> params = new HashMap<>();
            params.put("id", commodityClassificationId);
            params.put("commodityId", commodityId);
            params.put("specName", tvName.getText().toString());
            params.put("salePrice", tvMoney.getText().toString());
            params.put("masterpic", headUrl);
            // status holds whatever the loaded specification or the switch set last.
            params.put("status", status);
            params.put("introduce", tvIntroduce.getText().toString());
            params.put("updateUser", SPUtils.getData("userId", ""));
            mPresener.updateCommoditySpecificationOth(params);
        }
    }

    @Override
    public void updateCommoditySpecificationsSuccess(EmptyBean bean) {
        // RESULT_OK with an empty intent tells the caller that the specification changed, before
        // this screen closes.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
        WaitingDialog.closeDialog();
    }

    @Override
    public void deleteCommoditySpecificationsSuccess(EmptyBean bean) {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showCommoditySpecifications(CommodityClassificationInfoBeans li) {
        // Only the first entry of bcsList is read.
        CommodityClassificationInfoBeans.BcsListBean bean = li.getBcsList().get(0);
        tvName.setText(bean.getSpecName());
        tvIntroduce.setText(bean.getIntroduce());
        tvMoney.setText(bean.getSalePrice() + "");
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.tianjiaphoto)
                .error(R.mipmap.tianjiaphoto);
        // headUrl takes the stored picture URL, so a save without a new image sends the existing
        // one back.
        headUrl = bean.getMasterpic();
        status = bean.getStatus();
        Glide.with(mContext)
                .load(bean.getMasterpic())
                .transform(new CenterCrop(), new RoundedCorners(10))
                .apply(options)
                .into(ivSpecificationsPhone);
        // status was just set from the bean, but setChecked runs the switch listener when the
        // checked state changes, and that listener then rewrites status to "0" or "1".
        if ("0".equals(bean.getStatus())) {
            switchUpdown.setChecked(false);
        } else {
            switchUpdown.setChecked(true);
        }
        // The label is set after setChecked, so the server's status name replaces the text the
        // switch listener wrote.
        tvStatus.setText(bean.getStatusName());
        WaitingDialog.closeDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    /**
     * These view callbacks do nothing here; this screen opens and closes WaitingDialog itself
     * around each request.
     */
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void closeAPP(String msg) {

    }

    public void selectPicture(View v) {
        // Request code 21 is the value onActivityResult checks to recognise the picker's result.
        PictureSelector.create(this, 21).selectPicture(false, 200, 200, 1, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");

            // The picker returns a file path. A path that no longer exists on disk stops the flow
            // with a toast, before any preview or upload.
            String url = pictureBean.getPath();
            File file = new File(url);
            if (!file.exists()) {
                Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                return;
            }

            // The preview loads from the picked path; compression writes to a separate file.
            Glide.with(mContext)
                    .load(url)
                    .transform(new CenterCrop(), new RoundedCorners(10))
                    .into(ivSpecificationsPhone);
            // 1 * 1024 * 1024 is 1,048,576 bytes, the size the image is compressed toward before
            // upload.
            newPhotoUri = compressBmpFileToTargetSize(file, 1 * 1024 * 1024);
            // "commodity.jpg" is sent as the "name" form value, while the file part keeps the
            // file's own name.
            onUploadImg("commodity.jpg", newPhotoUri);
        }
    }

    public void onUploadImg(String token, String filePath) {
        Map<String, String> map = new HashMap<>();
        map.put("name", token);
        File file = new File(filePath);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The image goes in a multipart part called "file", with the media type image/jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        RetrofitUtils.getInstance().upLoadImage("uploadImage/uploadForJiFen", map, part).setHttpListener(new RetrofitUtils.HttpListener() {
            @Override
            public void onSuccess(String responseString) {
                LogUtils.e("onSuccess=======" + responseString);
                ImgUploadBean bean;
                try {
                    Gson gson = new Gson();
                    JsonReader reader = new JsonReader(new StringReader(responseString));
                    // The lenient reader also accepts JSON that Gson's strict mode would reject.
                    reader.setLenient(true);
                    bean = gson.fromJson(reader, ImgUploadBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    bean = null;
                }
                if (bean != null) {
                    // retCode arrives as text and is parsed to an int; 0 means success, and only
                    // then is headUrl replaced by the returned URL.
                    if (Integer.valueOf(bean.getRetCode()) == 0) {
                        ToastUtil.showToast(mContext, "图片上传成功");
                        headUrl = bean.getImgUrl();
                    } else {
                        LogUtils.umeng(mContext, "图片上传失败" + bean.getRetMessage());
                        ToastUtil.showLongText(mContext, bean.getRetMessage());
                    }
                }
            }

            @Override
            public void onError(String responseString) {
                LogUtils.e("onError===========" + responseString);
                ToastUtil.showLongText(mContext, "图片上传失败");
            }
        });
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Files at or under targetSize come back untouched. Larger ones are written to a copy in the
     * cache directory, whose path is returned. The first pass halves both sides at JPEG quality
     * 100. Each later pass halves again, for up to 11 more rounds. Example: 4000x3000 becomes
     * 2000x1500, then 1000x750, and so on, until the bytes fit.
     */
    public String compressBmpFileToTargetSize(File file, long targetSize) {
        LogUtils.d(String.format("compressBmpFileToTargetSize start file.length():%d", file.length()));
        long size = file.length();
        File result = file;
        if (size > targetSize) {
            Bitmap bmp;
            int reqWidth = 0;
            int reqHeight = 0;
            // The quality stays at 100 for every pass, so only the pixel size shrinks.
            int factor = 100;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // decodeFile loads the full bitmap and also fills outWidth and outHeight in options,
            // which size the first pass.
            bmp = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            reqWidth = options.outWidth / 2;
            reqHeight = options.outHeight / 2;
            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bmp = generateScaledBmp(bmp, reqWidth, reqHeight, outputStream, 100);
            int round = 0;
            // Each pass measures the JPEG bytes from the previous pass. Example: if 2000x1500
            // still exceeds the target, the next pass tries 1000x750.
            while (outputStream.size() > targetSize && round <= 10) {
                reqWidth /= 2;
                reqHeight /= 2;
                round++;
                // reset discards the previous pass's bytes, so the stream holds only the latest
                // JPEG.
                outputStream.reset();
                bmp = generateScaledBmp(bmp, reqWidth, reqHeight, outputStream, factor);
            }
            FileOutputStream fOS;
            try {
                // The copy keeps the source file's name inside the cache directory, so a later
                // pick with the same name writes over it.
                File out = new File(getCacheDir(), file.getName());
                fOS = new FileOutputStream(out);
                fOS.write(outputStream.toByteArray());
                fOS.flush();
                fOS.close();
                result = out;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtils.d(String.format("compressBmpFileToTargetSize end file.length():%d", result.length()));
        return result.getPath();
    }

    private Bitmap generateScaledBmp(Bitmap bmp, int reqWidth, int reqHeight, ByteArrayOutputStream outputStream, int factor) {
        // draws the source into a new bitmap of the requested size, then frees the source
        Bitmap scaledBmp = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBmp);
        // A null source rectangle draws the whole source bitmap, stretched to fill the new bitmap.
        canvas.drawBitmap(bmp, null, new Rect(0, 0, scaledBmp.getWidth(), scaledBmp.getHeight()), null);
        if (!bmp.isRecycled()) {
            bmp.recycle();
        }
        // The returned bitmap becomes the source of the next pass, and that pass recycles it.
        scaledBmp.compress(Bitmap.CompressFormat.JPEG, factor, outputStream);
        return scaledBmp;
    }
}
