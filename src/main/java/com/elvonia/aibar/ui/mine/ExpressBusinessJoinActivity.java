/*
 * Shows a screen with a QR code for a business-join link built from the stored orgId, plus the
 * user's name, phone and avatar loaded through the presenter, and lets the user share or save a
 * screenshot of it. onResume encodes the QR code on a background task each time, storing it in
 * bitmapE, which the share-board callback built in initData uses as a link thumbnail. initData
 * reads mPermissionsChecker, which initViews creates, so initViews must run first. The toolbar
 * share button opens a two-item popup: one item captures the window and hands it to a system
 * chooser, and the other writes the capture as a JPEG to the public pictures folder.
 */
package com.elvonia.aibar.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.core.ActionOfUrl;
import com.elvonia.aibar.core.Constance;
import com.elvonia.aibar.entity.MineInfoBean;
import com.elvonia.aibar.mvp.presenter.impl.MineInfoPresenterImpl;
import com.elvonia.aibar.mvp.view.IMineInfoView;
import com.elvonia.aibar.utils.PermissionsChecker;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.Utils;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.BottomPopupOption;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Implements IMineInfoView so the presenter can push user info, loading state, messages and a
 * forced logout back here, and the dismiss listener cancels the load when the waiting dialog goes
 * away.
 */
