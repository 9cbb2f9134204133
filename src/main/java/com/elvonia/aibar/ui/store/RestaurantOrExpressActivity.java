/*
 * Displays and edits the signed-in agent's store in one of two modes chosen by the "tag" intent
 * extra: "express", or restaurant for any other value. Each resume, new intent or
 * "refreshOpenStatus" event asks the presenter for store detail. showStoreDetail fills the views,
 * keeps storeId, the coordinates and both status codes, then requests hotel types, and the first
 * successful result builds the merchant-type dialog. Name and address edits come back through
 * onActivityResult and are sent by the save button. A merchant type from the dialog, or an avatar
 * that is picked, compressed and uploaded, is sent at once through updateStore. updateSuccess
 * reloads the detail, which closes the loading dialog the update opened.
 */
package com.elvonia.aibar.ui.store;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.BusinessStoreDetailBeans;
import com.elvonia.aibar.entity.EventBusMessage;
import com.elvonia.aibar.entity.HotelTypeBeans;
import com.elvonia.aibar.entity.ImgUploadBean;
import com.elvonia.aibar.mvp.presenter.impl.RestaurantOrExpressPresenterImpl;
import com.elvonia.aibar.mvp.view.RestaurantOrExpressView;
import com.elvonia.aibar.ui.duty.DutyManageListActivity;
import com.elvonia.aibar.ui.hotelRestaurant.BusinessQualificationOthActivity;
import com.elvonia.aibar.ui.hotelRestaurant.CooperationSendListOthActivity;
import com.elvonia.aibar.ui.hotelRestaurant.HotelRestaurantOthActivity;
import com.elvonia.aibar.ui.hotelSend.BusinessQualificationActivity;
import com.elvonia.aibar.ui.hotelSend.CooperationSendListActivity;
import com.elvonia.aibar.ui.hotelSend.HotelRestaurantActivity;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.RetrofitUtils;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 酒店或者快送
 */
