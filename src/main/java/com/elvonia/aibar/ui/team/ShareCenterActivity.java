/*
 * Shows an invitation screen for the signed-in user: a QR code built from a URL that carries the
 * stored userId and orgId, plus the user's name, phone and avatar fetched through the presenter.
 * initData asks for storage permissions, opens a waiting dialog and requests the user's info.
 * showInfo fills the labels and avatar, and closeLoading, showToast or onDismiss close the dialog.
 * The QR code is rebuilt on an AsyncTask at every onResume and kept in bitmapE, which the Umeng
 * share board uses as the thumbnail of a shared web link. The toolbar's share button opens a
 * two-item popup that either shares a window screenshot through the system chooser or saves it as
 * a JPEG in the public Pictures directory.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

public class ShareCenterActivity extends BaseActivity<MineInfoPresenterImpl> implements IMineInfoView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.iv_erweima)
    ImageView iv_erweima;
    /**
     * Holds whichever URL was written last: the add_option page with userId and orgId built for
     * the QR code, or the my_teams page with agentnum built when a share-board platform is tapped.
     * Each writer overwrites the other's value.
     */
    private String codeUrl = "";
    private Boolean mStop = false;
    private TextView toolbar_end;
    /**
     * Last window screenshot from activityShot, replaced on every share or save action.
     */
    private Bitmap screenBitmap;
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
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

    private PermissionsChecker mPermissionsChecker;
    /**
     * Checked together in initData; when the checker reports them lacking, the whole array is
     * requested at once under REQUEST_CODE_STORAGE.
     */
    String[] storagePermissions = {Manifest.permission.VIBRATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final int REQUEST_CODE_STORAGE = 1;

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume, so a change to the stored userId or orgId shows in the code
        // when the user returns to this screen.
        createEnglishQRCodeWithLogo();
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
        setContentView(R.layout.activity_share_center);
    }

    @Override
    protected void initToolBar(TextView topBar) {
        topBar.setText("添加代理");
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
                // The popup opens only on calls where Utils.isFastClick returns true.
                if (Utils.isFastClick()) {
                    showBottomPop();
                }
            }
        });
        // 屏幕宽度
        WindowManager windowManager = getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Board lists WeChat, WeChat Moments and QQ, and the click callback builds a new
        // ShareAction for each tap. The copy and copy-url keys only show a toast, and SMS sends
        // plain text. Any other platform gets a UMWeb link to the my_teams page with the stored
        // userId as agentnum.
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                         SHARE_MEDIA.QQ)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, final SHARE_MEDIA share_media) {

                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            Toast.makeText(ShareCenterActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            Toast.makeText(ShareCenterActivity.this, "复制链接按钮", Toast.LENGTH_LONG).show();
                        } else {
                            if (share_media == SHARE_MEDIA.SMS) {
                                new ShareAction(ShareCenterActivity.this).withText("来自分享面板标题").setPlatform(share_media).setCallback(mShareListener).share();
                            } else {
                                String shortName = Constance.SHORT_NAME;
                                codeUrl= ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "H5/my_teams.html?agentnum="+ SPUtils.getData("userId",""));
                                UMWeb web = new UMWeb(codeUrl);
                                web.setTitle(shortName+"邀请你注册爱吧");//标题
                                // bitmapE is set only after the QR task finishes with a non-null
                                // bitmap, so until then the thumbnail is built from a null bitmap.
                                web.setThumb(new UMImage(ShareCenterActivity.this, bitmapE));  //缩略图
                                new ShareAction(ShareCenterActivity.this)
                                        .withMedia(web)
                                        .setPlatform(share_media)

                                        .setCallback(mShareListener)
                                        .share();
                            }
                        }
                    }
                });

        // Read only inside the share-board callback, which runs on a later tap after initViews
        // returns, so assigning it after the board is built still reaches those shares.
        mShareListener = new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param platform 平台类型
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            /**
             * @descrption 分享成功的回调
             * @param platform 平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            /**
             * @descrption 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // Only failures reach the user, as a long toast of the throwable's text. Start,
                // success and cancel are ignored.
                Toast.makeText(ShareCenterActivity.this, t.toString(), Toast.LENGTH_LONG).show();
            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        };
    }

    @Override
    public void initData() {
        // The permission request is asynchronous and its result is not awaited, so loading
        // continues right away.
        if (mPermissionsChecker.lacksPermissions(storagePermissions)) {
            ActivityCompat.requestPermissions(this, storagePermissions, REQUEST_CODE_STORAGE);
        }
        // The dialog stays up until closeLoading, showToast or onDismiss closes it.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map1 = new HashMap<>();
        // Uses the stored userId, or the empty-string default passed to SPUtils when none is
        // stored.
        map1.put("id",
                ((String) SPUtils.getData("userId", "")));
        mPresener.load(map1);
    }

    //保存图片到本地
    private void savaphoto() {
        //先打屏幕截图保存到本地
        screenBitmap = activityShot(ShareCenterActivity.this);
        // Any failure, including a missing Pictures directory, is logged and shown to the user.
        try {
            saveBitmap3(screenBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("0000000");
            ToastUtil.showToast(mContext, "保存失败");
        }
    }

    /**
     * 生成带logo的二维码图片(英文)
     */
    private void createEnglishQRCodeWithLogo() {
        // Both stored ids go into the query string, and the full URL is logged before encoding.
        codeUrl = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "H5/add_option.html?userId="+ SPUtils.getData("userId","")+"&orgId="+ SPUtils.getData("orgId",""));
        LogUtils.e("codeUrl===="+codeUrl);
        // doInBackground reads the codeUrl field, not a local copy, so it encodes whatever that
        // field holds when the worker runs.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovebarapplogo);
                // Side length is 150 dp converted to pixels, for example 450 px at density 3.0.
                // Modules are black on white, with the app logo bitmap passed as the logo.
                return QRCodeEncoder.syncEncodeQRCode(codeUrl, BGAQRCodeUtil.dp2px(ShareCenterActivity.this, 150), Color.BLACK, Color.WHITE, logoBitmap);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null result means encoding failed. bitmapE then keeps its previous value and
                // the image view is left unchanged.
                if (bitmap != null) {
                    bitmapE=bitmap;

                    iv_erweima.setImageBitmap(bitmap);

                    mStop = false;
                } else {
                    Toast.makeText(ShareCenterActivity.this, "生成二维码失败", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();

    }

    private Bitmap bitmapE;

    private void showBottomPop() {
        BottomPopupOption bottomPopupOption = new BottomPopupOption(mContext);
        // Item 0 shares the screenshot and any other position saves it. The popup is dismissed
        // after either.
        bottomPopupOption.setItemText("分享图片", "保存至手机");
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    // The shot is taken at tap time, so it captures the window as drawn at that
                    // moment.
                    screenBitmap = activityShot(ShareCenterActivity.this);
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
        // Only the first agent entry is shown. getAgentInfo must be non-empty, or get(0) throws.
        nameTv.setText(bean.getAgentInfo().get(0).getAgentName());
        phoneTv.setText(bean.getAgentInfo().get(0).getMobilePhone());
        setheadImg(bean.getAgentInfo().get(0).getHeadPortrait());

    }

    @Override
    public void showInfoErro(Object o) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Every presenter outcome handled here, along with showToast and onDismiss, closes the
        // dialog opened in initData.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onDismiss() {

        WaitingDialog.closeDialog();
        // Dismissing the waiting dialog also cancels the presenter's pending load.
        mPresener.cancleLoad();
    }

    @Override
    public void closeAPP(String key) {
        setToLogin(key);
    }

    private void setheadImg(String url) {

        // The avatar is center-cropped and then clipped to a circle, cached on disk in both source
        // and transformed forms, and shown without a fade. icon2 shows while loading and icon1 on
        // error.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon2)
                .error(R.mipmap.icon1)
                .centerCrop()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(url)
                .transition(new DrawableTransitionOptions().dontTransition())
                .apply(options)
                .into(headImg);
    }

    // 保存图片到本地
    public void saveBitmap(Bitmap bitmap) {
        // A null bitmap is a no-op. Writes to one fixed file name under an aibarimage folder, so
        // each call overwrites the previous image, and then also registers that file with
        // MediaStore.
        if (bitmap == null) return;
        File appDir = new File(Environment.getExternalStorageDirectory(), "aibarimage");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = "aibarimage" + ".png";
        final File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("1111111122");
        }

        try {
            // Runs even if writing failed. A missing file surfaces here as FileNotFoundException,
            // which is logged.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtils.e("2222222222222222");
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file:///sdcard/namecard/"));
        sendBroadcast(intent);
    }


    /**
     * Save image to the SD card
     *
     */
    private void saveBitmap3(Bitmap bitmap) throws IOException {
        // The file name is the current time in epoch milliseconds plus .jpg, so saves made in
        // different milliseconds never share a name.
        File collectionDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File saveFile = new File(collectionDir.getAbsolutePath() + "/"
                + System.currentTimeMillis() + ".jpg");
        OutputStream outputStream = new FileOutputStream(saveFile);
        // JPEG at quality 60. An IOException from opening or writing the stream propagates to
        // savaphoto, which reports the failure.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
        outputStream.flush();
        outputStream.close();
        final Uri uri = Uri.fromFile(saveFile);
        // The scan broadcast makes the new file visible to gallery apps. The success toast is
        // reached only if the write finished without an exception.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        ToastUtil.showToast(mContext, "保存成功");
    }


    /**
     * 获取Activity截屏
     */
    public static Bitmap activityShot(Activity activity) {
        //取得窗口属性
        activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        // The drawing cache must be enabled and built before getDrawingCache returns the decor
        // view's pixels.
        activity.getWindow().getDecorView().buildDrawingCache();

        //取得状态栏高度
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is taken as the status bar height.
        int statusBarHeight = frame.top;

        //获取屏幕长和高
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        //去掉标题栏
        Bitmap bmp = Bitmap.createBitmap(activity.getWindow().getDecorView().getDrawingCache(), 0, 3 * statusBarHeight, width, height - 3 * statusBarHeight);
        // The crop above starts 3 × statusBarHeight down and spans the rest of the display height.
        // For example, a 72 px status bar on a 1080×2340 display gives a 1080×2124 bitmap from row
        // 216. The crop is a separate bitmap, so the cache can be released now.
        activity.getWindow().getDecorView().destroyDrawingCache();
        activity.getWindow().getDecorView().setDrawingCacheEnabled(false);
        return bmp;
    }


    private void shareImg(Bitmap b) {
        // Stores the bitmap in the gallery under the title "ok" and returns its content URI
        // string. A null return ends the share with a toast.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), b, "ok", null);
        if (path == null) {
            ToastUtil.showToast(mContext, "分享失败");
            return;
        }
        Uri uri = Uri.parse(path);
// 通过getContentResolver()获得ContentResolver。通过ContentResolver,您就能访问原本就安装在 android 系统上的内容提供器（content provider），例如联系人。

        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);//用intent的putExtra来传输信息,intent初始化；
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "分享"));
    }

}
