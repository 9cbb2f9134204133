/*
 * Screen for adding a staff member. On start it fetches the roles under the logged-in agent and
 * fills a role spinner. When the selected role's display name matches one fixed label, a store row
 * appears, filled by a single store request. The code button sends the phone number to a second
 * presenter and starts a countdown on success. Submit checks name, phone and code, then sends them
 * with the chosen role and store ids. A success reply opens a confirmation screen, and that
 * screen's RESULT_OK is passed back to this screen's caller.
 */
package com.elvonia.aibar.ui.replenisher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.ReplenisherStoresBean;
import com.elvonia.aibar.entity.RoleBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.entity.VerifiedInfoBean;
import com.elvonia.aibar.mvp.presenter.impl.ReplenisherAddPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.RoleInfoPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.VerifiedPresenterImpl;
import com.elvonia.aibar.mvp.view.IReplenisherAddView;
import com.elvonia.aibar.mvp.view.IVerifiedView;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.TimeCount;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReplenisherAddActivity extends BaseActivity<ReplenisherAddPresenterImpl>
        implements IReplenisherAddView, IVerifiedView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.sqrname_et)
    EditText sqrname_et;
    @BindView(R.id.idcard_et)
    EditText idcard_et;
    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.yzm_et)
    EditText mVerifiedEdit;

    @BindView(R.id.yzm_btn)
    Button mVerifiedBtn;
    @BindView(R.id.submit_btn)
    Button submit_btn;

    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.role_sp)
    Spinner role_sp;
    @BindView(R.id.rl_stores)
    RelativeLayout rl_stores;
    @BindView(R.id.stores_sp)
    Spinner stores_sp;

    /**
     * Read from the launching intent's "agentLevel" extra in initData.
     */
    private String agentLevel;

    /**
     * Ids sent by submit. Each is set to the first entry of its loaded list and then follows its
     * spinner's selection. storeId stays null if stores were never loaded.
     */
    private String roleId;
    private String storeId;

    private RoleInfoPresenterImpl roleInfoPresenter;
    /**
     * Spinner options for roles and stores, keyed by id with the display name as value. Entries
     * are only ever appended.
     */
    private ArrayList<SelectBean> typeArray = new ArrayList<>();

    private ArrayList<SelectBean> storesArray = new ArrayList<>();
    /**
     * Makes sure the store list is requested at most once, however often the store-bearing role is
     * selected again.
     */
    private int count = 0;

    private VerifiedPresenterImpl mVerifiedPresenterImpl;

    /**
     * Countdown on the code button. It is created on the first successful code reply, reused after
     * that, and cancelled in onDestroy.
     */
    private TimeCount mTime;

    @Override
    protected ReplenisherAddPresenterImpl initPresener() {
        return new ReplenisherAddPresenterImpl(this, this, mContext);

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_replenisher_add);
    }

    @Override
    protected void initToolBar(TextView barTitle) {
        barTitle.setText("添加员工");
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        agentLevel = getIntent().getStringExtra("agentLevel");
        mVerifiedBtn.setOnClickListener(listener);
        submit_btn.setOnClickListener(listener);
        mVerifiedPresenterImpl = new VerifiedPresenterImpl(this, this, mContext);
        roleInfoPresenter = new RoleInfoPresenterImpl(this,this,mContext);
        // Roles are fetched for the agent id stored under "userId", and the reply is expected in
        // getRoleInfo.
        HashMap<String,Object> map  = new HashMap<>();
        map.put("agentId",SPUtils.getData("userId",""));
        WaitingDialog.createLoadingDialog(this);
        roleInfoPresenter.load(map);

    }


    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.submit_btn:
                    if (Utils.isFastClick()) {
                        submit();

                    }

                    break;

                case R.id.yzm_btn:

                    getVerfiedCode();

                    break;
            }

        }
    };

    /**
     * Checks run in this order: name and phone present, trimmed name at most 20 characters, then
     * code present. The first failure shows a toast and sends nothing, so a 21-character name is
     * rejected even when the code is filled. The phone is not trimmed and its length is not
     * checked again here.
     */
    private void submit() {

        String name = sqrname_et.getText().toString().trim();
        String phone = phone_et.getText().toString();
        String code = mVerifiedEdit.getText().toString();
        if (StringUtils.isEmpty(name)||StringUtils.isEmpty(phone)){

            ToastUtil.showToast(mContext,"请填写完整数据，再进行提交");
        }else {
            if (name.length() > 20){
                ToastUtil.showToast(mContext,"请将员工名称控制在20字以内");
            }else {
                if (StringUtils.isEmpty(code)) {
                    ToastUtil.showToast(mContext, "请先填写验证码再进行提交");
                } else {
                    // The entered code is sent under the "context" key. storeId is sent even when
                    // the store row is hidden, holding whatever was last set.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mobilePhone", phone);
                    map.put("parentid", SPUtils.getData("userId", ""));
                    map.put("orgId", SPUtils.getData("orgId", ""));
                    map.put("leaderName", name);
                    map.put("roleId", roleId);
                    map.put("storeId", storeId);
                    map.put("context", code);
                    WaitingDialog.createLoadingDialog(this);
                    mPresener.load(map);
                }
            }
        }

    }

    /**
     * Only an 11-character phone string gets a code; any other length, including empty, shows a
     * toast instead. A previously typed code is cleared so the user must enter the new one. The
     * mark value is passed through unchanged.
     */
    private void getVerfiedCode() {
        String phone = phone_et.getText().toString();

        if (phone.length() != 11) {
            ToastUtil.showLongText(mContext, getString(R.string.correct_phone));

        } else {
            if (!mVerifiedEdit.getText().toString().equals("")) {
                mVerifiedEdit.setText("");
            }
            WaitingDialog.createLoadingDialog(this);
            HashMap<String, Object> map = new HashMap<>();
            map.put("mobilePhone", phone);
            map.put("mark", 3);
            mVerifiedPresenterImpl.load(map);

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void callSuccess(SubmitCallBean bean) {

        // A retCode of 0 means the staff member was added. Request code 100 links the confirmation
        // screen's result to onActivityResult.
        if (bean.getRetCode() == 0) {
            startActivityForResult(
                    new Intent(mContext, ReplenisherSuccessAddActivity.class), 100);
        } else {
            ToastUtil.showLongText(mContext, bean.getRetMessage());
        }

    }

    @Override
    public void callErro(Object bean) {

    }

    //获取验证码返回
    @Override
    public void getVerified(VerifiedInfoBean result) {
        // Closes the dialog opened in getVerfiedCode before handling either outcome. On success
        // the code field is enabled and the countdown runs on the same button.
        WaitingDialog.closeDialog();

        if (result.getRetCode() == 0) {
            ToastUtil.showLongText(mContext, getString(R.string.verified_success));
            mVerifiedEdit.setEnabled(true);
            if (mTime == null) {
                mTime = new TimeCount(mVerifiedBtn);
            }
            mTime.start();
        } else {
            ToastUtil.showLongText(mContext, result.getRetMessage());
        }
    }

    @Override
    public void callVerifiedSuccess(SubmitCallBean bean) {

    }

    @Override
    public void getRoleInfo(List<RoleBean> beans) {
        // When ToolUtil.isEmpty reports no roles, the spinner gets no adapter and roleId stays
        // null.
        if (ToolUtil.isEmpty(beans)){
            ToastUtil.showToast(mContext,"暂无角色（职位）数据");
        }else {
            for (int i = 0;i<beans.size();i++){
                typeArray.add(new SelectBean(beans.get(i).getId(),beans.get(i).getRoleName(),false));
            }
            intTypeSpiner();
            // Takes the first role so submit has a roleId even before the spinner reports a
            // selection.
            roleId = beans.get(0).getId();
        }

    }

    /**
     * Each selection writes the role's key into roleId. The store row is shown only when the
     * role's display name equals one fixed label; the first such selection triggers the single
     * store request, and any other role hides the row.
     */
    private void intTypeSpiner() {

        SpinnersAdapter adapter = new SpinnersAdapter(mContext, typeArray);
        role_sp.setAdapter(adapter);
        role_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                roleId = typeArray.get(position).getKey();
                if ("补货员".equals(typeArray.get(position).getValue())){
                    rl_stores.setVisibility(View.VISIBLE);
                    if (count == 0) {
                        getStores();
                        count++;
                    }
                }else {
                    rl_stores.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }
    /**
     * Works like the role spinner: each selection writes the store's key into storeId.
     */
    private void initStoreSpiner(){
        SpinnersAdapter adapter = new SpinnersAdapter(mContext, storesArray);
        stores_sp.setAdapter(adapter);
        stores_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                storeId = storesArray.get(position).getKey();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Stores are requested for the same agent id as roles, and the reply is expected in
     * showReplenisherStores.
     */
    private void getStores() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("agentId",SPUtils.getData("userId",""));
        mPresener.getReplenisherStores(map);
    }

    @Override
    public void showReplenisherStores(ReplenisherStoresBean bean) {
        // With no stores the store spinner stays without an adapter. Otherwise storeId starts at
        // the first store, the same way roleId does.
        if (ToolUtil.isEmpty(bean.getList())){
            ToastUtil.showToast(mContext,"暂无门店");
        }else {
            for (int i = 0;i<bean.getList().size();i++){
                storesArray.add(new SelectBean(bean.getList().get(i).getId(),bean.getList().get(i).getStoreName(),false));
            }
            initStoreSpiner();
            storeId = bean.getList().get(0).getId();
        }

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();

    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(mContext, message);

    }

    @Override
    public void closeAPP(String message) {
        setToLogin(message);
    }

    /**
     * Dismiss callback of the waiting dialog. It cancels only the verification presenter's load;
     * role, store and submit requests are not touched.
     */
    @Override
    public void onDismiss() {

        if (mVerifiedPresenterImpl != null) {
            mVerifiedPresenterImpl.cancleLoad();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the confirmation screen's RESULT_OK is forwarded. Any other result returns here
        // with the form still filled in.
        if (resultCode == RESULT_OK && requestCode == 100) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it does not keep updating the button after the screen is
        // destroyed.
        if (mTime != null) {
            mTime.cancel();
        }
        super.onDestroy();
    }
}
