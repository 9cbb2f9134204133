/*
 * Shows one commodity and lets the user edit it, save it back or delete it, all through presenter
 * calls keyed by the commodity id from the intent. initData wires the listeners and calls
 * getCommodityDetail, and showCommondityDetails then fills the form and appends the detail
 * pictures to datas, the list the horizontal adapter displays. Picking a picture is a two-step
 * flow: the type field is set before selectPicture, and onActivityResult reads it to choose
 * between a thumbnail upload and a detail-image upload. onUploadImg compresses and posts the file,
 * then stores the returned URL in thumbnail or datas. A "refreshCommondityDetail" event clears
 * datas and reloads through the handler, and each request opens a WaitingDialog that the result
 * callbacks close.
 */
package com.elvonia.aibar.ui.commoditymanage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.elvonia.aibar.entity.CommodityDetailsBeans;
import com.elvonia.aibar.entity.EventBusMessage;
import com.elvonia.aibar.entity.HotelTypeBeans;
import com.elvonia.aibar.entity.ImgUploadBean;
import com.elvonia.aibar.entity.PictureBeans;
import com.elvonia.aibar.mvp.presenter.impl.CommodityDetailsInfoPresenterImpl;
import com.elvonia.aibar.mvp.view.CommodityDetailsInfoView;
import com.elvonia.aibar.ui.adapter.ImageRecycleViewAdapter;
import com.elvonia.aibar.utils.DpOrPx;
import com.elvonia.aibar.utils.ImageUtil;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.RetrofitUtils;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.LinearLayoutItemDecorationHorizontal;
import com.elvonia.aibar.view.NewDialog;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommodityDetailsInfoActivity extends BaseActivity<CommodityDetailsInfoPresenterImpl> implements CommodityDetailsInfoView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.iv_list_phone)
    ImageView ivListPhone;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_introduce)
    EditText tvIntroduce;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.switch_updown)
    Switch switchUpdown;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_attribute)
    TextView tvAttribute;
    @BindView(R.id.rl_attribute)
    RelativeLayout rlAttribute;
    @BindView(R.id.tv_raw_material)
    EditText tvRawMaterial;
    @BindView(R.id.iv_detail_phone)
    ImageView ivDetailPhone;
    @BindView(R.id.rl_specifications)
    RelativeLayout rlSpecifications;
    @BindView(R.id.recyclerView_commondity)
    RecyclerView recyclerViewCommondity;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    /**
     * Bottom bar that the layout listener in initData collapses to zero height while the soft
     * keyboard is up and restores when it goes down.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Read from the intent extra; used as "id" in the detail, update and delete maps and passed on
     * to the specifications screen.
     */
    private String commodityId;
    private String storeId;
    private String pictureId1;
    private String pictureId2;
    private String pictureId3;
    /**
     * "1" or "0"; set from the server in showCommondityDetails and rewritten by the switch
     * listener, then sent as "status" on save.
     */
    private String status;
    /**
     * Server thumbnail URL, replaced by the uploaded URL after a successful type 1 upload; onError
     * also reloads it to undo a local preview.
     */
    private String thumbnail;
    /**
     * picture1 to picture3 and their names are filled only inside updateCommodity, from the first
     * three entries of datas.
     */
    private String picture1;
    private String picture2;
    private String picture3;
    private String pictureName1;
    private String pictureName2;
    private String pictureName3;
    /**
     * Detail pictures in display order; the adapter is built with this list and notified after
     * each change made here.
     */
    private List<PictureBeans> datas;
    private ImageRecycleViewAdapter imageRecycleViewAdapter;

    private RadioGroup rg_hotel_type;
    private View view;
    private Dialog dialog;
    private TextView tv_cancle, tv_submit;
    /**
     * Key of the attribute last confirmed in the attribute dialog, looked up by matching its
     * display text.
     */
    private String commondityKey;
    /**
     * Text of the radio button last checked in the attribute dialog; null until one is checked.
     */
    private String commondityAttribute;
    /**
     * what == 1 clears datas before reloading, because showCommondityDetails appends pictures and
     * would otherwise duplicate them.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                datas.clear();
                getCommodityDetail();
            }
        }
    };
    private String headUrl;
    /**
     * 1 means the thumbnail, 4 means a detail image; it must be set before selectPicture, since
     * onActivityResult branches on it.
     */
    private int type;
    /**
     * Holds the path returned by compressBmpFileToTargetSize, which is either the picked file or a
     * compressed copy in the cache directory.
     */
    private String newPhotoUri;

    @Override
    protected CommodityDetailsInfoPresenterImpl initPresener() {
        return new CommodityDetailsInfoPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commodity_details_info);
    }

    @Override
    protected void initToolBar(TextView toolbarText) {
        toolbarText.setText("商品详情");
    }

    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(view -> finish());

        // The delete button is hidden when the stored role "code" is one of the two listed values
        // and shown for every other value, including the "" default.
        if ("buhuoyuan".equals(SPUtils.getData("code", ""))
                || "zhibanrenyuan".equals(SPUtils.getData("code", ""))){
            tvDelete.setVisibility(View.GONE);
        }else {
            tvDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        final View decorView = getWindow().getDecorView();
        // Treats the window as having the keyboard up when the hidden part of the root view
        // exceeds a quarter of its height; for example, with a root height of 2000 px and r.bottom
        // at 1200, the difference of 800 exceeds 500.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);

                // 进行视图显示区域变化计算，原理就是：当键盘显示和隐藏的时候，计算上下的变化，
                // 尤其是当上下的差值大约屏幕的1/4高度的时候，我们可以定义键盘弹起

                int heightDifference = decorView.getRootView().getHeight() - r.bottom;
                if (heightDifference > (decorView.getRootView().getHeight() / 4)) {
                    // 弹起了键盘
                    if (llBottom.getHeight() != 0) {
                        // Height 0 collapses the bar while the 20 dp margins and bottom alignment
                        // stay as in the restored state.
                        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                        linearParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        linearParams.setMargins(DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20));
                        llBottom.setLayoutParams(linearParams);
                    }
                } else {
                    // 收了键盘
                    if (llBottom.getHeight() == 0) {
                        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        linearParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        linearParams.setMargins(DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20));
                        llBottom.setLayoutParams(linearParams);
                    }
                }
            }
        });
        // datas must exist before the adapter is created with it and before any callback can
        // append to it.
        datas = new ArrayList<>();
        commodityId = getIntent().getStringExtra("commodityId");
        storeId = getIntent().getStringExtra("storeId");
        imageRecycleViewAdapter = new ImageRecycleViewAdapter(mContext, datas);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        //设置为横向滑动
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCommondity.setLayoutManager(manager);
        recyclerViewCommondity.addItemDecoration(new LinearLayoutItemDecorationHorizontal(20));
        recyclerViewCommondity.setAdapter(imageRecycleViewAdapter);
        // add sets type 4 so the picked file goes into datas; remove deletes by adapter position;
        // showBigImg opens the stored path.
        imageRecycleViewAdapter.setAddRemoveClickListener(new ImageRecycleViewAdapter.AddRemoveClickListener() {
            @Override
            public void add(View view) {
                // 图片上传
                type = 4;
                selectPicture(view);
            }

            @Override
            public void remove(int position) {
                datas.remove(position);
                imageRecycleViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void showBigImg(int position) {
                ImageUtil.showBigImg(mContext, datas.get(position).getPicturePath());
            }
        });
        tvDelete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // deleteCommodity runs only from the positive button; the negative button just
                // closes the dialog.
                NewDialog dialog = new NewDialog(mContext);
                dialog.setMessage("您确定要删除该商品吗？")
                        .setTitle("删除商品").setNegtive("取消").setPositive("确定").
                        setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                                deleteCommodity();
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                            }

                        }).show();
            }
        });
        ivListPhone.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // 图片上传
                type = 1;
                selectPicture(ivListPhone);
            }
        });
        // The attribute dialog is built by initDialog further down in initData, before the user
        // can click this row.
        rlAttribute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
        rlSpecifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommoditySpecificationsListActivity.class);
                intent.putExtra("commodityId", commodityId);
                startActivity(intent);
            }
        });
        // setChecked in showCommondityDetails also reaches this listener whenever the checked
        // state changes, so status and the label are rewritten to match the switch.
        switchUpdown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                  status="1";
                    tvStatus.setText("已上架");
                } else {
                    status="0";
                    tvStatus.setText("未上架");
                }
            }
        });
        // Caps the name at a weight of 30, where characters from ' ' to 'z' count 1 and all others
        // count 2, so 15 Chinese characters fit and a 16th brings the weight to 32.
        tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = tvName.getText();
                String str = editable.toString().trim();
                // The cursor position is taken before truncation so it can be restored, clamped to
                // the shorter text.
                int selEndIndex = Selection.getSelectionEnd(editable);
                int len = 0;
                // Weights are counted on the trimmed text, so when truncation happens, the leading
                // and trailing spaces are dropped from the field too.
                for (int i = 0; i < str.length(); i++) {
                    char c = str.charAt(i);
                    if (c >= ' ' && c <= 'z') {
                        len = len + 1;
                    } else {
                        len = len + 2;
                    }
                    // At the character that pushes the weight over the cap, substring(0, i) keeps
                    // only the characters before it; the setText call runs this watcher again, and
                    // that pass stays within the cap, so it ends without another setText.
                    if (len > 30) {
                        String newStr = str.substring(0, i);
                        tvName.setText(newStr);
                        editable = tvName.getText();
                        int newLen = editable.length();
                        if (selEndIndex > newLen) {
                            selEndIndex = editable.length();
                        }
                        Selection.setSelection(editable, selEndIndex);
                        break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same weighted-length rule as the name field, with a cap of 50; for example, 25
        // characters above 'z' fit and the 26th is cut.
        tvIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = tvIntroduce.getText();
                String str = editable.toString().trim();
                int selEndIndex = Selection.getSelectionEnd(editable);
                int len = 0;
                for (int i = 0; i < str.length(); i++) {
                    char c = str.charAt(i);
                    if (c >= ' ' && c <= 'z') {
                        len = len + 1;
                    } else {
                        len = len + 2;
                    }
                    if (len > 50) {
                        String newStr = str.substring(0, i);
                        tvIntroduce.setText(newStr);
                        editable = tvIntroduce.getText();
                        int newLen = editable.length();
                        if (selEndIndex > newLen) {
                            selEndIndex = editable.length();
                        }
                        Selection.setSelection(editable, selEndIndex);
                        break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same weighted-length rule with a cap of 50 for the material text.
        tvRawMaterial.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = tvRawMaterial.getText();
                String str = editable.toString().trim();
                int selEndIndex = Selection.getSelectionEnd(editable);
                int len = 0;
                for (int i = 0; i < str.length(); i++) {
                    char c = str.charAt(i);
                    if (c >= ' ' && c <= 'z') {
                        len = len + 1;
                    } else {
                        len = len + 2;
                    }
                    if (len > 50) {
                        String newStr = str.substring(0, i);
                        tvRawMaterial.setText(newStr);
                        editable = tvRawMaterial.getText();
                        int newLen = editable.length();
                        if (selEndIndex > newLen) {
                            selEndIndex = editable.length();
                        }
                        Selection.setSelection(editable, selEndIndex);
                        break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The keys become RadioButton ids through Integer.parseInt in initDialog, so each key has
        // to be a numeric string and distinct from the others.
        List<HotelTypeBeans.HotelTypeBean> list = new ArrayList<>();
        HotelTypeBeans.HotelTypeBean bean2 = new HotelTypeBeans.HotelTypeBean();
        bean2.setValue("平台商品");
        bean2.setKey("2");
        HotelTypeBeans.HotelTypeBean bean1 = new HotelTypeBeans.HotelTypeBean();
        bean1.setValue("门店自营");
        bean1.setKey("1");
        list.add(bean1);
        list.add(bean2);

        initDialog(list);
        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                updateCommodity();
            }
        });
        // The first load; later reloads come from the refresh event through the handler.
        getCommodityDetail();
    }

    /**
     * The loading dialog is closed in deleteCommonditySuccess, which finishes with RESULT_OK, or
     * in showErrorMsg.
     */
    private void deleteCommodity() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", commodityId);
        hashMap.put("updateUser", SPUtils.getData("userId",""));
        mPresener.deleteCommondity(hashMap);
    }

    /**
     * Requires a name and at least one detail picture, and shows a toast and sends nothing when
     * either is missing.
     */
    private void updateCommodity() {
        if (StringUtils.isEmpty(tvName.getText().toString())){
            ToastUtil.showToast(mContext,"请填写商品名称");
            return;
        }
        if (datas.size() == 0) {
            ToastUtil.showToast(mContext,"请上传商品详情图");
            return;
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", commodityId);
        hashMap.put("storeIds", storeId);
        hashMap.put("updateUser", SPUtils.getData("userId",""));
        hashMap.put("commodityName", tvName.getText().toString());
        hashMap.put("introduce", tvIntroduce.getText().toString());
        // thumbnail is the server value unless a type 1 upload succeeded since the load, in which
        // case it is the new URL.
        hashMap.put("thumbnail", thumbnail);
        hashMap.put("material", tvRawMaterial.getText().toString());
        hashMap.put("status", status);
        // Only the first three entries are sent, with fixed names picName1 to picName3; with two
        // pictures, for example, only the picture1 and picture2 keys are in the map, and any entry
        // past index 2 is ignored.
        for (int i=0;i<datas.size();i++){
            if (i==0){
                PictureBeans pictureBean = datas.get(i);
                pictureName1="picName1";
                picture1=pictureBean.getPicturePath();
                hashMap.put("picture1", picture1);
                hashMap.put("pictureName1", pictureName1);
            }else if (i==1){
                PictureBeans pictureBean = datas.get(i);
                pictureName2="picName2";
                picture2=pictureBean.getPicturePath();
                hashMap.put("picture2", picture2);
                hashMap.put("pictureName2", pictureName2);
            }else if (i==2){
                PictureBeans pictureBean = datas.get(i);
                pictureName3="picName3";
                picture3=pictureBean.getPicturePath();
                hashMap.put("picture3", picture3);
                hashMap.put("pictureName3", pictureName3);
            }
        }
        mPresener.updateCommondity(hashMap);
    }

    /**
     * Only the id is sent; the loading dialog is closed by showCommondityDetails or showErrorMsg.
     */
    private void getCommodityDetail() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", commodityId);
        mPresener.getCommondityDetails(hashMap);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessage event) {
        // The event is handled on the main thread already; sending a message makes the clear and
        // reload run on a later pass of the main loop.
        if ("refreshCommondityDetail".equals(event.getMessage())) {
            Message message1 = new Message();
            message1.what = 1;
            handler.sendMessage(message1);
        }
    }
    @Override
    public void showCommondityDetails(CommodityDetailsBeans bean) {
        // Reads only the first entry of bcList.
        CommodityDetailsBeans.BcListBean bcListBean = bean.getBcList().get(0);
        tvName.setText(bcListBean.getCommodityName());
        tvIntroduce.setText(bcListBean.getIntroduce());
        tvRawMaterial.setText(bcListBean.getMaterial());
        status=bcListBean.getStatus();
        // Only "0" counts as off the shelf; any other value, null included, shows the switch on
        // and the "on shelf" label.
        if ("0".equals(status)){
            switchUpdown.setChecked(false);
        }else {
            switchUpdown.setChecked(true);
        }
        tvStatus.setText("0".equals(status) ? "未上架" : "已上架");
        thumbnail=bcListBean.getThumbnail();
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.tianjiaphoto)
                .error(R.mipmap.tianjiaphoto);
        // The placeholder image also stands in when the thumbnail URL is missing or fails to load.
        Glide.with(mContext).load(bcListBean.getThumbnail()).transform(new CenterCrop(), new RoundedCorners(10)).apply(options).into(ivListPhone);
        // Each of the three picture slots is appended only when its path is not empty, keeping the
        // order 1, 2, 3, so a gap in slot 2 moves picture 3 up to index 1.
        if (!StringUtils.isEmpty(bcListBean.getPicture1())){
            PictureBeans pictureBean =new PictureBeans();
            pictureBean.setPicturePath(bcListBean.getPicture1());
            pictureBean.setPictureName(bcListBean.getPictureName1());
            pictureBean.setId(bcListBean.getPictureId1());
            pictureId1=bcListBean.getPictureId1();
            datas.add(pictureBean);
        }
        if (!StringUtils.isEmpty(bcListBean.getPicture2())){
            PictureBeans pictureBean =new PictureBeans();
            pictureBean.setPicturePath(bcListBean.getPicture2());
            pictureBean.setPictureName(bcListBean.getPictureName2());
            pictureBean.setId(bcListBean.getPictureId2());
            pictureId2=bcListBean.getPictureId2();
            datas.add(pictureBean);
        }
        if (!StringUtils.isEmpty(bcListBean.getPicture3())){
            PictureBeans pictureBean =new PictureBeans();
            pictureBean.setPicturePath(bcListBean.getPicture3());
            pictureBean.setPictureName(bcListBean.getPictureName3());
            pictureBean.setId(bcListBean.getPictureId3());
            pictureId3=bcListBean.getPictureId3();
            datas.add(pictureBean);
        }
        // The dialog opened in getCommodityDetail is closed only after datas is filled and the
        // adapter is notified.
        imageRecycleViewAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void deleteCommonditySuccess() {
        WaitingDialog.closeDialog();
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * RESULT_OK tells the screen that opened this one that the commodity changed.
     */
    @Override
    public void updateCommonditySuccess() {
        WaitingDialog.closeDialog();
        setResult(RESULT_OK, new Intent());
        finish();
    }

    public void selectPicture(View view) {
        // Request code 21 is what onActivityResult matches to recognise this picker's result.
        PictureSelector.create(CommodityDetailsInfoActivity.this, 21)
                .selectPicture(false, 200, 200, 1, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with another request code or with null data are ignored, so type keeps its value
        // until the next pick.
        if (requestCode == 21) {//如果是吊起的相册
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                String path = pictureBean.getPath();
                if (type == 1) {
                    File file = new File(path);
                    if (file.exists()) {
                        // The local file is shown as a preview before the upload; if the upload
                        // fails, onError reloads the stored thumbnail.
                        Glide.with(mContext).load(path).transform(new CenterCrop(), new RoundedCorners(10)).into(ivListPhone);
                        // The target is 1024 * 1024 = 1,048,576 bytes; smaller files are uploaded
                        // as picked.
                        newPhotoUri = compressBmpFileToTargetSize(new File(path), 1024 * 1024);
                        onUploadImg("commodity_list.jpg", newPhotoUri, type);
                    } else {
                        Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                    }
                }else if (type==4){
                        File file = new File(path);
                        if (file.exists()) {
                            newPhotoUri = compressBmpFileToTargetSize(new File(path), 1024 * 1024);
                            // The detail upload's file name includes imageIndex.
                            onUploadImg("commodity_details_"+imageIndex+".jpg", newPhotoUri, type);
                        } else {
                            Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                        }
                }
            }
        }
    }

    /**
     * Builds the attribute dialog once; later calls do nothing while dialog is set.
     */
    private void initDialog(List<HotelTypeBeans.HotelTypeBean> list) {
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            view = LayoutInflater.from(mContext).inflate(R.layout.pop_hotel_type, null);
            TextView title= view.findViewById(R.id.tv_title);
            title.setText("商品属性");
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            rg_hotel_type = view.findViewById(R.id.rg_hotel_type);
            for (int i = 0; i < list.size(); i++) {
                RadioButton radioButton = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.radiobtn_hotel_type, null);
                radioButton.setText(list.get(i).getValue());
                // Using the numeric key as the view id lets the checked-change listener find the
                // button again with findViewById(checkedId).
                radioButton.setId(Integer.parseInt(list.get(i).getKey()));
                radioButton.setLayoutParams(new RadioGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                rg_hotel_type.addView(radioButton);
            }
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
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If nothing was checked, commondityAttribute is null, equals never matches,
                    // and commondityKey keeps its previous value.
                    tvAttribute.setText(commondityAttribute);
                    for (int i=0;i<list.size();i++) {
                        if (list.get(i).getValue().equals(commondityAttribute)) {
                            commondityKey =  list.get(i).getKey();
                        }
                    }
                    dialog.dismiss();
                }
            });

            dialog.setContentView(view);
            //设置Dialog从屏幕下方弹出
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.y = 0;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);

        }
    }

    /**
     * Starts at 1 and is only read, in the detail-image file name.
     */
    int imageIndex =1;
    /**
     * Sends the file as the multipart part "file" with its own name, plus a "name" field; type is
     * passed in and captured, so the callback uses the value from when the upload began.
     */
    public void onUploadImg(String fileName, String newPhotoUri, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("name", fileName);
        File file = new File(newPhotoUri);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RetrofitUtils.getInstance().upLoadImage("uploadImage/uploadForJiFen", map, body)
                .setHttpListener(new RetrofitUtils.HttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtils.e("onSuccess=======" + result);
                        ImgUploadBean bean = null;
                        try {
                            Gson gson = new Gson();
                            // Lenient parsing accepts loosely formed JSON; a parse failure leaves
                            // bean null, and then nothing further happens, with no toast.
                            JsonReader reader = new JsonReader(new StringReader(result));
                            reader.setLenient(true);
                            bean = gson.fromJson(reader, ImgUploadBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bean != null) {
                            // retCode 0 is success; any other code logs and shows the server's
                            // retMessage.
                            if (Integer.valueOf(bean.getRetCode()) == 0) {
                                ToastUtil.showToast(mContext, "图片上传成功");
                                headUrl = bean.getImgUrl();
                                // A thumbnail upload only updates the field, which reaches the
                                // server on the next save.
                                if (type==1){
                                    thumbnail = headUrl;
                                }else if (type==4){
                                    headUrl = bean.getImgUrl();
                                    // New detail entries carry only the path, with no name or id.
                                    PictureBeans pictureBean =new PictureBeans();
                                    pictureBean.setPicturePath(headUrl);
                                    datas.add(pictureBean);
                                    imageRecycleViewAdapter.notifyDataSetChanged();

                                }
                            } else {
                                LogUtils.umeng(mContext, "图片上传失败" + bean.getRetMessage());
                                ToastUtil.showLongText(mContext, bean.getRetMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // Network errors are logged and shown, and a thumbnail preview reverts to
                        // the stored thumbnail.
                        LogUtils.e("onError===========" + error);
                        if (type == 1) {
                            Glide.with(mContext).load(thumbnail).transform(new CenterCrop(), new RoundedCorners(10)).into(ivListPhone);
                        }
                        ToastUtil.showToast(mContext, "图片上传失败");
                    }
                });
    }

    /**
     * 当大图大于{@code targetSize}时通过逐次缩小尺寸的方式使压缩后的图片小于{@code targetSize}
     *
     * @param filePath   待压缩文件
     * @param targetSize 目标压缩大小(字节)
     * @return 压缩后的文件路径
     */
    public String compressBmpFileToTargetSize(File filePath, long targetSize) {
        LogUtils.d(String.format("compressBmpFileToTargetSize start file.length():%d", filePath.length()));
        // Files at or under targetSize are left alone and their path is returned unchanged. Larger
        // files are compressed into a copy in the cache directory, whose path is returned, so the
        // caller's original picture file is kept.
        File result = filePath;
        // decodeFile with default options decodes the full bitmap and also fills outWidth and
        // outHeight, which the halving below starts from.
        if (filePath.length() > targetSize) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bmp = BitmapFactory.decodeFile(filePath.getAbsolutePath(), options);
            int width = options.outWidth / 2;
            int height = options.outHeight / 2;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            /*先缩小到原图一半尺寸*/
            Bitmap changeBmp = generateScaledBmp(bmp, width, height, baos, 100);
            /*仍超出目标大小时继续减半尺寸，次数有上限*/
            int multiple = 0;
            // multiple runs from 0 to 10, so at most 11 further halvings follow the first; the
            // loop can stop while still over the target.
            while (baos.size() > targetSize && multiple <= 10) {
                width /= 2;
                height /= 2;
                multiple++;
                // generateScaledBmp appends to baos, so it is reset before each new encoding; each
                // pass scales the previous result, which generateScaledBmp recycles.
                baos.reset();
                changeBmp = generateScaledBmp(changeBmp, width, height, baos, 100);
            }
            try {
                /*存放到文件*/
                File out = new File(getCacheDir(), filePath.getName());
                FileOutputStream fos = new FileOutputStream(out);
                fos.write(baos.toByteArray());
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
     * Stretches the whole source into a width by height bitmap, recycles the source, and appends
     * the JPEG bytes to baos; callers must not use the source bitmap after this call.
     */
    private Bitmap generateScaledBmp(Bitmap bitmap, int width, int height, ByteArrayOutputStream baos, int quality) {
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, newBitmap.getWidth(), newBitmap.getHeight()), null);

        /*原图释放*/
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        newBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return newBitmap;
    }
    @Override
    protected void initBundleData() {

    }

    @Override
    public void closeAPP(String msg) {

    }

    /**
     * showLoading and the overrides around it have empty bodies; this screen shows and closes
     * loading through WaitingDialog calls instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onDismiss() {

    }
}
