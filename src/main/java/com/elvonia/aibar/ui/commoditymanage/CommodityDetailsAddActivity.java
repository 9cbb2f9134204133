/*
 * Runs the screen for adding a commodity, where the user enters a name, introduction and material,
 * picks an attribute from a bottom dialog, and picks a list image plus detail images. Every image
 * pick opens PictureSelector with request code 21. Before each pick the shared `type` field is
 * set, and onActivityResult reads it to choose the flow. The image is shrunk if it is over 1 MB,
 * then sent by onUploadImg, and the returned URL becomes `thumbnail` or goes into `datas`, a list
 * held by both image adapters. saveCommodity checks the inputs, builds a parameter map for the
 * presenter and shows a waiting dialog, which the success or error callback closes.
 */
package com.elvonia.aibar.ui.commoditymanage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.HotelTypeBeans;
import com.elvonia.aibar.entity.ImgUploadBean;
import com.elvonia.aibar.entity.PictureBeans;
import com.elvonia.aibar.mvp.presenter.impl.CommodityDetailsPresenterImpl;
import com.elvonia.aibar.mvp.view.CommodityDetailsView;
import com.elvonia.aibar.ui.adapter.GridViewAddImgesAdpter;
import com.elvonia.aibar.ui.adapter.ImageRecycleViewAdapter;
import com.elvonia.aibar.utils.DpOrPx;
import com.elvonia.aibar.utils.ImageUtil;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.RetrofitUtils;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.LinearLayoutItemDecorationHorizontal;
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
 * Gets save results back through the CommodityDetailsView callbacks. As a WaitingDialog dismiss
 * listener it has an empty onDismiss.
 */
