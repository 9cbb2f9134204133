/*
 * Shows one promotional picture and lets the user share or save a screenshot of it. initData picks
 * the picture from the intent: when the extra "show" is 0 it indexes six bundled drawables by
 * "position", otherwise Glide loads the "imgpath" string. The toolbar's end text opens a bottom
 * popup. Its first item captures the window with activityShot and hands the capture to the system
 * share chooser through MediaStore. Its second item captures the window and writes a JPEG to the
 * public Pictures folder. initViews also builds a Umeng share board that shares an invitation link
 * carrying the stored userId, with the last shared capture as its thumbnail.
 */
package com.elvonia.aibar.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.core.ActionOfUrl;
import com.elvonia.aibar.core.Constance;
import com.elvonia.aibar.entity.MineInfoBean;
import com.elvonia.aibar.mvp.presenter.impl.MineInfoPresenterImpl;
import com.elvonia.aibar.mvp.view.IMineInfoView;
import com.elvonia.aibar.utils.PermissionsChecker;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.BottomPopupOption;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** 宣传物料 */
public class XCWLDetailActivity extends BaseActivity<MineInfoPresenterImpl> implements IMineInfoView, WaitingDialog.onMyDismissListener {
    /**
     * Shows the chosen promotional picture; showInfo can later replace it with a head portrait.
     */
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.screenLayout)
    RelativeLayout screenLayout;
    /**
     * Looked up with findViewById in initViews rather than bound, and turned into the "分享" button
     * that opens the bottom popup.
     */
    private TextView toolbar_end;
    private TextView tvTitle;
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected MineInfoPresenterImpl initPresener() {
        return new MineInfoPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_xcwldetail);
    }

    @Override
    protected void initToolBar(TextView tvTitle) {
        tvTitle.setText("宣传物料");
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
        toolbar_end = findViewById(R.id.toolbar_end);
        toolbar_end.setText("分享");
        toolbar_end.setVisibility(View.VISIBLE);
        mPermissionsChecker = new PermissionsChecker(mContext);
        toolbar_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup opens only when Utils.isFastClick() returns true.
                if (Utils.isFastClick())
                    showBottomPop();
            }
        });

        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(dm);

        // The board lists WeChat, WeChat Moments and QQ. The callback reads mShareListener when a
        // button is pressed, not when the board is built, so the listener assigned further down is
        // already set by then.
        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, final SHARE_MEDIA share_media) {
                        // Copy-text and copy-link buttons are recognised by their mShowWord keys
                        // and only show a toast; SMS sends a fixed text; every other platform gets
                        // the web link built below.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            Toast.makeText(XCWLDetailActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            Toast.makeText(XCWLDetailActivity.this, "复制链接按钮", Toast.LENGTH_LONG).show();
                        } else if (share_media == SHARE_MEDIA.SMS) {
                            new ShareAction(XCWLDetailActivity.this).withText("来自分享面板标题").setPlatform(share_media)
                                    .setCallback(mShareListener).share();
                        } else {
                            String shortName = Constance.SHORT_NAME;
                            // The path carries the stored userId, for example
                            // "H5/my_teams.html?agentnum=42" for userId "42", or ending in
                            // "agentnum=" when nothing is stored; getURL then combines it with
                            // POST_URL.
                            codeUrl = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "H5/my_teams.html?agentnum=" + SPUtils.getData("userId", ""));
                            UMWeb web = new UMWeb(codeUrl);
                            web.setTitle(shortName + "邀请你注册示例科技");//标题
                            // bitmap is the field set by the popup's share item; until that item
                            // has been used it is still null here.
                            web.setThumb(new UMImage(XCWLDetailActivity.this, bitmap));
                            new ShareAction(XCWLDetailActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener).share();

                        }
                    }
                });

        // Only errors reach the user, as a long toast with the throwable's text; start, result and
        // cancel do nothing.
        mShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(XCWLDetailActivity.this, t.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };
    }
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    /**
     * 0 selects a bundled drawable by position; any other value selects imgpath. Defaults to 0
     * when the extra is absent.
     */
    private int show;
    /**
     * Image location handed to Glide when show is non-zero; null when the extra is missing.
     */
    private String imgpath;
    @Override
    public void initData() {
        // Appended in order, so position 0 maps to picture1 and position 5 to picture6.
        imagePath.add(R.drawable.picture1);
        imagePath.add(R.drawable.picture2);
        imagePath.add(R.drawable.picture3);
        imagePath.add(R.drawable.picture4);
        imagePath.add(R.drawable.picture5);
        imagePath.add(R.drawable.picture6);
        // With show equal to 0, position must lie in 0..5, or ArrayList.get throws
        // IndexOutOfBoundsException. Both extras default to 0, so an intent with neither extra
        // shows picture1.
        int position = getIntent().getIntExtra("position",0);
        show = getIntent().getIntExtra("show", 0);
        imgpath = getIntent().getStringExtra("imgpath");
        if (show == 0){
            img.setImageResource(imagePath.get(position));
        }else {
            Glide.with(mContext).load(imgpath).into(img);
        }
    }

    private void savaphoto() {
        // Capture errors are not caught here. Save errors are caught, logged and reported to the
        // user with a toast.
        screenBitmap = activityShot(this);
        try {
            // IOException from opening, writing or closing the file lands in the catch below; the
            // success toast inside saveBitmap3 appears only after the file is closed.
            saveBitmap3(screenBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("0000000");
            ToastUtil.showToast(mContext, "保存失败");
        }
    }

    /**
     * Item 0 shares and any other position saves; the popup is dismissed after either action. The
     * share branch also stores its capture in the bitmap field, which the Umeng board reuses as
     * its thumbnail.
     */
    private void showBottomPop() {
        final BottomPopupOption bottomPopupOption = new BottomPopupOption(mContext);
        bottomPopupOption.setItemText("分享图片","保存至手机");
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    bitmap = activityShot(XCWLDetailActivity.this);
                    shareImg(bitmap);
                } else {
                    savaphoto();
                }
                bottomPopupOption.dismiss();
            }
        });
    }

    /**
     * Loads the first agent's head portrait into img, replacing the promotional picture; an empty
     * agent list makes get(0) throw.
     */
    @Override
    public void showInfo(MineInfoBean infoBean) {
        List<MineInfoBean.AgentInfo> agentInfo = infoBean.getAgentInfo();
        setheadImg(agentInfo.get(0).getHeadPortrait());
    }

    @Override
    public void showInfoErro(Object erro) {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String errorCode) {
        setToLogin(errorCode);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * Dismissing the waiting dialog also cancels the presenter's pending load.
     */
    @Override
    public void onDismiss() {
        WaitingDialog.closeDialog();
        mPresener.cancleLoad();
    }

    private void setheadImg(String headimg) {
        Glide.with(mContext).load(headimg).into(img);
    }

    private PermissionsChecker mPermissionsChecker; // 权限检测器
    private Bitmap bitmap;
    private Bitmap screenBitmap;

    /**
     * Renders the decor view through its drawing cache and crops it to screen width by screen
     * height minus three times the status bar height, starting that many pixels from the top.
     * Example: rect.top 24 on a 1080x1920 screen gives a 1080x1848 crop starting at y=72.
     * createBitmap needs this region to fit inside the cache bitmap. The cache is destroyed and
     * disabled only after the crop is taken.
     */
    public static Bitmap activityShot(Activity activity) {
        /*获取windows中最顶层的view*/
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        /*获取屏幕长和高*/
        WindowManager windowManager = activity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        /*去掉标题栏*/
        Bitmap ret = Bitmap.createBitmap(view.getDrawingCache(), 0, statusBarHeight * 3, width, height - statusBarHeight * 3);
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return ret;
    }

    /**
     * Inserts the bitmap into the system image store as a new entry titled "ok" so the receiving
     * app can read it through a content URI; a null path means the insert failed, and nothing is
     * shared.
     */
    private void shareImg(Bitmap bitmap) {
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "ok", null);
        if (path == null) {
            ToastUtil.showToast(mContext, "分享失败");
            return;
        }
        Uri uri = Uri.parse(path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "分享"));
    }

    String[] storagePermissions = new String[]{
            // 震动
            Manifest.permission.VIBRATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private final int REQUEST_CODE_STORAGE = 1;
    /**
     * Drawable resource IDs filled by initData; the list index is the intent's position.
     */
    private ArrayList<Integer> imagePath = new ArrayList<>();
    /**
     * Writes Pictures/<current millis>.jpg at JPEG quality 60, so successive saves get distinct
     * names unless two fall in the same millisecond. Any IOException propagates to savaphoto.
     */
    private void saveBitmap3(Bitmap bitmap) throws IOException {
        File dirPictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dirPictures.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
        //开始存储图片流
        OutputStream inputStream = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, inputStream);
        inputStream.flush();
        inputStream.close();
        Uri uri = Uri.fromFile(file);
        // Asks the media scanner to index the new file so it appears in gallery apps.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        this.sendBroadcast(intent);
        ToastUtil.showToast(mContext, "保存成功");

    }
    /**
     * Last invitation link built by the share board callback; stays empty until a platform other
     * than the copy buttons or SMS is chosen.
     */
    private String codeUrl = "";
}
