/*
 * Screen for adding a specification to an existing commodity: the user enters a name, an optional
 * introduction and a price, picks an image, and the form is sent to the presenter as a map.
 * initData reads the commodity id from the intent, wires the two click listeners and sets the
 * input limits on the three text fields. Picking an image goes through PictureSelector with
 * request code 21; onActivityResult previews the image, shrinks a large file with
 * compressBmpFileToTargetSize and uploads it, and only a successful upload sets headUrl.
 * saveCommoditySpecifications will not submit while headUrl is empty, so the upload must succeed
 * before saving; the presenter then answers through saveCommoditySpecificationsSuccess or
 * showErrorMsg, both of which close the waiting dialog.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EventBusMessage;
import com.elvonia.aibar.entity.ImgUploadBean;
import com.elvonia.aibar.mvp.presenter.impl.NewCommoditySpecificationsOthPresenterImpl;
import com.elvonia.aibar.mvp.view.NewCommoditySpecificationsView;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.RetrofitUtils;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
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

import org.greenrobot.eventbus.EventBus;

//新增规格
public class NewCommoditySpecificationsOthActivity extends BaseActivity<NewCommoditySpecificationsOthPresenterImpl> implements NewCommoditySpecificationsView, WaitingDialog.onMyDismissListener{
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
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_introduce)
    EditText tvIntroduce;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.iv_specifications_phone)
    ImageView ivSpecificationsPhone;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Path of the file that is uploaded: either the picked file itself or its compressed copy in
     * the cache directory.
     */
    private String newPhotoUri;
    /**
     * Image URL returned by the upload server. It stays null until an upload succeeds and is
     * cleared again by an upload error, and saving is blocked while it is empty.
     */
    private String headUrl;
    /**
     * Commodity the new specification belongs to, read from the "commodityId" intent extra and
     * sent unchanged with the save request.
     */
    private String commodityId;

    private final int NEWSPECIFICATIONS = 200;

    @Override
    protected NewCommoditySpecificationsOthPresenterImpl initPresener() {
        return new NewCommoditySpecificationsOthPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_commodity_specifications);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("新增规格");
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        commodityId = getIntent().getStringExtra("commodityId");
        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                saveCommoditySpecifications();
            }
        });

        ivSpecificationsPhone.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                selectPicture(v);
            }
        });

        // Returning null accepts the typed text, returning "" drops it, and returning "0."
        // replaces a leading point. For example, typing "." into an empty field gives "0.". With
        // "12.34" present, a digit typed after the point is rejected, while a digit typed before
        // it, at dstart <= index, is still accepted.
        tvMoney.setFilters(new InputFilter[]{ new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // 首位输入小数点时补0
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // 小数点后面保留两位小数
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    // temp includes the point, so a length of 3 means two decimals are present, as
                    // in "12.34", and further input after the point is rejected.
                    String temp = dest.toString().substring(index); // 获取小数点之后的
                    if (temp.length() == 3 && dstart > index) {
                        return "";
                    }
                }
                return null;
            }
        }});

        //规格名称30字限制
        tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The limit is a weight of 30: each char below 32 or above 122 counts 2 and every
                // other char counts 1. So 15 Chinese characters fill it, as do 30 ASCII letters,
                // and the text is trimmed before it is counted.
                Editable editable = tvName.getText();
                String newStr;
                String oldStr = editable.toString().trim();
                //记录光标的位置
                int selEndIndex = Selection.getSelectionEnd(editable);
                //记录字节数
                int i = 0;
                // At the char that pushes the weight past 30, the text is cut just before that
                // char. For example, 15 Chinese characters weigh 30 and a 16th makes 32, so
                // substring(0, 15) is kept.
                for (int j = 0; j < oldStr.length(); j++) {
                    char c = oldStr.charAt(j);
                    if (c < 32 || c > 122) {
                        i += 2;
                    } else {
                        i++;
                    }
                    if (i > 30) {
                        newStr = oldStr.substring(0, j);
                        //截取的字符串赋值给edittext
                        tvName.setText(newStr);
                        editable = tvName.getText();
                        //用新的字符串的长度来做光标的位置
                        int newLen = editable.length();
                        // The old cursor position can lie past the shortened text, so it is
                        // clamped to the new length to keep setSelection in range.
                        if (selEndIndex > newLen) {
                            selEndIndex = editable
                                    .length();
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
        //商品介绍  50字限制
        tvIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same weighting as the name field with a limit of 50, so 25 Chinese characters or
                // 50 ASCII characters fit.
                Editable editable = tvIntroduce.getText();
                String newStr;
                String oldStr = editable.toString().trim();
                //记录光标的位置
                int selEndIndex = Selection.getSelectionEnd(editable);
                //记录字节数
                int i = 0;
                for (int j = 0; j < oldStr.length(); j++) {
                    char c = oldStr.charAt(j);
                    if (c < 32 || c > 122) {
                        i += 2;
                    } else {
                        i++;
                    }
                    if (i > 50) {
                        newStr = oldStr.substring(0, j);
                        //截取的字符串赋值给edittext
                        tvIntroduce.setText(newStr);
                        editable = tvIntroduce.getText();
                        //用新的字符串的长度来做光标的位置
                        int newLen = editable.length();
                        if (selEndIndex > newLen) {
                            selEndIndex = editable
                                    .length();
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
    }

    //保存规格
    private void saveCommoditySpecifications() {
        // The checks run in this order and stop at the first failure with a toast: name, price,
        // uploaded image, then a non-zero price. Only the name and price are checked for
        // emptiness, so the introduction may be blank.
        if (StringUtils.isEmpty(tvName.getText().toString())) {
            ToastUtil.showToast(mContext, "请输入规格名称");
            return;
        }
        if (StringUtils.isEmpty(tvMoney.getText().toString())) {
            ToastUtil.showToast(mContext, "请输入售卖价格");
            return;
        }
        if (StringUtils.isEmpty(headUrl)) {
            ToastUtil.showToast(mContext, "请选择规格图");
            return;
        }
        // For example, a lone "." becomes "0." through the price filter, parses to 0.0 and is
        // stopped here.
        if (Double.parseDouble(tvMoney.getText().toString()) == 0) {
            ToastUtil.showToast(mContext, "价格不能为0");
            return;
        }
        // The dialog is closed in showErrorMsg, or on success before the activity finishes.
        WaitingDialog.createLoadingDialog(NewCommoditySpecificationsOthActivity.this);
        // The creator is the value stored under "login_phone" in SPUtils, read with "" as the
        // default. The price is sent as its raw text, and masterpic carries the uploaded URL, not
        // the local path.
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("createUser", SPUtils.getData("login_phone", ""));
        stringObjectHashMap.put("commodityId", commodityId);
        stringObjectHashMap.put("specName", tvName.getText().toString());
        stringObjectHashMap.put("salePrice", tvMoney.getText().toString());
        stringObjectHashMap.put("masterpic", headUrl);
        stringObjectHashMap.put("introduce", tvIntroduce.getText().toString());
        mPresener.saveCommoditySpecifitionsOth(stringObjectHashMap);
    }

    @Override
    public void saveCommoditySpecificationsSuccess() {
        // Listening screens receive this event string and reload their commodity list. RESULT_OK
        // reports success to a caller that started this screen for a result.
        EventBus.getDefault().post(new EventBusMessage("refreshCommondityManageListOth"));
        setResult(Activity.RESULT_OK, new Intent());
        WaitingDialog.closeDialog();
        finish();
    }

    @Override
    public void showErrorMsg(String error) {
        // Only the dialog is closed and the form keeps its contents, so the user can correct the
        // input and save again.
        ToastUtil.showToast(mContext, error);
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String msg) {
    }

    @Override
    public void onDismiss() {
    }

    /**
     * Loading is shown and closed directly through WaitingDialog, so this callback and
     * closeLoading do nothing.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showToast(String string) {
    }

    @Override
    public void closeLoading() {
    }

    /**
     * 选择规格图片
     */
    public void selectPicture(View view) {
        // Request code 21 is the one onActivityResult checks, and the picked image comes back in
        // the "picture_result" extra.
        PictureSelector
                .create(this, 21)
                .selectPicture(false, 200, 200, 1, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21) {
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                String originalPhotoPath = pictureBean.getPath();
                File file = new File(originalPhotoPath);
                // If the chosen file is missing, handling ends here with a toast, before any
                // preview or upload.
                if (!file.exists()) {
                    Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                    return;
                }
                // The preview loads from the original path; compression writes to a separate file.
                Glide.with(mContext).load(originalPhotoPath).transform(new CenterCrop(), new RoundedCorners(10)).into(ivSpecificationsPhone);
                // The size limit is 1 * 1024 * 1024 = 1,048,576 bytes. A larger file is written to a
                // copy in the cache directory, whose path is returned.
                newPhotoUri = compressBmpFileToTargetSize(file, 1 * 1024 * 1024);
                // The URL returned by this upload, not the local path, becomes headUrl.
                onUploadImg("commoditySpecification.jpg", newPhotoUri);
            }
        }
    }

    public void onUploadImg(String imgName, String uri) {
        // The file is sent as the multipart part "file", typed image/jpg, together with a "name"
        // parameter. The part's filename comes from the path, so imgName changes only the "name"
        // parameter.
        Map<String, String> params = new HashMap<>();
        params.put("name", imgName);

        File file = new File(uri);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RetrofitUtils.getInstance().
                upLoadImage("uploadImage/uploadForJiFen", params, part)
                .setHttpListener(new RetrofitUtils.HttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The body is parsed leniently with Gson. If parsing fails, imgUploadBean
                        // stays null and nothing is shown to the user.
                        LogUtils.e("onSuccess=======" + result);
                        ImgUploadBean imgUploadBean = null;
                        try {
                            Gson gson = new Gson();
                            JsonReader reader = new JsonReader(new StringReader(result));
                            reader.setLenient(true);
                            imgUploadBean = gson.fromJson(reader, ImgUploadBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (imgUploadBean != null) {
                            // A retCode of 0 means success and stores the returned URL. Any other
                            // code shows the server message and leaves headUrl as it was, so an
                            // image uploaded earlier stays selected.
                            if (Integer.valueOf(imgUploadBean.getRetCode()) == 0) {
                                ToastUtil.showToast(mContext, "图片上传成功");
                                headUrl = imgUploadBean.getImgUrl();
                            } else {
                                LogUtils.umeng(mContext,  "图片上传失败" + imgUploadBean.getRetMessage());
                                ToastUtil.showLongText(mContext, imgUploadBean.getRetMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String erorr) {
                        // The user is told, and headUrl is cleared so an earlier image is not saved.
                        LogUtils.e("onError===========" + erorr);
                        headUrl = null;
                        ToastUtil.showToast(mContext, "图片上传失败");
                    }
                });
    }

    /**
     * Files at or under desBitmapLen are returned untouched. Larger files are decoded, scaled,
     * re-encoded as JPEG at quality 100 and written to a copy in the cache directory.
     */
    public String compressBmpFileToTargetSize(File file, long desBitmapLen) {
        LogUtils.d(String.format("compressBmpFileToTargetSize start file.length():%d", file.length()));
        File result = file;
        if (file.length() > desBitmapLen) {
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            Bitmap temBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), bitmapOptions);

            // decodeFile fills outWidth and outHeight in the options. The first pass halves both,
            // so a 4000x3000 photo becomes 2000x1500.
            int desBitmapWidth = bitmapOptions.outWidth / 2;
            int desBitmapHeight = bitmapOptions.outHeight / 2;

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            temBitmap = generateScaledBmp(temBitmap, desBitmapWidth, desBitmapHeight, byteArrayOutputStream, 100);

            // Each further pass halves both sides again until the JPEG fits or i passes 10, which
            // allows at most 11 more passes. For example, 2000x1500 goes to 1000x750, then
            // 500x375. Quality stays at 100, so only the smaller size reduces the output.
            for (int i = 0; byteArrayOutputStream.size() > desBitmapLen && i <= 10; i++) {
                desBitmapWidth = desBitmapWidth / 2;
                desBitmapHeight = desBitmapHeight / 2;

                // reset clears the previous encoding so that size() measures only the new one.
                byteArrayOutputStream.reset();
                temBitmap = generateScaledBmp(temBitmap, desBitmapWidth, desBitmapHeight, byteArrayOutputStream, 100);
            }

            try {
                // This writes to a copy in the cache directory, so the source file is kept. If the
                // write fails, the stack trace is printed and the input path is returned.
                File out = new File(getCacheDir(), file.getName());
                FileOutputStream fos = new FileOutputStream(out);
                fos.write(byteArrayOutputStream.toByteArray());
                fos.flush();
                fos.close();
                result = out;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtils.d(String.format("compressBmpFileToTargetSize end file.length():%d", result.length()));
        return result.getPath();
    }

    /**
     * Draws origBitmap stretched into a new ARGB_8888 bitmap of the target size, recycles
     * origBitmap and appends the JPEG encoding to the stream. Because the input is recycled, the
     * caller must use the returned bitmap from then on.
     */
    private Bitmap generateScaledBmp(Bitmap origBitmap, int desBitmapWidth, int desBitmapHeight, ByteArrayOutputStream byteArrayOutputStream, final int QUALITY) {
        Bitmap scaledBitmap = Bitmap.createBitmap(desBitmapWidth, desBitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.drawBitmap(origBitmap, null, new Rect(0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight()), null);
        if (!origBitmap.isRecycled()) {
            origBitmap.recycle();
        }
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, byteArrayOutputStream);

        return scaledBitmap;
    }
}
