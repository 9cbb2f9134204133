/*
 * Shows the details of one return request: header values come from intent extras, and its item
 * list is fetched from the presenter page by page and appended to a RecyclerView. getData sends
 * code, pageNum and pageSize with a loading dialog open, and the presenter's replies arrive
 * through equipCommInfo, closeLoading, showToast and closeAPP. pageNum only advances after a
 * non-empty page arrives, so the "more" button asks for the same page again after an empty result.
 * equipmentBeanList is shared with EquipItemAdapter, which reads it when notifyDataSetChanged is
 * called.
 */
package com.elvonia.aibar.ui.equipnew;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EquipStockBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.EquipStockPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipDetailView;
import com.elvonia.aibar.ui.adapter.equip.EquipItemAdapter;
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EquipReturnsqDetailActivity extends BaseActivity<EquipStockPresenterImpl> implements IEquipDetailView {

    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.search_rel)
    RelativeLayout search_rel;

    @BindView(R.id.number_tv)
    TextView number_tv;
    @BindView(R.id.allprice_tv)
    TextView allprice_tv;
    @BindView(R.id.agent_name)
    TextView agent_name;
    @BindView(R.id.agent_store)
    TextView agent_store;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.state_tv)
    TextView state_tv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Built in initViews over equipmentBeanList, so it sees items appended to that list once
     * notified.
     */
    private EquipItemAdapter remindItemAdapter;


    @BindView(R.id.goods_img)
    ImageView goods_img;
    @BindView(R.id.more_tv)
    TextView more_tv;
    @BindView(R.id.cppy_tv)
    TextView cppy_tv;
    private String state;
    /**
     * A page with fewer than 10 items is taken as the last one and the "more" label is switched to
     * the finished text.
     */
    private int pageSize=10;
    /**
     * 1-based page index of the next request; it is raised only after a non-empty page has been
     * appended.
     */
    private int pageNum=1;
    private String uptime,leaderName,agentName;
    private String phone,code,storeName;
    private int total;

    /**
     * Only ever appended to, never replaced, because the adapter holds this same list object.
     */
    private List<EquipStockBean.infoBean> equipmentBeanList = new ArrayList<>();

    @Override
    protected EquipStockPresenterImpl initPresener() {
        // Passes this activity, which implements IEquipDetailView, together with the context.
        return new EquipStockPresenterImpl(this, this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_equipreturnsq_detail);
    }
    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView toolbar_end) {
        toolbar_end.setText("详情");
    }
    @Override
    public void initViews() {
        // This screen has no search, so the search bar from the shared layout is hidden.
        search_rel.setVisibility(View.GONE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView.setLayoutManager((new LinearLayoutManager(mContext)));
        remindItemAdapter = new EquipItemAdapter(mContext, equipmentBeanList);
        recyclerView.setAdapter(remindItemAdapter);

    }

    @Override
    public void initData() {
        code = getIntent().getStringExtra("code");
        uptime = getIntent().getStringExtra("uptime");
        leaderName = getIntent().getStringExtra("leaderName");
        agentName = getIntent().getStringExtra("agentName");
        phone = getIntent().getStringExtra("phone");
        state = getIntent().getStringExtra("state");
        storeName = getIntent().getStringExtra("storeName");
        // Missing total falls back to 0; the count is shown with its unit suffix, e.g. 5 becomes
        // "5台".
        total = getIntent().getIntExtra("total",0);
        allprice_tv.setText(total+"台");
        time_tv.setText(uptime);
        number_tv.setText(code);
        agent_store.setText(storeName);
       agent_name.setText(agentName+"("+leaderName +")");
        // The phone is shown only when it is non-empty and exactly 11 characters, masked through
        // FormatTools.getHideStr with 3 and 4; any other value leaves phone_tv as the layout
        // defines it.
        if (!StringUtils.isEmpty(phone)){
            if (phone.length()==11){
                phone_tv.setText(FormatTools.getHideStr(phone, 3, 4));
            }
        }

        // Calling equals on the literal lets a null agentName fall through to the else branch and
        // the sjdl image.
        if ("公司总代".equals(agentName)){
            goods_img.setImageResource(R.mipmap.zglpt);
        } else {
            goods_img.setImageResource(R.mipmap.sjdl);
        }
        // Each of the three known states sets colour, background and label together; any other
        // value, including null, leaves state_tv as laid out.
        if ("0".equals(state)) { //0未审核1已同意2=驳回
            state_tv.setTextColor(mContext.getResources().getColor(R.color.blue11));
            state_tv.setBackgroundResource(R.mipmap.lanse);
            state_tv.setText("未审核");
        } else if ("1".equals(state)) {
            state_tv.setTextColor(mContext.getResources().getColor(R.color.stateColor1));
            state_tv.setBackgroundResource(R.mipmap.r_green);
            state_tv.setText("已同意");
        } else if ("2".equals(state)) {
            state_tv.setBackgroundResource(R.mipmap.hongse);
            state_tv.setTextColor(mContext.getResources().getColor(R.color.stateColor2));
            state_tv.setText("已拒绝");
        }

        cppy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the request code, not the shown text of number_tv, to the system
                // clipboard.
                ClipboardManager cm = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", code));
                ToastUtil.showToast(mContext, "复制成功");
            }
        });

        more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap requests the page at the current pageNum.
                getData();
            }
        });

        // Loads the first page as soon as the header has been filled in.
        getData();

    }

    private void getData() {
        // Dismissing the loading dialog cancels the pending presenter request; closeLoading closes
        // it when the reply arrives.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
            }
        });
        // First call, for example, sends code, pageNum 1 and pageSize 10.
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        mPresener.load(params);
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void equipCommInfo(EquipStockBean equipStockBean) {
        // For 23 items the pages hold 10, 10 and 3: the third is short, so the label switches to
        // finished and pageNum ends at 4. An empty page after earlier pages means no more items,
        // while an empty first page shows the server's message.
        List<EquipStockBean.infoBean>equipmentBeans = equipStockBean.getList();
        if (!ToolUtil.isEmpty(equipmentBeans)) {
            // Raised before appending so the next getData asks for the following page.
            pageNum++;
            for (EquipStockBean.infoBean equipmentBean:equipmentBeans){
                equipmentBeanList.add(equipmentBean);
            }
            remindItemAdapter.notifyDataSetChanged();

            if (equipmentBeans.size() < pageSize) {
                more_tv.setText("加载完成");
            }
        } else {
            // Tells the end of a list that already has items apart from a first request that
            // returned nothing.
            if (equipmentBeanList.size() > 0) {
                more_tv.setText("加载完成");
                ToastUtil.showToast(mContext, "暂无更多");
            } else {
                ToastUtil.showToast(mContext, equipStockBean.getRetMessage());
            }
        }
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String s) {
        ToastUtil.showToast(mContext, s);
    }
    @Override
    public void closeAPP(String retMessage) {
        // Passes the server's message to BaseActivity.setToLogin.
        setToLogin(retMessage);
    }

    /**
     * This callback and callErro below are required by IEquipDetailView and do nothing on this
     * screen.
     */
    @Override
    public void callSuccess(SubmitCallBean tBean) {

    }

    @Override
    public void callErro(Object code) {

    }
}
