/*
 * Shows the stocking plan for one scanned device and lets the user move on to stocking its doors.
 * initViews takes the device number from the "result" extra, and initData queries the device with
 * checkey "1" through the DeviceActivationPresenter. erroDeviceActivation then either fills the
 * plan header and goods list, shows a blocking dialog for refusal codes, or for code 10 asks for
 * confirmation and queries again with checkey "2". The next button sends commodity and door pairs
 * to a second presenter, whose replies open NewSpreadingGoodsActivity or show a message. A plan
 * picked in GoodsProgrammeActivity returns through onActivityResult, which reloads or submits the
 * chosen plan with checkey "3".
 */
package com.elvonia.aibar.ui.spreadingGoods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.DeviceActivationBean;
import com.elvonia.aibar.entity.NewCommodityCommitBean;
import com.elvonia.aibar.entity.ReplenishmentCommodityBean;
import com.elvonia.aibar.mvp.presenter.impl.DeviceActivationPresenter;
import com.elvonia.aibar.mvp.presenter.impl.SpreadingIsCommodityPresenter;
import com.elvonia.aibar.mvp.view.DeviceActivationView;
import com.elvonia.aibar.mvp.view.SpreadingIsCommodityView;
import com.elvonia.aibar.ui.adapter.ConfirmGoodsAdapter;
import com.elvonia.aibar.ui.home.HomeCommodity3Activity;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfirmGoodsActivity extends BaseActivity<DeviceActivationPresenter>
        implements DeviceActivationView, SpreadingIsCommodityView {
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.programme_layout)
    RelativeLayout programme_layout;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.goods_img)
    ImageView goods_img;
    @BindView(R.id.confirm_name)
    TextView confirm_name;
    @BindView(R.id.confirm_type)
    TextView confirm_type;
    @BindView(R.id.confirm_recycle)
    RecyclerView confirm_recycle;
    @BindView(R.id.btn_commodity)
    LinearLayout btn_commodity;
    @BindView(R.id.btn_next)
    TextView btn_next;

    /**
     * Confirmation dialog for retCode 10. It is non-null only while shown, and each button nulls
     * it so the next code-10 reply can build a fresh one.
     */
    private Dialog confirmLayout;
    private EditText edit_address, edit_content;
    /**
     * Blocking message dialog used by showTypePop. The null check there keeps two from stacking.
     */
    private Dialog typeLayout;
    private LinearLayoutManager linearLayoutManager;
    private String equipmentNumber;
    private Bundle bundle;
    private DeviceActivationBean.PlanBean planBean;
    /**
     * Last reply with retCode 1, set only in erroDeviceActivation. The next button and
     * showSpreadingIsCommodity both read it.
     */
    private DeviceActivationBean activationBean;
    /**
     * Query selector for getDate. It is "1" on the first load and after the picker returns flag 3,
     * and "2" after a code-10 reply or its confirmation. onActivityResult sends "3" without
     * storing it here.
     */
    private String checkey;
    private int pageSize = 10;
    private int pageNum = 1;
    private ConfirmGoodsAdapter goodsAdapter;
    private List<DeviceActivationBean.DetaillistBean> listBeans = new ArrayList<>();
    /**
     * Scratch list for one submit. It is filled from the detail rows and cleared in the same
     * click, so entries never pile up across taps.
     */
    private List<NewCommodityCommitBean.CommitBean> newCommitList = new ArrayList<>();
    /**
     * Model id from the reply's equip object. It stays null until a retCode-1 reply carries an
     * equip, and is passed on to the picker and to NewSpreadingGoodsActivity.
     */
    private String equipModel;
    private DeviceActivationBean.EquipBean equip;
    /**
     * Value the plan picker returns. initData loads only while it is 0, and onActivityResult sets
     * it back to 0 only when the picker returns 3.
     */
    private int flag = 0;
    /**
     * Gate for the next button. It becomes 1 only inside the retCode-1 branch once a non-null
     * detail list is stored, and 0 when that list is null or a code-10 reply arrives. While it is
     * 1, activationBean is therefore non-null.
     */
    private int NextFlag = 0;
    private String retMessage;
    /**
     * Second presenter, created in initViews with this activity as its view. Its answers come back
     * through nullSpreadingIsCommodity and showSpreadingIsCommodity.
     */
    private SpreadingIsCommodityPresenter isCommodityPresenter;

    /**
     * Supplies the base class's mPresener with this activity as its DeviceActivationView. The
     * reply that fills the screen is handled in erroDeviceActivation.
     */
    @Override
    protected DeviceActivationPresenter initPresener() {
        return new DeviceActivationPresenter(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_confirm_goods);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("确认铺货方案");
    }

    @Override
    public void initViews() {
        iv_cancle.setOnClickListener(v -> {
            finish();
        });
        // The extras and their "result" string must both be present, or the next line throws a
        // NullPointerException.
        bundle = getIntent().getExtras();
        // Keeps the text after the first '='. For "x?no=1234" that is "1234". With no '=', indexOf
        // returns -1, the +1 gives 0, and the whole string is kept.
        equipmentNumber = bundle.getString("result").substring(bundle.getString("result").indexOf("=") + 1);
        //货道是否有商品
        isCommodityPresenter = new SpreadingIsCommodityPresenter(this, this, mContext);
        linearLayoutManager = new LinearLayoutManager(mContext);
        confirm_recycle.setLayoutManager(linearLayoutManager);
        confirm_recycle.setHasFixedSize(true);

        // The picker opens only when Utils.isFastClick() returns true. It receives the raw scan
        // string rather than the parsed number, plus equipModel, which may still be null. Request
        // code 200 is the one onActivityResult checks.
        programme_layout.setOnClickListener(v -> {
            if (com.elvonia.aibar.utils.Utils.isFastClick()) {
                Intent intent = new Intent(mContext, GoodsProgrammeActivity.class);
                intent.putExtra("result", bundle.getString("result"));
                intent.putExtra("equip_model", equipModel);
                intent.putExtra("flag", 1);
                intent.putExtra("startFlag", "0");
                startActivityForResult(intent, 200);
            }
        });
        // Opens the commodity screen with type "1" as a plain start. No result comes back to this
        // activity.
        btn_commodity.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, HomeCommodity3Activity.class);
            intent.putExtra("result", bundle.getString("result"));
            intent.putExtra("type", "1");
            startActivity(intent);
        });
        // Builds one commit entry per detail row, pairing the commodity id with its door number.
        // For example, rows (7, door 1) and (9, door 2) give two entries. A non-null but empty
        // list still submits, with an empty replacementInfoList.
        btn_next.setOnClickListener(v -> {
            if (NextFlag == 1) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("userId", SPUtils.getData("userId", ""));
                if (activationBean.getDetaillist() != null) {
                    for (int i = 0; i < activationBean.getDetaillist().size(); i++) {
                        NewCommodityCommitBean.CommitBean bean = new NewCommodityCommitBean.CommitBean();
                        bean.setNewCommodityId(activationBean.getDetaillist().get(i).getCommodity_id());
                        bean.setEquipmentDoorNumber( activationBean.getDetaillist().get(i).getDoor_number());
                        newCommitList.add(bean);
                    }
                }
                map.put("replacementInfoList", newCommitList);
                map.put("equipmentNumber", equipmentNumber);
                // The answer arrives through the SpreadingIsCommodityView methods below, not
                // through erroDeviceActivation.
                isCommodityPresenter.load(map);
                newCommitList.clear();
            } else {
                ToastUtil.showToast(mContext, "暂无方案");
            }
        });
    }

    /**
     * Loads only while flag is 0. checkey "1" marks this as the first plan query.
     */
    @Override
    public void initData() {
        if (flag == 0) {
            checkey = "1";
            getDate();
        }
    }

    /**
     * Sends the device number, the saved user id as replenisherId, and the current checkey. The
     * first query and the code-10 confirmation both use this method and differ only in checkey.
     */
    private void getDate() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("equipmentNumber", equipmentNumber);
        map.put("replenisherId", SPUtils.getData("userId", ""));
        map.put("checkey", checkey);
        mPresener.load(map);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void closeLoading() {
    }

    @Override
    public void closeAPP(String retMessage) {
        setToLogin(retMessage);
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void showInfoErro(Object msg) {
    }

    @Override
    public void showDeviceActivation(DeviceActivationBean s) {

    }

    /**
     * Builds a modal dialog only when none is open. For every retCode from 3 to 11 it shows a
     * message and hides the continue button, which leaves only quit, and quit finishes the
     * activity. Either button nulls the field so a later call can build a new dialog.
     */
    public void showTypePop(DeviceActivationBean activationBeans) {
        if (typeLayout == null) {
            typeLayout = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_confirm_type_layout, null);
            TextView btn_quit, btn_next, tv_content;
            btn_quit = popView.findViewById(R.id.btn_quit);
            btn_next = popView.findViewById(R.id.btn_next);
            tv_content = popView.findViewById(R.id.tv_content);
            // Codes 3 and 5 share the same fixed text and code 4 has its own. Codes 6 to 11 show
            // the server's retMessage. Any other code leaves the text unset and the continue
            // button visible.
            if (activationBeans.getRetCode() == 3) {
                tv_content.setText("该设备处于未使用状态但并不在您名下，不可激活该设备！！");
                btn_next.setVisibility(View.GONE);
            } else if (activationBeans.getRetCode() == 4) {
                tv_content.setText("该设备您无权进行操作！");
                btn_next.setVisibility(View.GONE);
            } else if (activationBeans.getRetCode() == 5) {
                tv_content.setText("该设备处于未使用状态但并不在您名下，不可激活该设备！！");
                btn_next.setVisibility(View.GONE);
            } else if (activationBeans.getRetCode() == 6) {
                tv_content.setText(activationBeans.getRetMessage());
                btn_next.setVisibility(View.GONE);
            } else if (activationBeans.getRetCode() == 7) {
                tv_content.setText(activationBeans.getRetMessage());
                btn_next.setVisibility(View.GONE);
            } else if (activationBeans.getRetCode() == 8) {
                tv_content.setText(activationBeans.getRetMessage());
                btn_next.setVisibility(View.GONE);
            } else if (activationBeans.getRetCode() == 9) {
                tv_content.setText(activationBeans.getRetMessage());
                btn_next.setVisibility(View.GONE);
            } else if (activationBeans.getRetCode() == 10) {
                tv_content.setText(activationBeans.getRetMessage());
                btn_next.setVisibility(View.GONE);
            } else if (activationBeans.getRetCode() == 11) {
                tv_content.setText(activationBeans.getRetMessage());
                btn_next.setVisibility(View.GONE);
            }


            btn_quit.setOnClickListener(v -> {
                typeLayout.dismiss();
                typeLayout = null;
                finish();
            });

            // This button is hidden for codes 3 to 11. For any other code it only closes the
            // dialog and keeps the activity open.
            btn_next.setOnClickListener(v -> {
                typeLayout.dismiss();
                typeLayout = null;
            });
            typeLayout.setContentView(popView);

            // The dialog is centred with no vertical offset and stretched to the full screen
            // width.
            Window mWindow;
            WindowManager.LayoutParams lp;
            mWindow = typeLayout.getWindow();
            mWindow.setGravity(Gravity.CENTER);
            lp = mWindow.getAttributes();
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            mWindow.setAttributes(lp);
            //点击空白处不取消
            typeLayout.setCancelable(false);
            typeLayout.show();
        }
    }

    private void toActivited() {
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("equipmentNumber", equipmentNumber);
        map.put("replenisherId", SPUtils.getData("userId", ""));
        map.put("location", "");
        map.put("remark", "");
        map.put("longitude", "");
        map.put("latitude", "");
        map.put("checkey", "2");
        mPresener.load(map);
    }

    //没有补货未完成信息
    @Override
    public void nullSpreadingIsCommodity(ReplenishmentCommodityBean activationBean) {
        // A retCode-4 answer is wrapped in a new DeviceActivationBean with code 11, so showTypePop
        // shows the server's message with only the quit button. Any other code just toasts the
        // message and leaves the screen unchanged.
        if (activationBean.getRetCode() == 4) {
            DeviceActivationBean isCommodityBean = new DeviceActivationBean();
            isCommodityBean.setRetCode(11);
            isCommodityBean.setRetMessage(activationBean.getRetMessage());
            showTypePop(isCommodityBean);
        } else {
            ToastUtil.showToast(mContext, activationBean.getRetMessage());
        }
    }

    //有商品未完成信息
    @Override
    public void showSpreadingIsCommodity(ReplenishmentCommodityBean activationBean) {
        // The parameter is not used. this.activationBean is the stored retCode-1 reply, which is
        // forwarded with the raw scan string and the model id. finish() removes this screen so
        // back does not return to it.
        Intent intent = new Intent(mContext, NewSpreadingGoodsActivity.class);
        intent.putExtra("result", bundle.getString("result"));
        intent.putExtra("equip_model", equipModel);
        intent.putExtra("activationBean", this.activationBean);
        startActivity(intent);
        finish();
    }

    @Override
    public void erroDeviceActivation(DeviceActivationBean activationBeans) {
        // Dispatches on retCode. Code 1 fills the screen, 2 is only logged, 3 to 9 open
        // showTypePop, and 10 asks for confirmation. Any other code has no effect.
        if (activationBeans.getRetCode() == 1) {
            this.activationBean = activationBeans;
            // Without an equip object, equipModel keeps its earlier value, which may be null.
            if (activationBeans.getEquip() != null) {
                equip = activationBeans.getEquip();
                equipModel = activationBeans.getEquip().getModelId();
            }
            // With a plan, the header views are shown and the "no plan" text is hidden, and
            // without one the reverse. Old plan data stays in planBean when a later reply has no
            // plan.
            if (activationBeans.getPlan() != null) {
                tv_confirm.setVisibility(View.GONE);
                confirm_type.setVisibility(View.VISIBLE);
                goods_img.setVisibility(View.VISIBLE);
                confirm_name.setVisibility(View.VISIBLE);

                planBean = activationBeans.getPlan();

                // Only the exact string "1" picks the first image. Any other value, null included,
                // picks the second, since "1".equals(null) is false.
                if ("1".equals(activationBeans.getPlan().getFlag())) {
                    goods_img.setImageResource(R.mipmap.mr_fangan);
                } else {
                    goods_img.setImageResource(R.mipmap.fangan);
                }
                confirm_name.setText(activationBeans.getPlan().getName());
                confirm_type.setText("适用设备：" + activationBeans.getPlan().getModelname());
            } else {
                tv_confirm.setVisibility(View.VISIBLE);
                goods_img.setVisibility(View.GONE);
                confirm_name.setVisibility(View.GONE);
                confirm_type.setVisibility(View.GONE);
                tv_confirm.setText("暂无商品方案");
            }
            // A new adapter replaces the old one on every retCode-1 reply instead of updating it.
            // A null list leaves the previous adapter showing but disables next.
            if (activationBeans.getDetaillist() != null) {
                NextFlag = 1;
                listBeans = activationBeans.getDetaillist();
                goodsAdapter = new ConfirmGoodsAdapter(mContext, listBeans);
                confirm_recycle.setAdapter(goodsAdapter);
            } else {
                NextFlag = 0;
            }
        } else if (activationBeans.getRetCode() == 2) {
            LogUtils.e("未激活===================");
        } else if (activationBeans.getRetCode() == 3) {
            showTypePop(activationBeans);
        } else if (activationBeans.getRetCode() == 4) {
            showTypePop(activationBeans);
        } else if (activationBeans.getRetCode() == 5) {
            showTypePop(activationBeans);
        } else if (activationBeans.getRetCode() == 6) {
            showTypePop(activationBeans);
        } else if (activationBeans.getRetCode() == 7) {
            showTypePop(activationBeans);
        } else if (activationBeans.getRetCode() == 8) {
            showTypePop(activationBeans);
        } else if (activationBeans.getRetCode() == 9) {
            showTypePop(activationBeans);
        }else if(activationBeans.getRetCode()==10){
            NextFlag = 0;
            checkey="2";
            retMessage = activationBeans.getRetMessage();
            showActivitePop(retMessage);
        }
    }

    /**
     * The parameter shadows the retMessage field. Cancel finishes the activity, and confirm closes
     * the dialog and repeats getDate with checkey "2", whose reply is handled by
     * erroDeviceActivation again.
     */
    public void showActivitePop(String retMessage) {
        if (confirmLayout == null) {
            confirmLayout = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_confirm2_layout, null);
            TextView btn_esc, btn_commit, massage_tv;
            massage_tv = popView.findViewById(R.id.massage_tv);
            btn_esc = popView.findViewById(R.id.btn_esc);
            btn_commit = popView.findViewById(R.id.btn_commit);
            massage_tv.setText(retMessage);

            btn_esc.setOnClickListener(v -> {
                confirmLayout.dismiss();
                confirmLayout = null;
                finish();
            });
            btn_commit.setOnClickListener(v -> {
                checkey = "2";
                confirmLayout.dismiss();
                confirmLayout = null;
                getDate();

            });
            confirmLayout.setContentView(popView);
            Window mWindow;
            WindowManager.LayoutParams lp;
            mWindow = confirmLayout.getWindow();
            mWindow.setGravity(Gravity.CENTER);
            lp = mWindow.getAttributes();
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            mWindow.setAttributes(lp);
            //点击空白处不取消
            confirmLayout.setCancelable(false);
            confirmLayout.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("11111111111111111111");
        // Only the plan picker's request 200 with RESULT_OK is handled, and in that case data must
        // be non-null or the next line throws. A cancelled picker changes nothing.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                flag = data.getIntExtra("flag", 0);
                LogUtils.e("flag=============" + flag);
                // Flag 3 resets to a fresh first query. Any other value submits the picker's
                // confirmId and planId with checkey "3", and flag keeps that value, so initData
                // will not load while it stays non-zero.
                if (flag == 3) {
                    checkey = "1";
                    flag = 0;
                    getDate();
                }else{
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", data.getStringExtra("confirmId"));
                    map.put("plan_id", data.getStringExtra("planId"));
                    map.put("equipmentNumber", equipmentNumber);
                    // checkey "3" goes straight into the map, so the checkey field keeps its
                    // earlier value for later getDate calls.
                    map.put("checkey", "3");
                    mPresener.load(map);
                }

            }
        }

    }
}
