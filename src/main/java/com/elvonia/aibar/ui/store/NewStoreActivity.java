/*
 * Shows one store, either to create it (intent extra tag equal to "add") or to view and edit an
 * existing one, and sends each row to a child screen. Child screens report back through
 * onActivityResult, which copies the chosen name, address, coordinates, shop owner or replenisher
 * ids into fields; the save button builds a request map from those fields and hands it to the
 * presenter. A picked photo is first compressed into the cache directory and uploaded, and the
 * upload callback then runs saveStore or a photo-only update. The presenter answers through the
 * NewStoreView callbacks, which close the WaitingDialog, refill the views and, for existing
 * stores, reload the detail and the hotel-type list.
 */
package com.elvonia.aibar.ui.store;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.elvonia.aibar.entity.HotelTypeBeans;
import com.elvonia.aibar.entity.ImgUploadBean;
import com.elvonia.aibar.entity.StoreDetailBean;
import com.elvonia.aibar.entity.StoreManagementListBeans;
import com.elvonia.aibar.mvp.presenter.impl.NewStorePresenterImpl;
import com.elvonia.aibar.mvp.view.NewStoreView;
import com.elvonia.aibar.ui.duty.DutyManageListActivity;
import com.elvonia.aibar.ui.hotelRestaurant.BusinessQualificationOthActivity;
import com.elvonia.aibar.ui.hotelRestaurant.ChooseAttributeOthActivity;
import com.elvonia.aibar.ui.hotelRestaurant.CooperationSendListOthActivity;
import com.elvonia.aibar.ui.hotelRestaurant.HotelRestaurantOthActivity;
import com.elvonia.aibar.ui.hotelSend.BusinessQualificationActivity;
import com.elvonia.aibar.ui.hotelSend.ChooseAttributeActivity;
import com.elvonia.aibar.ui.hotelSend.CooperationSendListActivity;
import com.elvonia.aibar.ui.hotelSend.HotelRestaurantActivity;
import com.elvonia.aibar.ui.roomManage.RoomManageListActivity;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.RetrofitUtils;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.NewDialog;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import de.hdodenhof.circleimageview.CircleImageView;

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
 * Fields marked with BindView come from activity_new_store; the other fields hold state gathered
 * across child screens and sent in the save or update map.
 */
