/*
 * Builds a page titled "APP下载" with two parts. A QR code with the app logo is encoded off the main
 * thread and kept in bitmapE. The presenter fills the header with the agent's name, masked phone
 * and avatar. The toolbar's "分享" button opens a two-item popup: one item takes a screenshot of the
 * window and sends it to the system share chooser, and the other saves that screenshot as a JPEG
 * in the public Pictures folder. A Umeng share board is also set up to share a web link that uses
 * bitmapE as its thumbnail. initData relies on mPermissionsChecker, which initViews creates, so
 * initViews has to run first.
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
import com.elvonia.aibar.utils.GlideCircleWithBorder;
import com.elvonia.aibar.utils.PermissionsChecker;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.FormatTools;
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
import java.util.HashMap;

/**
 * 下载APP
 */

public class DownloadActivity extends BaseActivity<MineInfoPresenterImpl> implements IMineInfoView, WaitingDialog.onMyDismissListener {
    /**
     * Receives the QR bitmap once the background encoding finishes.
     */
    @BindView(R.id.iv_erweima)
    ImageView iv_erweima;//二维码
    /**
     * Starts as the fixed registration link encoded into the QR code, and is replaced by a
     * per-user invite link when a web share is picked from the share board.
     */
    private String codeUrl = "";
    /**
     * Holds the QR bitmap at first, but choosing "分享图片" in the popup replaces it with a window
     * screenshot, which a later web share then uses as its thumbnail.
     */
    private Bitmap bitmapE;
    /**
     * Last screenshot taken by savaphoto.
     */
    private Bitmap screenBitmap;
    private Boolean mStop = false;