public class RestaurantOrExpressActivity extends BaseActivity<RestaurantOrExpressPresenterImpl> implements RestaurantOrExpressView, WaitingDialog.onMyDismissListener{

    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.line_6)
    View line6;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.tv_10)
    TextView tv10;
    @BindView(R.id.iv_10)
    ImageView iv10;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.iv_touxiang)
    CircleImageView ivTouxiang;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_shopowner)
    TextView tvShopowner;
    @BindView(R.id.iv_7)
    ImageView iv7;
    @BindView(R.id.rl_shopowner)
    RelativeLayout rlShopowner;
    @BindView(R.id.tv_store_number)
    TextView tvStoreNumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.iv_18)
    ImageView iv18;
    @BindView(R.id.rl_store_number)
    RelativeLayout rlStoreNumber;
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.iv_8)
    ImageView iv8;
    @BindView(R.id.rl_store_name)
    RelativeLayout rlStoreName;
    @BindView(R.id.tv_hotel_address)
    TextView tvHotelAddress;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.rl_store_address)
    RelativeLayout rlStoreAddress;
    @BindView(R.id.tv_hotel_type)
    TextView tvHotelType;
    @BindView(R.id.rl_hotel_type)
    RelativeLayout rlHotelType;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Request codes for startActivityForResult. onActivityResult accepts a result only when the
     * result code equals the same constant as the request code, so the launched screens must reply
     * with that constant rather than RESULT_OK.
     */
    private final int REPLENISHER = 1;// 补货员
    private final int SHOPOWNER = 2;// 店长
    private final int ADDRESS = 3;// 地址
    private final int NAME = 4;// 店名
    @BindView(R.id.rl_duty)
    RelativeLayout rlDuty;
    @BindView(R.id.tv_hotel_restaurant)
    TextView tvHotelRestaurant;
    @BindView(R.id.view_hotel_restaurant)
    View viewHotelRestaurant;
    @BindView(R.id.rl_hotel_send)
    RelativeLayout rlHotelSend;
    @BindView(R.id.view_hotel_send)
    View viewHotelSend;
    @BindView(R.id.rl_hotel_restaurant)
    RelativeLayout rlHotelRestaurant;
    @BindView(R.id.tv_hotel_send)
    TextView tvHotelSend;
    @BindView(R.id.rl_cooperative_hotel)
    RelativeLayout rlCooperativeHotel;

    /**
     * "express" selects express mode. Any other value, including a missing extra (null), selects
     * restaurant mode, both for the title and for which endpoints and screens are used.
     */
    private String tag;
    /**
     * Stays null until the first hotel-type result arrives, which is why the row's click handler
     * checks it before showing.
     */
    private Dialog dialog;
    private RadioGroup rg_hotel_type;
    private TextView tv_cancle, tv_submit;
    /**
     * Display text of the checked radio button. Submit maps it back to a key by matching the text
     * against the loaded list.
     */
    private String hotel_type;
    private View view;
    /**
     * Set only from onActivityResult and sent as ownerId on save, so it is null unless a
     * shop-owner result came back.
     */
    private String relationShopownerId;
    /**
     * 0.00 means "no location yet". updateStore refuses to save while either coordinate is exactly
     * zero, and showStoreDetail overwrites them only when the server sends a non-empty value.
     */
    private double mCurrentLat = 0.00;
    private double mCurrentLon = 0.00;
    /**
     * Merchant-type key, filled only by the dialog's submit. It is sent as merchantType by both
     * the dialog and the save button.
     */
    private String storeType;
    /**
     * Taken from the first store in the detail response. It is null before the first load, and
     * screens opened earlier receive that null as their "storeId" extra.
     */
    private String storeId;
    /**
     * Path of the file that was uploaded as the avatar. Once a picture has been chosen it stays
     * non-null, so every later save also sends headUrl as "photo".
     */
    String newPhotoUri;
    /**
     * Status codes from the detail response. "0" or empty opens the qualification screen, "2",
     * "4", "5" and "6" open the detail screen, and each of "0"/empty, "2", "4" and "5" gets its
     * own label.
     */
    String isRestaurant;
    String isExpress;
    String headUrl;
    String oldHeadUrl;

    @Override
    protected RestaurantOrExpressPresenterImpl initPresener() {
        return new RestaurantOrExpressPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_restaurant_or_express);
    }

    @Override
    protected void initToolBar(TextView toolbarEnd) {

    }

    /**
     * The cancel icon acts as the back action and simply finishes the activity.
     */
    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void initData() {
        tag = getIntent().getStringExtra("tag");
        // Only the row for the current mode stays visible. The other mode's row and its divider
        // are hidden.
        if ("express".equals(tag)){
            toolbarTitle.setText("我的快送");
            rlHotelRestaurant.setVisibility(View.GONE);
            viewHotelRestaurant.setVisibility(View.GONE);
        }else {
            toolbarTitle.setText("我的餐厅");
            rlHotelSend.setVisibility(View.GONE);
            viewHotelSend.setVisibility(View.GONE);
        }
        tvSave.setOnClickListener(v -> updateStore());
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copy(tvStoreNumber.getText().toString());

            }
        });
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only when Utils.isFastClick returns true, which filters
                // repeated taps.
                if (Utils.isFastClick()) {
                    selectPicture(ivTouxiang);
                }
            }
        });
        rlHotelType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the dialog only exists once the hotel types have been loaded
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
        rlStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the name editor with the current text. A reply with result code NAME and a
                // "storeName" extra updates the label in onActivityResult.
                Intent intent = new Intent(mContext, StoreNameActivity.class);
                intent.putExtra("storeName", tvHotelName.getText().toString());
                intent.putExtra("storeId", storeId);
                startActivityForResult(intent, NAME);
            }
        });
        rlStoreAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the address editor with the current text and coordinates. A reply with
                // result code ADDRESS brings back the address and new coordinates, which the save
                // button then requires to be non-zero.
                Intent intent = new Intent(mContext, StoreAddressActivity.class);
                intent.putExtra("storeAddress", tvHotelAddress.getText().toString());
                intent.putExtra("storeId", storeId);
                intent.putExtra("mCurrentLon", mCurrentLon);
                intent.putExtra("mCurrentLat", mCurrentLat);
                startActivityForResult(intent, ADDRESS);
            }
        });
        rlDuty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DutyManageListActivity.class);
                intent.putExtra("storeId", storeId);
                startActivity(intent);
            }
        });
        rlHotelRestaurant.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // An unopened restaurant (status "0" or empty) goes to the qualification screen in
                // chooseMode "1". Status "2", "4", "5" or "6" goes to the restaurant detail
                // screen, and any other status does nothing.
                if ("0".equals(isRestaurant) || StringUtils.isEmpty(isRestaurant)){
                    Intent intent = new Intent(mContext, BusinessQualificationOthActivity.class);
                    intent.putExtra("isRestaurant",isRestaurant);
                    intent.putExtra("chooseMode","1");
                    intent.putExtra("tag","businessOpen");
                    intent.putExtra("storeId",storeId);
                    startActivity(intent);
                }else if ("2".equals(isRestaurant) || "4".equals(isRestaurant)|| "5".equals(isRestaurant)|| "6".equals(isRestaurant)){
                    Intent intent=new Intent(mContext,HotelRestaurantOthActivity.class);
                    intent.putExtra("storeId",storeId);
                    intent.putExtra("tag","businessOpen");
                    intent.putExtra("isRestaurant",isRestaurant);
                    startActivity(intent);
                }
            }
        });
        rlHotelSend.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Same routing as the restaurant row, but uses the express screens and passes
                // isExpress instead.
                if ("0".equals(isExpress) || StringUtils.isEmpty(isExpress)){
                    Intent intent=new Intent(mContext,BusinessQualificationActivity.class);
                    intent.putExtra("isExpress",isExpress);
                    intent.putExtra("chooseMode","1");
                    intent.putExtra("tag","businessOpen");
                    intent.putExtra("storeId",storeId);
                    startActivity(intent);
                }else if ("2".equals(isExpress) || "4".equals(isExpress) || "5".equals(isExpress) || "6".equals(isExpress)){
                    Intent intent=new Intent(mContext,HotelRestaurantActivity.class);
                    intent.putExtra("storeId",storeId);
                    intent.putExtra("isExpress",isExpress);
                    intent.putExtra("tag","businessOpen");
                    startActivity(intent);
                }
            }
        });
        rlCooperativeHotel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The cooperation list screen depends on the mode: the express class when tag is
                // "express", otherwise the Oth variant. Both get the store id and coordinates.
                Intent intent = new Intent();
                if ("express".equals(tag)){
                    intent.setClass(mContext,CooperationSendListActivity.class);
                }else {
                    intent.setClass(mContext,CooperationSendListOthActivity.class);
                }
                intent.putExtra("storeId", storeId);
                intent.putExtra("mCurrentLat",mCurrentLat);
                intent.putExtra("mCurrentLon",mCurrentLon);
                startActivity(intent);
            }
        });
    }

    /**
     * Reloads the store each time the activity comes to the front, so changes made in the screens
     * launched from here show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getStoreDetail();
    }

    /**
     * Runs on the main thread for each EventBusMessage. Only the "refreshOpenStatus" message
     * triggers a reload, letting other screens refresh the opening status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessage eventBusMessage) {
        if ("refreshOpenStatus".equals(eventBusMessage.getMessage())){
            getStoreDetail();
        }
    }

    /**
     * Asks for merchant types for the role code saved under "code". The answer arrives in
     * getHotelTypeSuccess or getHotelTypeFailed.
     */
    private void getHotelType() {
        HashMap<String, Object> Params = new HashMap<>();
        Params.put("roleCode", SPUtils.getData("code", ""));
        mPresener.getHotelType(Params);
    }

    /**
     * Opens the loading dialog, which showStoreDetail or showErrorMsg closes. Express mode and
     * restaurant mode call different presenter methods with the same agentId parameter.
     */
    private void getStoreDetail() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> Params = new HashMap<>();
        Params.put("agentId", SPUtils.getData("userId", ""));
        if ("express".equals(tag)){
            mPresener.getStoreDetail(Params);
        }else {
            mPresener.getStoreDetailOth(Params);
        }
    }

    private void updateStore() {
        // A save needs both coordinates non-zero. With the 0.00 defaults, nothing is sent and a
        // toast asks for the store address.
        if (mCurrentLon != 0.00 && mCurrentLat != 0.00){
            WaitingDialog.createLoadingDialog(this);
            HashMap<String, Object> Params = new HashMap<>();
            Params.put("id", storeId);
            Params.put("agentId", SPUtils.getData("userId", ""));
            // The photo is included only after a picture was chosen in this activity. Otherwise
            // the server keeps its current photo.
            if (newPhotoUri != null) {
                Params.put("photo", headUrl);
            }
            Params.put("storeName", tvHotelName.getText().toString());
            Params.put("address", tvHotelAddress.getText().toString());
            Params.put("longitude", mCurrentLon);
            Params.put("latitude", mCurrentLat);
            Params.put("merchantType", storeType);
            Params.put("ownerId", relationShopownerId);
            mPresener.updateStore(Params);
        }else {
            ToastUtil.showToast(mContext,"请获取门店地址");
        }
    }

    /**
     * Builds the bottom-sheet dialog only on the first call. Later calls return at once, so the
     * choices reflect the first hotel-type list that loaded.
     */
    private void initDialog(List<HotelTypeBeans.HotelTypeBean> data) {
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.pop_hotel_type, null);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            rg_hotel_type = view.findViewById(R.id.rg_hotel_type);
            for (int i = 0; i < data.size(); i++) {
                RadioButton btn = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.radiobtn_hotel_type, null);
                btn.setText(data.get(i).getValue());
                // Each button's id is the parsed key, so keys must be numeric strings or parseInt
                // throws. For example, key "3" gives a button with id 3.
                btn.setId(Integer.parseInt(data.get(i).getKey()));
                final RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.FILL_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                btn.setLayoutParams(params);
                rg_hotel_type.addView(btn);
            }
            rg_hotel_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {//绑定监听
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Looks up the checked button by the id set from its key and remembers its
                    // text, not the key.
                    RadioButton rd = view.findViewById(checkedId);
                    hotel_type = rd.getText().toString();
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
                    // Submitting without a selection only shows a toast and keeps the dialog open.
                    if (StringUtils.isEmpty(hotel_type)){
                        ToastUtil.showToast(mContext, "请选择酒店(商户类型)");
                    }else {
                        tvHotelType.setText(hotel_type);
                        // Recovers the key by comparing text with every entry. If two entries
                        // share a value, the last match wins.
                        for (int i = 0; i < data.size(); i++) {
                            if (hotel_type.equals(data.get(i).getValue())){
                                storeType = data.get(i).getKey();
                            }
                        }
                        WaitingDialog.createLoadingDialog(RestaurantOrExpressActivity.this);
                        // Sends only id, agentId and merchantType, so the type change is saved at
                        // once without the name or address fields.
                        HashMap<String, Object> Params = new HashMap<>();
                        Params.put("id", storeId);
                        Params.put("agentId", SPUtils.getData("userId", ""));
                        Params.put("merchantType", storeType);
                        mPresener.updateStore(Params);
                        dialog.dismiss();
                    }
                }
            });
            // Pins the dialog to the bottom edge at full screen width.
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.y = 0;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void updateSuccess() {
        getStoreDetail();
    }

    @Override
    public void showErrorMsg(String retmessage) {
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, retmessage);
    }

    @Override
    public void getHotelTypeSuccess(HotelTypeBeans beans) {
        initDialog(beans.getHotelType());
        rlHotelType.setEnabled(true);
        WaitingDialog.closeDialog();
}

    @Override
    public void showStoreDetail(BusinessStoreDetailBeans bean) {
        WaitingDialog.closeDialog();
        BusinessStoreDetailBeans.PasListBean beans = bean.getPasList().get(0);
        // icon1 is shown while the photo loads, when the URL is null, and when loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon1)
                .fallback(R.mipmap.icon1)
                .error(R.mipmap.icon1);
        Glide.with(mContext).load(beans.getPhoto()).apply(options).into(ivTouxiang);
        storeId = beans.getId();
        tvShopowner.setText(beans.getLeaderName());
        tvStoreNumber.setText(beans.getStoreCode());
        isRestaurant = beans.getIsRestaurant();
        // When either status is "2", the cooperative-hotel row is made visible. It is never hidden
        // again here.
        if ("0".equals(isRestaurant) || StringUtils.isEmpty(isRestaurant)){
            tvHotelRestaurant.setText("未开通");
        }else if ("2".equals(isRestaurant)){
            tvHotelRestaurant.setText("查看");
            rlCooperativeHotel.setVisibility(View.VISIBLE);
        }else if ("4".equals(isRestaurant)){
            tvHotelRestaurant.setText("审核中");
        }else if ("5".equals(isRestaurant)){
            tvHotelRestaurant.setText("已被拒");
        }
        isExpress = beans.getIsExpress();
        if ("0".equals(isExpress) || StringUtils.isEmpty(isExpress)){
            tvHotelSend.setText("未开通");
        }else if ("2".equals(isExpress)){
            tvHotelSend.setText("查看");
            rlCooperativeHotel.setVisibility(View.VISIBLE);
        }else if ("4".equals(isExpress)){
            tvHotelSend.setText("审核中");
        }else if ("5".equals(isExpress)){
            tvHotelSend.setText("已被拒");
        }
        tvHotelName.setText(beans.getStoreName());
        tvHotelAddress.setText(beans.getAddress());
        tvHotelType.setText(StringUtils.isEmpty(beans.getMerchantTypeName()) ? "无" : beans.getMerchantTypeName());
        // Coordinates are parsed only when present, so an empty value keeps the previous
        // coordinates instead of resetting them to zero.
        if (!StringUtils.isEmpty(beans.getLatitude())) {
            mCurrentLat = Double.parseDouble(beans.getLatitude());
        }
        if (!StringUtils.isEmpty(beans.getLongitude())) {
            mCurrentLon = Double.parseDouble(beans.getLongitude());
        }
        getHotelType();
    }

    @Override
    public void getHotelTypeFailed(String retMessage) {
        ToastUtil.showToast(mContext, retMessage);
        WaitingDialog.closeDialog();
        rlHotelType.setEnabled(false);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void closeAPP(String retMessage) {
        setToLogin(retMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the SHOPOWNER, NAME and ADDRESS branches, data is read without a null check, so a
        // reply with a matching code must carry an Intent.
        if (requestCode == SHOPOWNER && resultCode == SHOPOWNER) {
            relationShopownerId = data.getStringExtra("relationShopownerId");
            tvShopowner.setText(data.getStringExtra("relationShopownerName"));
        } else if (requestCode == NAME && resultCode == NAME) {
            String storeName = data.getStringExtra("storeName");
            tvHotelName.setText(storeName);
        } else if (requestCode == ADDRESS && resultCode == ADDRESS) {
            String storeAddress = data.getStringExtra("storeAddress");
            mCurrentLat = data.getDoubleExtra("mCurrentLat",0.00);
            mCurrentLon = data.getDoubleExtra("mCurrentLon",0.00);
            tvHotelAddress.setText(storeAddress);
        } else if (requestCode == 100 && resultCode == 100) {
            if (data!=null){
                tvShopowner.setText(data.getStringExtra("relationShopownerName"));
                relationShopownerId = data.getStringExtra("relationShopownerId");
            }
        } else if (resultCode == RESULT_OK && requestCode == 21) {
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                String pictureText = pictureBean.getPath();
                // The chosen path is checked before compressing, because
                // compressBmpFileToTargetSize decodes that file.
                if (!new File(pictureText).exists()) {
                    Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // The preview shows the original file at once, while the compressed copy is
                    // what gets uploaded.
                    Glide.with(mContext).load(pictureText).into(ivTouxiang);
                    // The compressed image is written to a copy in the cache directory.
                    // newPhotoUri then holds the copy's path, and it is what gets uploaded.
                    newPhotoUri = compressBmpFileToTargetSize(new File(pictureText), 1024 * 1024);
                    // The upload is sent under the name "hand.jpg", whatever the picked file was
                    // called.
                    onUploadImg("hand.jpg", newPhotoUri);
                }
            }
        }
    }
    /**
     * Sends the image as multipart field "file" with a "name" form value. onSuccess parses the
     * reply and, on retCode 0, saves the returned URL as the store photo. onError only closes the
     * dialog and logs.
     */
    public void onUploadImg(String fileName, String imgUrl) {
        WaitingDialog.createLoadingDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("name", fileName);
        File file = new File(imgUrl);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part image = MultipartBody.Part.createFormData("file", file.getName(), body);
        RetrofitUtils.getInstance().upLoadImage("uploadImage/uploadForJiFen", map, image).setHttpListener(new RetrofitUtils.HttpListener() {
            @Override
            public void onSuccess(String response) {
                LogUtils.e("onSuccess=======" + response);
                ImgUploadBean bean = null;
                try {
                    Gson gson = new Gson();
                    JsonReader reader = new JsonReader(new StringReader(response));
                    // Lenient parsing also accepts loosely formed JSON. A parse failure leaves
                    // bean null, and the waiting dialog is then closed with a message.
                    reader.setLenient(true);
                    bean = gson.fromJson(reader, ImgUploadBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bean != null) {
                    // retCode is parsed with Integer.valueOf, so a non-numeric code throws here.
                    if (Integer.valueOf(bean.getRetCode()) == 0) {
                        headUrl = bean.getImgUrl();
                        // A fresh loading dialog covers the photo-only update. updateSuccess then
                        // reloads the detail, which closes it.
                        WaitingDialog.createLoadingDialog(RestaurantOrExpressActivity.this);
                        HashMap<String, Object> Params = new HashMap<>();
                        Params.put("id", storeId);
                        Params.put("agentId", SPUtils.getData("userId", ""));
                        if (newPhotoUri != null) {
                            Params.put("photo", headUrl);
                        }
                        mPresener.updateStore(Params);
                    } else {
                        WaitingDialog.closeDialog();
                        LogUtils.umeng(mContext,"图片上传失败" + bean.getRetMessage());
                        ToastUtil.showLongText(mContext, bean.getRetMessage());
                    }
                } else {
                    WaitingDialog.closeDialog();
                    ToastUtil.showLongText(mContext, "图片上传失败");
                }
            }

            @Override
            public void onError(String response) {
                WaitingDialog.closeDialog();
                LogUtils.e("onError===========" + response);
            }
        });
    }

    public void selectPicture(View view) {
        // Request code 21 must match the branch in onActivityResult that reads "picture_result".
        PictureSelector
                .create(this, 21)
                .selectPicture(false, 200, 200, 1, 1);
    }

    /**
     * Writes a compressed copy of oldFile to the cache directory and returns its path. Files at or
     * under maxSize are left untouched and their own path is returned. Above it, the first pass
     * halves both dimensions and each retry halves them again. With maxSize 1024 * 1024 (1,048,576
     * bytes), a 4000x3000 photo is tried at 2000x1500, then 1000x750, 500x375 and so on until the
     * JPEG fits.
     */
    public String compressBmpFileToTargetSize(File oldFile, long maxSize) {
        LogUtils.d(String.format("compressBmpFileToTargetSize start file.length():%d", oldFile.length()));
        File result = oldFile;
        if (oldFile.length() > maxSize) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decoding the whole file both gives the bitmap and fills options.outWidth and
            // outHeight, which the first pass halves.
            Bitmap bitmap = BitmapFactory.decodeFile(oldFile.getAbsolutePath(), options);
            int outWidth = options.outWidth / 2;
            int outHeight = options.outHeight / 2;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            // First pass: half width and half height at JPEG quality 100, written into baos.
            bitmap = generateScaledBmp(bitmap, outWidth, outHeight, baos, 100);

            int retryCount = 0;
            while (true) {
                // Retries continue while the output is over maxSize and retryCount is at most 10.
                // That allows up to 11 more halvings, so an image can still exceed maxSize when
                // the loop ends.
                if (!(baos.size() > maxSize && retryCount <= 10)) {
                    break;
                }
                outWidth /= 2;
                outHeight /= 2;

                retryCount++;
                // baos is cleared each time, so only the latest attempt's bytes are written. Each
                // pass scales from the previous result, which generateScaledBmp recycles.
                baos.reset();
                bitmap = generateScaledBmp(bitmap, outWidth, outHeight, baos, 100);
            }


            FileOutputStream fos;
            try {
                // The copy takes the original file name inside the cache directory, replacing any
                // earlier copy with that name. If writing fails, result stays oldFile and the
                // original path is returned.
                File copy = new File(getCacheDir(), oldFile.getName());
                fos = new FileOutputStream(copy);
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

    //缩放32位位图
    private Bitmap generateScaledBmp(Bitmap originalBmp, int outWidth, int outHeight, ByteArrayOutputStream baos, int quality) {
        Bitmap bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(originalBmp, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        if (!originalBmp.isRecycled()) {
            originalBmp.recycle();
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return bitmap;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent to this running activity also triggers a reload of the store detail.
        super.onNewIntent(intent);
        getStoreDetail();
    }

    /**
     * Puts the given text on the primary clipboard as plain text with label "Label", then confirms
     * with a toast.
     */
    private void copy(String data) {
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clipData = ClipData.newPlainText("Label", data);

        // 把数据集设置（复制）到剪贴板
        clipboard.setPrimaryClip(clipData);

        ToastUtil.showToast(mContext,"复制成功");

    }

    @Override
    public void onDismiss() {

    }

}