public class ExpressBusinessJoinActivity extends BaseActivity<MineInfoPresenterImpl> implements IMineInfoView,
        WaitingDialog.onMyDismissListener {

    @BindView(R.id.iv_erweima)
    ImageView iv_erweima;

    @BindView(R.id.view)
    View view;

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.head_img)
    CircleImageView headImg;

    @BindView(R.id.screenLayout)
    RelativeLayout screenLayout;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    /**
     * Holds the URL built last: onResume sets the business-join page, and a share-board tap
     * overwrites it with the team-invite page.
     */
    private String codeUrl = "";

    private ShareAction mShareAction;
    private UMShareListener mShareListener;

    private TextView toolbar_end;

    /**
     * Last QR bitmap that encoded successfully; it stays null until the first encode finishes.
     */
    private Bitmap bitmapE;
    /**
     * Most recent window capture, replaced on every share or save.
     */
    private Bitmap screenBitmap;
    private PermissionsChecker mPermissionsChecker;
    private Boolean mStop = false;
    /**
     * Checked as a group in initData; if any one is missing, the whole array is requested under
     * REQUEST_CODE_STORAGE.
     */
    String storagePermissions[] = new String[]{
            Manifest.permission.VIBRATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private final int REQUEST_CODE_STORAGE = 1;


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a changed stored orgId shows up when the user returns to this
        // screen.
        createEnglishQRCodeWithLogo();
    }

    @Override
    protected MineInfoPresenterImpl initPresener() {
        return new MineInfoPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_center);
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("快送商家入驻");
    }


    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_end = findViewById(R.id.toolbar_end);

        toolbar_end.setText("分享");
        toolbar_end.setVisibility(View.VISIBLE);
        // Created here because initData checks permissions with it.
        mPermissionsChecker = new PermissionsChecker(mContext);
        toolbar_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomPop();
            }
        });
        WindowManager manager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);

    }


    @Override
    public void initData() {
        // The board is built once, and its callback picks an action from the tapped platform: the
        // two copy buttons only show a toast, SMS sends fixed text, and every other platform
        // shares a web link.
        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)

                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            Toast.makeText(ExpressBusinessJoinActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            Toast.makeText(ExpressBusinessJoinActivity.this, "复制链接按钮", Toast.LENGTH_LONG).show();
                        } else if (share_media == SHARE_MEDIA.SMS) {
                            new ShareAction(ExpressBusinessJoinActivity.this).withText("来自分享面板标题")
                                    .setPlatform(share_media).setCallback(mShareListener).share();
                        } else {

                            String shortName = Constance.SHORT_NAME;

                            // For example, a stored userId of 42 gives a path ending in
                            // H5/my_teams.html?agentnum=42, which ActionOfUrl joins to the
                            // POST_URL base.
                            codeUrl = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "H5/my_teams.html?agentnum=" + SPUtils.getData("userId", ""));

                            UMWeb web = new UMWeb(codeUrl);
                            web.setTitle(shortName +"邀请你注册爱吧");

                            // bitmapE comes from the latest onResume encode and is still null if
                            // that encode has not finished or has failed.
                            web.setThumb(new UMImage(ExpressBusinessJoinActivity.this, bitmapE));

                            new ShareAction(ExpressBusinessJoinActivity.this).withMedia(web).setPlatform(share_media)
                                    .setCallback(mShareListener).share();
                        }
                    }
                });

        // Assigning this after the board is built works because the board callback reads the field
        // only when a platform is tapped.
        mShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onResult(SHARE_MEDIA media) {
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable throwable) {
                Toast.makeText(ExpressBusinessJoinActivity.this, throwable.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
            }
        };

        // The permission result is not awaited, so the user-info load below starts either way.
        if (mPermissionsChecker.lacksPermissions(storagePermissions)) {
            ActivityCompat.requestPermissions(this, storagePermissions, REQUEST_CODE_STORAGE);
        }
        // closeLoading and showToast close this dialog; onDismiss closes it and also cancels the
        // presenter load.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        // The stored userId goes to the presenter under key id; an unset id is sent as the empty
        // default.
        map.put("id", (String) SPUtils.getData("userId", ""));
        mPresener.load(map);
    }

    /**
     * 保存截图到相册
     */

    private void savaphoto() {
        // A write failure is caught, logged and reported here, so no success toast is shown.
        screenBitmap = activityShot(this);
        try {
            saveBitmap3(screenBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("0000000");
            ToastUtil.showToast(mContext, "保存失败");
        }
    }

    /**
     * Does nothing until a QR bitmap exists; if write storage is not granted it asks for it but
     * opens the share board without waiting for the answer.
     */
    private void shareAction() {


        if (bitmapE != null) {
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

            if (!Utils.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this)) {
                Utils.getPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissions, this);
            }
            mShareAction.open();
        }
    }

    /**
     * Builds the URL on the UI thread, then encodes it in the background as a 150 dp
     * black-on-white QR code, with the decoded logo drawable passed as its logo.
     */
    private void createEnglishQRCodeWithLogo() {
        codeUrl = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "H5/add_businessExpress.html?orgId=" + SPUtils.getData("orgId", ""));
        LogUtils.e("codeUrl====" + codeUrl);

        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovebarapplogo);
                return QRCodeEncoder.syncEncodeQRCode(codeUrl, BGAQRCodeUtil.dp2px(ExpressBusinessJoinActivity.this, 150), Color.BLACK, Color.WHITE, bitmap);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null result means encoding failed; the previous bitmapE is kept and only a
                // toast is shown.
                if (bitmap != null) {
                    bitmapE = bitmap;
                    iv_erweima.setImageBitmap(bitmap);
                    mStop = false;
                } else {
                    Toast.makeText(ExpressBusinessJoinActivity.this, "生成二维码失败", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    private void showBottomPop() {
        final BottomPopupOption bottomPopupOption = new BottomPopupOption(mContext);
        bottomPopupOption.setItemText("分享图片", "保存至手机");
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Position 0 is the first item, which shares; any other position saves, and the
                // popup is dismissed after either action.
                if (position == 0) {
                    screenBitmap = activityShot(ExpressBusinessJoinActivity.this);
                    shareImg(screenBitmap);

                } else {
                    savaphoto();
                }
                bottomPopupOption.dismiss();
            }
        });
    }

    @Override
    public void showInfo(MineInfoBean bean) {
        // Only the first agent entry is used, so an empty agent list would throw here.
        nameTv.setText(bean.getAgentInfo().get(0).getAgentName());
        phoneTv.setText(bean.getAgentInfo().get(0).getMobilePhone());
        setheadImg(bean.getAgentInfo().get(0).getHeadPortrait());
    }

    @Override
    public void showInfoErro(Object info) {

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
        // Closing the dialog here means a message from the presenter also ends the loading state.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onDismiss() {
        WaitingDialog.closeDialog();
        // The presenter load is cancelled as well, so a result cannot arrive after the user has
        // dismissed the dialog.
        mPresener.cancleLoad();
    }

    private void setheadImg(String url) {
        // icon2 shows while loading and icon1 on error; centerCrop cuts a square centre,
        // circleCrop then clips it round, and ALL caches both source and transformed images on
        // disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon2)
                .error(R.mipmap.icon1)
                .centerCrop()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(url)
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(options)
                .into(headImg);
    }


    /**
     * Writes to one fixed file in an aibarimage folder, so each call overwrites the last; the data
     * is JPEG at quality 100 in a file named with .png.
     */
    public void saveBitmap(Bitmap bm) {
        if (bm == null) {
            return;
        }
        File tmpDir = new File(Environment.getExternalStorageDirectory() + "", "aibarimage");
        if (!tmpDir.exists()) {
            tmpDir.mkdir();
        }
        File tempFile = new File(tmpDir, "aibarimage" + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(tempFile);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();


        } catch (Exception e) {

            e.printStackTrace();
            LogUtils.e("1111111122");
        }

        try {
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    tempFile.getAbsolutePath(), "aibarimage" + ".png", null);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtils.e("2222222222222222");
        }
        //发送广播

        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file:///sdcard/namecard/")));


    }

    /**
     * Names the file after the current time in milliseconds; for example, 1234567 ms gives
     * 1234567.jpg.
     */
    private void saveBitmap3(Bitmap bmp) throws IOException {

        // 获取公共图片目录路径
        String sdCardPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        // 图片文件路径
        String filePath = sdCardPath + File.separator + System.currentTimeMillis() + ".jpg";
        File file = new File(filePath);
        OutputStream os = new FileOutputStream(file);
        // Quality 60 keeps the file smaller; the stream is closed in finally even if compress
        // throws.
        try {
            //  指定的格式 和质量 压缩位图 然后把他们发送到一个指定的流
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, os);

            os.flush();
        } finally {
            os.close();
        }

        // 最后通知图库更新 媒体扫描
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtil.showToast(mContext, "保存成功");

    }

    /**
     * Copies the decor view's drawing cache from the top at three times the status bar height,
     * keeping the full display width. For example, a 1080x1920 display with a 60 px status bar
     * gives a crop that starts at y=180 and is 1740 px tall.
     */
    public static Bitmap activityShot(Activity activity) {
        /*获取windows中最顶层的view*/
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        /*获取状态栏高度*/
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // rect.top of the visible frame is the status bar height when the window starts at the top
        // of the screen.
        int statusBarHeight = rect.top;

        WindowManager windowManager = activity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        /*获取屏幕宽和高*/
        int widths = outMetrics.widthPixels;
        int heights = outMetrics.heightPixels;

        /*去掉标题栏*/
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, statusBarHeight * 3, widths, heights - statusBarHeight * 3);
        // The cache is released right after the crop, so each call renders the window again.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);

        return bitmap;
    }

    private void shareImg(Bitmap bitmap){
        // insertImage adds a copy to the MediaStore and returns null if the insert fails;
        // sharing then stops with a message.
        String insertedPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "ok", null);
        if (insertedPath == null) {
            ToastUtil.showToast(mContext, "分享失败");
            return;
        }
        // The MediaStore content URI is sent as the stream extra, so the receiving app reads the
        // image through the content resolver.
        Uri imageUri = Uri.parse(insertedPath);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);//设置分享行为
        shareIntent.setType("image/*");//设置分享内容的类型
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // Wrapping the intent in a chooser makes the user pick the target app each time.
        shareIntent = Intent.createChooser(shareIntent, "分享");
        startActivity(shareIntent);
    }

    @Override
    public void closeAPP(String msg) {
        // Passes the presenter's message on to setToLogin.
        setToLogin(msg);
    }
}