    private TextView toolbar_end;
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    @BindView(R.id.view)
    View view;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.screenLayout)
    RelativeLayout screenLayout;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected MineInfoPresenterImpl initPresener() {
        return new MineInfoPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_download);
    }

    @Override
    protected void initToolBar(TextView titleText) {
        titleText.setText("APP下载");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {
        // The cancel icon serves as the back button and finishes the activity.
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
        // Encoding is asynchronous, so bitmapE stays null until onPostExecute runs.
        createEnglishQRCodeWithLogo();

        // Created here because initData checks storage permissions with it.
        mPermissionsChecker = new PermissionsChecker(mContext);


        toolbar_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup opens only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    showBottomPop();
                }


            }
        });
        WindowManager windowManager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);


        // The board lists WeChat, WeChat Moments and QQ, and its click callback picks what to
        // share from the tapped entry.
        mShareAction = new ShareAction(DownloadActivity.this).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The copy-text and copy-link entries only show a toast, SMS shares a
                        // fixed text, and every other platform shares a web link.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            Toast.makeText(DownloadActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            Toast.makeText(DownloadActivity.this, "复制链接按钮", Toast.LENGTH_LONG).show();
                        } else if (share_media == SHARE_MEDIA.SMS) {
                            new ShareAction(DownloadActivity.this).withText("来自分享面板标题").setPlatform(share_media).setCallback(mShareListener).share();
                        } else {
                            final String businessName = Constance.SHORT_NAME;
                            // The invite link carries the stored userId, with "" passed as the
                            // default, and replaces codeUrl for the rest of the activity's life.
                            codeUrl = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL,"H5/my_teams.html?agentnum="+ SPUtils.getData("userId",""));
                            UMWeb web = new UMWeb(codeUrl);
                            web.setTitle(businessName + "邀请你注册爱吧");//标题
                            // If the QR encoding has not finished yet, bitmapE is still null here.
                            web.setThumb(new UMImage(DownloadActivity.this, bitmapE));
                            new ShareAction(DownloadActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();
                        }
                    }
                });

        // Only errors are reported, as a toast with the throwable's text; start, result and cancel
        // do nothing.
        mShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //分享开始的回调

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(DownloadActivity.this, t.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };
    }

    /**
     * Every failure is logged and shown; the success toast is shown from saveBitmap3.
     */
    private void savaphoto() {
        // The screenshot is taken on the main thread, and any exception from writing the file,
        // such as an IOException when it cannot be created, lands in the catch below.
        screenBitmap = activityShot(this);
        try {
            saveBitmap3(screenBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("0000000");
            ToastUtil.showToast(mContext, "保存失败");
        }


    }


    @Override
    public void initData() {
        // Permissions are requested only when one is missing, and the request is not waited on, so
        // the profile load below starts whatever the user answers.
        if (mPermissionsChecker.lacksPermissions(storagePermissions)) {
            ActivityCompat.requestPermissions(this, storagePermissions,
                    REQUEST_CODE_STORAGE);
        }

        // The dialog is closed later by closeLoading, showToast or onDismiss, and onDismiss also
        // cancels the load.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> maps = new HashMap<>();
        // The presenter receives the stored userId under the key "id".
        maps.put("id", (String) SPUtils.getData("userId", ""));
        mPresener.load(maps);
    }

    /**
     * 下载二维码
     */
    private void createEnglishQRCodeWithLogo() {
        codeUrl = "http://wxpay.shop.example:8211/sharedb_ims/H5/zhuce.html?agentNumber=1&merchantType=2";
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovebarapplogo);
                return QRCodeEncoder.syncEncodeQRCode(codeUrl, BGAQRCodeUtil.dp2px(DownloadActivity.this, 140),
                        android.graphics.Color.BLACK, android.graphics.Color.WHITE, logoBitmap);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null bitmap means encoding failed, so the user gets a toast and bitmapE keeps
                // its previous value.
                if (bitmap != null) {
                    bitmapE = bitmap;
                    iv_erweima.setImageBitmap(bitmap);
                    mStop = false;
                } else {
                    Toast.makeText(DownloadActivity.this, "生成二维码失败", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    private ShareAction mShareAction;
    private UMShareListener mShareListener;

    private void showBottomPop() {
        final BottomPopupOption bottomPopupOption = new BottomPopupOption(mContext);
        bottomPopupOption.setItemText("分享图片", "保存至手机");
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0 is "分享图片" and any other position saves to the phone. Both take a
                // fresh screenshot, and the popup is dismissed after either one.
                switch (position) {
                    case 0:
                        bitmapE = activityShot(DownloadActivity.this);
                        shareImg(bitmapE);
                        break;
                    default:
                        savaphoto();
                        break;
                }
                bottomPopupOption.dismiss();
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String message) {
        // A presenter message also ends the loading dialog before it is shown.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void showInfo(MineInfoBean info) {
        // Only the first agent entry is read, so the list must hold at least one entry or get(0)
        // throws.
        nameTv.setText(info.getAgentInfo().get(0).getAgentName());
        // Only an 11-character phone number is passed to FormatTools.getHideStr. Any other length
        // leaves phoneTv as laid out.
        if (info.getAgentInfo().get(0).getMobilePhone().length() == 11) {
            phoneTv.setText(FormatTools.getHideStr(info.getAgentInfo().get(0).getMobilePhone(), 3, 4));
        }
        setheadImg(info.getAgentInfo().get(0).getHeadPortrait());


    }

    @Override
    public void closeAPP(String msg){
        // The presenter's logout path passes its message to setToLogin.
        setToLogin(msg);
    }

    @Override
    public void showInfoErro(Object msg) {

    }

    @Override
    public void onDismiss() {
        // When the user dismisses the loading dialog, the pending presenter request is cancelled
        // too.
        WaitingDialog.closeDialog();
        mPresener.cancleLoad();
    }

    /**
     * 设置头像
     *
     * @param url
     */
    private void setheadImg(String url) {
        // Shows icon2 while loading and icon1 on error. The avatar is center-cropped,
        // circle-cropped, then given a border 20 wide in #00000000, whose alpha is 0.
        RequestOptions option = new RequestOptions()
                .placeholder(R.mipmap.icon2)
                .error(R.mipmap.icon1)
                .centerCrop()
                .circleCrop()
                .transform(new GlideCircleWithBorder(this, 20, Color.parseColor("#00000000")))

                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(url).transition(DrawableTransitionOptions.withCrossFade()).apply(option).into(headImg);
    }

    /**
     * Copies the decor view's drawing cache and crops it to the display size.
     */
    public static Bitmap activityShot(Activity activity) {
        /*获取windows中最顶层的view*/
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        //获取状态栏高度
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // The top of the visible frame equals the status bar height.
        int statusBarHeights = rect.top;
        WindowManager windowManager = activity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);

        //获取屏幕宽和高
        int widths = outMetrics.widthPixels;
        int heights = outMetrics.heightPixels;

        //去掉状态栏
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache(), 0, statusBarHeights * 3, widths, heights - statusBarHeights * 3);

        // 销毁缓存信息
        view.destroyDrawingCache();
        // Turns the cache off again after the copy, so the view goes back to normal drawing.
        view.setDrawingCacheEnabled(false);
        return bmp;
    }


    /**
     * @param s 分享图片
     */
    private void shareImg(Bitmap s) {
        // Inserts the bitmap into MediaStore with the title "ok". A null path means the insert
        // failed, and the share stops after a toast.
        String imgPath = MediaStore.Images.Media.insertImage(getContentResolver(), s, "ok", null);
        if (imgPath == null) {
            ToastUtil.showToast(mContext, "分享失败");
            return;
        }
        Uri imgUri = Uri.parse(imgPath);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imgUri);
        startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * @param mBitmap 保存的图片
     */

    private void saveBitmap3(Bitmap mBitmap) throws IOException {
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The file name is the current time in milliseconds plus ".jpg".
        File file = new File(appDir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");


        OutputStream fos = new FileOutputStream(file);
        try {
            // Saves as JPEG at quality 60. The finally block closes the stream even when compress
            // or flush throws, and the exception then goes on to savaphoto's catch.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
        } finally {
            fos.close();
        }
        // The broadcast asks the media scanner to index the file, and the success toast shows only
        // after a write with no exception.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtil.showToast(mContext, "保存成功");


    }

    /**
     * Request code passed to requestPermissions in initData.
     */
    private final int REQUEST_CODE_STORAGE = 1;
    /**
     * Checked and requested together in initData.
     */
    String[] storagePermissions = {

            Manifest.permission.VIBRATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,

    };
}
