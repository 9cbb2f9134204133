/*
 * Shows the signed-in user's QR code, avatar, name and phone, and lets them share or save a
 * screenshot of the screen. On each resume, a background task encodes a URL built from stored
 * userId and orgId into a QR bitmap with the app logo. initData asks the presenter for the
 * profile; the presenter answers through showInfo, showToast or closeLoading, which close the
 * waiting dialog. The toolbar action opens a two-item popup: the first item captures the decor
 * view and sends it through the system chooser, the second writes it to the public Pictures
 * folder. The field codeUrl is written both by QR generation and by the share-board callback.
 */
package com.elvonia.aibar.ui.team;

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
 * Implements IMineInfoView so the presenter can push profile data and messages back, and the
 * dialog-dismiss listener so that closing the waiting dialog cancels the pending load.
 */
public class ShareDoorActivity extends BaseActivity<MineInfoPresenterImpl> implements IMineInfoView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.iv_erweima)
    ImageView iv_erweima;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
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
    /**
     * Read on the background thread at encode time, so the QR shows whichever URL was assigned
     * last; the share-board callback replaces it with the team-page URL.
     */
    private String codeUrl = "";
    private ShareAction mShareAction;
    private Boolean mStop = false;
    private TextView toolbar_end;
    private UMShareListener mShareListener;
    private PermissionsChecker mPermissionsChecker; //权限检测器
    /**
     * Request code used when asking for storagePermissions.
     */
    private final int REQUEST_CODE_STORAGE = 1;
    /**
     * 需要请求的权限数组
     */
    String[] storagePermissions = new String[]{
            Manifest.permission.VIBRATE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Last QR bitmap produced by createEnglishQRCodeWithLogo; null until the first encode
     * succeeds, and kept unchanged when a later encode fails.
     */
    private Bitmap bitmapE;
    /**
     * Screenshot from activityShot, replaced on every popup action before it is shared or saved.
     */
    private Bitmap screenBitmap;


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the stored ids are re-read and the QR is rebuilt each time the
        // screen returns to the front.
        createEnglishQRCodeWithLogo();
    }

    @Override
    protected void initBundleData() {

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
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("添加商户");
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
        // Not part of the view bindings, so it is looked up by id here after the content view is
        // set.
        toolbar_end = findViewById(R.id.toolbar_end);
        toolbar_end.setText("分享");
        toolbar_end.setVisibility(View.VISIBLE);
        mPermissionsChecker = new PermissionsChecker(mContext);
        toolbar_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomPop();
            }
        });
        WindowManager wm = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The share board lists three platforms; the callback below chooses the content from the
        // pressed button's label or platform.
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            Toast.makeText(ShareDoorActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            Toast.makeText(ShareDoorActivity.this, "复制链接按钮", Toast.LENGTH_LONG).show();
                        } else if (share_media == SHARE_MEDIA.SMS) {
                            new ShareAction(ShareDoorActivity.this).withText("来自分享面板标题")
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();
                        } else {
                            //分享Url链接
                            String shortName = Constance.SHORT_NAME;
                            // The web share links to the team page with the stored userId as
                            // agentnum, and overwrites codeUrl with that link.
                            codeUrl = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "H5/my_teams.html?agentnum=" + SPUtils.getData("userId", ""));
                            UMWeb web = new UMWeb(codeUrl);
                            web.setTitle(shortName + "邀请你注册爱吧");//标题
                            // Uses the current QR bitmap as the link's thumbnail.
                            UMImage image = new UMImage(ShareDoorActivity.this, bitmapE);//缩略图
                            web.setThumb(image);
                            new ShareAction(ShareDoorActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();
                        }
                    }
                });
        // Only errors produce feedback, a toast with the throwable's text; start, result and
        // cancel are ignored. The board callback reads this field at click time, so assigning it
        // after the board is built still works.
        mShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(ShareDoorActivity.this, throwable.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        };
    }

    /**
     * 初始加载 请求所需要的权限
     */
    @Override
    public void initData() {
        // The permission request is not awaited: the profile load below starts at once, whatever
        // the user answers.
        if (mPermissionsChecker.lacksPermissions(storagePermissions)) {
            //请求所需权限
            ActivityCompat.requestPermissions(this, storagePermissions, REQUEST_CODE_STORAGE);
        }
        // The dialog is closed by closeLoading, showToast or onDismiss, and the last of these also
        // cancels the load.
        WaitingDialog.createLoadingDialog(this);
        //获取个人信息 头像 用户名 手机号
        HashMap<String, Object> paramsTest = new HashMap<>();
        // Falls back to an empty id when no userId is stored.
        paramsTest.put("id", (String) SPUtils.getData("userId", ""));
        mPresener.load(paramsTest);
    }

    private void savaphoto() {
        // IOException from saving is logged and a failure toast is shown. The success toast shows
        // only after the write completes.
        screenBitmap = activityShot(this);
        try {
            saveBitmap3(screenBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("0000000");
            ToastUtil.showToast(mContext, "保存失败");
        }

    }

    //分享
    private void shareAction() {
        // Does nothing until a QR bitmap exists; the share board opens right after the permission
        // request, without waiting for its result.
        if (bitmapE != null) {
            String[] permissions_write = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            String[] permissions_read = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (!Utils.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, ShareDoorActivity.this)) {
                // 没有授予权限
                Utils.getPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissions_read, ShareDoorActivity.this);
            }
            mShareAction.open();
        }
    }

    /**
     * 使用 {@link QRCodeEncoder#syncEncodeQRCode(String, int, int, int, Bitmap)} 方法生成带logo的二维码
     */
    private void createEnglishQRCodeWithLogo() {
        // Both ids come from SPUtils with an empty default, so a missing orgId yields an empty
        // orgId parameter.
        codeUrl = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "H5/add_attribute.html?userId=" + SPUtils.getData("userId", "") + "&orgId=" + (String) SPUtils.getData("orgId", ""));
        LogUtils.e("codeUrl====" + codeUrl);
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // Logo decoding and QR encoding run on the background thread; the code is 150dp
                // square converted to pixels, black on white.
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovebarapplogo);
                return QRCodeEncoder.syncEncodeQRCode(codeUrl, BGAQRCodeUtil.dp2px(ShareDoorActivity.this, 150),
                        Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), logoBitmap);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null result leaves bitmapE and the image view as they were and only shows a
                // toast.
                if (bitmap != null) {
                    bitmapE = bitmap;
                    iv_erweima.setImageBitmap(bitmap);
                    mStop = false;
                } else {
                    Toast.makeText(ShareDoorActivity.this, "生成二维码失败", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    private void showBottomPop() {
        final BottomPopupOption bottomPopupOption = new BottomPopupOption(mContext);
        // Item 0 is image sharing; any other position saves to the phone.
        bottomPopupOption.setItemText("分享图片", "保存至手机");
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    screenBitmap = activityShot(ShareDoorActivity.this);
                    shareImg(screenBitmap);
                } else {
                    savaphoto();
                }
                bottomPopupOption.dismiss();
            }
        });
    }

    //显示个人信息
    @Override
    public void showInfo(MineInfoBean data) {
        // Expects at least one agent entry in the response and shows only the first.
        nameTv.setText(data.getAgentInfo().get(0).getAgentName());
        phoneTv.setText(data.getAgentInfo().get(0).getMobilePhone());
        setheadImg(data.getAgentInfo().get(0).getHeadPortrait());
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // The presenter calls this when its request finishes, closing the dialog opened in
        // initData.
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    public void showInfoErro(Object errorInfo) {

    }

    @Override
    public void showToast(String TextMes) {
        // Messages from the presenter also end the loading state before the toast is shown.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, TextMes);
    }

    /**
     * 加载框 关闭
     */
    @Override
    public void onDismiss() {
        WaitingDialog.closeDialog();
        // Dismissing the waiting dialog also cancels the presenter's in-flight profile request.
        mPresener.cancleLoad();
    }


    /**
     * 设置用户头像
     *
     * @param imgUrl
     */
    private void setheadImg(String imgUrl) {
        // Shows one image while loading and another on failure, crops to a circle, and caches both
        // the source data and the transformed result on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon2)          //加载中显示的图片
                .error(R.mipmap.icon1)              //加载失败显示的图片
                .centerCrop().circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(imgUrl)
                .transition(new DrawableTransitionOptions().dontTransition())
                .apply(options)
                .into(headImg);
    }


    /**
     * Writes the bitmap to one fixed file in an aibarimage folder at the external storage root, so
     * each call overwrites the last; it then adds the file to the media store and asks for a media
     * scan. A null bitmap returns before any file work.
     */
    public void saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        File appDir = new File(Environment.getExternalStorageDirectory(), "aibarimage");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = "aibarimage" + ".png";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 100; a write failure is only logged, and the insert below still
            // runs.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("1111111122");
        }
        try {
            // Copies the file into the gallery with fileName as its title; it throws
            // FileNotFoundException if the file cannot be opened.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtils.e("2222222222222222");
        }

        // 最后通知图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + "/sdcard/namecard/")));
    }

    //保存到sdcard
    private void saveBitmap3(Bitmap b) throws IOException {
        // Each save makes a new file named after the current time in milliseconds, such as
        // <millis>.jpg, so earlier saves are never overwritten.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        String s = path + "/" + System.currentTimeMillis() + ".jpg";
        File file = new File(s);
        // Throws if the Pictures directory is missing or not writable; the IOException passes to
        // savaphoto's catch.
        OutputStream outputStream = new FileOutputStream(file);
        // JPEG quality 60 keeps saved screenshots smaller than the quality-100 path in saveBitmap.
        b.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
        outputStream.flush();
        outputStream.close();
        // The scan request for this one file makes the new image show up in the gallery.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtil.showToast(mContext, "保存成功");
    }

    // 获取指定Activity的截屏
    public static Bitmap activityShot(Activity activity) {
        // 获取windows中最顶层的view
        View view = activity.getWindow().getDecorView();
        // Enabling and building the drawing cache makes getDrawingCache return a bitmap of the
        // whole window content.
        view.setDrawingCacheEnabled(true);
        //允许当前窗口保存缓存信息
        view.buildDrawingCache();

        // 获取状态栏高度
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // The top of the visible display frame is the status bar height, because the frame begins
        // below the status bar.
        int statusBarHeight = rect.top;

        //获取屏幕宽和高
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widths = dm.widthPixels;
        int heights = dm.heightPixels;


        // 去掉标题栏
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache(), 0, statusBarHeight * 3, widths, heights - statusBarHeight * 3);
        // The cache is released and disabled after the crop, so every call takes a fresh capture.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bmp;
    }

    /**
     * 直接分享图片
     *
     * @param bitmap
     */
    private void shareImg(Bitmap bitmap) {
        // insertImage adds a new gallery entry titled "ok" on every share. It returns null when
        // the insert fails, and the share is then abandoned with a toast.
        String imgUri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "ok", null);
        if (imgUri == null) {
            ToastUtil.showToast(mContext, "分享失败");
            return;
        }
        // The media store's content URI is passed as the stream, so the receiving app reads the
        // image through the provider and needs no file path.
        Uri img = Uri.parse(imgUri);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, img);
        // The chooser lets the user pick any app that accepts an image send.
        startActivity(Intent.createChooser(intent, "分享"));

    }
}