public class NewStoreActivity extends BaseActivity<NewStorePresenterImpl> implements NewStoreView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.iv_touxiang)
    CircleImageView ivTouxiang;
    @BindView(R.id.tv_hotel_type)
    TextView tvHotelType;
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.tv_hotel_address)
    TextView tvHotelAddress;
    @BindView(R.id.tv_shopowner)
    TextView tvShopowner;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.line_2)
    View line2;
    @BindView(R.id.line_3)
    View line3;
    @BindView(R.id.line_4)
    View line4;
    @BindView(R.id.line_5)
    View line5;
    @BindView(R.id.line_6)
    View line6;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.iv_6)
    ImageView iv6;
    @BindView(R.id.tv_10)
    TextView tv10;
    @BindView(R.id.iv_10)
    ImageView iv10;
    @BindView(R.id.iv_9)
    ImageView iv9;
    @BindView(R.id.iv_7)
    ImageView iv7;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_hotel_type)
    RelativeLayout rlHotelType;
    @BindView(R.id.rl_store_name)
    RelativeLayout rlStoreName;
    @BindView(R.id.rl_store_address)
    RelativeLayout rlStoreAddress;
    @BindView(R.id.rl_shopowner)
    RelativeLayout rlShopowner;
    /**
     * Server URL of the uploaded photo; it is set only in the upload success callback and sent as
     * photo.
     */
    String headUrl;

    @BindView(R.id.iv_8)
    ImageView iv8;
    @BindView(R.id.tv_store_number)
    TextView tvStoreNumber;
    @BindView(R.id.rl_store_number)
    RelativeLayout rlStoreNumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.rl_room)
    RelativeLayout rlRoom;
    @BindView(R.id.rl_replenisher)
    RelativeLayout rlReplenisher;
    /**
     * Each constant serves both as the request code that opens a child screen and as the result
     * code that screen must return; onActivityResult checks both.
     */
    private final int REPLENISHER = 1;
    private final int SHOPOWNER = 2;
    private final int ADDRESS = 3;
    private final int NAME = 4;

    /**
     * True only in add mode. It decides whether the owner and replenisher rows open selection
     * lists that return results or the management screens, and whether a finished upload leads to
     * saveStore or a photo-only update.
     */
    private boolean isNew;

    private String storeId;

    /**
     * Passed in by the caller in edit mode; its photo and key are read in initData.
     */
    private StoreManagementListBeans.ListBean storeInfo;

    /**
     * Only the value "add" selects create mode; any other value, including null, means an existing
     * store.
     */
    private String tag;
    /**
     * Replenisher ids sent as ids on save. The list starts empty and is replaced wholesale by the
     * list returned from RelationReplenisherListActivity.
     */
    private ArrayList<String> relationReplenisherIdList;
    /**
     * Sent as ownerId; set from a child screen's result or from the agentId of the loaded store
     * detail.
     */
    private String relationShopownerId;

    @BindView(R.id.tv_hotel_restaurant)
    TextView tvHotelRestaurant;
    @BindView(R.id.rl_hotel_restaurant)
    RelativeLayout rlHotelRestaurant;
    @BindView(R.id.tv_hotel_send)
    TextView tvHotelSend;
    @BindView(R.id.rl_hotel_send)
    RelativeLayout rlHotelSend;

    @BindView(R.id.rl_duty)
    RelativeLayout rlDuty;
    @BindView(R.id.tv_duty)
    TextView tvDuty;

    /**
     * Status codes from the store detail, kept as strings; null, empty or "0" mean not opened, and
     * the row click handlers route the codes 1 to 6 to different screens.
     */
    String isRestaurant;
    String isExpress;

    /**
     * Display text of the radio button last checked in the hotel-type dialog; submit maps it back
     * to a key.
     */
    private String hotel_type;
    /**
     * These are built once in initDialog and reused; dialog stays null until a hotel-type list has
     * loaded.
     */
    private RadioGroup rg_hotel_type;
    private Dialog dialog;
    private TextView tv_cancle;
    private TextView tv_submit;
    private View view;

    /**
     * Merchant type key sent as merchantType. In edit mode it starts from storeInfo's key,
     * otherwise it stays null until a type is submitted in the dialog.
     */
    private String storeType;

    @Override
    protected NewStorePresenterImpl initPresener() {
        return new NewStorePresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_store);
    }

    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        // The cancel icon closes the screen without saving anything.
        ivCancle.setOnClickListener(view -> NewStoreActivity.this.finish());
    }

    /**
     * Request code 21 is what onActivityResult checks, together with RESULT_OK, to handle the
     * picked image.
     */
    public void selectPicture(View v) {
        PictureSelector.create(this, 21
        ).selectPicture(false, 200, 200, 1, 1);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Existing stores are reloaded each time the screen resumes, so changes made in child
        // screens show up on return.
        if (!"add".equals(tag)) {
            getStoreDetail();
        }
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {

    }

    /**
     * 0 means no location chosen yet. saveStore and updateStore refuse to send while either value
     * is 0, and the address and cooperation screens receive these values.
     */
    private double mCurrentLat = 0;
    private double mCurrentLon = 0;

    @Override
    public void initData() {
        // Created first so that saving without visiting the replenisher screen sends an empty list
        // rather than null.
        relationReplenisherIdList = new ArrayList<>();
        tag = getIntent().getStringExtra("tag");
        // Add mode hides the separators and every row that needs an existing store id, and it
        // loads hotel types at once because no detail load will trigger it.
        if ("add".equals(tag)) {
            tvSave.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            toolbarTitle.setText("新增门店");
            isNew = true;
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);
            line6.setVisibility(View.GONE);
            rlRoom.setVisibility(View.GONE);
            rlStoreNumber.setVisibility(View.GONE);
            rlReplenisher.setVisibility(View.GONE);
            rlHotelRestaurant.setVisibility(View.GONE);
            rlHotelSend.setVisibility(View.GONE);
            rlDuty.setVisibility(View.GONE);
            getHotelType();
        } else {
            // A user whose stored role code is "dianzhang" cannot change the owner or delete the
            // store; the arrow is hidden with INVISIBLE, so it still takes its space in the
            // layout.
            if ("dianzhang".equals(SPUtils.getData("code", ""))) {
                rlShopowner.setEnabled(false);
                iv5.setVisibility(View.INVISIBLE);
                tvDelete.setVisibility(View.GONE);
            } else {
                tvDelete.setVisibility(View.VISIBLE);
            }
            tvSave.setVisibility(View.GONE);
            toolbarTitle.setText("门店详情");
            isNew = false;
            rlReplenisher.setVisibility(View.VISIBLE);
            rlHotelRestaurant.setVisibility(View.VISIBLE);
            rlHotelSend.setVisibility(View.VISIBLE);
            // In edit mode storeInfo must be present because its photo and key are read right
            // away. storeType starts as that key, so a save without choosing a new type keeps it.
            storeId = getIntent().getStringExtra("storeId");
            storeInfo = (StoreManagementListBeans.ListBean) getIntent().getSerializableExtra("storeInfo");
            oldHeadUrl = storeInfo.getPhoto();
            storeType = storeInfo.getKey();
        }
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever store number the detail load put into tvStoreNumber.
                copy(tvStoreNumber.getText().toString());
            }
        });
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utils.isFastClick()){
                    selectPicture(ivTouxiang);
                }
            }
        });
        rlHotelType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog exists only after a hotel-type list has loaded, so taps before that
                // do nothing.
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
        rlStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store id and tag tell the name screen which store it is editing; its result
                // comes back under NAME and only replaces the shown name.
                Intent intent = new Intent(mContext, StoreNameActivity.class);
                intent.putExtra("storeName", tvHotelName.getText().toString());
                intent.putExtra("storeId", storeId);
                intent.putExtra("tag", tag);
                startActivityForResult(intent, NAME);
            }
        });
        rlStoreAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current coordinates go along as the starting point; the ADDRESS result
                // replaces the address text and both coordinates.
                Intent intent = new Intent(mContext, StoreAddressActivity.class);
                intent.putExtra("storeAddress", tvHotelAddress.getText().toString());
                intent.putExtra("tag", tag);
                intent.putExtra("storeId", storeId);
                intent.putExtra("mCurrentLat", mCurrentLat);
                intent.putExtra("mCurrentLon", mCurrentLon);
                startActivityForResult(intent, ADDRESS);
            }
        });
        rlShopowner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New stores pick an owner from a list that answers under SHOPOWNER; existing
                // stores open ShopownerActivity under request code 100, whose result branch in
                // onActivityResult is handled separately.
                if (isNew) {
                    Intent intent = new Intent(mContext, RelationShopownerListActivity.class);
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("isNew", isNew);
                    startActivityForResult(intent, SHOPOWNER);
                } else {
                    Intent intent = new Intent(mContext, ShopownerActivity.class);
                    intent.putExtra("storeId", storeId);
                    startActivityForResult(intent,100);
                }
            }
        });
        rlReplenisher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the add-mode branch expects a result; the edit-mode screen is started
                // without one, so its changes reach this screen only through the reload in
                // onResume.
                if (isNew) {
                    Intent intent = new Intent(mContext, RelationReplenisherListActivity.class);
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("isNew", isNew);
                    startActivityForResult(intent, REPLENISHER);
                } else {
                    Intent intent = new Intent(mContext, ReplenisherActivity.class);
                    intent.putExtra("storeId", storeId);
                    startActivity(intent);
                }

            }
        });
        rlDuty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Duty and room management only need the store id and return nothing to this
                // screen.
                Intent intent = new Intent(mContext, DutyManageListActivity.class);
                intent.putExtra("storeId",storeId);
                startActivity(intent);
            }
        });
        rlRoom.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext, RoomManageListActivity.class);
                intent.putExtra("storeId",storeId);
                startActivity(intent);
            }
        });
        // The codes are tested in order and each matches at most one branch; a code outside 0 to
        // 6, for example "7", matches none and the tap does nothing.
        rlHotelRestaurant.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //无餐厅
                if ("0".equals(isRestaurant) || StringUtils.isEmpty(isRestaurant)) {
                    Intent intent = new Intent(mContext, ChooseAttributeOthActivity.class);
                    intent.putExtra("storeId", storeId);
                    startActivity(intent);
                }
                //自营餐厅   审核中   自营餐厅已被拒
                else if ("1".equals(isRestaurant) || "3".equals(isRestaurant) || "5".equals(isRestaurant) || "6".equals(isRestaurant)) {
                    Intent intent = new Intent(mContext, HotelRestaurantOthActivity.class);
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("isRestaurant", isRestaurant);
                    startActivity(intent);
                }
                //合作餐厅
                else if ("2".equals(isRestaurant)) {
                    Intent intent = new Intent(mContext, CooperationSendListOthActivity.class);
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("mCurrentLat", mCurrentLat);
                    intent.putExtra("mCurrentLon", mCurrentLon);
                    startActivity(intent);
                }
                //合作餐厅审核中
                else if ("4".equals(isRestaurant)) {
                    Intent intent = new Intent(mContext, BusinessQualificationOthActivity.class);
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("isRestaurant", isRestaurant);
                    startActivity(intent);
                }

            }
        });

        // Routes by isExpress exactly as the restaurant row routes by isRestaurant, but opens the
        // non-Oth screens.
        rlHotelSend.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //无快送
                if ("0".equals(isExpress) || StringUtils.isEmpty(isExpress)) {
                    Intent intent = new Intent(mContext, ChooseAttributeActivity.class);
                    intent.putExtra("storeId", storeId);
                    startActivity(intent);
                }
                //自营快送   审核中   自营快送已被拒
                else if ("1".equals(isExpress) || "3".equals(isExpress) || "5".equals(isExpress) || "6".equals(isExpress)) {
                    Intent intent = new Intent(mContext, HotelRestaurantActivity.class);
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("isExpress", isExpress);
                    startActivity(intent);
                }
                //合作快送
                else if ("2".equals(isExpress)) {
                    Intent intent = new Intent(mContext, CooperationSendListActivity.class);
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("mCurrentLat", mCurrentLat);
                    intent.putExtra("mCurrentLon", mCurrentLon);
                    startActivity(intent);
                }
                //合作快送审核中
                else if ("4".equals(isExpress)) {
                    Intent intent = new Intent(mContext, BusinessQualificationActivity.class);
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("isExpress", isExpress);
                    startActivity(intent);
                }

            }
        });
        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // When a new photo is waiting, the upload runs first and its success callback
                // performs the save or update, so headUrl is set before the map is built; without
                // a photo the save runs directly.
                if (isNew) {
                    if (newPhotoUri != null) {
                        onUploadImg("touxiang.jpg", newPhotoUri);
                    } else
                        saveStore();
                } else {
                    if (newPhotoUri != null) {
                        onUploadImg("touxiang.jpg", newPhotoUri);
                    } else
                        updateStore();
                }
            }
        });
        tvDelete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The delete request starts only from the positive button, after the confirmation
                // dialog is dismissed.
                NewDialog deleteDialog = new NewDialog(mContext);
                deleteDialog.setMessage("您确定删除该门店吗？")
                        .setTitle("删除")
                        .setNegtive("取消")
                        .setPositive("确定")
                        .setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                deleteDialog.dismiss();
                                deleteStore();
                            }

                            @Override
                            public void onNegtiveClick() {
                                deleteDialog.dismiss();
                            }
                        }).show();
            }
        });
    }

    private void deleteStore() {
        // The loading dialog stays open until deleteStoreSuccess finishes the activity or
        // showErrorMsg closes it.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("storeId", storeId);
        mPresener.deleteStore(map);
    }

    private void getHotelType() {
        HashMap<String, Object> map = new HashMap<>();
        // The list of types depends on the stored role code; the answer arrives in
        // getHotelTypeSuccess or getHotelTypeFailed.
        map.put("roleCode", SPUtils.getData("code", ""));

        mPresener.getHotelType(map);
    }

    private void getStoreDetail() {
        // The answer arrives in showStoreDetail, which closes this dialog and then requests the
        // hotel types.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", storeId);
        map.put("isOwn", "0");
        map.put("roleCode", SPUtils.getData("code", ""));
        mPresener.getStoreDetail(map);
    }

    private void updateStore() {
        // Both coordinates must be non-zero, so a location exactly on the equator or the prime
        // meridian counts as no address. Unlike saveStore, this map carries no replenisher ids.
        if (mCurrentLon == 0 || mCurrentLat == 0) {
            ToastUtil.showToast(mContext, "请选择门店地址");
        } else {
            WaitingDialog.createLoadingDialog(this);
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", storeId);
            map.put("agentId", SPUtils.getData("userId", ""));
            if (newPhotoUri != null)
                map.put("photo", headUrl);
            map.put("storeName", tvHotelName.getText().toString());
            map.put("address", tvHotelAddress.getText().toString());
            map.put("longitude", mCurrentLon);
            map.put("latitude", mCurrentLat);
            map.put("merchantType", storeType);
            map.put("ownerId", relationShopownerId);
            mPresener.updateStore(map);
        }
    }

    private void saveStore() {
        // closeDialog covers the case where saveStore runs from the upload callback, which left a
        // loading dialog open.
        if (mCurrentLon == 0 || mCurrentLat == 0) {
            ToastUtil.showToast(mContext, "请选择门店地址");
            WaitingDialog.closeDialog();
        } else {
            // The save button stays unclickable until showErrorMsg or the upload error callback
            // restores it; on success the activity finishes.
            tvSave.setClickable(false);
            WaitingDialog.createLoadingDialog(this);
            HashMap<String, Object> map = new HashMap<>();
            map.put("agentId", SPUtils.getData("userId", ""));
            map.put("ownerId", relationShopownerId);
            map.put("storeType", "1");
            map.put("merchantType", storeType);
            map.put("storeName", tvHotelName.getText().toString());
            map.put("address", tvHotelAddress.getText().toString());
            map.put("ids", relationReplenisherIdList);//关联补货员
            // headUrl is null unless an upload succeeded before this save.
            map.put("photo", headUrl);//门店照片
            map.put("longitude", mCurrentLon);//经度
            map.put("latitude", mCurrentLat);//纬度
            // The result arrives in saveStoreSuccess or showErrorMsg.
            mPresener.saveStore(map);
        }
    }

    private void initDialog(List<HotelTypeBeans.HotelTypeBean> hotelTypeList) {
        // Built only once; later calls, such as the one after every detail reload, keep the
        // buttons from the first list.
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            view = LayoutInflater.from(mContext).inflate(R.layout.pop_hotel_type, null);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            rg_hotel_type = view.findViewById(R.id.rg_hotel_type);
            for (int i = 0; i < hotelTypeList.size(); i++) {
                RadioButton rbtn = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.radiobtn_hotel_type, null);
                rbtn.setText(hotelTypeList.get(i).getValue());
                // Each radio button's id is the type key parsed as an int, so keys must be numeric
                // strings; the checked id is later used to find that button and read its text.
                rbtn.setId(Integer.parseInt(hotelTypeList.get(i).getKey()));
                rbtn.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                rg_hotel_type.addView(rbtn);
            }
            rg_hotel_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton rb_selected = view.findViewById(checkedId);
                    hotel_type = rb_selected.getText().toString();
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
                    if (StringUtils.isEmpty(hotel_type)) {
                        ToastUtil.showToast(mContext, "请选择酒店(商户类型)");
                        return;
                    }
                    tvHotelType.setText(hotel_type);
                    // The text is mapped back to a key by scanning the whole list, so if two types
                    // share a display value, the last match wins.
                    for (int i = 0; i < hotelTypeList.size(); i++) {
                        if (hotel_type.equals(hotelTypeList.get(i).getValue())) {
                            storeType = hotelTypeList.get(i).getKey();
                        }
                    }

                    // For an existing store the new type is saved at once with a map of only id,
                    // agentId and merchantType; in add mode it waits in storeType until the save
                    // button.
                    if (!"add".equals(tag)) {
                        WaitingDialog.createLoadingDialog(NewStoreActivity.this);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("id", storeId);
                        map.put("agentId", SPUtils.getData("userId", ""));
                        map.put("merchantType", storeType);
                        mPresener.updateStore(map);
                    }
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            // The sheet sits at the bottom edge with no offset and spans the full width.
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.y = 0;//设置Dialog距离底部的距离
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);   //将属性设置给窗体
        }
    }

    /**
     * The loading and toast view callbacks do nothing; the activity opens and closes WaitingDialog
     * itself around each request and shows messages through ToastUtil.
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
    public void saveStoreSuccess() {
        // Full saves and the partial updates from the type dialog and the photo upload all end
        // here: edit mode refreshes from the server, add mode confirms and closes the screen.
        if (!"add".equals(tag)) {
            getStoreDetail();
        } else {
            ToastUtil.showToast(mContext, "保存成功");
            finish();
        }
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Also re-enables the save button that saveStore disabled.
        WaitingDialog.closeDialog();
        tvSave.setClickable(true);
        ToastUtil.showToast(mContext, errorMsg);
    }

    @Override
    public void getHotelTypeSuccess(HotelTypeBeans hotelTypeBeans) {
        // The hotel-type row becomes usable only once a list has arrived, and getHotelTypeFailed
        // disables it again.
        initDialog(hotelTypeBeans.getHotelType());
        rlHotelType.setEnabled(true);
        WaitingDialog.closeDialog();
    }

    @Override
    public void showStoreDetail(StoreDetailBean storeDetailBean) {
        WaitingDialog.closeDialog();
        StoreDetailBean.PmsAgentStoreBean pmsAgentStore = storeDetailBean.getPmsAgentStore();
        // The same icon is shown while loading, for a null photo URL and when loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon1)
                .fallback(R.mipmap.icon1)
                .error(R.mipmap.icon1);
        Glide.with(mContext)
                .load(pmsAgentStore.getPhoto())
                .apply(options)
                .into(ivTouxiang);
        // An empty type name is shown as "无".
        tvHotelType.setText(StringUtils.isEmpty(pmsAgentStore.getMerchantTypeName()) ? "无" : pmsAgentStore.getMerchantTypeName());
        tvHotelName.setText(pmsAgentStore.getStoreName());
        tvStoreNumber.setText(pmsAgentStore.getStoreCode());
        tvHotelAddress.setText(pmsAgentStore.getAddress());
        tvShopowner.setText(storeDetailBean.getPmsAgentStore().getLeaderName());
        // The store's agentId becomes the owner id, so a later update sends it back unchanged
        // unless another owner is picked.
        relationShopownerId = storeDetailBean.getPmsAgentStore().getAgentId();
        isRestaurant = storeDetailBean.getPmsAgentStore().getIsRestaurant();//餐厅
        isExpress = storeDetailBean.getPmsAgentStore().getIsExpress();//快送
        // Coordinates are overwritten only when present; Double.parseDouble needs numeric text. An
        // empty value keeps the earlier one, so a store without coordinates keeps 0 and cannot be
        // saved until an address is chosen.
        if (!StringUtils.isEmpty(storeDetailBean.getPmsAgentStore().getLatitude())) {
            mCurrentLat = Double.parseDouble(storeDetailBean.getPmsAgentStore().getLatitude());//纬度
        }
        if (!StringUtils.isEmpty(storeDetailBean.getPmsAgentStore().getLongitude())) {
            mCurrentLon = Double.parseDouble(storeDetailBean.getPmsAgentStore().getLongitude());//经度
        }

        // Codes 1 to 6 each get a label and null, empty or "0" show "未开通"; any other code leaves
        // the previous text in place.
        if (!StringUtils.isEmpty(isRestaurant) && !"0".equals(isRestaurant)) {
            if ("1".equals(isRestaurant)) {
                tvHotelRestaurant.setText("自营餐厅");
            } else if ("2".equals(isRestaurant)) {
                tvHotelRestaurant.setText("合作餐厅");
            } else if ("3".equals(isRestaurant)) {
                tvHotelRestaurant.setText("自营餐厅审核中");
            } else if ("4".equals(isRestaurant)) {
                tvHotelRestaurant.setText("合作餐厅审核中");
            } else if ("5".equals(isRestaurant)) {
                tvHotelRestaurant.setText("自营餐厅已被拒");
            } else if ("6".equals(isRestaurant)) {
                tvHotelRestaurant.setText("合作餐厅已被拒");
            }
        } else {
            tvHotelRestaurant.setText("未开通");
        }
        if (!StringUtils.isEmpty(isExpress) && !"0".equals(isExpress)) {
            if ("1".equals(isExpress)) {
                tvHotelSend.setText("自营快送");
            } else if ("2".equals(isExpress)) {
                tvHotelSend.setText("合作快送");
            } else if ("3".equals(isExpress)) {
                tvHotelSend.setText("自营快送审核中");
            } else if ("4".equals(isExpress)) {
                tvHotelSend.setText("合作快送审核中");
            } else if ("5".equals(isExpress)) {
                tvHotelSend.setText("自营快送已被拒");
            } else if ("6".equals(isExpress)) {
                tvHotelSend.setText("合作快送已被拒");
            }
        } else {
            tvHotelSend.setText("未开通");
        }
        // Requested after every detail load, but initDialog builds the dialog only the first time.
        getHotelType();
    }

    @Override
    public void getHotelTypeFailed(String message) {
        ToastUtil.showToast(mContext, message);
        WaitingDialog.closeDialog();
        // The row is greyed out, so no tap reaches the dialog that was never built.
        rlHotelType.setEnabled(false);
    }

    @Override
    public void deleteStoreSuccess() {
        ToastUtil.showToast(mContext, "删除成功");
        // Deletion ends the screen; the caller sees the change only by reloading its own list.
        finish();
    }

    @Override
    public void closeAPP(String message) {
        setToLogin(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs both the request code and the result code to match, because the child
        // screens report success by returning the same constant as their result code. Request 100
        // is the shop-owner screen used for existing stores; 21 with RESULT_OK is the picture
        // selector.
        if (requestCode == SHOPOWNER && resultCode == SHOPOWNER) {
            // The id is kept for the next save, while the name is only displayed.
            relationShopownerId = data.getStringExtra("relationShopownerId");
            tvShopowner.setText(data.getStringExtra("relationShopownerName"));
        } else if (requestCode == REPLENISHER && resultCode == REPLENISHER) {
            // The returned list replaces the previous one entirely rather than adding to it.
            relationReplenisherIdList = data.getStringArrayListExtra("ids");
        } else if (requestCode == NAME && resultCode == NAME) {
            String storeName = data.getStringExtra("storeName");
            tvHotelName.setText(storeName);
        } else if (requestCode == ADDRESS && resultCode == ADDRESS) {
            String storeAddress = data.getStringExtra("storeAddress");
            // Missing extras give 0, which saveStore and updateStore treat as no address.
            mCurrentLat = data.getDoubleExtra("mCurrentLat", 0);//纬度
            mCurrentLon = data.getDoubleExtra("mCurrentLon", 0);//经度
            tvHotelAddress.setText(storeAddress);
        }else   if (requestCode == 100 && resultCode == 100) {
            if(data!=null){
                // Only the shown name and the id change here; the owner is sent with the next
                // update.
                tvShopowner.setText(data.getStringExtra("relationShopownerName"));
                relationShopownerId = data.getStringExtra("relationShopownerId");
            }


        } else if (resultCode == RESULT_OK && requestCode == 21) {
            if (data == null) {
                return;
            }
            // PictureSelector returns the picked image under the key "picture_result".
            PictureBean pictureBean = data.getParcelableExtra("picture_result");

            // The file must exist on disk before anything else happens; a missing file shows a
            // toast and leaves newPhotoUri unchanged.
            String newPhotoPath = pictureBean.getPath();
            File file = new File(newPhotoPath);
            if (file.exists()) {
                //显示新头像
                Glide.with(mContext).load(newPhotoPath).into(ivTouxiang);
            } else {
                Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                return;
            }
            //压缩头像
            newPhotoUri = compressBmpFileToTargetSize(new File(newPhotoPath), 1048576);
            //更新头像接口
            if (!"add".equals(tag)) {
                // For an existing store the compressed image is uploaded right away as hand.jpg.
                // In add mode newPhotoUri waits for the save button, which uploads it as
                // touxiang.jpg.
                onUploadImg("hand.jpg", newPhotoUri);
            }
        }
    }

    /**
     * oldHeadUrl holds the photo URL from storeInfo in edit mode. newPhotoUri is the local path of
     * the compressed photo still to upload, and null means no new photo.
     */
    String oldHeadUrl;
    String newPhotoUri;

    /**
     * Sends the file as the multipart part named file, under its own file name, plus a name
     * parameter set to filename. The loading dialog opened here is closed by the failure branches
     * or by the request that follows.
     */
    public void onUploadImg(String filename, String path) {
        WaitingDialog.createLoadingDialog(this);
        Map<String, String> params1 = new HashMap<>();
        params1.put("name", filename);
        File file = new File(path);
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part1 = MultipartBody.Part.createFormData("file", file.getName(), requestBody1);
        RetrofitUtils.getInstance().upLoadImage("uploadImage/uploadForJiFen", params1, part1).setHttpListener(new RetrofitUtils.HttpListener() {

            @Override
            public void onSuccess(String result) {
                ImgUploadBean imgUploadBean = null;
                LogUtils.e("onSuccess=======" + result);
                try {
                    Gson gson = new Gson();
                    JsonReader reader = new JsonReader(new StringReader(result));
                    // Lenient parsing accepts loosely formatted JSON. If parsing still fails, the
                    // bean stays null and the waiting dialog is closed with a message.
                    reader.setLenient(true);
                    imgUploadBean = gson.fromJson(reader, ImgUploadBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (imgUploadBean != null) {
                    // retCode must be a numeric string; "0" means success and the returned URL
                    // goes into headUrl.
                    if (Integer.valueOf(imgUploadBean.getRetCode()) == 0) {
                        headUrl = imgUploadBean.getImgUrl();
                        // Add mode continues into saveStore with headUrl set. Edit mode sends only
                        // id, agentId and photo, so other edited fields are not part of this
                        // request.
                        if (isNew) {
                            saveStore();
                        } else {
                            WaitingDialog.createLoadingDialog(NewStoreActivity.this);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("id", storeId);
                            map.put("agentId", SPUtils.getData("userId", ""));
                            if (newPhotoUri != null)
                                map.put("photo", headUrl);
                            mPresener.updateStore(map);
                        }

                    } else {
                        WaitingDialog.closeDialog();
                        LogUtils.umeng(mContext, "图片上传失败" + imgUploadBean.getRetMessage());
                        ToastUtil.showLongText(mContext, imgUploadBean.getRetMessage());
                    }

                } else {
                    WaitingDialog.closeDialog();
                    ToastUtil.showLongText(mContext, "图片上传失败");
                }
            }

            @Override
            public void onError(String message) {
                // Only closes the dialog and re-enables saving; the user sees no message, the
                // failure is only logged.
                WaitingDialog.closeDialog();
                tvSave.setClickable(true);
                LogUtils.e("onError===========" + message);
            }

        });
    }

    /**
     * 将图片文件按尺寸逐次减半压缩到指定大小以内，压缩结果覆盖原文件，返回文件路径
     */
    public String compressBmpFileToTargetSize(File file, long maxSizeInLong) {
        // Writes the compressed image to a copy in the cache directory and returns its path. A file
        // already within the limit is returned untouched.
        LogUtils.d(String.format("compressBmpFileToTargetSize start file.length():%d", file.length()));
        //原图不超过指定大小 直接返回
        if (file.length() <= maxSizeInLong) {
            LogUtils.d(String.format("compressBmpFileToTargetSize end file.length():%d", file.length()));
            return file.getPath();
        }
        // decodeFile decodes the full image and fills options with its pixel size, and the first
        // pass halves both sides. For example, a 4000 x 3000 photo is redrawn at 2000 x 1500 and
        // encoded as JPEG at quality 100 into the buffer.
        BitmapFactory.Options options = new BitmapFactory.Options();

        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int bitmapWidth = options.outWidth / 2;
        int bitmapHeight = options.outHeight / 2;

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        Bitmap scaleBitmap = generateScaledBmp(bitmap, bitmapWidth, bitmapHeight, outputStream, 100);

        // 压缩后仍大于指定大小则继续压缩，最多再尝试11次
        int i = 0;
        // The counter is tested before it increments. Each later pass halves again with integer
        // division: 2000 x 1500 becomes 1000 x 750, then 500 x 375, then 250 x 187, dropping
        // remainders.
        int maxTryTime = 10;
        while (outputStream.size() > maxSizeInLong) {
            if (i++ > maxTryTime) {
                break;
            }
            //继续压缩,比例减半
            bitmapWidth = bitmapWidth / 2;
            bitmapHeight = bitmapHeight / 2;
            // The buffer is cleared so its size measures only the latest encoding. Each pass
            // scales the previous, smaller bitmap rather than the original, which
            // generateScaledBmp has already recycled.
            outputStream.reset();
            scaleBitmap = generateScaledBmp(scaleBitmap, bitmapWidth, bitmapHeight, outputStream, 100);
        }
        // result starts as the original file, so a write failure returns the uncompressed path.
        // The copy in the cache directory keeps the original name, so a later pick with the same
        // name overwrites it.
        File result = file;
        try {
            //重新写入文件
            File copy = new File(getCacheDir(), file.getName());
            FileOutputStream out = new FileOutputStream(copy);
            out.write(outputStream.toByteArray());
            out.flush();
            out.close();
            result = copy;
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.d(String.format("compressBmpFileToTargetSize end file.length():%d", result.length()));
        return result.getPath();
    }

    /**
     * Draws the whole source into a new ARGB_8888 bitmap of the given size, recycles the source,
     * and appends a JPEG of the new bitmap to outputStream. Callers must not use originalBmp
     * afterwards; the returned bitmap is the input for the next pass.
     */
    private Bitmap generateScaledBmp(Bitmap originalBmp, int bitmapWidth, int bitmapHeight, ByteArrayOutputStream outputStream,
                                     int bmpQuality) {
        Bitmap scaleBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaleBitmap);
        Rect rect = new Rect(0, 0, scaleBitmap.getWidth(), scaleBitmap.getHeight());
        canvas.drawBitmap(originalBmp, null, rect, null);
        if (!originalBmp.isRecycled()) {
            originalBmp.recycle();
        }
        scaleBitmap.compress(Bitmap.CompressFormat.JPEG, bmpQuality, outputStream);
        return scaleBitmap;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the detail for the storeId already held; the new intent's extras are not read.
        getStoreDetail();
    }

    /**
     * Required by WaitingDialog.onMyDismissListener; dismissing the waiting dialog triggers
     * nothing here.
     */
    @Override
    public void onDismiss() {

    }
    private void copy(String content){
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clipData = ClipData.newPlainText("Label", content);
        // 把数据集设置（复制）到剪贴板
        cmb.setPrimaryClip(clipData);
        // The plain-text clip carries the fixed label "Label" and the content passed in, here the
        // store number.
        ToastUtil.showToast(mContext,"复制成功");
    }
}
