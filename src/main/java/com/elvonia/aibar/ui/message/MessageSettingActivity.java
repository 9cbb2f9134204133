/*
 * Shows and edits per-category notification settings for the signed-in user. initViews asks the
 * presenter for the setting list, keyed by the stored userId, and
 * showAddPlatform(MessageSettingBean) fills each row's title, description and on/off icon from
 * list positions 0 to 4. Tapping an icon that shows open asks for confirmation in a shared dialog
 * before sending value "0". Tapping one that shows closed sends "1" at once. The type field
 * records the last tapped row, and both the dialog text and the confirm button read listBeans at
 * that index, so the list must have loaded before any icon is tapped.
 */
package com.elvonia.aibar.ui.message;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.MessageSettingBean;
import com.elvonia.aibar.entity.UpdateSettingStateBean;
import com.elvonia.aibar.mvp.presenter.MessageSettingPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.UpdateSettingStatePresenterImpl;
import com.elvonia.aibar.mvp.view.MessageSettingView;
import com.elvonia.aibar.mvp.view.UpdateSettingStateView;
import com.elvonia.aibar.utils.tools.SPUtils;

import java.util.HashMap;
import java.util.List;

public class MessageSettingActivity extends BaseActivity<MessageSettingPresenterImpl>
        implements MessageSettingView,UpdateSettingStateView{
    /**
     * Holds the activity itself. It is handed to both presenters and used to build and inflate the
     * dialog.
     */
    private Context context = this;

    @BindView(R.id.order_title)
    TextView order_title;

    @BindView(R.id.order_content)
    TextView order_content;

    @BindView(R.id.order_icon)
    ImageView order_icon;

    @BindView(R.id.order_layout)
    RelativeLayout order_layout;

    @BindView(R.id.system_icon)
    ImageView system_icon;

    @BindView(R.id.process_icon)
    ImageView process_icon;

    @BindView(R.id.bill_icon)
    ImageView bill_icon;

    @BindView(R.id.warning_icon)
    ImageView warning_icon;

    @BindView(R.id.system_title)
    TextView system_title;

    @BindView(R.id.system_content)
    TextView system_content;

    @BindView(R.id.process_title)
    TextView process_title;

    @BindView(R.id.process_content)
    TextView process_content;

    @BindView(R.id.bill_title)
    TextView bill_title;

    @BindView(R.id.bill_content)
    TextView bill_content;

    @BindView(R.id.warning_title)
    TextView warning_title;

    @BindView(R.id.warning_content)
    TextView warning_content;

    @BindView(R.id.system_layout)
    RelativeLayout system_layout;

    @BindView(R.id.process_layout)
    RelativeLayout process_layout;

    @BindView(R.id.bill_layout)
    RelativeLayout bill_layout;

    @BindView(R.id.warning_layout)
    RelativeLayout warning_layout;

    /**
     * A single confirmation dialog, built once in initViews and reused for every row. content
     * holds its message, which initContent rewrites before each show.
     */
    private Dialog dialog;
    private TextView content,sure,cancel;

    /**
     * Local on/off state of each row, where true means open. On a tap, each flag chooses between
     * the confirm-dialog path and the direct-enable path. All start as open until the list loads.
     */
    private boolean isSystemOpen = true;
    private boolean isProcessOpen = true;
    private boolean isBillOpen = true;
    private boolean isWarningOpen = true;
    private boolean isOrderOpen = true;
    /**
     * Setting rows from the last load, in display order: index 0 system, 1 process, 2 bill, 3
     * warning and 4 order. It stays null until the first response arrives.
     */
    private List<MessageSettingBean.ListBean> listBeans;
    /**
     * type doubles as the index into listBeans, so the server's row order must match these
     * numbers.
     */
    private int type = 0;//0表示系统通知，1表示处理方案通知，2表示账单通知，3表示预警通知。4是订单通知
    /**
     * Replaced with a new instance on every updateState call.
     */
    private UpdateSettingStatePresenterImpl updateSettingStatePresenter;
    @Override
    public void initData() {

    }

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
    public void showInfoErro(Object msg) {

    }

    @Override
    public void closeAPP(String msg) {

    }

    @Override
    public void showAddPlatform(MessageSettingBean bean) {
        // listBeans is replaced before the size check. With fewer than four rows, no title, icon
        // or flag is changed. A fifth row is optional and fills the order row only when present.
        listBeans = bean.getList();
        if(listBeans==null||listBeans.size()<4){
            return;
        }
        system_title.setText(listBeans.get(0).getName());
        system_content.setText(listBeans.get(0).getDescribe());
        // Only the exact string "0" marks a row closed. A null value or any other string, such as
        // "1", shows it as open.
        if(listBeans.get(0).getValue()!=null&&listBeans.get(0).getValue().equals("0")){
            isSystemOpen = false;
            system_icon.setBackgroundResource(R.drawable.message_setting_close);
        }else {
            isSystemOpen = true;
            system_icon.setBackgroundResource(R.drawable.message_setting_open);
        }
        system_icon.setVisibility(View.VISIBLE);

        process_title.setText(listBeans.get(1).getName());
        process_content.setText(listBeans.get(1).getDescribe());
        if(listBeans.get(1).getValue()!=null&&listBeans.get(1).getValue().equals("0")){
            isProcessOpen = false;
            process_icon.setBackgroundResource(R.drawable.message_setting_close);
        }else {
            isProcessOpen = true;
            process_icon.setBackgroundResource(R.drawable.message_setting_open);
        }
        process_icon.setVisibility(View.VISIBLE);

        bill_title.setText(listBeans.get(2).getName());
        bill_content.setText(listBeans.get(2).getDescribe());
        if(listBeans.get(2).getValue()!=null&&listBeans.get(2).getValue().equals("0")){
            isBillOpen = false;
            bill_icon.setBackgroundResource(R.drawable.message_setting_close);
        }else {
            isBillOpen = true;
            bill_icon.setBackgroundResource(R.drawable.message_setting_open);
        }
        bill_icon.setVisibility(View.VISIBLE);

        warning_title.setText(listBeans.get(3).getName());
        warning_content.setText(listBeans.get(3).getDescribe());
        if(listBeans.get(3).getValue()!=null&&listBeans.get(3).getValue().equals("0")){
            isWarningOpen = false;
            warning_icon.setBackgroundResource(R.drawable.message_setting_close);
        }else {
            isWarningOpen = true;
            warning_icon.setBackgroundResource(R.drawable.message_setting_open);
        }
        warning_icon.setVisibility(View.VISIBLE);

        // The order row is filled only when a fifth entry exists. Otherwise isOrderOpen and the
        // order icon keep their previous state.
        if(listBeans.size()>4){
            order_title.setText(listBeans.get(4).getName());
            order_content.setText(listBeans.get(4).getDescribe());
            if(listBeans.get(4).getValue()!=null&&listBeans.get(4).getValue().equals("0")){
                isOrderOpen = false;
                order_icon.setBackgroundResource(R.drawable.message_setting_close);
            }else {
                isOrderOpen = true;
                order_icon.setBackgroundResource(R.drawable.message_setting_open);
            }
            order_icon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAddPlatform(UpdateSettingStateBean bean) {

    }

    @Override
    public void erroAddPlatform(UpdateSettingStateBean bean) {
        // Sends the same query as initViews. showAddPlatform(MessageSettingBean) then rewrites
        // every flag and icon from the server, undoing the change made before the request.
        HashMap<String,Object> queryMap = new HashMap<>();
        queryMap.put("agentId",SPUtils.getData("userId",""));
        mPresener.load(queryMap);
    }

    @Override
    public void erroAddPlatform(MessageSettingBean bean) {

    }

    @Override
    protected MessageSettingPresenterImpl initPresener() {
        return new MessageSettingPresenterImpl(this,this,context);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_setting);
    }

    @Override
    public void initViews() {
        // initDialog runs first because any icon click may show the dialog, and the click handlers
        // assume it exists.
        initDialog();
        HashMap<String,Object> queryMap = new HashMap<>();
        queryMap.put("agentId",SPUtils.getData("userId",""));
        mPresener.load(queryMap);

        // The role code comes from SPUtils and defaults to "0". "buhuoyuan" shows the system, bill
        // and warning rows. "tuijianren" shows system and bill and leaves order_layout at its
        // layout visibility, since that branch never sets it. Any other code shows all five rows.
        String code = SPUtils.getData("code","0").toString();
        if(code.equals("buhuoyuan")){
            system_layout.setVisibility(View.VISIBLE);
            bill_layout.setVisibility(View.VISIBLE);
            warning_layout.setVisibility(View.VISIBLE);
            process_layout.setVisibility(View.GONE);
            order_layout.setVisibility(View.GONE);
        }else if(code.equals("tuijianren")){
            system_layout.setVisibility(View.VISIBLE);
            bill_layout.setVisibility(View.VISIBLE);
            process_layout.setVisibility(View.GONE);
            warning_layout.setVisibility(View.GONE);
        }else {
            system_layout.setVisibility(View.VISIBLE);
            bill_layout.setVisibility(View.VISIBLE);
            warning_layout.setVisibility(View.VISIBLE);
            process_layout.setVisibility(View.VISIBLE);
            order_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initToolBar(TextView firstView) {

    }

    @Override
    protected void initBundleData() {

    }

    /**
     * The system notification screen opens whether or not notifications are enabled for the app.
     * A NameNotFoundException is printed and dropped.
     */
    @OnClick(R.id.setting_voice)
    public void settingVoice(){
        boolean isOpened = NotificationManagerCompat.from(MessageSettingActivity.this).areNotificationsEnabled() ;
        if(isOpened == true){
            PackageManager pm = getPackageManager();
            ApplicationInfo info = null;
            try {
                // The uid here comes from a lookup by a fixed package name. The else branch uses
                // this app's own ApplicationInfo instead.
                info = pm.getApplicationInfo("com.elvonia.aibar", 0);
                int uid = info.uid;
                gotoNotificationSetting(uid);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        } else {
            gotoNotificationSetting(getApplicationInfo().uid);
        }
    }

    /**
     * Opens the per-app notification settings screen by its action string. The package is passed
     * under the standard extra key, and the package and uid are also passed under the app_package
     * and app_uid keys. If starting that screen throws, for example on a system without it, the
     * method opens the application details page for this package instead.
     */
    public void gotoNotificationSetting(int uid) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE",getPackageName());
            intent.putExtra("app_package",getPackageName());
            intent.putExtra("app_uid",uid);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }


    /**
     * Builds the shared dialog once. Cancel only dismisses it, so the tapped row's flag and icon
     * stay as they were.
     */
    private void initDialog(){
        dialog = new Dialog(context, R.style.DialogTheme);
        View customView = LayoutInflater.from(context).inflate(R.layout.layout_message_setting_dialog,null);
        content = customView.findViewById(R.id.content);
        cancel = customView.findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        sure = customView.findViewById(R.id.sure);
        // The icon and flag switch to closed at once, before the request is sent. A failed
        // update reloads the list, which restores them from the server.
        sure.setOnClickListener(v -> {
            // type was set by the icon click that opened the dialog, so this closes exactly that
            // row.
            switch (type){
                case 0:
                    system_icon.setBackgroundResource(R.drawable.message_setting_close);
                    isSystemOpen = false;
                    break;
                case 1:
                    process_icon.setBackgroundResource(R.drawable.message_setting_close);
                    isProcessOpen = false;
                    break;
                case 2:
                    bill_icon.setBackgroundResource(R.drawable.message_setting_close);
                    isBillOpen = false;
                    break;
                case 3:
                    warning_icon.setBackgroundResource(R.drawable.message_setting_close);
                    isWarningOpen = false;
                    break;
                case 4:
                    order_icon.setBackgroundResource(R.drawable.message_setting_close);
                    isOrderOpen = false;
                    break;
            }

            // The key of the row at index type identifies the setting on the server. "0" is the
            // closed value, the same one showAddPlatform reads as closed.
            updateState(listBeans.get(type).getKey(),"0");
            dialog.dismiss();
        });
        dialog.setContentView(customView);
    }


    /**
     * Example: for type 2 the message joins the bill row's name and description. This must run
     * after type is set and before dialog.show(), otherwise the dialog shows the previous row's
     * text.
     */
    private void initContent(){
        content.setText("关闭"+listBeans.get(type).getName()+"通知后你将无法接收到设备"+listBeans.get(type).getDescribe());
    }

    /**
     * Sends the stored userId as agentId, the setting key as id, and the new value "0" or "1".
     * Each call builds a new UpdateSettingStatePresenterImpl and passes it this activity and the
     * context.
     */
    private void updateState(String id,String value){
        updateSettingStatePresenter = new UpdateSettingStatePresenterImpl(this,this,context);
        HashMap<String,Object> queryMap = new HashMap<>();
        queryMap.put("agentId",SPUtils.getData("userId",""));
        queryMap.put("id",id);
        queryMap.put("value",value);
        updateSettingStatePresenter.load(queryMap);
    }

    /**
     * Each icon handler follows this pattern. It sets type to the row's index, then either shows
     * the dialog to confirm closing or reopens the row at once. Reopening changes the icon and
     * flag before the request is sent.
     */
    @OnClick(R.id.warning_icon)
    public void warningIconClick(){
        type = 3;
        if(isWarningOpen){//关闭
            initContent();
            dialog.show();
        }else {
            warning_icon.setBackgroundResource(R.drawable.message_setting_open);
            isWarningOpen = true;
            updateState(listBeans.get(type).getKey(),"1");
        }
    }

    /**
     * Row 0. On the open-to-closed path this handler only shows the dialog, and the actual change
     * waits for the confirm button.
     */
    @OnClick(R.id.system_icon)
    public void systemIconClick(){
        type = 0;
        if(isSystemOpen){//如果是开启的话需要先提示
            initContent();
            dialog.show();
        }else {
            system_icon.setBackgroundResource(R.drawable.message_setting_open);
            isSystemOpen = true;
            updateState(listBeans.get(type).getKey(),"1");
        }
    }

    /**
     * Row 1. Its layout is hidden for the buhuoyuan and tuijianren role codes.
     */
    @OnClick(R.id.process_icon)
    public void processIconClick(){
        type = 1;
        if(isProcessOpen){
            initContent();
            dialog.show();
        }else {
            process_icon.setBackgroundResource(R.drawable.message_setting_open);
            isProcessOpen = true;
            updateState(listBeans.get(type).getKey(),"1");
        }
    }

    /**
     * Row 2. Its layout is visible for every role code.
     */
    @OnClick(R.id.bill_icon)
    public void billIconClick(){
        type = 2;
        if(isBillOpen){
            initContent();
            dialog.show();
        }else {
            bill_icon.setBackgroundResource(R.drawable.message_setting_open);
            isBillOpen = true;
            updateState(listBeans.get(type).getKey(),"1");
        }
    }

    /**
     * Row 4. Index 4 exists in listBeans only when the loaded list had a fifth entry.
     */
    @OnClick(R.id.order_icon)
    public void orderIconClick(){
        type = 4;
        if(isOrderOpen){
            initContent();
            dialog.show();
        }else {
            order_icon.setBackgroundResource(R.drawable.message_setting_open);
            isOrderOpen = true;
            updateState(listBeans.get(type).getKey(),"1");
        }
    }
    @OnClick(R.id.voice_layout)
    public void toSettingVoice(){
        Intent intent=new Intent();
    }
    @OnClick(R.id.vibration_layout)
    public void toSettingVibration(){
        Intent intent=new Intent();
    }

    /**
     * Bound to the back layout. It ends the activity with no result.
     */
    @OnClick(R.id.back_layout)
    public void finishThis(){
        this.finish();
    }
}
