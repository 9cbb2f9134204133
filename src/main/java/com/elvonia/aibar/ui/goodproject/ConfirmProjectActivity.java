/*
 * Shows the confirmation screen for a product plan: the presenter delivers an EquipComBean, which
 * fills a header with the first equipment entry and a RecyclerView with the commodity list. A
 * failed response goes to showErrorPop instead, which picks between a dialog with certain buttons
 * and a plain toast from the return code. The arrow image opens MyChooseProjectActivity for a
 * result under request code 200, and the next button moves on to DistributionActivity. Views in
 * the annotated fields are bound by the ViewBinding class before initViews and initData read them.
 */
package com.elvonia.aibar.ui.goodproject;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EquipComBean;
import com.elvonia.aibar.entity.EquipComInfoBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.ProjectConfirmPresenterImpl;
import com.elvonia.aibar.mvp.view.IProjectConfirmView;
import com.elvonia.aibar.ui.adapter.EquipComAdapter;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认商品方案
 *
 */
public class ConfirmProjectActivity extends BaseActivity<ProjectConfirmPresenterImpl> implements IProjectConfirmView {


    /**
     * Annotated view fields are filled by the ViewBinding class, so each must match an id in
     * activity_confirm_project.
     */
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Bound to the iv_tag_1 id although declared as a TextView; equipCommInfo only changes its
     * background.
     */
    @BindView(R.id.iv_tag_1)
    TextView tvTag;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.arrow_img)
    ImageView arrow_img;

    @BindView(R.id.next_btn)
    Button next_btn;

    private List<EquipComInfoBean> mData = new ArrayList();
    /**
     * Replaced with a new adapter each time a non-empty commodity list arrives.
     */
    private EquipComAdapter equipComAdapter;
    /**
     * Holds the most recent dialog from showPop; an earlier one is not dismissed when this is
     * overwritten.
     */
    private Dialog dialog;
    private View inflate;

    @Override
    protected ProjectConfirmPresenterImpl initPresener() {
        // The activity is passed twice, once as the view interface the presenter reports back to
        // and once in its role as the host screen.
        return new ProjectConfirmPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_confirm_project);
    }

    @Override
    protected void initToolBar(TextView title) {
        title.setText("确认商品方案");
    }

    @Override
    public void initViews() {

        // The close icon is hidden by default in the layout or toolbar, so it is made visible here
        // and closes only this screen.
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setHasFixedSize(true);
        // Nested scrolling is turned off so the list does not scroll on its own inside a parent
        // that also scrolls.
        recycle.setNestedScrollingEnabled(false);
        recycle.setItemAnimator(new DefaultItemAnimator());


    }

    @Override
    public void initData() {

        //变动布局
        arrow_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyChooseProjectActivity.class);
                intent.putExtra("type", "confirm");
                // Request code 200 is the value onActivityResult checks to recognise the reply
                // from this screen.
                startActivityForResult(intent, 200);
            }
        });

        //下一步
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next screen opens only when Utils.isFastClick returns true, which keeps
                // repeated taps from starting it several times.
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(mContext, DistributionActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Each part is updated only when its list is non-empty, so an empty equipment list leaves the
     * header text as it was.
     */
    @Override
    public void equipCommInfo(EquipComBean equipmentBean) {
        //默认方案
        if (!ToolUtil.isEmpty(equipmentBean.getPmsEquipmentlist())) {
            tvTag.setBackgroundResource(R.mipmap.mr_fangan);
            // Only the first equipment entry is shown; any further entries are ignored.
            tv_title.setText(equipmentBean.getPmsEquipmentlist().get(0).getEquipmentNumber());
            tv_content.setText("适用设备：" + equipmentBean.getPmsEquipmentlist().get(0).getStockVarnValue());
        }


        //商品信息
        if (!ToolUtil.isEmpty(equipmentBean.getPmsEquipmentCommodityList())) {
            equipComAdapter = new EquipComAdapter(mContext, equipmentBean.getPmsEquipmentCommodityList());
            recycle.setAdapter(equipComAdapter);
        } else {
            ToastUtil.showToast(mContext, "暂无商品信息");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showErrorPop(EquipComBean equipmentBean){
        if(equipmentBean.getRetCode()==1||equipmentBean.getRetCode()==2){
            showPop(equipmentBean.getRetMessage(),true,true);
        } else if (equipmentBean.getRetCode() == 3||equipmentBean.getRetCode() == 4) {
            showPop(equipmentBean.getRetMessage(),true,false);

        } else {
            ToastUtil.showToast(mContext,equipmentBean.getRetMessage());
        }
    }
    /**
     * Every call builds a new dialog and overwrites the dialog and inflate fields. The button
     * listeners dismiss the dialog built by the same call.
     */
    public void showPop(String content,boolean showCancel,boolean showSure ) {
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        // The final local copy lets each listener dismiss the dialog it belongs to even after a
        // later call has put a new dialog in the field.
        final Dialog currentDialog = dialog;
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_notice,null);
        TextView notice_tv = inflate.findViewById(R.id.notice_tv);
        TextView search_cancel = inflate.findViewById(R.id.search_cancel);
        TextView search_sure = inflate.findViewById(R.id.search_sure);
        RelativeLayout cancle_rel = inflate.findViewById(R.id.cancle_rel);
        RelativeLayout sure_rel = inflate.findViewById(R.id.sure_rel);
        // GONE rather than INVISIBLE, so a hidden button takes no space and the remaining one can
        // fill the row.
        if (!showCancel){
            cancle_rel.setVisibility(View.GONE);
        }
        if (!showSure){
            sure_rel.setVisibility(View.GONE);
        }

        notice_tv.setText(content);

        search_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentDialog.dismiss();
            }
        });
        search_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentDialog.dismiss();
            }
        });


        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.y = 0; // 新位置Y坐标
        // The dialog spans 90% of the screen width; on a 1080-pixel-wide display that gives 972
        // pixels, truncated toward zero by the int cast.
        lp.width = (int) (d.getWidth() * 0.9); // 宽度
        // The changed attributes only take effect once written back to the window, which is done
        // before show.
        dialogWindow.setAttributes(lp);

        dialog.show();

    }


    @Override
    public void callSuccess(SubmitCallBean bean) {


    }

    @Override
    public void callErro(Object info) {

    }


    @Override
    public void closeLoading() {
        // Closes through the static WaitingDialog helper rather than a dialog owned by this
        // activity.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(mContext, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both conditions are needed: the code ties the result to the arrow click, and RESULT_OK
        // excludes a cancelled choice.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            String keepId = data.getStringExtra("keepId");
            String keepCommodityName = data.getStringExtra("keepCommodityName");
            String keepIntroduce = data.getStringExtra("keepIntroduce");
            String keepPersonCommStock = data.getStringExtra("keepPersonCommStock");
            String keepThumbnail = data.getStringExtra("keepThumbnail");

        }

    }


    @Override
    public void closeAPP(String returnString) {
        // Passes the server's return string to the base class, which handles the move to the login
        // screen.
        setToLogin(returnString);
    }
}
