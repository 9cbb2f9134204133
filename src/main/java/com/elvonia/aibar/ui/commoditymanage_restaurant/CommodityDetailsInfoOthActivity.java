/*
 * Loads one commodity's details through the presenter, lets the user edit its name, introduction,
 * raw material, on-shelf status, list thumbnail and detail pictures, then sends either an update
 * or a delete. getCommodityDetail asks mPresener for the record, and showCommondityDetails fills
 * the inputs and appends the detail pictures to datas, the list the image adapter draws. A picked
 * image passes through onActivityResult, compressBmpFileToTargetSize and onUploadImg, and the
 * returned URL becomes thumbnail or a new datas entry. The type field must be set before each
 * pick, because the result handler reads it to decide where the image goes. On a successful save
 * or delete the screen sets RESULT_OK and finishes.
 */
package com.elvonia.aibar.ui.commoditymanage_restaurant;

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
import com.elvonia.aibar.mvp.presenter.impl.CommodityDetailsInfoOthPresenterImpl;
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

/**
 * Serves as the view for CommodityDetailsInfoOthPresenterImpl. It builds request maps and calls
 * mPresener, and the presenter answers through the CommodityDetailsInfoView callbacks further
 * down, which close the WaitingDialog the activity opened itself.
 */
public class CommodityDetailsInfoOthActivity extends BaseActivity<CommodityDetailsInfoOthPresenterImpl> implements CommodityDetailsInfoView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_introduce)
    EditText tvIntroduce;
    @BindView(R.id.recyclerView_commondity)
    RecyclerView recyclerViewCommondity;
    @BindView(R.id.rl_specifications)
    RelativeLayout rlSpecifications;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.switch_updown)
    Switch switchUpdown;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_list_phone)
    ImageView ivListPhone;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_xinghao)
    ImageView ivXinghao;
    @BindView(R.id.iv_detail_phone)
    ImageView ivDetailPhone;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_attribute)
    RelativeLayout rlAttribute;
    @BindView(R.id.tv_attribute)
    TextView tvAttribute;
    @BindView(R.id.tv_raw_material)
    EditText tvRawMaterial;

    /**
     * thumbnail holds the list-image URL sent as "thumbnail" on save, taken from the loaded record
     * or from an upload. The picture and pictureName fields are filled only while updateCommodity
     * builds its map. status holds "0" or "1" once the switch has changed, or the raw value from
     * the server.
     */
    private String thumbnail, pictureId1, pictureId2, pictureId3, pictureName1, pictureName2, pictureName3,
            picture1, picture2, picture3, headUrl,
            commodityId, storeId, status;
    private ImageRecycleViewAdapter imageRecycleViewAdapter;
    /**
     * Holds the detail pictures in display order and is the same list object the adapter draws.
     * Uploads, removals and loaded pictures all change it directly, and updateCommodity reads it.
     */
    private List<PictureBeans> datas;

    /**
     * Selects where the next picker result goes: 1 means the list thumbnail and 4 means a new
     * detail picture. Each click handler sets it just before it calls selectPicture.
     */
    private int type;
    private String newPhotoUri;
    private RadioGroup rg_hotel_type;

    private View view;
    private Dialog dialog;
    private TextView tv_cancle, tv_submit;
    private String commondityAttribute;
    private String commondityKey;

    /**
     * Only used to build the upload file name for detail pictures, which gives
     * "commodity_details_1.jpg" at its starting value.
     */
    int imageIndex = 1;

    @Override
    protected CommodityDetailsInfoOthPresenterImpl initPresener() {
        return new CommodityDetailsInfoOthPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commodity_details_info);
    }

    /**
     * 收到刷新消息后重新获取商品详情
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // showCommondityDetails appends to datas rather than replacing it, so without this
                // clear a refresh would show every picture twice.
                datas.clear();
                getCommodityDetail();
            }
        }
    };

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("商品详情");
    }

    @Override
    public void initViews() {
        ivXinghao.setVisibility(View.VISIBLE);
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(v -> finish());

        // When either of these two stored role codes is present, the delete button is hidden. Any
        // other value of "code" shows it.
        if ("buhuoyuan".equals(SPUtils.getData("code", ""))
                || "zhibanrenyuan".equals(SPUtils.getData("code", ""))) {
            tvDelete.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initData() {

        // 软键盘弹出时收起底部按钮栏，键盘收回后恢复
        final View rootView = getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();
                // The visible frame shrinks while the soft keyboard is open. For example, with a
                // 1920 px root view and a visible bottom at 1000, the difference is 920, which is
                // above 1920 / 4 = 480, so the keyboard counts as shown.
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference > screenHeight / 4) {
                    // The height checks make sure the layout params are replaced only when the bar
                    // actually has to collapse or expand. Each setLayoutParams call triggers
                    // another layout pass and so another call to this listener.
                    if (llBottom.getHeight() != 0) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParams.setMargins(DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20));
                        llBottom.setLayoutParams(layoutParams);
                    }
                } else {
                    if (llBottom.getHeight() == 0) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParams.setMargins(DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20));
                        llBottom.setLayoutParams(layoutParams);
                    }
                }
            }
        });

        // Must exist before the adapter is built, because the adapter receives this very list and
        // every later change to datas is shown through notifyDataSetChanged.
        datas = new ArrayList<>();

        // Both extras come from the launching Intent. commodityId keys every request, and storeId
        // is only sent as "storeIds" on save.
        commodityId = getIntent().getStringExtra("commodityId");
        storeId = getIntent().getStringExtra("storeId");

        imageRecycleViewAdapter = new ImageRecycleViewAdapter(mContext, datas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewCommondity.setLayoutManager(linearLayoutManager);
        recyclerViewCommondity.addItemDecoration(new LinearLayoutItemDecorationHorizontal(20));
        recyclerViewCommondity.setAdapter(imageRecycleViewAdapter);

        imageRecycleViewAdapter.setAddRemoveClickListener(new ImageRecycleViewAdapter.AddRemoveClickListener() {
            @Override
            public void add(View view) {
                // Marks the next picker result as a detail picture. onActivityResult uploads it
                // and onUploadImg appends the returned URL to datas.
                type = 4;
                selectPicture(view);
            }

            @Override
            public void remove(int position) {
                // Removes the picture only from the local list. The server copy changes on the
                // next save, because picture1 to picture3 are rebuilt from datas.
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
                // Deletion runs only after the user confirms in this dialog. Cancelling just
                // dismisses it.
                NewDialog dialog = new NewDialog(mContext);
                dialog.setMessage("您确定要删除该商品吗？").setTitle("删除商品")
                        .setNegtive("取消").setPositive("确定").setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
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
                // Marks the next picker result as the list thumbnail, which is previewed at once
                // and replaces thumbnail after a successful upload.
                type = 1;
                selectPicture(ivListPhone);
            }
        });

        rlAttribute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is built by initDialog further down in initData, so it already exists by
                // the time the user can click.
                dialog.show();
            }
        });

        rlSpecifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommoditySpecificationsListOthActivity.class);
                intent.putExtra("commodityId", commodityId);
                startActivity(intent);
            }
        });


        // Keeps status and its label in step with the switch. This listener also fires when
        // showCommondityDetails calls setChecked and the checked state changes.
        switchUpdown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    status = "1";
                    tvStatus.setText("已上架");
                } else {
                    status = "0";
                    tvStatus.setText("未上架");
                }
            }
        });

        /****限制输入长度，' '到'z'以外的字符按两个计***/
        tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = tvName.getText();
                String str = editable.toString().trim();
                int selEndIndex = Selection.getSelectionEnd(editable);
                int length = 0;
                // Characters outside ' ' to 'z', such as Chinese characters and '{', '|', '}' or
                // '~', count as 2 and all others count as 1. Fifteen Chinese characters reach
                // exactly 30, and a sixteenth brings the count to 32 and triggers the cut.
                for (int i = 0; i < str.length(); i++) {
                    char c = str.charAt(i);
                    if (c < ' ' || c > 'z') {
                        length = length + 2;
                    } else {
                        length++;
                    }
                    if (length > 30) {
                        // Keeps only the characters before the one that overflowed, taken from the
                        // trimmed text, so any leading or trailing spaces are dropped as well.
                        String newStr = str.substring(0, i);
                        // setText calls this watcher again. The shortened text fits within the
                        // limit, so that second pass ends without cutting anything.
                        tvName.setText(newStr);
                        editable = tvName.getText();
                        int newLen = editable.length();
                        // The old cursor position can lie beyond the shortened text, so it is
                        // clamped to the new length before setSelection.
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
        tvIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = tvIntroduce.getText();
                String str = editable.toString().trim();
                int selEndIndex = Selection.getSelectionEnd(editable);
                int length = 0;
                for (int i = 0; i < str.length(); i++) {
                    char c = str.charAt(i);
                    if (c < ' ' || c > 'z') {
                        length = length + 2;
                    } else {
                        length++;
                    }
                    // Same counting as the name field, with a limit of 50. That allows 25 wide
                    // characters or 50 characters in the ' ' to 'z' range.
                    if (length > 50) {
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

        tvRawMaterial.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = tvRawMaterial.getText();
                String str = editable.toString().trim();
                int selEndIndex = Selection.getSelectionEnd(editable);
                int length = 0;
                for (int i = 0; i < str.length(); i++) {
                    char c = str.charAt(i);
                    if (c < ' ' || c > 'z') {
                        length = length + 2;
                    } else {
                        length++;
                    }
                    // Raw material uses the same 50-unit limit and the same truncate-and-clamp
                    // steps as the introduction.
                    if (length > 50) {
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

        // Builds the two choices for the attribute dialog. Their keys, "1" and "2", also become
        // the radio button ids, and self-operated is listed first.
        List<HotelTypeBeans.HotelTypeBean> hotelTypeBeans = new ArrayList<>();
        HotelTypeBeans.HotelTypeBean bean = new HotelTypeBeans.HotelTypeBean();
        bean.setValue("平台商品");
        bean.setKey("2");
        HotelTypeBeans.HotelTypeBean bean2 = new HotelTypeBeans.HotelTypeBean();
        bean2.setValue("门店自营");
        bean2.setKey("1");
        hotelTypeBeans.add(bean2);
        hotelTypeBeans.add(bean);
        initDialog(hotelTypeBeans);

        // OnMultiClickListener wraps the save so that updateCommodity runs from this button's
        // clicks.
        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                updateCommodity();
            }
        });

        // Runs after datas, the adapter and all listeners are set up, because the response handler
        // fills all of them.
        getCommodityDetail();


    }

    /**
     * 删除商品
     */
    private void deleteCommodity() {
        // The loading dialog is closed in deleteCommonditySuccess or showErrorMsg.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", commodityId);
        map.put("updateUser", SPUtils.getData("userId", ""));
        mPresener.deleteCommondityOth(map);
    }

    /**
     * 修改商品信息
     */
    private void updateCommodity() {

        // The checks stop at the first failure, in this order: name, introduction, then at least
        // one detail picture. The raw material field may stay empty.
        if (StringUtils.isEmpty(tvName.getText().toString())) {
            ToastUtil.showToast(mContext, "请填写商品名称");
            return;
        }
        if (StringUtils.isEmpty(tvIntroduce.getText().toString())) {
            ToastUtil.showToast(mContext, "请填写商品介绍");
            return;
        }

        if (datas.size() == 0) {
            ToastUtil.showToast(mContext, "请上传商品详情图");
            return;
        }


        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", commodityId);
        map.put("storeIds", storeId);
        map.put("updateUser", SPUtils.getData("userId", ""));
        map.put("commodityName", tvName.getText().toString());
        map.put("introduce", tvIntroduce.getText().toString());
        map.put("thumbnail", thumbnail);
        // Sent as the current status: "1" or "0" after any switch change, otherwise the value
        // loaded from the server.
        map.put("status", status);
        map.put("material", tvRawMaterial.getText().toString());
        // Only the first three entries of datas are sent, as picture1 to picture3, each with a
        // fixed name from picName1 to picName3. With two pictures, no picture3 key is sent at all.
        for (int i = 0; i < datas.size(); i++) {
            if (i == 0) {
                PictureBeans bean = datas.get(i);
                pictureName1 = "picName1";
                picture1 = bean.getPicturePath();

                map.put("picture1", picture1);
                map.put("pictureName1", pictureName1);
            }
            if (i == 1) {
                PictureBeans bean = datas.get(i);
                pictureName2 = "picName2";
                picture2 = bean.getPicturePath();

                map.put("picture2", picture2);
                map.put("pictureName2", pictureName2);
            }
            if (i == 2) {
                PictureBeans bean = datas.get(i);
                pictureName3 = "picName3";
                picture3 = bean.getPicturePath();

                map.put("picture3", picture3);
                map.put("pictureName3", pictureName3);
            }
        }

        mPresener.updateCommondityOth(map);

    }

    /**
     * 获取商品详情
     */
    private void getCommodityDetail() {
        // The result comes back through showCommondityDetails or showErrorMsg, and both close this
        // dialog.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", commodityId);
        mPresener.getCommondityDetailsOth(map);
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessage message) {
        // Only this one message text triggers a refresh. The refresh goes through the handler,
        // which clears datas before fetching again.
        if ("refreshCommondityDetailOth".equals(message.getMessage())) {
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }

    }

    @Override
    public void showCommondityDetails(CommodityDetailsBeans commodityDetailsBeans) {
        // Expects the response's bcList to hold at least one entry, and reads only the first.
        CommodityDetailsBeans.BcListBean bean = commodityDetailsBeans.getBcList().get(0);
        tvName.setText(bean.getCommodityName());
        tvIntroduce.setText(bean.getIntroduce());
        tvRawMaterial.setText(bean.getMaterial());
        status = bean.getStatus();
        // Only "0" counts as off the shelf. If setChecked changes the switch state, the switch
        // listener also rewrites status to "0" or "1".
        if ("0".equals(status)) {                      //0表示未上架，其余表示已上架
            switchUpdown.setChecked(false);
        } else {
            switchUpdown.setChecked(true);
        }

        tvStatus.setText("0".equals(status) ? "未上架" : "已上架");
        thumbnail = bean.getThumbnail();

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.tianjiaphoto)//加载过程中显示的图片
                .error(R.mipmap.tianjiaphoto);
        // Falls back to the add-photo image while loading and on error, for example when the
        // thumbnail is empty or cannot be loaded.
        Glide.with(mContext).load(bean.getThumbnail())
                .transform(new CenterCrop(), new RoundedCorners(10))
                .apply(options)
                .into(ivListPhone);


        // Each non-empty picture slot is appended in order 1, 2, 3, so an empty picture2 moves
        // picture3 into the second position of datas.
        if (!StringUtils.isEmpty(bean.getPicture1())) {     //把商品详情的照片给加到集合中
            PictureBeans bean1 = new PictureBeans();
            bean1.setPicturePath(bean.getPicture1());
            bean1.setPictureName(bean.getPictureName1());
            bean1.setId(bean.getPictureId1());
            pictureId1 = bean.getPictureId1();
            datas.add(bean1);

        }

        if (!StringUtils.isEmpty(bean.getPicture2())) {
            PictureBeans bean1 = new PictureBeans();
            bean1.setPicturePath(bean.getPicture2());
            bean1.setPictureName(bean.getPictureName2());
            bean1.setId(bean.getPictureId2());
            pictureId2 = bean.getPictureId2();
            datas.add(bean1);
        }
        if (!StringUtils.isEmpty(bean.getPicture3())) {
            PictureBeans bean1 = new PictureBeans();
            bean1.setPicturePath(bean.getPicture3());
            bean1.setPictureName(bean.getPictureName3());
            bean1.setId(bean.getPictureId3());
            pictureId3 = bean.getPictureId3();
            datas.add(bean1);
        }

        // Closing the dialog here ends the loading started in getCommodityDetail.
        imageRecycleViewAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();

    }

    /**
     * These presenter callbacks do nothing here. Loading feedback comes from the WaitingDialog
     * calls made around each request instead.
     */
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        // Used for failed requests of every kind, so it also closes the loading dialog that the
        // failed request opened.
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void deleteCommonditySuccess() {             //删除成功
        WaitingDialog.closeDialog();
        // RESULT_OK tells the caller the commodity was deleted.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void closeAPP(String msg) {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void updateCommonditySuccess() {             //商品信息更新成功
        WaitingDialog.closeDialog();
        // RESULT_OK tells the caller the commodity was changed.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * 获取图片
     */
    public void selectPicture(View view) {
        // Request code 21 is the code onActivityResult checks for. The view argument does not
        // affect the call.
        PictureSelector
                .create(CommodityDetailsInfoOthActivity.this, 21)
                .selectPicture(false, 200, 200, 1, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no data Intent are ignored. The picked file's path is read from the
        // "picture_result" extra.
        if (requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            String photoPath = pictureBean.getPath();
            if (type == 1) {
                File file = new File(photoPath);
                if (file.exists()) {
                    // Shows the local file straight away. If the upload fails, onError reloads the
                    // stored thumbnail instead.
                    Glide.with(mContext).load(photoPath)
                            .transform(new CenterCrop(), new RoundedCorners(10))
                            .into(ivListPhone);

                    long targetSize = 1024 * 1024;//单位B   1MB
                    // Returns the original path when the file is 1 MB or smaller, otherwise a
                    // shrunken copy in the cache directory.
                    newPhotoUri = compressBmpFileToTargetSize(file, targetSize);
                    onUploadImg("commodity_list.jpg", newPhotoUri, type);
                } else {
                    Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                }

            } else if (type == 4) {
                File file = new File(photoPath);
                if (file.exists()) {
                    long targetSize = 1024 * 1024;//单位B   1MB
                    newPhotoUri = compressBmpFileToTargetSize(file, targetSize);
                    // The name goes to the server as the "name" form value. The file part keeps
                    // the local file's own name.
                    onUploadImg("commodity_details_" + imageIndex + ".jpg", newPhotoUri, type);
                } else {
                    Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                }
            }

        }
    }

    private void initDialog(final List<HotelTypeBeans.HotelTypeBean> list) {

        // The dialog and its radio buttons are built only once. Later calls with another list
        // change nothing.
        if (null == dialog) {

            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            view = LayoutInflater.from(mContext).inflate(R.layout.pop_hotel_type, null);

            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_title.setText("商品属性");

            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            rg_hotel_type = view.findViewById(R.id.rg_hotel_type);

            for (int i = 0; i < list.size(); i++) {
                RadioButton rd = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.radiobtn_hotel_type, null);
                rd.setText(list.get(i).getValue());
                // Each button's id is its key parsed as an int, so every key must be numeric and
                // unique within the group.
                rd.setId(Integer.parseInt(list.get(i).getKey()));
                rd.setLayoutParams(new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.MATCH_PARENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT));
                rg_hotel_type.addView(rd);
            }


            rg_hotel_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    /** 获取选中的值是哪个 */
                    RadioButton radio = view.findViewById(checkedId);
                    // Remembers only the label text. The key is looked up from this text when the
                    // user presses submit.
                    commondityAttribute = radio.getText().toString();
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
                    // Copies the chosen label to the screen and finds the matching key by
                    // comparing values. If nothing was chosen, no value matches and commondityKey
                    // keeps its previous value.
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
            // Pins the sheet to the bottom of the screen at full width, with no vertical offset.
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.y = 0;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(params);
        }
    }

    /**
     * 方法描述：上传图片
     */
    public void onUploadImg(String name, String path, final int type) {
        //上传图片名称参数
        Map<String, String> imgParams = new HashMap<>();
        imgParams.put("name", name);
        //图片上传
        File upfile = new File(path);
        RequestBody mFile = RequestBody.create(MediaType.parse("image/jpg"), upfile);
        MultipartBody.Part partFile = MultipartBody.Part.createFormData("file", upfile.getName(), mFile);
        RetrofitUtils.getInstance().upLoadImage("uploadImage/uploadForJiFen", imgParams, partFile)
                .setHttpListener(new RetrofitUtils.HttpListener() {
                    @Override
                    public void onSuccess(String res) {
                        LogUtils.e("onSuccess=======" + res);
                        ImgUploadBean bean = null;
                        try {
                            Gson gson = new Gson();
                            // Lenient parsing lets Gson accept slightly malformed JSON. If parsing
                            // still fails, bean stays null and nothing further happens: no toast
                            // and no state change.
                            JsonReader reader = new JsonReader(new StringReader(res));
                            reader.setLenient(true);
                            bean = gson.fromJson(reader, ImgUploadBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (bean != null) {
                            // A retCode of 0 means success. Any other code shows the server's
                            // retMessage and changes no state.
                            if (Integer.valueOf(bean.getRetCode()) == 0) {

                                ToastUtil.showToast(mContext, "图片上传成功");
                                headUrl = bean.getImgUrl();
                                if (type == 1) {
                                    // Only the URL is stored here. The preview was already shown
                                    // from the local file in onActivityResult.
                                    thumbnail = headUrl;
                                } else if (type == 4) {
                                    headUrl = bean.getImgUrl();
                                    PictureBeans pictureBeans = new PictureBeans();
                                    pictureBeans.setPicturePath(headUrl);
                                    // Appends after any existing pictures. Only the first three
                                    // are sent when the user saves.
                                    datas.add(pictureBeans);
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
                        // Upload errors are logged and shown, and a thumbnail preview reverts to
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
     * 方法描述：bitmap压缩
     */
    public String compressBmpFileToTargetSize(File bmpFile, long targetSize) {
        // Returns a file path that is either the input file, when it is no larger than targetSize
        // or the write fails, or a smaller JPEG copy.
        LogUtils.d(String.format("compressBmpFileToTargetSize start file.length():%d", bmpFile.length()));
        //如果图片大小大于目标大小,进行压缩
        File result = bmpFile;
        if (bmpFile.length() > targetSize) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bmp_src = BitmapFactory.decodeFile(bmpFile.getAbsolutePath(), options);
            // The first pass always halves both sides. For example, a 4000x3000 photo becomes
            // 2000x1500 before its size is even checked.
            int out_w = options.outWidth / 2;
            int out_h = options.outHeight / 2;
            int out_step = 2;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            int maxTrys = 10;
            Bitmap bmp_target = generateScaledBmp(bmp_src, out_w, out_h, outputStream, 100);
            int trys = 0;
            // Each further pass halves both sides again, to 1000x750, then 500x375 and so on,
            // re-encoding at quality 100. There are at most maxTrys + 1 = 11 extra passes, and the
            // loop stops early once the JPEG fits within targetSize.
            while (outputStream.size() > targetSize && trys <= maxTrys) {
                out_w /= out_step;
                out_h /= out_step;
                ++trys;
                // Clears the previous pass's bytes so that only the newest encoding is measured
                // and later written.
                outputStream.reset();
                bmp_target = generateScaledBmp(bmp_target, out_w, out_h, outputStream, 100);
            }
            try {
                // This writes to a copy in the cache directory, whose path is returned, so the
                // picked file is kept. If the write fails, the input path is returned.
                File out = new File(getCacheDir(), bmpFile.getName());
                FileOutputStream fo = new FileOutputStream(out);
                fo.write(outputStream.toByteArray());
                fo.flush();
                fo.close();
                result = out;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // result is the input file if no cache copy was written, so this logs either the original
        // size or the compressed size.
        LogUtils.d(String.format("compressBmpFileToTargetSize end file.length():%d", result.length()));

        return result.getPath();
    }

    /**
     * Draws the whole source, stretched into an out_w by out_h ARGB_8888 bitmap, and appends its
     * JPEG encoding to outputStream. It recycles the source, so callers must use only the returned
     * bitmap afterwards.
     */
    private Bitmap generateScaledBmp(Bitmap bmp_src, int out_w, int out_h, ByteArrayOutputStream outputStream, int quality) {
        Bitmap bmp_target = Bitmap.createBitmap(out_w, out_h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp_target);
        canvas.drawBitmap(bmp_src, null, new Rect(0, 0, bmp_target.getWidth(), bmp_target.getHeight()), null);
        // In the compression loop, each pass's result becomes the next pass's source, so this
        // releases every intermediate bitmap once the next one is drawn.
        if (!bmp_src.isRecycled()) {
            bmp_src.recycle();
        }
        // Compression appends to the stream rather than replacing its contents, so callers reset
        // it between passes.
        bmp_target.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        return bmp_target;
    }


}
