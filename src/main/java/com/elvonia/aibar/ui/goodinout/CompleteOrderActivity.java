/*
 * Completes a stock-in goods order. It takes the chosen goods rows from the Intent, lets the user
 * change quantities through the adapter callbacks, and collects a delivery method, a receiving
 * address and a store before posting the order. mPresener (from initPresener) loads the agent's
 * default address into showInfo, and returnPresenter posts the order and answers through
 * subSuccess. totalprice and checkNum are shared running totals: initData sums them first, and
 * countChecked rebuilds them after every quantity change or removal. Leaving by Back or by the
 * title hands the edited list back to the caller through toFinish.
 */
package com.elvonia.aibar.ui.goodinout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.CommitGoodBean;
import com.elvonia.aibar.entity.GoodsInBean;
import com.elvonia.aibar.entity.PmsAgentAddress;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.entity.SubmitOrderBean;
import com.elvonia.aibar.mvp.presenter.impl.CompleteOrderPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.CorderInfoPresenterImpl;
import com.elvonia.aibar.mvp.view.ICompleteOrderView;
import com.elvonia.aibar.ui.adapter.GoodInListAdapter;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.ui.address.AddressListActivity;
import com.elvonia.aibar.ui.order.NewInOrderDetailsActivity;
import com.elvonia.aibar.ui.order.NewInOrderListActivity;
import com.elvonia.aibar.ui.store.RelationStoreDeviceListActivity;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.SoftKeyboardUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for both presenters, as the adapter's quantity callback target (onValue,
 * onRemoveValue) and as a waiting-dialog dismiss listener.
 */
