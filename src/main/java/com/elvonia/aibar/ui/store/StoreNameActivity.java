/*
 * Edits a store name in one of two modes chosen by the "tag" extra. With no tag, saving sends the
 * store id, agent id and new name to the presenter, and the screen closes once updateStoreSuccess
 * is called. With a tag, saving hands the name back to the caller through setResult with result
 * code NAME and makes no request. An empty field only shows a toast.
 */
package com.elvonia.aibar.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.impl.StoreNameAddressPresenterImpl;
import com.elvonia.aibar.mvp.view.StoreNameAddressView;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 门店名称
 */
public class StoreNameActivity extends BaseActivity<StoreNameAddressPresenterImpl>
    implements StoreNameAddressView,WaitingDialog.onMyDismissListener {

    @BindView(R.id.iv_cancle)
    ImageView ivCancle;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.et_store_name)
    EditText etStoreName;

    @BindView(R.id.bt_save)
    Button btSave;

    private String tag;

    /**
     * The result code returned in tag mode; the calling screen has to check for 4 to pick up the
     * "storeName" extra.
     */
    private final int NAME = 4;

    private String storeId;

    @Override
    protected StoreNameAddressPresenterImpl initPresener() {
        return new StoreNameAddressPresenterImpl(this,this,this);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_store_name);
    }

    @Override
    protected void initToolBar(TextView toolbar) {
        toolbar.setText("门店名称");
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        tag = getIntent().getStringExtra("tag");
        storeId = getIntent().getStringExtra("storeId");
        // Pre-fills the current name; if the "storeName" extra is absent, getStringExtra returns
        // null and the field starts empty.
        etStoreName.setText(getIntent().getStringExtra("storeName"));
        btSave.setOnClickListener(view->{
            if (!StringUtils.isEmpty(etStoreName.getText().toString())){
                // No tag means an existing store is being renamed, so the change is saved right
                // away rather than returned.
                if (StringUtils.isEmpty(tag)){
                    updateStore();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("storeName",etStoreName.getText().toString());
                    // The name travels back in the "storeName" extra, the same key used for the
                    // pre-fill.
                    setResult(NAME,intent);
                    finish();
                }
            }else {
                ToastUtil.showToast(mContext,"请输入门店名称");
            }
        });
    }

    /**
     * 修改门店信息
     */
    private void updateStore() {
        WaitingDialog.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        // storeId comes from the "storeId" extra and is null if the caller did not pass one.
        map.put("id",storeId);
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("storeName", etStoreName.getText().toString());
        mPresener.updateStore(map);
    }

    @Override
    public void updateStoreSuccess() {
        // The dialog opened in updateStore is closed before the screen finishes.
        WaitingDialog.closeDialog();
        finish();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showErrorMsg(String msg) {
        // On error the screen stays open with the typed name, so the user can press save again.
        ToastUtil.showToast(mContext,msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void onDismiss() {

    }
}