public class CommodityDetailsAddActivity extends BaseActivity<CommodityDetailsPresenterImpl> implements CommodityDetailsView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.iv_list_phone)
    ImageView ivListPhone;
    @BindView(R.id.tv_attribute)
    TextView tvAttribute;
    @BindView(R.id.rl_attribute)
    RelativeLayout rlAttribute;
    @BindView(R.id.rl_specifications)
    RelativeLayout rlSpecifications;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.gridView_commondity)
    GridView gridViewCommondity;
    @BindView(R.id.recyclerView_commondity)
    RecyclerView recyclerViewCommondity;
    @BindView(R.id.tv_introduce)
    EditText tvIntroduce;
    @BindView(R.id.tv_raw_material)
    EditText tvRawMaterial;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.iv_detail_phone)
    ImageView ivDetailPhone;
    /**
     * Attribute bottom sheet, built once by initDialog at the end of initData and shown from the
     * attribute row.
     */
    private Dialog dialog;
    private View view;
    /**
     * Comes from the launching intent's "storeIds" extra and is sent unchanged as "storeIds" when
     * saving.
     */
    private String storeIds;
    private String pictureName1;
    private String pictureName2;
    private String pictureName3;
    /**
     * These slots are also set during uploads, but saveCommodity resets and rebuilds them from
     * `datas` before sending, so what is sent depends only on the list.
     */
    private String picture1;
    private String picture2;
    private String picture3;

    /**
     * 上传后返回的图片地址
     */
    private String headUrl;
    /**
     * Path of the file that is actually uploaded: the picked file itself, or its compressed copy
     * in the cache directory.
     */
    private String newPhotoUri;
    private RadioGroup rg_hotel_type;
    private TextView tv_cancle;
    private TextView tv_submit;
    /**
     * Text of the radio button checked last. On submit it is copied to tvAttribute, and
     * commondityKey becomes the key of the option whose value matches it.
     */
    private String commondityAttribute;
    private String commondityKey;
    /**
     * 商品列表图片
     **/
    private String thumbnail;
    /**
     * The horizontal recycler adapter and the grid adapter below both wrap the same `datas` list,
     * so any change to the list must be followed by notifying the adapter that shows it.
     */
    private ImageRecycleViewAdapter imageRecycleViewAdapter;
    private GridViewAddImgesAdpter gridViewAddImgesAdpter;
    private List<PictureBeans> datas;
    private View gridItemView;
    /**
     * Pending pick flow: 1 for the list image, 2 to add a detail image from the grid, 3 to replace
     * the grid image at currentPosition, 4 to add a detail image from the recycler. It must be set
     * before selectPicture, because the result arrives later in onActivityResult.
     */
    private int type;
    private final int ADD = 100;
    /**
     * Request code for the specifications list screen. It has the same value as ADD, and
     * onActivityResult only acts on request code 21.
     */
    private final int SPECIFICATIONS = 100;
    /**
     * Grid position picked for replacement. It is read when a type 3 upload succeeds.
     */
    private int currentPosition = 0;
    /**
     * 详情图序号
     */
    int i = 1;

    /**
     * Supplies the presenter that serves saveCommondityDetails. This activity passes itself so it
     * gets the success and error callbacks.
     */
    @Override
    protected CommodityDetailsPresenterImpl initPresener() {
        return new CommodityDetailsPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle b) {
        setContentView(R.layout.activity_commodity_details_add);
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("新增商品");
    }

    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        // Closes without calling setResult, so the caller receives the default canceled result.
        ivCancle.setOnClickListener(view -> {
            //退出当前Activity
            finish();
        });
    }

    @Override
    public void initData() {
        //监听软键盘
        final View decorView = getWindow().getDecorView();
        // Runs on every layout pass of the window, which is how keyboard show and hide is noticed.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //计算出可见屏幕的高度
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = decorView.getRootView().getHeight();
                //获得键盘高度
                int keypadHeight = screenHeight - rect.bottom;
                boolean isKeyboardShow = keypadHeight > screenHeight / 4;
                if (isKeyboardShow) {
                    //键盘显示
                    if (tvSave.getHeight() != 0) {//隐藏底部保存按钮
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParams.setMargins(DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20));
                        tvSave.setLayoutParams(layoutParams);
                    }
                } else {
                    if (tvSave.getHeight() == 0) {//显示底部保存按钮
                        // Restores the button to wrap-content height with the same 20 dp margins,
                        // keeping it pinned to the bottom.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParams.setMargins(DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20));
                        tvSave.setLayoutParams(layoutParams);
                    }
                }
            }
        });

        // The list must exist before the adapters are built, because both keep this instance.
        datas = new ArrayList<>();
        storeIds = getIntent().getStringExtra("storeIds");

        imageRecycleViewAdapter = new ImageRecycleViewAdapter(mContext, datas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCommondity.setLayoutManager(layoutManager);
        recyclerViewCommondity.addItemDecoration(new LinearLayoutItemDecorationHorizontal(20));
        recyclerViewCommondity.setAdapter(imageRecycleViewAdapter);

        imageRecycleViewAdapter.setAddRemoveClickListener(new ImageRecycleViewAdapter.AddRemoveClickListener() {
            @Override
            public void add(View view) {
                type = 4;
                selectPicture(view);
            }

            @Override
            public void remove(int position) {
                //去除该项显示，并更新data数据
                datas.remove(position);
                imageRecycleViewAdapter.notifyDataSetChanged();
                gridViewAddImgesAdpter.notifyDataSetChanged();

            }

            @Override
            public void showBigImg(int position) {
                // picturePath is the local file for grid-added images, and the uploaded URL for
                // recycler-added ones.
                ImageUtil.showBigImg(mContext, datas.get(position).getPicturePath());
            }
        });
        gridViewAddImgesAdpter = new GridViewAddImgesAdpter(datas, this);
        gridViewCommondity.setAdapter(gridViewAddImgesAdpter);
        gridViewCommondity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Picks proceed only when Utils.isFastClick returns true.
                if (Utils.isFastClick()) {
                    // With three images, tapping any cell replaces that cell's image. With fewer,
                    // only the last child opens the picker, so if the grid shows two children only
                    // position 1 does. Position 2 counts only while picture3 is empty.
                    if (datas.size() == 3) {
                        type = 3;
                        currentPosition = position;
                        selectPicture(view);
                    } else {
                        if (position == (adapterView.getChildCount() - 1) && (position != 2 || StringUtils.isEmpty(picture3))) {
                            type = 2;
                            selectPicture(view);
                        }
                    }
                }

            }
        });

        ivListPhone.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                type = 1;
                selectPicture(ivListPhone);
            }
        });

        rlAttribute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Safe to use here because initDialog runs later in initData, before the user can
                // tap.
                dialog.show();
            }
        });
        rlSpecifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到规格页面
                Intent intent = new Intent(mContext, CommoditySpecificationsListActivity.class);
                // The result of this screen is not read, since onActivityResult only handles
                // request code 21.
                startActivityForResult(intent, SPECIFICATIONS);

            }
        });
        tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Limits the name to a weight of 30. Characters from 0x20 to 0x7A weigh 1 and all
                // others, including '{' to '~' and CJK, weigh 2. Fifteen CJK characters weigh
                // exactly 30. A sixteenth brings the sum to 32 at j = 15, so the text is cut to
                // the first 15 characters. Counting works on the trimmed text, so leading and
                // trailing spaces are lost when a cut happens.
                Editable editable = tvName.getText( );
                String  str = editable.toString ( ).trim ();
                int sellen = 0;
                int selectEndIndex = Selection.getSelectionEnd(editable);
                for (int j = 0; j < str.length(); j++) {

                    char temp = str.charAt(j);
                    //空格到z之间的ASCII字符
                    if (temp >= 0x20 && temp <= 0x7A) {
                        //每输入一个字母或数字，累加器加1
                        sellen += 1;
                    } else {
                        //每输入一个汉字或符号，累加器加2
                        sellen += 2;
                    }
                    //累加器超过上限时，截取这个字符串，并将其显示在Text控件上
                    if (sellen > 30) {
                        String s1 = str.substring( 0, j );
                        // setText calls this watcher again, but the cut text weighs at most 30, so
                        // that second pass changes nothing. The cursor is then clamped to the new
                        // length.
                        tvName.setText(s1);

                        Editable newable = tvName.getText();
                        int newLen = newable.length();
                        if (selectEndIndex > newLen) {
                            selectEndIndex = newable.length();
                        }
                        //设置新光标所在的位置
                        Selection.setSelection(newable, selectEndIndex);
                        break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tvIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Same weighting rule as the name, with a limit of 50: 50 ASCII characters, 25 CJK
                // characters, or any mix up to that weight.
                Editable editable = tvIntroduce.getText( );
                String  str = editable.toString ( ).trim ();
                int sellen = 0;
                int selectEndIndex = Selection.getSelectionEnd(editable);
                for (int j = 0; j < str.length(); j++) {

                    char temp = str.charAt(j);
                    //空格到z之间的ASCII字符
                    if (temp >= 0x20 && temp <= 0x7A) {
                        //每输入一个字母或数字，累加器加1
                        sellen += 1;
                    } else {
                        //每输入一个汉字或符号，累加器加2
                        sellen += 2;
                    }
                    //累加器超过上限时，截取这个字符串，并将其显示在Text控件上
                    if (sellen > 50) {
                        String s1 = str.substring( 0, j );
                        tvIntroduce.setText(s1);

                        Editable newable = tvIntroduce.getText();
                        int newLen = newable.length();
                        if (selectEndIndex > newLen) {
                            selectEndIndex = newable.length();
                        }
                        //设置新光标所在的位置
                        Selection.setSelection(newable, selectEndIndex);
                        break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tvRawMaterial.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Same weighting rule as the name, with a limit of 50.
                Editable editable = tvRawMaterial.getText( );
                String  str = editable.toString ( ).trim ();
                int sellen = 0;
                int selectEndIndex = Selection.getSelectionEnd(editable);
                for (int j = 0; j < str.length(); j++) {

                    char temp = str.charAt(j);
                    //空格到z之间的ASCII字符
                    if (temp >= 0x20 && temp <= 0x7A) {
                        //每输入一个字母或数字，累加器加1
                        sellen += 1;
                    } else {
                        //每输入一个汉字或符号，累加器加2
                        sellen += 2;
                    }
                    //累加器超过上限时，截取这个字符串，并将其显示在Text控件上
                    if (sellen > 50) {
                        String s1 = str.substring( 0, j );
                        tvRawMaterial.setText(s1);

                        Editable newable = tvRawMaterial.getText();
                        int newLen = newable.length();
                        if (selectEndIndex > newLen) {
                            selectEndIndex = newable.length();
                        }
                        //设置新光标所在的位置
                        Selection.setSelection(newable, selectEndIndex);
                        break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //初始化商品属性
        //初始化底部View的布局
        List<HotelTypeBeans.HotelTypeBean> temHotelTypeList = new ArrayList<>();
        // Two options are built, added in the order key "1" then key "2". initDialog turns each
        // key into the radio button's view id.
        HotelTypeBeans.HotelTypeBean hotelTypeBean2 = new HotelTypeBeans.HotelTypeBean();
        hotelTypeBean2.setValue("平台商品");
        hotelTypeBean2.setKey("2");

        HotelTypeBeans.HotelTypeBean hotelTypeBean1 = new HotelTypeBeans.HotelTypeBean();
        hotelTypeBean1.setValue("门店自营");
        hotelTypeBean1.setKey("1");
        temHotelTypeList.add(hotelTypeBean1);
        temHotelTypeList.add(hotelTypeBean2);
        initDialog(temHotelTypeList);
        // OnMultiClickListener guards the save button, so taps go through its onMultiClick.
        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                saveCommodity();
            }
        });

    }

    @Override
    public void onDismiss() {
    }

    /**
     * 保存商品
     */
    private void saveCommodity() {
        // Checks run in order and stop at the first failure with a toast: name, introduction,
        // uploaded list image, then at least one detail image. Material may be empty.
        if (StringUtils.isEmpty(tvName.getText().toString())) {
            ToastUtil.showToast(mContext, "请填写商品名称");
            return;
        }
        if (StringUtils.isEmpty(tvIntroduce.getText().toString())) {
            ToastUtil.showToast(mContext, "请填写商品介绍");
            return;
        }
        if (StringUtils.isEmpty(thumbnail)) {
            ToastUtil.showToast(mContext, "请上传商品列表图");
            return;
        }
        if (datas.size() == 0) {
            ToastUtil.showToast(mContext, "请上传商品详情图");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // User fields are read from SPUtils with "" as the default, so a missing login value is
        // sent as an empty string.
        map.put("createUser", SPUtils.getData("login_phone", ""));
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("roleCode", SPUtils.getData("code", ""));
        //商品名称
        map.put("commodityName", tvName.getText().toString());
        //商品介绍
        map.put("introduce", tvIntroduce.getText().toString());
        //列表图
        map.put("thumbnail", thumbnail);
        //商品原材料
        map.put("material", tvRawMaterial.getText().toString());
        //所点击加盟店的id
        map.put("storeIds", storeIds);
        // Only the first three detail images are sent, by position in datas, using their uploaded
        // picture addresses.
        picture1 = null;
        // Resetting first means slots beyond the list stay null. For example, two items give
        // picture1 and picture2, while picture3 and pictureName3 are null. The names sent are the
        // fixed "picListN" labels, not the upload names.
        picture2 = null;
        picture3 = null;
        pictureName1 = null;
        pictureName2 = null;
        pictureName3 = null;
        for (int i = 0; i < datas.size(); i++) {
            if (i == 0) {
                picture1 = datas.get(i).getPictureAddress();
                pictureName1 = "picList1";
            }
            if (i == 1) {
                picture2 =datas.get(i).getPictureAddress();
                pictureName2 = "picList2";
            }
            if (i == 2) {
                picture3 =datas.get(i).getPictureAddress();
                pictureName3 = "picList3";
            }
        }
        map.put("picture1", picture1);
        map.put("picture2", picture2);
        map.put("picture3", picture3);

        map.put("pictureName1", pictureName1);
        map.put("pictureName2", pictureName2);
        map.put("pictureName3", pictureName3);

        //调用保存商品接口
        mPresener.saveCommondityDetails(map);
        // The waiting dialog is closed in saveCommondityDetailsSuccess or showErrorMsg.
        WaitingDialog.createLoadingDialog(this);
    }

    @Override
    public void saveCommondityDetailsSuccess(EmptyBean bean) {
        // On success the caller receives RESULT_OK with an empty intent, and the screen closes.
        WaitingDialog.closeDialog();
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showErrorMsg(String msg) {
        // Presenter errors show the message and close the waiting dialog that saveCommodity
        // opened.
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String msg) {

    }

    /**
     * Every flow uses request code 21 and the same selector arguments. The flow is told apart only
     * by `type`.
     */
    public void selectPicture(View view) {
        PictureSelector
                .create(this, 21)
                .selectPicture(false, 200, 200, 1, 1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, such as when the user backs out of the picker, does nothing.
        if (requestCode == 21) {
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                String imgPath = pictureBean.getPath();
                // The preview is shown from the local file before the upload finishes. onError
                // reloads it if the upload fails.
                if (type == 1) {
                    if (!new File(imgPath).exists()) {
                        Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Glide.with(mContext).load(imgPath).transform(new CenterCrop(), new RoundedCorners(10)).into(ivListPhone);
                    // The limit is 1 × 1024 × 1024 = 1,048,576 bytes. A larger file is written to a
                    // copy in the cache directory, whose path is returned.
                    newPhotoUri = compressBmpFileToTargetSize(new File(imgPath), (long) (1 * (1024 * 1024)));
                    //上传列表图
                    onUploadImg("commodity_list.jpg", newPhotoUri, type);
                } else if (type == 2) {
                    if (!new File(imgPath).exists()) {
                        Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                        return;
                    }
                    newPhotoUri = compressBmpFileToTargetSize(new File(imgPath), (long) (1 * (1024 * 1024)));
                    //上传详情图
                    onUploadImg("commodity_details_" + i + ".jpg", newPhotoUri, type);

                } else if (type == 3) {
                    if (!new File(imgPath).exists()) {
                        Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                        return;
                    }
                    newPhotoUri = compressBmpFileToTargetSize(new File(imgPath), (long) (1 * (1024 * 1024)));
                    //上传详情图
                    onUploadImg("commodity_details_" + i + ".jpg", newPhotoUri, type);
                } else if (type == 4) {

                    if (!new File(imgPath).exists()) {
                        Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                        return;
                    }
                    newPhotoUri = compressBmpFileToTargetSize(new File(imgPath), (long) (1 * (1024 * 1024)));
                    //上传详情图
                    onUploadImg("commodity_details_" + i + ".jpg", newPhotoUri, type);
                }

            }
        }
    }


    /**
     * 商品属性弹框
     */
    private void initDialog(List<HotelTypeBeans.HotelTypeBean> list) {
        // Built only once. A later call with a different list would leave the first options in
        // place.
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            view = LayoutInflater.from(mContext).inflate(R.layout.pop_hotel_type, null);
            TextView title = view.findViewById(R.id.tv_title);
            title.setText("商品属性");
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);

            rg_hotel_type = view.findViewById(R.id.rg_hotel_type);
            //动态添加选项
            for (int i = 0; i < list.size(); i++) {
                RadioButton radioButton = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.radiobtn_hotel_type, null);
                radioButton.setText(list.get(i).getValue());
                // Each key must parse as an integer, since it becomes the view id that the checked
                // listener uses to find the button.
                radioButton.setId(Integer.parseInt(list.get(i).getKey()));
                radioButton.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT));
                rg_hotel_type.addView(radioButton);
            }
            rg_hotel_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Looks the button up in the inflated sheet layout (the `view` field) by the
                    // checked id.
                    RadioButton selectBtn = view.findViewById(i);
                    commondityAttribute = selectBtn.getText().toString();
                }
            });

            tv_cancle = view.findViewById(R.id.tv_cancle);
            tv_submit = view.findViewById(R.id.tv_submit);
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvAttribute.setText(commondityAttribute);
                    // Goes through all options and keeps the key of the one whose value matches.
                    // If nothing was checked, commondityKey is not changed.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getValue().equals(commondityAttribute)) {

                            commondityKey = list.get(i).getKey();

                        }
                    }
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            // Places the sheet at the bottom edge, stretched to full width.
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Sends the file as multipart part "file" with a "name" parameter. The outcome is applied
     * according to the `type` passed in, not the field, so a later pick cannot change an upload
     * already sent.
     */
    public void onUploadImg(String name, String imgpath, int type) {
        Map<String, String> param = new HashMap<>();
        param.put("name", name);
        File file = new File(imgpath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RetrofitUtils.getInstance().upLoadImage("uploadImage/uploadForJiFen", param, filePart).setHttpListener(new RetrofitUtils.HttpListener() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("onSuccess=======" + result);

                ImgUploadBean imgUploadBean = null;
                try {
                    Gson gson = new Gson();
                    JsonReader reader = new JsonReader(new StringReader(result));
                    // Lenient parsing accepts loosely formed JSON. If parsing fails, imgUploadBean
                    // stays null and the response is dropped without a message.
                    reader.setLenient(true);
                    imgUploadBean = gson.fromJson(reader, ImgUploadBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (imgUploadBean != null)
                    if (Integer.valueOf(imgUploadBean.getRetCode()) == 0) {
                        ToastUtil.showToast(mContext, "图片上传成功");
                        headUrl = imgUploadBean.getImgUrl();
                        if (type == 1) {
                            thumbnail = headUrl;
                        } else if (type == 2) {
                            PictureBeans pictureBeans = new PictureBeans();
                            pictureBeans.setPictureAddress(headUrl);
                            // The counter picks the slot from 1 to 3. It is set from the current
                            // list size, so it follows removals.
                            i = datas.size() + 1;
                            if (i== 1) {
                                picture1 = headUrl;
                                pictureName1 = name;
                                pictureBeans.setPictureName(name);
                                pictureBeans.setPicturePath(imgpath);
                            } else if (i == 2) {
                                picture2 = headUrl;
                               pictureName2 = name;
                                pictureBeans.setPictureName(name);
                                pictureBeans.setPicturePath(imgpath);
                            } else if (i == 3) {
                               picture3 = headUrl;
                               pictureName3 = name;
                                pictureBeans.setPictureName(name);
                                pictureBeans.setPicturePath(imgpath);
                            }
                            // After the add, the counter equals the new list size plus one, ready
                            // for the next upload's file name.
                            i++;
                            datas.add(pictureBeans);
                            //刷新适配器
                            gridViewAddImgesAdpter.notifyDataSetChanged();
                        } else if (type == 3) {

                            for (int i = 0; i < datas.size(); i++) {
                                // Only the element at currentPosition gets the new local path and
                                // URL. The grid is then refreshed to show it.
                                if (i == currentPosition) {
                                    datas.get(i).setPicturePath(imgpath);
                                    datas.get(i).setPictureAddress(headUrl);
                                }
                                if (i == 0) {
                                   picture1 = headUrl;
                                   pictureName1 = name;
                                } else if (i == 1) {
                                   picture2 = headUrl;
                                   pictureName2 = name;
                                } else if (i == 2) {
                                   picture3 = headUrl;
                                   pictureName3 = name;
                                }
                            }
                            //刷新适配器
                            gridViewAddImgesAdpter.notifyDataSetChanged();
                        } else if (type == 4) {
                            // Recycler-added items keep the URL as both path and address, so the
                            // full-size view loads it from the network.
                            headUrl = imgUploadBean.getImgUrl();
                            PictureBeans pictureBeans = new PictureBeans();
                            pictureBeans.setPicturePath(headUrl);
                            pictureBeans.setPictureAddress(headUrl);
                            datas.add(pictureBeans);
                            imageRecycleViewAdapter.notifyDataSetChanged();
                        }
                    } else {
                        LogUtils.umeng(mContext, "图片上传失败" + imgUploadBean.getRetMessage());
                        ToastUtil.showLongText(mContext, imgUploadBean.getRetMessage());
                    }
            }

            @Override
            public void onError(String error) {
                // Upload errors are logged and reported to the user, and a thumbnail preview reverts
                // to the uploaded thumbnail, or to the add-picture icon while there is none.
                LogUtils.e("onError===========" + error);
                if (type == 1) {
                    Glide.with(mContext).load(thumbnail).fallback(R.mipmap.tianjiaphoto).transform(new CenterCrop(), new RoundedCorners(10)).into(ivListPhone);
                }
                ToastUtil.showToast(mContext, "图片上传失败");
            }
        });
    }

    /**
     * 压缩图片
     *
     * @param file       要压缩的图片文件
     * @param targetSize 要压缩至多大
     * @return 压缩后的文件路径
     */
    public String compressBmpFileToTargetSize(File file, long targetSize) {
        LogUtils.d(String.format("compressBmpFileToTargetSize start file.length():%d", file.length()));
        // Only files larger than targetSize are compressed, into a copy in the cache directory.
        // Smaller files are returned unchanged.
        File result = file;
        if (file.length() > targetSize) {
            // decodeFile with default options decodes the full bitmap and fills outWidth and
            // outHeight. The first attempt uses half the original size.
            BitmapFactory.Options option = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), option);
            int sampleW = option.outWidth / 2;
            int sampleH = option.outHeight / 2;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            Bitmap scaledBmp = generateScaledBmp(bitmap, sampleW, sampleH, outputStream, 100);
            int i = 0;
            // Halves again while the JPEG is over the target, for at most 11 more passes (i from 0
            // to 10). For example, a 4000×3000 image first becomes 2000×1500. If its JPEG is still
            // over 1,048,576 bytes it becomes 1000×750, and so on. Each pass scales the previous
            // result, and the stream is reset so its size is that of the latest JPEG only.
            while (outputStream.size() > targetSize && i <= 10) {
                sampleW = sampleW / 2;
                sampleH = sampleH / 2;
                i++;
                outputStream.reset();
                scaledBmp = generateScaledBmp(scaledBmp, sampleW, sampleH, outputStream, 100);
            }

            FileOutputStream fos = null;
            try {
                // Writes the compressed bytes to the copy, so the picked file is kept.
                File out = new File(getCacheDir(), file.getName());
                fos = new FileOutputStream(out);
                fos.write(outputStream.toByteArray());
                fos.flush();
                fos.close();
                result = out;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtils.d(String.format("compressBmpFileToTargetSize end file.length():%d", result.length()));
        // Returns the original path when no compression happened.
        return result.getPath();
    }

    /**
     * Draws the whole source stretched into a new ARGB_8888 bitmap of the given size, recycles the
     * source, and appends a JPEG at quality q to the stream. The caller must reset the stream
     * between calls, and must not use the passed bitmap afterwards.
     */
    private Bitmap generateScaledBmp(Bitmap bitmap, int sampleW, int sampleH, ByteArrayOutputStream outputStream, int q) {
        Bitmap scaledBitmap = Bitmap.createBitmap(sampleW, sampleH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        Rect rect = new Rect(0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight());
        canvas.drawBitmap(bitmap, null, rect, null);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, q, outputStream);
        return scaledBitmap;
    }
}