public class CompleteOrderActivity extends
        BaseActivity<CorderInfoPresenterImpl> implements
        ICompleteOrderView, GoodInListAdapter.OnTfCallBack,
        WaitingDialog.onMyDismissListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LinearLayoutManager linearLayoutManager;
    private GoodInListAdapter listAdapter;

    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    @BindView(R.id.address_rel)
    RelativeLayout address_rel;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_phone_tv)
    TextView address_phone_tv;
    @BindView(R.id.address_introduce)
    TextView address_introduce;

    @BindView(R.id.noaddress_rel)
    RelativeLayout noaddress_rel;

    @BindView(R.id.search_type_sp)
    Spinner search_type_sp;


    @BindView(R.id.ddtype_tv)
    TextView ddtype_tv;

    @BindView(R.id.discountsum_tv)
    TextView discountsum_tv;

    @BindView(R.id.paysum_tv)
    TextView paysum_tv;

    @BindView(R.id.remark_et)
    EditText remark_et;

    @BindView(R.id.checkcount_tv)
    TextView checkcount_tv;

    @BindView(R.id.sum_tv)
    TextView sum_tv;

    @BindView(R.id.submit_tv)
    TextView submit_tv;
    @BindView(R.id.sfje_layout)
    LinearLayout sfje_layout;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;

    /**
     * Both start as Intent extras in initData and are replaced when the store picker (request
     * DEVICE) returns; submit refuses to send while storeId is empty.
     */
    private String storeName, storeId;
    /**
     * Intent extra; when it is non-empty, a successful submit that goes to payment broadcasts
     * action.refreshList while NewInOrderListActivity.activity is set.
     */
    private String type;
    /**
     * Spinner options; index 0 is a placeholder with key "", so delivery is only ever taken from
     * indices 1 and 2.
     */
    private ArrayList<SelectBean> stateArray = new ArrayList();

    /**
     * Rows being ordered; filled from the "list" extra in initViews, given to the adapter, summed
     * for the totals and returned to the caller by toFinish.
     */
    private List<GoodsInBean> chechedList = new ArrayList<>();
    /**
     * mobilePhone, receiver and address come either from showInfo (the loaded default address) or
     * from the address picker result; submit requires address.
     */
    private String mobilePhone;
    private String receiver;
    private String address;
    /**
     * Stays null until a non-placeholder spinner item is picked, which makes submit stop with a
     * toast.
     */
    private String delivery;//配送方式(1自提，2快递到付)

    /**
     * Used only for sending the order; it also gets its own cancel hook in submit's waiting
     * dialog.
     */
    private CompleteOrderPresenterImpl returnPresenter;

    /**
     * Pattern 0.00, so 12.5 shows as 12.50; created in initData, and countChecked needs it to
     * exist before any quantity callback arrives.
     */
    private DecimalFormat df;
    private double totalprice = 0;
    private int checkNum;

    // 选择进货门店的请求码
    private final int DEVICE = 500;

    /**
     * Static handle to the live instance, set in initData; onDestroy clears it only if it still
     * points at this instance, so a newer instance keeps its handle.
     */
    public static Activity activity;

    @Override
    protected CorderInfoPresenterImpl initPresener() {
        return new CorderInfoPresenterImpl(this, this, mContext);
    }


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_complete_order);
    }

    @Override
    protected void initBundleData() {


    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("完善订单");
        // Tapping the title leaves the screen the same way Back does, but only when
        // Utils.isFastClick returns true.
        toolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("finnish====================");
                if (Utils.isFastClick()) {
                    toFinish();
                }
            }
        });
    }

    @Override
    public void initViews() {
        type = getIntent().getStringExtra("type");
        iv_cancle.setVisibility(View.VISIBLE);
        // Opens the store picker; its answer comes back in onActivityResult under DEVICE with
        // result code 100.
        llStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RelationStoreDeviceListActivity.class);
                startActivityForResult(intent, DEVICE);
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Unchecked cast of the serializable "list" extra; if the extra is absent the list is
        // null, and the totals loops check it with ToolUtil.isEmpty.
        chechedList = (List<GoodsInBean>) getIntent().getSerializableExtra("list");
        checkNum = 0;
        LogUtils.e("=====" + new Gson().toJson(chechedList));

        listAdapter = new GoodInListAdapter(mContext, chechedList, this);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new GoodInListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int item) {

            }
        });

        // When the stored classify flag is "1" the price labels and the paid-amount row are
        // hidden; the totals are still computed and sent with the order.
        Object classify = SPUtils.getData("classify", "");
        if ("1".equals(classify)) {
            tv1.setVisibility(View.GONE);
            sum_tv.setVisibility(View.GONE);
            sfje_layout.setVisibility(View.GONE);
        } else {
            tv1.setVisibility(View.VISIBLE);
            sum_tv.setVisibility(View.VISIBLE);
            sfje_layout.setVisibility(View.VISIBLE);
        }
        // The options must be added before the spinner gets its adapter, since the adapter is
        // built from stateArray.
        initStateArray();
        intStateSpiner(search_type_sp);
        returnPresenter = new CompleteOrderPresenterImpl(
                this, this, mContext);
    }


    @Override
    public void initData() {
        activity = this;
        // Submit uses OnMultiClickListener, so repeated taps are filtered before submit runs.
        submit_tv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                submit();
            }
        });
        address_rel.setOnClickListener(listener);
        noaddress_rel.setOnClickListener(listener);

        // The store can also be changed later through the picker; these extras only set the
        // starting value.
        storeId = getIntent().getStringExtra("storeId");
        storeName = getIntent().getStringExtra("storeName");
        tvStoreName.setText(storeName);
        df = new DecimalFormat("0.00");


        // Only rows with a non-empty customPrice count here, for price and pieces alike; for
        // example rows (2.50 × 3) and (empty × 2) give 7.50 and 3 pieces, whereas countChecked
        // would give 7.50 and 5.
        if (!ToolUtil.isEmpty(chechedList)) {
            for (int i = 0; i < chechedList.size(); i++) {

                LogUtils.e("getCustomPrice=========" + chechedList.get(i).getCustomPrice());

                if (!StringUtils.isEmpty(chechedList.get(i).getCustomPrice())) {
                    double customPrice = 0;

                    // A price that is not numeric text throws NumberFormatException here.
                    customPrice = Double.parseDouble(chechedList.get(i).getCustomPrice());

                    int num = chechedList.get(i).getNum();
                    checkNum += num;
                    totalprice += customPrice * num;
                }

            }
        }
        paysum_tv.setText("¥" + df.format(totalprice));
        sum_tv.setText("¥" + df.format(totalprice));


        checkcount_tv.setText("共" + checkNum + "件");

        // Dismissing this dialog cancels the address load on mPresener.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
                WaitingDialog.closeDialog();
            }
        });

        // Asks for the logged-in agent's default address, keyed by the userId kept in SPUtils with
        // "" as the fallback; the answer arrives in showInfo.
        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("agentId", SPUtils.getData("userId", ""));
        mPresener.load(parmas);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        // Closes any waiting dialog before showing the message.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showlayout(int type) {

    }

    @Override
    public void showInfo(PmsAgentAddress bean) {
        // A null bean, or one without a name or address, shows the no-address panel and leaves the
        // receiver fields untouched, so submit still blocks until an address is picked.
        if (bean != null) {
            if (StringUtils.isEmpty(bean.getName()) ||
                    StringUtils.isEmpty(bean.getAddress())) {
                address_rel.setVisibility(View.GONE);
                noaddress_rel.setVisibility(View.VISIBLE);
            } else {
                address_rel.setVisibility(View.VISIBLE);
                noaddress_rel.setVisibility(View.GONE);

                mobilePhone = bean.getMobile();
                receiver = bean.getName();
                // City and street are joined with no separator, e.g. "CityA" and "Road 1" become
                // "CityARoad 1".
                address = bean.getCity() + bean.getAddress();

                address_phone_tv.setText(mobilePhone);
                address_name.setText(receiver);

                address_introduce.setText(address);

            }
        } else {
            address_rel.setVisibility(View.GONE);
            noaddress_rel.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showInfoErro(Object obj) {

    }

    @Override
    public void subSuccess(SubmitOrderBean submitOrderBean) {
        // Same guard as in submit, checked again when the server answers.
        if (totalprice <= 0) {
            ToastUtil.showToast(mContext, "金额无效，请检测订单");
            return;
        }
        // Server type "1" opens ZFSuccessAddActivity; any other type opens ChooseZFActivity with
        // the order id. Both paths finish the goods list screen through its static handle and then
        // this screen.
        if ("1".equals(submitOrderBean.getType())) {
            Intent intent = new Intent(mContext, ZFSuccessAddActivity.class);
            intent.putExtra("orderNumber", submitOrderBean.getOrderNum());
            // The amount is the raw double as text, so 7.5 is passed as "7.5", not "7.50".
            intent.putExtra("fkje", "" + totalprice);
            intent.putExtra("type", submitOrderBean.getType());
            startActivity(intent);
            if(GoodInListActivity.activity!=null){
                GoodInListActivity.activity.finish();
            }

            finish();
        } else {
            Intent intent = new Intent(mContext, ChooseZFActivity.class);
            intent.putExtra("orderNumber", submitOrderBean.getOrderNum());
            intent.putExtra("orderId", submitOrderBean.getOrderId());
            intent.putExtra("fkje", ""+totalprice);
            if(GoodInListActivity.activity!=null){
                GoodInListActivity.activity.finish();
            }
            // The payment path also closes an open order-details screen before moving on.
            if(NewInOrderDetailsActivity.activity!=null){
                NewInOrderDetailsActivity.activity.finish();
            }
            if (!StringUtils.isEmpty(type)) {
                if (NewInOrderListActivity.activity != null) {
                    Intent intent_finsh = new Intent();
                    intent_finsh.setAction("action.refreshList");
                    sendBroadcast(intent_finsh);
                }
            }
            startActivity(intent);

            finish();

        }
    }

    @Override
    public void subErro(Object obj) {

    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: address, goods,
     * positive total, delivery, remark length, store. Only then is the order posted.
     */
    private void submit() {

        final String remark = remark_et.getText().toString().trim();


        if (StringUtils.isEmpty(address)) {
            ToastUtil.showToast(mContext, "请选择地址");
            return;
        }
        if (ToolUtil.isEmpty(chechedList)) {
            ToastUtil.showToast(mContext, "请选择商品");
            return;
        }
        if (totalprice <= 0) {
            ToastUtil.showToast(mContext, "金额无效，请检测订单");
            return;
        }

        if (StringUtils.isEmpty(delivery)) {
            ToastUtil.showToast(mContext, "请选择配送方式");
            return;
        }
        // length() counts UTF-16 chars after trim, so 30 CJK characters pass and 31 fail.
        if (remark.length() > 30) {
            ToastUtil.showToast(mContext, "请将备注字符控制在30字以内");
            return;
        }
        if (StringUtils.isEmpty(storeId)) {
            ToastUtil.showToast(mContext, "请选择进货门店");
            return;
        }

        // Dismissing this dialog cancels the submit request on returnPresenter, not the address
        // load.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                returnPresenter.cancleLoad();
                WaitingDialog.closeDialog();
            }
        });
        // Each row becomes a CommitGoodBean; the quantity is sent as text and the price as the
        // original customPrice string.
        List<CommitGoodBean> list = new ArrayList<>();
        for (int i = 0; i < chechedList.size(); i++) {
            CommitGoodBean bean = new CommitGoodBean();
            bean.setCommId(chechedList.get(i).getCommodityId());
            bean.setCommName(chechedList.get(i).getCommodityName());
            bean.setCommNum("" + chechedList.get(i).getNum());
            bean.setCommPrice(chechedList.get(i).getCustomPrice());
            bean.setType(chechedList.get(i).getType());
            list.add(bean);
        }

        // Agent fields come from SPUtils with "" as the fallback; totalprice goes as a double
        // alongside the per-row prices.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderDetails", list);
        params.put("agentId", SPUtils.getData("userId", ""));
        params.put("agentNumber", SPUtils.getData("agentNumber", ""));
        params.put("createName", SPUtils.getData("agentName", ""));
        params.put("address", address);
        params.put("receiver", receiver);
        params.put("mobilePhone", mobilePhone);
        params.put("totalprice", totalprice);
        params.put("delivery", delivery);
        params.put("remark", remark);
        params.put("storeId", storeId);

        returnPresenter.load(params);
    }


    /**
     * Either address panel opens AddressListActivity in choose mode with request code 100, handled
     * in onActivityResult.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i1 = v.getId();
            if (i1 == R.id.address_rel || i1 == R.id.noaddress_rel) {
                Intent intent = new Intent(mContext, AddressListActivity.class);
                intent.putExtra("isChoose", 1);
                startActivityForResult(intent, 100);

            } else if (i1 == R.id.submit_tv) {
                submit();

            }
        }
    };


    /**
     * List positions here are the spinner positions read in onItemSelected, so the order of these
     * entries decides which key each spinner item gives.
     */
    private void initStateArray() {
        stateArray.add(new SelectBean("", "请选择", true));
        stateArray.add(new SelectBean("1", "自提", false));
        stateArray.add(new SelectBean("2", "快递到付", false));

    }

    private void intStateSpiner(Spinner spinner) {

        spinner.setAdapter(new SpinnersAdapter(mContext, stateArray));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(//显示选择的项
                                       AdapterView<?> parent, View v, int position, long id) {
                // Picking the placeholder again keeps the previously chosen delivery value rather
                // than clearing it.
                if (position != 0) {
                    delivery = stateArray.get(position).getKey();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * Dismissing the dialog cancels the address load.
     */
    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
    }

    /**
     * Finds the row by commodity id, not by position, sets its quantity, and on zero removes it
     * through the adapter. The break stops at the first matching id, so with duplicate ids only
     * the first is updated. A null goodsId throws. countChecked then rebuilds both totals.
     */
    @Override
    public void onValue(int position, int number, String goodsId) {
        int i = 0;
        for (i = 0; i < chechedList.size(); i++) {
            if (goodsId.equals(chechedList.get(i).getCommodityId())) {
                LogUtils.e("i========================" + i);

                chechedList.get(i).setNum(number);
                if (number == 0) {
                    listAdapter.removeData(i);
                    listAdapter.notifyItemRemoved(i);
                    listAdapter.notifyItemRangeChanged(
                            0, chechedList.size() - i);
                    listAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
        LogUtils.e("chechedList============" + chechedList.size());
        countChecked();
    }

    /**
     * Sums the price and the piece count of every row in chechedList and shows them.
     */
    private void countChecked() {
        totalprice = 0;
        checkNum = 0;
        if (!ToolUtil.isEmpty(chechedList)) {
            for (int i1 = 0; i1 < chechedList.size(); i1++) {

                LogUtils.e("getCustomPrice=========" + chechedList.get(i1).getCustomPrice());
                LogUtils.e("getNum=========" + chechedList.get(i1).getNum());


                // A row with an empty price adds 0 to the total but its full quantity to the piece
                // count; e.g. (2.50 × 3) plus (empty × 2) gives 7.50 and 5 pieces.
                double customPrice = 0;
                if (!StringUtils.isEmpty(chechedList.get(i1).getCustomPrice())) {
                    customPrice = Double.parseDouble(chechedList.get(i1).getCustomPrice());

                }
                int num = chechedList.get(i1).getNum();
                checkNum += num;
                totalprice += customPrice * num;
            }
        }
        paysum_tv.setText("¥" + df.format(totalprice));
        sum_tv.setText("¥" + df.format(totalprice));

        checkcount_tv.setText("共" + checkNum + "件");
    }

    /**
     * Removes by position, which must match the chechedList index. Totals and piece count are then
     * rebuilt from the whole list.
     */
    @Override
    public void onRemoveValue(int position) {
        chechedList.remove(position);
        listAdapter.notifyItemRemoved(position);
        listAdapter.notifyItemChanged(0, chechedList.size());
        countChecked();
    }

    /**
     * Hands the edited list (changed quantities and removed rows) back to the caller.
     */
    private void toFinish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Uses the same "list" key the screen was opened with, so the caller can read the edited
        // rows back the same way.
        bundle.putSerializable("list", (Serializable) chechedList);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back always leaves through toFinish with RESULT_OK and the list; super.onKeyDown is not
        // called for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toFinish();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The address picker returns the phone, name and address extras, which overwrite
            // whatever showInfo set.
            case 100:
                if (resultCode == RESULT_OK) {
                    noaddress_rel.setVisibility(View.GONE);
                    address_rel.setVisibility(View.VISIBLE);
                    mobilePhone = data.getStringExtra("phone");
                    receiver = data.getStringExtra("name");
                    address = data.getStringExtra("address");

                    address_phone_tv.setText(mobilePhone);
                    address_name.setText(receiver);
                    address_introduce.setText(address);
                }
                break;
            // A RESULT_OK under request 400 passes RESULT_OK, with no data, up to this screen's
            // caller and closes it.
            case 400:
                if (resultCode == RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                    finish();

                }
                break;
            case DEVICE:
                // The store picker signals success with result code 100, not RESULT_OK.
                if (resultCode == 100) {
                    storeName = data.getStringExtra("storeName");
                    tvStoreName.setText(storeName);
                    storeId = data.getStringExtra("storeId");
                }
                break;


        }

    }

    /**
     * Last focused EditText seen by isShouldHideInput; dispatchTouchEvent clears its focus on a
     * touch outside it.
     */
    EditText editText = null;

    /**
     * 点击当前输入框以外的区域时隐藏软键盘并清除输入框焦点
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN runs the keyboard check and the normal dispatch. Every other action
        // goes straight to the window and then onTouchEvent, without Activity.dispatchTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();

            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);

                if (imm != null) {
                    //获取当前界面是否显示有软件盘
                    if (SoftKeyboardUtils.isSoftShowing(this)) {
                        //动态切换键盘的状态,就是如果有的话,隐藏,如果没有,显示
                        SoftKeyboardUtils.showORhideSoftKeyboard(this);
                    }
                    if (editText != null) {
                        editText.clearFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds. Edges count as outside because the comparisons are strict. It also remembers that
     * EditText in editText as a side effect.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            editText = (EditText) v;
            //获取当前的编辑框的位置
            int[] l = {0, 0};
            v.getLocationInWindow(l);

            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();

            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
    }

}
