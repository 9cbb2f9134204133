/*
 * Runs a form screen for adding a new commodity: a name, an introduction and a raw material text,
 * each capped by a weighted length, plus an attribute picked in a bottom dialog, one list picture
 * and up to three detail pictures. Each picture pick first sets the type field to say which slot
 * it fills, then goes through PictureSelector. onActivityResult compresses the file to at most 1
 * MiB and hands it to onUploadImg. The upload callback stores the returned address in thumbnail or
 * in the datas list, which backs both the grid and the horizontal recycler. saveCommodity
 * validates the form and sends it through the presenter, and the success callback finishes with
 * RESULT_OK.
 */
package com.elvonia.aibar.ui.commoditymanage_restaurant;

import android.app.Activity;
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
import com.elvonia.aibar.mvp.presenter.impl.CommodityDetailsOthPresenterImpl;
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
 * Implements CommodityDetailsView so the presenter can report the save result, and WaitingDialog's
 * dismiss listener, whose hook does nothing here.
 */
public class CommodityDetailsAddOthActivity extends BaseActivity<CommodityDetailsOthPresenterImpl> implements CommodityDetailsView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;

    @BindView(R.id.iv_list_phone)
    ImageView ivListPhone;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_introduce)
    EditText tvIntroduce;
    @BindView(R.id.tv_raw_material)
    EditText tvRawMaterial;
    @BindView(R.id.tv_attribute)
    TextView tvAttribute;
    @BindView(R.id.iv_detail_phone)
    ImageView ivDetailPhone;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.rl_attribute)
    RelativeLayout rlAttribute;
    @BindView(R.id.rl_specifications)
    RelativeLayout rlSpecifications;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.gridView_commondity)
    GridView gridViewCommondity;
    @BindView(R.id.recyclerView_commondity)
    RecyclerView recyclerViewCommondity;

    private ImageRecycleViewAdapter imageRecycleViewAdapter;
    /**
     * One list shared by the grid adapter and the recycler adapter, so adding or removing an entry
     * changes what both show. Each entry holds an uploaded address, and for grid uploads also the
     * local path and upload name.
     */
    private List<PictureBeans> datas;

    private RadioGroup rg_hotel_type;//选择类型

    private Dialog dialog;// 商品属性选择弹窗
    private View view;

    private TextView tv_cancle;
    private TextView tv_submit;

    /**
     * Set when the attribute dialog is confirmed, by matching the checked button's text against
     * the option list.
     */
    private String commondityKey;//商品key
    private String commondityAttribute;//商品类型

    private String headUrl;
    private String newPhotoUri; // 最新照片路径

    private String storeIds;
    /**
     * Tells onActivityResult and onUploadImg what the next picked picture is for: 1 is the list
     * picture, 2 appends a detail picture from the grid, 3 replaces the grid entry at
     * currentPosition, and 4 appends from the recycler.
     */
    private int type;

    /**
     * Filled only by a successful type 1 upload. saveCommodity refuses to send while it is empty.
     */
    private String thumbnail;//列表照片
    private String picture1;
    private String picture2;
    private String picture3;
    private String pictureName1;
    private String pictureName2;
    private String pictureName3;

    /**
     * Request code for the specification list screen. onActivityResult only acts on request code
     * 21, so a result under this code goes no further than super.
     */
    private final int SPECIFICATIONS = 100;
    private GridViewAddImgesAdpter gridViewAddImgesAdpter;
    /**
     * Grid position of the detail picture being replaced. It is recorded at tap time and read when
     * the type 3 upload finishes.
     */
    private int currentPosition=0;


    @Override
    protected CommodityDetailsOthPresenterImpl initPresener() {
        return new CommodityDetailsOthPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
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
        ivCancle.setOnClickListener(v -> finish());

    }

    @Override
    public void initData() {
        // Detects the soft keyboard from the window's visible frame. For example, with a root
        // height of 2000 px and a visible bottom of 1200 px, the hidden 800 px is more than 2000 /
        // 4 = 500, so the keyboard counts as shown and the save button is collapsed to zero
        // height.
        View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                //获取当前窗口实际的可见区域
                decorView.getWindowVisibleDisplayFrame(r);
                int height = decorView.getRootView().getHeight() - r.bottom;
                //若不可视区域高度大于1/4View的高度，说明键盘弹起了
                if (height > decorView.getRootView().getHeight() / 4) {
                    // The height checks make each layout change happen once per keyboard state.
                    // Setting new layout params on every global layout pass would request yet
                    // another layout each time.
                    if (tvSave.getHeight() != 0) {

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, 0);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParams.setMargins(DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20),
                                DpOrPx.dip2px(mContext, 20));
                        tvSave.setLayoutParams(layoutParams);
                    }
                } else {
                    // Restores WRAP_CONTENT with the same bottom rule and 20 dp margins once the
                    // keyboard is gone and the button is still collapsed.
                    if (tvSave.getHeight() == 0) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParams.setMargins(DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20),
                                DpOrPx.dip2px(mContext, 20));
                        tvSave.setLayoutParams(layoutParams);
                    }
                }
            }
        });

        datas = new ArrayList<>();
        storeIds = getIntent().getStringExtra("storeIds");
        imageRecycleViewAdapter = new ImageRecycleViewAdapter(mContext, datas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCommondity.setLayoutManager(layoutManager);
        recyclerViewCommondity.addItemDecoration(new LinearLayoutItemDecorationHorizontal(20));
        recyclerViewCommondity.setAdapter(imageRecycleViewAdapter);
        // Handlers for the horizontal recycler: add starts a type 4 pick, remove drops the entry,
        // and tapping an entry shows its stored path enlarged.
        imageRecycleViewAdapter.setAddRemoveClickListener(new ImageRecycleViewAdapter.AddRemoveClickListener() {
            @Override
            public void add(View view) {
                type = 4;
                selectPicture(view);
            }

            @Override
            public void remove(int position) {
                datas.remove(position);
                imageRecycleViewAdapter.notifyDataSetChanged();
                // Both adapters are notified because they share datas.
                gridViewAddImgesAdpter.notifyDataSetChanged();

            }

            @Override
            public void showBigImg(int position) {
                ImageUtil.showBigImg(mContext, datas.get(position).getPicturePath());

            }
        });
        gridViewAddImgesAdpter = new GridViewAddImgesAdpter(datas,this);
        gridViewCommondity.setAdapter(gridViewAddImgesAdpter);
        gridViewCommondity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // When Utils.isFastClick returns false, the tap is ignored.
                if (!Utils.isFastClick()) {
                    return;
                }

                // With three pictures already present, any grid tap starts a replacement of the
                // tapped entry instead of an append.
                if (datas.size() == 3) {
                    type = 3;
                    currentPosition = position;
                    selectPicture(itemView);
                    return;
                }

                // Only a tap on the grid's last child view starts an append. It is also skipped at
                // position 2 while picture3 already holds an address.
                if (position == parent.getChildCount() - 1) {
                    if (position == 2 && !StringUtils.isEmpty(picture3)) {
                        return;
                    }
                    type = 2;
                    selectPicture(itemView);
                }
            }
        });

        //列表照片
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
                dialog.show();
            }
        });

        rlSpecifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CommoditySpecificationsListOthActivity.class);
                startActivityForResult(intent, SPECIFICATIONS);
            }
        });
        tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text with a weight: characters from space (32) through 'z'
                // (122) cost one, and all others cost two. For example, "ab" plus one Chinese
                // character costs 1 + 1 + 2 = 4, so the 30 limit allows 30 such letters or 15
                // Chinese characters.
                Editable editable = tvName.getText();
                String str = editable.toString().trim();
                int selEndIndex = Selection.getSelectionEnd(editable);
                int i = 0;
                for (int j = 0; j < str.length(); j++) {
                    char temp = str.charAt(j);
                    if ((temp >= 32) && (temp <= 122)) {
                        i = i + 1;
                    } else {
                        i = i + 2;
                    }

                    if (i > 30) {
                        // Keeps the characters before j, the first one that crossed the limit.
                        // Since j then equals the new length, the loop ends. Writing the text back
                        // fires this watcher again, and that pass finds the text within the limit.
                        // Leading and trailing spaces are lost because the trimmed text is what
                        // gets written.
                        str = str.substring(0, j);
                        tvName.setText(str);
                        editable = tvName.getText();
                        int newLen = editable.length();
                        // The old cursor end can lie past the shortened text. Clamping it keeps
                        // setSelection inside the text's bounds.
                        if (selEndIndex > newLen) {
                            selEndIndex = editable.length();
                        }
                        Selection.setSelection(editable, selEndIndex);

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
                // Same weighted count as the name field, with a limit of 50.
                Editable editable = tvIntroduce.getText();
                String str = editable.toString().trim();
                int selEndIndex = Selection.getSelectionEnd(editable);
                int i = 0;
                for (int j = 0; j < str.length(); j++) {
                    char temp = str.charAt(j);
                    if ((temp >= 32) && (temp <= 122)) {
                        i = i + 1;
                    } else {
                        i = i + 2;
                    }

                    if (i > 50) {
                        str = str.substring(0, j);
                        tvIntroduce.setText(str);
                        editable = tvIntroduce.getText();
                        int newLen = editable.length();
                        if (selEndIndex > newLen) {
                            selEndIndex = editable.length();
                        }
                        Selection.setSelection(editable, selEndIndex);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvRawMaterial.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same weighted count as the name field, with a limit of 50.
                Editable editable = tvRawMaterial.getText();
                String str = editable.toString().trim();
                int selEndIndex = Selection.getSelectionEnd(editable);
                int i = 0;
                for (int j = 0; j < str.length(); j++) {
                    char temp = str.charAt(j);
                    if ((temp >= 32) && (temp <= 122)) {
                        i = i + 1;
                    } else {
                        i = i + 2;
                    }

                    if (i > 50) {
                        str = str.substring(0, j);
                        tvRawMaterial.setText(str);
                        editable = tvRawMaterial.getText();
                        int newLen = editable.length();
                        if (selEndIndex > newLen) {
                            selEndIndex = editable.length();
                        }
                        Selection.setSelection(editable, selEndIndex);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //商品类型
        List<HotelTypeBeans.HotelTypeBean> hotelTypeBeans = new ArrayList<>();
        // The keys become radio button ids through Integer.parseInt in initDialog, so they must be
        // numeric strings. The self-operated option (key 1) is added first and listed first.
        HotelTypeBeans.HotelTypeBean hotelTypeBean1 = new HotelTypeBeans.HotelTypeBean();
        hotelTypeBean1.setValue("平台商品");
        hotelTypeBean1.setKey("2");
        HotelTypeBeans.HotelTypeBean hotelTypeBean2 = new HotelTypeBeans.HotelTypeBean();
        hotelTypeBean2.setValue("门店自营");
        hotelTypeBean2.setKey("1");
        hotelTypeBeans.add(hotelTypeBean2);
        hotelTypeBeans.add(hotelTypeBean1);

        initDialog(hotelTypeBeans);

        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
              saveCommodity();
            }
        });
    }

    private void saveCommodity() {
        // Only name, introduction, list picture and at least one detail picture are required. Raw
        // material may be empty.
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
        if(datas.size()==0){
            ToastUtil.showToast(mContext, "请上传商品详情图");
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        // User and role values come from stored preferences, read fresh at each save.
        hashMap.put("createUser", SPUtils.getData("login_phone", ""));
        hashMap.put("agentId", SPUtils.getData("userId", ""));
        hashMap.put("roleCode", SPUtils.getData("code", ""));
        hashMap.put("commodityName", tvName.getText().toString());
        hashMap.put("introduce", tvIntroduce.getText().toString());
        hashMap.put("thumbnail", thumbnail);
        hashMap.put("material", tvRawMaterial.getText().toString());
        hashMap.put("storeIds", storeIds);
        // The picture fields are filled again from datas in list order. Slots past the list size
        // are cleared.
        picture1 = null;
        picture2 = null;
        picture3 = null;
        pictureName1 = null;
        pictureName2 = null;
        pictureName3 = null;
        for(int i=0;i<datas.size();i++){
            if(i==0){
                picture1 = datas.get(i).getPictureAddress();
                // The names sent are the fixed strings picList1 to picList3, not the file names
                // used for upload. With two pictures, for example, picture3 and pictureName3 go
                // into the map as null.
                pictureName1="picList1";
            }
            if(i==1){
                picture2 = datas.get(i).getPictureAddress();
                pictureName2="picList2";
            }
            if(i==2){
                picture3 = datas.get(i).getPictureAddress();
                pictureName3="picList3";
            }
        }
        hashMap.put("picture1",picture1);
        hashMap.put("picture2",picture2);
        hashMap.put("picture3",picture3);
        hashMap.put("pictureName1",pictureName1);
        hashMap.put("pictureName2",pictureName2);
        hashMap.put("pictureName3",pictureName3);

        mPresener.saveCommondityDetailsOth(hashMap);
        // The loading dialog opens after the request is issued. It is closed in
        // saveCommondityDetailsSuccess or showErrorMsg.
        WaitingDialog.createLoadingDialog(this);

    }

    /**
     * Counter for detail uploads. It numbers the upload file name commodity_details_<i>.jpg, and
     * the type 2 callback sets it from the list size and then increments it. Starting at 1, the
     * first detail upload is named commodity_details_1.jpg and fills slot 1, leaving i at 2.
     */
    int i = 1;

    @Override
    public void closeAPP(String str) {

    }

    /**
     * Loading is shown and hidden through WaitingDialog in saveCommodity and the result callbacks,
     * so these view hooks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void saveCommondityDetailsSuccess(EmptyBean emptyBean) {
        // Closes the loading dialog and returns RESULT_OK with an empty intent, so the caller only
        // learns that a commodity was saved.
        WaitingDialog.closeDialog();
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    @Override
    public void showErrorMsg(String msg) {
        // Shows the presenter's message and closes the loading dialog opened by saveCommodity.
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    /**
     * 选择图片
     */
    public void selectPicture(View view) {
        // The result comes back to onActivityResult under request code 21. Which slot it fills
        // depends on the type field set by the caller just before this call.
        PictureSelector
                .create(this, 21)
                .selectPicture(false, 200, 200, 1, 1);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked file is read from the picture_result extra. Results for other request codes,
        // or without data, are ignored here.
        if (requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            String picPath = pictureBean.getPath();
            if (type == 1) {
                // The picked path is checked before it is compressed.
                if (!new File(picPath).exists()) {
                    Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                    return;
                }
                // For the list picture, the local file is shown at once with rounded corners. If
                // the upload fails, onError reloads the previous thumbnail or the placeholder.
                Glide.with(mContext).load(picPath).transform(new CenterCrop(), new RoundedCorners(10)).into(ivListPhone);

                // 1024 * 1024 = 1,048,576 bytes. A file at or under that size is uploaded as it
                // is.
                newPhotoUri = compressBmpFileToTargetSize(new File(picPath), 1024 * 1024);
                onUploadImg("commodity_list.jpg", newPhotoUri, type);
            }else if(type ==2||type==3){
                if (!new File(picPath).exists()) {
                    Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                    return;
                }
                newPhotoUri = compressBmpFileToTargetSize(new File(picPath), 1024 * 1024);
                // The file name takes the current value of the field i, which is the slot number
                // the previous type 2 upload left behind.
                onUploadImg("commodity_details_" + i+".jpg", newPhotoUri, type);
            }else if(type ==4){
                if (!new File(picPath).exists()) {
                    Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                    return;
                }
                newPhotoUri = compressBmpFileToTargetSize(new File(picPath), 1024 * 1024);
                onUploadImg("commodity_details_" + i+".jpg", newPhotoUri, type);
            }

        }

    }

    /**
     * Builds the attribute dialog only once. Later calls keep the existing dialog and the option
     * list captured by its listeners.
     */
    private void initDialog(List<HotelTypeBeans.HotelTypeBean> list) {
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            view = LayoutInflater.from(mContext).inflate(R.layout.pop_hotel_type, null);
            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_title.setText("商品属性");
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            rg_hotel_type = view.findViewById(R.id.rg_hotel_type);
            for (int i = 0; i < list.size(); i++) {
                RadioButton radioButton = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.radiobtn_hotel_type, null);
                radioButton.setText(list.get(i).getValue());
                // The key doubles as the button id, so the checked id finds the button again
                // inside the dialog view.
                radioButton.setId(Integer.parseInt(list.get(i).getKey()));
                radioButton.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                rg_hotel_type.addView(radioButton);
            }
            // Only records the checked text. The visible attribute and commondityKey change when
            // the submit button is pressed.
            rg_hotel_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton radioButton = view.findViewById(checkedId);
                    commondityAttribute = radioButton.getText().toString();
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
                    // If nothing has been checked yet, the text shown is null and no option
                    // matches, so commondityKey keeps its earlier value.
                    tvAttribute.setText(commondityAttribute);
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
            // Anchors the dialog to the bottom of the screen at full width.
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * 上传图片
     *
     * @param name 上传的图片名称
     */
    public void onUploadImg(String name, String imgpath, final int type) {

        Map<String, String> params = new HashMap<>();
        params.put("name", name);

        //1.创建RequestBody
        File file = new File(imgpath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        //2.把文件与参数封装到里面
        MultipartBody.Part file1 = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        RetrofitUtils.getInstance().upLoadImage("uploadImage/uploadForJiFen", params, file1).setHttpListener(new RetrofitUtils.HttpListener() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("onSuccess=======" + result);
                ImgUploadBean imgUploadBean = null;
                try {
                    Gson gson = new Gson();
                    // The reply is parsed leniently. If parsing throws, the bean stays null and
                    // the callback ends without a toast.
                    JsonReader reader = new JsonReader(new StringReader(result));
                    reader.setLenient(true);
                    imgUploadBean = gson.fromJson(reader, ImgUploadBean.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (null != imgUploadBean) {
                    // A retCode of 0 means success. Any other code shows the server's message.
                    if (Integer.valueOf(imgUploadBean.getRetCode()) == 0) {
                        ToastUtil.showToast(mContext, "图片上传成功");
                        headUrl = imgUploadBean.getImgUrl();

                        if (type == 1) {
                            thumbnail =headUrl;
                        }else if(type ==2){
                            PictureBeans pictureBeans = new PictureBeans();
                            pictureBeans.setPictureAddress(headUrl);
                            // The field i picks which of the three picture slots this upload
                            // fills. It is set from the current list size, so it follows removals.
                            i = datas.size() + 1;
                            if (i == 1) {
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
                            i++;
                            datas.add(pictureBeans);
                            // Only the grid adapter is notified here, although the recycler reads
                            // the same list.
                            gridViewAddImgesAdpter.notifyDataSetChanged();
                        }else if(type==3){
                            // The loop variable i shadows the counter field. Every slot field up
                            // to the list size receives the new address, but saveCommodity
                            // rebuilds them from datas before sending, so the replaced entry's
                            // address is what counts.
                            for(int i=0;i<datas.size();i++){
                                if(i==currentPosition){
                                    datas.get(i).setPicturePath(imgpath);
                                    datas.get(i).setPictureAddress(headUrl);
                                }
                                if(i==0){
                                    picture1 = headUrl;
                                    pictureName1 = name;
                                }else if(i==1){
                                    picture2 = headUrl;
                                    pictureName2 = name;
                                }else if(i==2){
                                    picture3 = headUrl;
                                    pictureName3 = name;
                                }
                            }
                            gridViewAddImgesAdpter.notifyDataSetChanged();
                        }else if(type ==4){
                            headUrl = imgUploadBean.getImgUrl();
                            PictureBeans pictureBeans = new PictureBeans();
                            // Recycler entries store the remote address as their path too, so
                            // showBigImg loads them from the server.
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

            }

            @Override
            public void onError(String e) {
                LogUtils.e("onError===========" + e);
                if (type == 1) {
                    // Reverts the list preview shown in onActivityResult to the last uploaded
                    // thumbnail, or to the placeholder when there is none.
                    Glide.with(mContext).load(thumbnail).fallback(R.mipmap.tianjiaphoto).transform(new CenterCrop(), new RoundedCorners(10)).into(ivListPhone);
                }
                ToastUtil.showToast(mContext, "图片上传失败");
            }
        });
    }

    /**
     * @param file 原始图片
     * @param size 期望输出大小
     * @return 图片文件路径
     */
    public String compressBmpFileToTargetSize(File file, long size) {
        // Compresses only by halving dimensions, always at JPEG quality 100. For example, a
        // 4000x3000 image is first encoded at 2000x1500, and if that is still over size, at
        // 1000x750, for at most 11 extra halvings.
        LogUtils.d(String.format("compressBmpFileToTargetSize start file.length():%d", file.length()));
        File result = file;
        if (file.length() > size) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Decoding fills opts.outWidth and opts.outHeight, which set the first target size.
            Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);

            int percent = 2;
            int width = opts.outWidth / percent;
            int height = opts.outHeight / percent;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bmp = generateScaledBmp(bmp, width, height, bos, 100);
            int tryCnt = 0;
            while (bos.size() > size && tryCnt <= 10) {
                width /= percent;
                height /= percent;
                tryCnt++;
                // generateScaledBmp appends to the stream, so it is emptied before each retry. The
                // previous scaled bitmap becomes the source, and the one before it has already
                // been recycled.
                bos.reset();
                bmp = generateScaledBmp(bmp, width, height, bos, 100);
            }
            try {
                // The scaled JPEG is written to a copy in the cache directory, whose path is
                // returned. A file already at or under size is returned untouched.
                File out = new File(getCacheDir(), file.getName());
                // Uses the original file name in the cache directory, so a later picture with the
                // same name overwrites this copy. If writing fails, result still points at the
                // original file, and its path is returned.
                FileOutputStream fos = new FileOutputStream(out);
                fos.write(bos.toByteArray());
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
     * Stretches src into a new width x height bitmap, then recycles src, so callers must switch to
     * the returned bitmap. The JPEG bytes are appended to bos.
     */
    private Bitmap generateScaledBmp(Bitmap src, int width, int height, ByteArrayOutputStream bos, int quality) {
        Bitmap temp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(temp);
        canvas.drawBitmap(src, null, new Rect(0, 0, temp.getWidth(), temp.getHeight()), null);
        if (!src.isRecycled()) {
            src.recycle();
        }
        temp.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        return temp;
    }




}
