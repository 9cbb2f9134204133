/*
 * Lets the user enter, view, update or unbind the bank card used for settlement, along with an ID
 * card number and front and back ID photos. The launch intent's showType picks the mode: "update"
 * and "info" load the stored record through a second presenter, and "info" also locks the form and
 * offers unbinding after BdMessageCodeActivity returns result code 400. Picked photos are
 * previewed, shrunk toward 1 MiB and kept in the two slots of mList. On submit the photos are
 * uploaded one after another, their returned URLs are collected in imglist, and only then does
 * submit() send the form. The isSubmit flag stays set across this whole chain so repeated taps are
 * ignored.
 */
package com.elvonia.aibar.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.elvonia.aibar.entity.BankCardInfoBean;
import com.elvonia.aibar.entity.ImgUploadBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.AddCardInfoPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.BankCardInfoPresenterImpl;
import com.elvonia.aibar.mvp.view.IAddCardInfoView;
import com.elvonia.aibar.ui.mine.tx.BdMessageCodeActivity;
import com.elvonia.aibar.ui.team.CardNameListActivity;
import com.elvonia.aibar.utils.ImageUtil;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.RetrofitUtils;
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.SoftHideKeyBoardUtil;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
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
 * 添加银行卡信息
 */
public class AddBankInfoActivity extends BaseActivity<AddCardInfoPresenterImpl> implements
        IAddCardInfoView, WaitingDialog.onMyDismissListener {

    /**
     * Holds the settlement type dialog so its button handlers can dismiss it; replaced each time
     * showSingleAlertDialog runs.
     */
    private AlertDialog alertDialog;

    @BindView(R.id.sqrname_tv)
    TextView sqrname_tv;//申请人姓名
    @BindView(R.id.idcard_et)
    EditText idcard_et;//身份证号
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.ctype_rel)
    RelativeLayout ctype_rel;

    @BindView(R.id.khh_tv)
    TextView khh_tv;//开户行
    @BindView(R.id.khnumber_et)
    EditText khnumber_et;//开户账号
    @BindView(R.id.khname_et)
    EditText khname_et;//开户人姓名
    @BindView(R.id.ckhh_img)
    ImageView ckhh_img;//查看开户行
    @BindView(R.id.card_positive_photo)
    ImageView card_positive_photo;//正面照片上传
    @BindView(R.id.card_reverse_photo)
    ImageView card_reverse_photo;//反面照片上传
    @BindView(R.id.khh_rel)
    RelativeLayout khh_rel;//开户行布局
    @BindView(R.id.zfhh_rel)
    RelativeLayout zfhh_rel;
    @BindView(R.id.zfhnmber_et)
    EditText zfhnmber_et;
    @BindView(R.id.submit_btn)
    Button submit_btn;//提交按钮
    @BindView(R.id.delete_btn)
    Button delete_btn;//删除银行卡信息
    @BindView(R.id.phone_et)
    EditText phone_et;//手机号码

    /**
     * Path of the most recently picked photo as returned by the picture selector, before
     * compression.
     */
    private String mPhotoUri;
    private TextView toolbar_end;
    private BankCardInfoPresenterImpl bankCardInfoPresenter;
    /**
     * Two slots, index 0 for the front photo and 1 for the back, matching type_1 and type_2; each
     * is null until a photo is picked, then a map with the upload "name" and the compressed file
     * "path".
     */
    private ArrayList<Map<String, String>> mList;
    /**
     * Slot index of the photo being picked, set before the selector opens and read when its result
     * arrives, since the result carries only a file path.
     */
    private int type;
    private static final int type_1 = 0;
    private static final int type_2 = 1;
    private String agentLevel;//级别
    /**
     * Settlement type chosen in the dialog, copied to type_tv only when the dialog is confirmed.
     */
    private String choiceItem = "";
    /**
     * Code of the bank picked in CardNameListActivity, sent as accountBank; it stays null until a
     * bank is picked on this screen.
     */
    private String bankCode;//银行码
    private int typeSet;
    private String showType;//info查看  update修改
    /**
     * Photo URLs in slot order, front first, either stored ones from initZZInfo or ones returned
     * by uploads; submit reads indexes 0 and 1, so it must hold two entries by then.
     */
    private List<String> imglist = new ArrayList<>();
    private boolean isSubmit = false;

    @Override
    protected AddCardInfoPresenterImpl initPresener() {
        return new AddCardInfoPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_zz);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView title_tv) {
        title_tv.setText("银行卡信息");
    }

    @Override
    public void initViews() {

        //解决输入法顶部的遮盖问题
        SoftHideKeyBoardUtil.assistActivity(this);
        
        // The toolbar end button is hidden and its click handler does nothing.
        toolbar_end = findViewById(R.id.toolbar_end);
        toolbar_end.setText("保存");
        toolbar_end.setVisibility(View.GONE);
        toolbar_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        sqrname_tv.setEnabled(false);
        agentLevel = getIntent().getStringExtra("agentLevel");
        showType = getIntent().getStringExtra("showType");

        // Settlement type starts as private and its row is disabled, so the type dialog cannot be
        // opened from it; in info or update mode the stored value replaces this text.
        choiceItem = "对私";
        type_tv.setText(choiceItem);
        ctype_rel.setEnabled(false);
        // Two null entries create both photo slots up front, so mList.set(type, ...) with index 0
        // or 1 works and checkEmpty can detect a missing photo.
        mList = new ArrayList<>();
        mList.add(null);
        mList.add(null);
        // Update mode loads the stored record but leaves the form editable.
        if ("update".equals(showType)) {
            getData();
        }
        //info查看
        if ("info".equals(showType)) {
            getData();
            // Info mode is read-only: submit is hidden, delete is shown, and every input and photo
            // view is disabled.
            submit_btn.setEnabled(false);
            submit_btn.setVisibility(View.GONE);
            delete_btn.setVisibility(View.VISIBLE);
            khh_rel.setEnabled(false);
            ctype_rel.setEnabled(false);
            card_positive_photo.setEnabled(false);
            card_reverse_photo.setEnabled(false);
            khnumber_et.setEnabled(false);
            zfhnmber_et.setEnabled(false);
            khname_et.setEnabled(false);
            sqrname_tv.setEnabled(false);
            idcard_et.setEnabled(false);
            phone_et.setEnabled(false);
        }
    }


    @Override
    public void initData() {
        submit_btn.setOnClickListener(listener);
        delete_btn.setOnClickListener(listener);
        khh_rel.setOnClickListener(listener);
        ctype_rel.setOnClickListener(listener);
        card_positive_photo.setOnClickListener(listener);
        card_reverse_photo.setOnClickListener(listener);
    }

    /**
     * Loads the stored bank card record for the user id kept in SPUtils, with results arriving in
     * showInfo; dismissing the loading dialog cancels the request.
     */
    private void getData() {
        bankCardInfoPresenter = new BankCardInfoPresenterImpl(this,this,mContext);
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                bankCardInfoPresenter.cancleLoad();
            }
        });
        HashMap<String, Object> map =new HashMap<>();
        map.put("id", (String) SPUtils.getData("userId",""));
        bankCardInfoPresenter.load(map);
    }

    /**
     * Runs only after the verification screen returns result code 400; sends the stored user id to
     * the main presenter, with this activity as the dialog's dismiss listener.
     */
    private void unBindBankCard() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.getData("userId",""));
        mPresener.unBindBankCard(map);
    }

    View.OnClickListener listener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.submit_btn:
                    // Set in submit() or when photo uploads start, and cleared in showToast() or on
                    // an upload failure, so a second tap cannot send the form twice while a request
                    // is pending.
                    if (isSubmit) {
                        return;
                    }
                    checkEmpty();
                    break;
                case R.id.delete_btn: {
                    // 解绑银行卡
                    Intent intent = new Intent(mContext, BdMessageCodeActivity.class);
                    // The verification screen is told its purpose through "type"; its success is
                    // signalled by result code 400 rather than RESULT_OK.
                    intent.putExtra("type", "unbindBankCard");
                    startActivityForResult(intent, 400);
                    break;
                }
                case R.id.khh_rel:
                    startActivityForResult(new Intent(mContext, CardNameListActivity.class), 200);
                    break;
                case R.id.ctype_rel:
                    showSingleAlertDialog(type_tv);
                    break;
                case R.id.card_positive_photo:
                    // Remember which slot the coming photo fills before the selector opens.
                    type = type_1;
                    selectPicture(card_positive_photo);
                    break;
                case R.id.card_reverse_photo:
                    type = type_2;
                    selectPicture(card_reverse_photo);
                    break;
            }
        }
    };

    /**
     * 选择图片
     */
    public void selectPicture(View view) {
        // Opens the picture selector with request code 21, which onActivityResult matches; the
        // target slot comes from type, set by the caller.
        PictureSelector
                .create(this, 21)
                .selectPicture(false, 200, 200, 1, 1);
    }

    /**
     * Builds the bank card form and sends it through the main presenter. imglist must already hold
     * two URLs, front then back, or get(1) throws. settlementType is sent as the fixed value "2".
     */
    private void submit() {
        String shenfenzheng = idcard_et.getText().toString();
        String bank_type = type_tv.getText().toString();
        if ("对公".equals(bank_type)) {
            typeSet = 1;
        } else if ("对私".equals(bank_type)) {
            typeSet = 2;
        }
        String khhaccount = khnumber_et.getText().toString();
        String accname = khname_et.getText().toString();
        String phone_et_str = phone_et.getText().toString();

        HashMap<String, Object> bmap = new HashMap<>();
        bmap.put("userId", SPUtils.getData("userId", ""));
        bmap.put("accountBank", bankCode);
        bmap.put("accountNumber", khhaccount);
        bmap.put("falseTel", phone_et_str);
        bmap.put("settlementType", "2");
        bmap.put("cardholder", accname);
        bmap.put("idNumber", shenfenzheng);
        bmap.put("idcardz", imglist.get(0));
        bmap.put("idcardf", imglist.get(1));


        // Set before the request so taps during it are ignored; showToast clears it, while
        // callSuccess closes the screen.
        isSubmit=true;
        WaitingDialog.createLoadingDialog(this);
        mPresener.load(bmap);

    }

    public void showSingleAlertDialog(final TextView textView) {
        final String[] items = {"对公", "对私"};
        // Reset to the entry at index 0, which is also preselected, so confirming without tapping
        // yields the choice shown as checked.
        choiceItem = "对公";
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("请选择结算类型");
        alertBuilder.setSingleChoiceItems(items, 0,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        choiceItem = items[which];
                    }
                });
        alertBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textView.setText(choiceItem);
                alertDialog.dismiss();
            }
        });
        alertBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog = alertBuilder.create();
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests are routed by code: 200 is the bank pick, 400 the unbind verification, and any
        // other request with RESULT_OK is handled as a photo result, but only code 21 is acted on.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {//选择开户行
            if (resultCode == RESULT_OK) {
                String cardName = data.getStringExtra("cardName");
                bankCode = data.getStringExtra("bankCode");
                khh_tv.setText(cardName);
            }
        } else if (requestCode == 400) {//验证通过后解绑银行卡
            if (resultCode == 400) {
                unBindBankCard();
            }
        } else if (resultCode == RESULT_OK) {
            // A photo result without data is reported to the user and logged, and no slot changes.
            if (data == null) {
                Toast.makeText(mContext, "照片返回失败，请重试", Toast.LENGTH_LONG).show();
                LogUtils.umeng(mContext, "照片不存在10");
                return;
            }
            switch (requestCode) {
                case 21:
                    if (data != null) {
                        PictureBean pictureBean = data.getParcelableExtra("picture_result");
                        mPhotoUri = pictureBean.getPath();
                        File file = new File(mPhotoUri);
                        Map<String, String> map = new HashMap<>();
                        // Only an existing file is previewed and stored; a missing one leaves the
                        // slot as it was, so checkEmpty still asks for it.
                        if (file.exists()) {
                            LogUtils.e("file.exists()=========================");
                            if (type == type_1) {
                                map.put("name", "cardpositive.jpg");
                            } else if (type == type_2) {
                                map.put("name", "cardreverse.jpg");
                            }
                            Bitmap bitmap = null;
                            if (type == type_1 || type == type_2) {
                                // The 640x400 thumbnail is only used for the preview; the upload
                                // file is compressed separately from the original.
                                bitmap = ImageUtil.getLocalThumbImg(mPhotoUri, 640, 400, "jpg");
                            } else {
                                bitmap = ImageUtil.getLocalThumbImg(mPhotoUri, 640, 400, "jpg");
                            }
                            // If the thumbnail cannot be produced, the slot is not filled.
                            if (bitmap != null) {
                                if (type == type_1) {
                                    Glide.with(mContext).load(bitmap).into(card_positive_photo);
                                } else if (type == type_2) {
                                    Glide.with(mContext).load(bitmap).into(card_reverse_photo);
                                }
                                // Example: a 3 MB photo gets a compressed copy in the cache
                                // directory and that path is stored; a photo under 1 MiB keeps its
                                // original path.
                                String imgUrl = compressBmpFileToTargetSize(new File(mPhotoUri), 1024 * 1024);
                                map.put("path", imgUrl);
                                // type is 0 or 1 here, so this fills the matching slot; picking
                                // the same side again overwrites the earlier pick.
                                mList.set(type, map);
                            }
                        } else {
                            Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 提交成功后返回
     */
    @Override
    public void callSuccess(SubmitCallBean obj) {
        // Shows the server message, returns RESULT_OK to the caller and closes the screen.
        ToastUtil.showToast(mContext, obj.getRetMessage());
        setResult(RESULT_OK);
        finish();
    }


    /**
     * 压缩图片
     *
     * @param bmpFile 图片文件
     * @param MAX_Size 最大压缩大小
     * @return 压缩后的图片path
     */
    public String compressBmpFileToTargetSize(File bmpFile, long MAX_Size) {
        LogUtils.d(String.format("compressBmpFileToTargetSize start file.length():%d", bmpFile.length()));
        File result = bmpFile;
        if (bmpFile.length() > MAX_Size) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // decodeFile fills options.outWidth and outHeight as well as returning the bitmap; the
            // first target size is half of those.
            Bitmap bitmap = BitmapFactory.decodeFile(bmpFile.getAbsolutePath(), options);
            int widthNew = options.outWidth / 2;
            int heightNew = options.outHeight / 2;
            int quality = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap image2Compress = generateScaledBmp(bitmap, widthNew, heightNew, baos, quality);//一次缩放到1/2
            int index = 0;
            // Each pass halves the previous scaled image, not the original, because
            // generateScaledBmp recycles its source.
            while (baos.size() > MAX_Size) {
                // Caps the loop at eleven extra halvings; the output may still exceed MAX_Size
                // after that.
                if (index > 10)
                    break;
                index++;
                widthNew = widthNew / 2;//每次缩小为1/2
                heightNew = heightNew / 2;//每次缩小为1/2
                // compress appends to the stream, so it must be emptied before each pass or the
                // measured size would include earlier passes.
                baos.reset();  //重置baos即清空baos
                image2Compress = generateScaledBmp(image2Compress, widthNew, heightNew, baos, quality);
            }
            try {
                // The copy goes to the app cache under the source file's name, so the source is
                // not modified; a later file with the same name overwrites the copy.
                File copy = new File(getCacheDir(), bmpFile.getName());
                try (FileOutputStream fos = new FileOutputStream(copy)) {
                    fos.write(baos.toByteArray());
                    fos.flush();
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
     * Draws the whole source stretched into a new ARGB_8888 bitmap of the given size, recycles the
     * source and appends the JPEG encoding to baos. It returns the new bitmap so the caller can
     * scale it again; the bitmap passed in must not be used afterwards.
     */
    private Bitmap generateScaledBmp(Bitmap bitmap, int widthNew, int heightNew, ByteArrayOutputStream baos, int quality) {
        Bitmap image2Compress = Bitmap.createBitmap(widthNew, heightNew, Bitmap.Config.ARGB_8888);
        Canvas canvas2Compress = new Canvas(image2Compress);
        Rect rectDest = new Rect(0, 0, image2Compress.getWidth(), image2Compress.getHeight());
        canvas2Compress.drawBitmap(bitmap, null, rectDest, null);
        if (!bitmap.isRecycled())
            bitmap.recycle();
        image2Compress.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return image2Compress;
    }

    /**
     * Uploads one photo as multipart part "file" with form field "name"; posion is its 1-based
     * place in the chain. Trace: checkEmpty uploads slot 0 with posion 1, success appends its URL
     * and uploads slot 1 with posion 2, and since 2 equals mList.size() the next success calls
     * submit with both URLs in imglist.
     */
    public void onUploadImg(final String name, String imgurl, final int posion) {
        final Map<String, String> map = new HashMap<>();
        map.put("name", name);
        File file = new File(imgurl);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        RetrofitUtils.getInstance().upLoadImage("uploadImage/uploadForJiFen", map, body)
                .setHttpListener(new RetrofitUtils.HttpListener() {
                    @Override
                    public void onSuccess(String string) {
                        LogUtils.e("onSuccess=======" + string);
                        ImgUploadBean obj = null;
                        try {
                            Gson gson = new Gson();
                            JsonReader reader = new JsonReader(new StringReader(string));
                            // Lenient parsing lets a slightly malformed response still be read. A
                            // parse failure leaves obj null, and it is reported as a failed upload.
                            reader.setLenient(true);
                            obj = gson.fromJson(reader, ImgUploadBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (obj != null) {
                            // Only retCode 0 counts as success; any other code shows the server
                            // message and clears isSubmit so the user can retry.
                            if (obj.getRetCode() == 0) {
                                LogUtils.umeng(mContext, "图片上传成功");
                                imglist.add(obj.getImgUrl());
                                if (posion == mList.size()) {
                                    submit();
                                } else {
                                    Map<String, String> listMap = mList.get(1);
                                    // Slot 1 is uploaded only when it has a path.
                                    if (!TextUtils.isEmpty(listMap.get("path"))) {
                                        onUploadImg(listMap.get("name"), listMap.get("path"), 2);
                                    }
                                }
                            } else {
                                isSubmit = false;
                                ToastUtil.showLongText(mContext, obj.getRetMessage());
                            }
                        } else {
                            // A response that could not be parsed goes through showToast, which
                            // also closes the loading dialog and clears isSubmit.
                            showToast("图片上传失败，请重试");
                        }
                    }

                    @Override
                    public void onError(String e) {
                        LogUtils.e("onError===========" + e);
                        showToast("图片上传失败，请重试");
                    }
                });
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        // Every message shown here also closes the loading dialog and clears isSubmit, so any
        // failure reported through it lets the user submit again.
        WaitingDialog.closeDialog();
        isSubmit=false;
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showLoading() {

    }

    /**
     * 查看进入
     *
     * @param info 解析信息
     */
    @Override
    public void showInfo(BankCardInfoBean.AgentInfo info) {
        // Receives the record loaded by getData; the applicant name is always shown, the other
        // fields only in info or update mode.
        String applyAgentName = info.getAgentName();
        sqrname_tv.setText(applyAgentName);
        if ("info".equals(showType) || "update".equals(showType)) {
            initZZInfo(info);
        }
    }

    /**
     * Dismiss listener for the loading dialogs opened by submit and unBindBankCard; dismissing
     * them triggers nothing else.
     */
    public void onDismiss() {

    }

    /**
     * Fills the form from the stored record. Update mode skips the account number and bank name,
     * so they must be entered again, and bankCode comes only from a new bank pick. Replacing
     * imglist with the two stored URLs lets checkEmpty resubmit them when no new photo was picked.
     */
    private void initZZInfo(BankCardInfoBean.AgentInfo object) {
        String idNumber = object.getIdNumber();
        String settlementtype = object.getSettlementType();
        String kaihang_number = object.getAccountNumber();
        String accountName = object.getCardholder();
        String phone = object.getFalseTel();

        type_tv.setText(settlementtype);
        if (!"update".equals(showType)) {
            khnumber_et.setText(kaihang_number);
            khh_tv.setText(object.getAccountBank());
        }
        khname_et.setText(accountName);
        phone_et.setText(phone);
        idcard_et.setText(idNumber);

        imglist = new ArrayList<>();
        imglist.add(object.getIdcardz());
        imglist.add(object.getIdcardf());

        // A preview is loaded only for a non-empty URL; imglist keeps the value either way.
        if (!StringUtils.isEmpty(object.getIdcardz())) {
            Glide.with(mContext).load(object.getIdcardz()).into(card_positive_photo);
        }
        if (!StringUtils.isEmpty(object.getIdcardf())) {
            Glide.with(mContext).load(object.getIdcardf()).into(card_reverse_photo);
        }
    }

    /**
     * Requires bank, ID number, account number, holder name and phone to be non-empty, the holder
     * name to be at most 20 characters and the ID number to pass FormatTools.isIdCardNum; the
     * first failing check shows its message and stops.
     */
    private void checkEmpty() {
        String sqrname = sqrname_tv.getText().toString();
        String shenfen_str = idcard_et.getText().toString();
        String beizhu_str = type_tv.getText().toString();
        String khh_str = khh_tv.getText().toString();
        String khnum_str = khnumber_et.getText().toString();
        String khname_str = khname_et.getText().toString();
        String phone_str = phone_et.getText().toString();

        boolean flag = !StringUtils.isEmpty(khh_str) && !StringUtils.isEmpty
                (shenfen_str) && !StringUtils.isEmpty(khnum_str) && !StringUtils.isEmpty
                (khname_str) && !StringUtils.isEmpty(phone_str);
        if (!flag) {
            ToastUtil.showToast(mContext, "请填写完整数据，再进行提交");
        } else if (khname_str.length() > 20) {
            ToastUtil.showToast(mContext, "请将持卡人姓名限制在20个字以内");
        } else if (!FormatTools.isIdCardNum(shenfen_str)) {
            ToastUtil.showToast(mContext, "身份证号有误，请核实后再进行提交！");
        } else {
            //上传图片
            if (imglist != null && imglist.size() > 0 && !hasUpImg()) {
                submit();
            } else {
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i) == null) {
                        ToastUtil.showToast(mContext, "请完成图片选择再进行上传！");
                        return;
                    }
                }
                // Cleared so the uploaded URLs land at indexes 0 and 1 in upload order.
                isSubmit = true;
                imglist.clear();
                Map<String, String> listMap = mList.get(0);
                if (!TextUtils.isEmpty(listMap.get("path"))) {
                    onUploadImg(listMap.get("name"), listMap.get("path"), 1);
                }
            }
        }
    }

    /**
     * Reports whether at least one slot holds a photo picked on this screen.
     */
    private boolean hasUpImg() {
        boolean isChange = false;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) != null) {
                isChange = true;
            }
        }
        return isChange;
    }

    @Override
    public void closeAPP(String msg) {
        // Hands the message to setToLogin from BaseActivity.
        setToLogin(msg);
    }

    @Override
    public void callErro(Object msg) {

    }

}
