/*
 * Shows a restaurant-join page with a QR code and the current agent's name, phone and avatar, and
 * lets the user share or save it. Each onResume rebuilds the QR code on a background task from a
 * URL carrying the stored orgId, and keeps the result in bitmapE. initData asks the presenter for
 * the agent profile by the stored userId, and the presenter answers through showInfo, showToast
 * and closeLoading. The toolbar's share text opens a bottom popup. Its choices either screenshot
 * the window and send it through the system chooser, or screenshot it and write a JPEG into the
 * public Pictures folder.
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
 * Serves as both the presenter's view callback and the waiting dialog's dismiss listener, so
 * dismissing the dialog ends the pending load.
 */
public class RestaurantBusinessJoinActivity extends BaseActivity<MineInfoPresenterImpl> implements IMineInfoView, WaitingDialog.onMyDismissListener {


    /**
     * Latest window screenshot, replaced on every share or save choice before it is used.
     */
    private Bitmap screenBitmap;
    @BindView(R.id.iv_erweima)
    ImageView iv_erweima;
    private String codeUrl="";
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

    private Boolean mStop = false;
    private TextView toolbar_end;
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    private ShareAction mShareAction;
    /**
     * QR bitmap from the last successful encode. It stays null until the first encode finishes,
     * and both the share-board thumbnail and shareAction depend on it.
     */
    private Bitmap bitmapE;
    private UMShareListener mShareListener;
    /**
     * Checked together in initData: if any one is missing, the whole array is requested at once
     * under REQUEST_CODE_STORAGE.
     */
    String[] storagePermissions = {
            Manifest.permission.VIBRATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private final int REQUEST_CODE_STORAGE = 1;


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not once, so the code is re-encoded from the current orgId
        // whenever the screen comes back to the front.
        createEnglishQRCodeWithLogo();
    }


    @Override
    protected MineInfoPresenterImpl initPresener() {
        return new MineInfoPresenterImpl(this,this,mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_share_center);

    }

    @Override
    protected void initToolBar(TextView headinfo) {

        headinfo.setText("餐厅商家入驻");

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

        mPermissionsChecker = new PermissionsChecker(mContext);

        toolbar_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomPop();
            }
        });



        WindowManager windowManager =getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        // The share board offers the three listed platforms; the click callback below decides what
        // gets sent for the chosen one.
        mShareAction = new ShareAction(this).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        // Copy-text and copy-link entries are recognised by their show word and
                        // only toast; SMS shares plain text; every other platform gets a web link.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {

                            Toast.makeText(RestaurantBusinessJoinActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();

                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {

                            Toast.makeText(RestaurantBusinessJoinActivity.this, "复制链接按钮", Toast.LENGTH_LONG).show();

                        } else if (share_media == SHARE_MEDIA.SMS) {

                            new ShareAction(RestaurantBusinessJoinActivity.this).withText("来自分享面板标题")
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener).share();
                        } else{ String shortName = Constance.SHORT_NAME;

                            // Overwrites codeUrl with an invite page keyed by the stored userId.
                            // The QR image is not re-encoded here, so the shared link and the
                            // displayed code name different pages until the next onResume resets
                            // codeUrl.
                            codeUrl =
                                    ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "H5/my_teams.html?agentnum=" + SPUtils.getData("userId", ""));
                            UMWeb web = new UMWeb(codeUrl);
                            web.setTitle(shortName+"邀请你注册爱吧");//标题
                            web.setThumb(new UMImage(RestaurantBusinessJoinActivity.this, bitmapE));  //缩略图
                            // mShareListener is read when the click happens, so it is already
                            // assigned below even though this callback is built first.
                            new ShareAction(RestaurantBusinessJoinActivity.this).withMedia(web)
                                    .setPlatform(share_media)//传入平台
                                    .setCallback(mShareListener)//回调监听器
                                    .share();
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
            public void onResult(SHARE_MEDIA share_media) {


            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                Toast.makeText(RestaurantBusinessJoinActivity.this, throwable.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };

    }


    @Override
    public void initData() {
        if (mPermissionsChecker.lacksPermissions(storagePermissions)) {
            // The permission request is asynchronous; the profile load below starts without
            // waiting for the answer.
            ActivityCompat.requestPermissions(RestaurantBusinessJoinActivity.this, storagePermissions, REQUEST_CODE_STORAGE);
        }



        // The dialog stays up until closeLoading, showToast or onDismiss closes it.
        WaitingDialog.createLoadingDialog(RestaurantBusinessJoinActivity.this);
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The profile is keyed by the stored userId; an empty string is sent when none is stored.
        paramsMap.put("id", SPUtils.getData("userId", ""));
        mPresener.load(paramsMap);

    }


    /**
     * Screenshot is written to the public Pictures folder. A failed write is logged and the user
     * is told that saving failed.
     */
    private void savaphoto() {

        // A fresh screenshot is taken for each save, so the file shows what was on screen at the
        // moment of the tap.
        screenBitmap = activityShot(RestaurantBusinessJoinActivity.this);

        try {
            // Any exception from the write lands in the catch below, so the success toast inside
            // saveBitmap3 appears only when the file was fully written.
            saveBitmap3(screenBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("0000000");
            ToastUtil.showToast(mContext,"保存失败");
        }

    }



    //分享图片
    private void shareAction() {



        // Sharing waits for the QR code; before the first encode finishes, this does nothing.
        if (bitmapE != null) {

            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
            String[] perms2 = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // When write permission is missing it is requested, but the share board opens right
            // away without waiting for the result.
            if (!Utils.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, RestaurantBusinessJoinActivity.this)) {
                Utils.getPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, perms2, RestaurantBusinessJoinActivity.this);
            }

            mShareAction.open();

        }
    }


    /**
     * 创建英文二维码（带logo）
     */
    private void createEnglishQRCodeWithLogo() {

        // Built from the stored orgId, so a changed orgId shows up in the code on the next resume.
        codeUrl =
                ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "/H5/add_businessRestaurant.html?orgId=" + SPUtils.getData("orgId", ""));
        LogUtils.e("codeUrl===="+codeUrl);
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                // Runs off the UI thread: decodes the app logo and encodes codeUrl as a
                // black-on-white code 150 dp on a side, passing the logo to the encoder.
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.lovebarapplogo);
                return QRCodeEncoder.syncEncodeQRCode(codeUrl, BGAQRCodeUtil.dp2px(RestaurantBusinessJoinActivity.this, 150), Color.BLACK, Color.WHITE, logo);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null result means encoding failed; bitmapE then keeps any earlier code, and
                // the user sees a short toast.
                if (bitmap != null) {
                    bitmapE = bitmap;
                    iv_erweima.setImageBitmap(bitmap);
                    mStop = false;

                } else {
                    Toast.makeText(RestaurantBusinessJoinActivity.this, "生成二维码失败", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    private void showBottomPop() {
        BottomPopupOption bottomPopupOption=new BottomPopupOption(mContext);
        bottomPopupOption.setItemText("分享图片","保存至手机");
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Index 0 is the first item, share image; any other index saves. The popup is
                // dismissed after either action.
                if (index == 0) {
                    screenBitmap = activityShot(RestaurantBusinessJoinActivity.this);
                    shareImg(screenBitmap);

                } else {
                    savaphoto();
                }
                bottomPopupOption.dismiss();
            }
        });

    }


    @Override
    public void showLoading() {
    }

    @Override
    public void showInfo(MineInfoBean bean) {
        // Reads only the first agentInfo entry, so the response must hold at least one.
        nameTv.setText(bean.getAgentInfo().get(0).getAgentName());
        phoneTv.setText(bean.getAgentInfo().get(0).getMobilePhone());
        setheadImg(bean.getAgentInfo().get(0).getHeadPortrait());
    }

    @Override
    public void showInfoErro(Object T) {

    }

    @Override
    public void closeAPP(String code) {
        setToLogin(code);
    }


    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        // Messages from the presenter also end loading, so the dialog closes on error text as
        // well.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext,msg);

    }

    @Override
    public void onDismiss() {
        // A user dismissal also makes the presenter drop the pending load.
        WaitingDialog.closeDialog();
        mPresener.cancleLoad();
    }

    /**
     * 加载头像
     */
    private void setheadImg(String headImg1) {
        // The placeholder shows while loading and the error image on failure. circleCrop after
        // centerCrop gives a round avatar, and both source data and resized results are
        // disk-cached.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon2)
                .error(R.mipmap.icon1)
                .centerCrop()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);//validity for all images
        Glide.with(mContext)
                .load(headImg1)
                .transition(new DrawableTransitionOptions().dontTransition())
                .apply(options)
                .into(headImg);
    }

    /**
     * 截图 保存到本地
     *
     * @param bmp
     */
    public void saveBitmap(Bitmap bmp) {
        if (bmp == null) {
            return;
        }

        // The folder and file name are fixed, so each call replaces the previous image.
        File appDir = new File(Environment.getExternalStorageDirectory(), "aibarimage");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = "aibarimage" + ".png";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            //保存图片后发送广播通知更新数据库
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("1111111122");
        }

        try {
            // Adds a separate media-store entry from the written file; it runs even when the write
            // above threw, and its FileNotFoundException is only logged.
            MediaStore.Images.Media.insertImage(this.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtils.e("2222222222222222");
        }
        this.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file:///sdcard/namecard/")));


    }

    private void saveBitmap3(Bitmap bitmap) throws IOException {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // Millisecond timestamp names keep repeated saves from overwriting each other.
        File file1 = new File(file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");

        OutputStream outputStream = new FileOutputStream(file1);
        try {
            // Quality 60 trades detail for size. The finally block closes the stream even when
            // compress or flush throws, and the exception then propagates to savaphoto.
            bitmap.compress(Bitmap.CompressFormat.JPEG,60,outputStream);

            outputStream.flush();
        } finally {
            outputStream.close();
        }

        // Scanning the new file makes it show up in gallery apps.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file1)));

        // Reached only when nothing above threw.
        ToastUtil.showToast(mContext,"保存成功");
    }

    /**
     * 获取Activity界面截图
     *
     * @param activity
     * @return
     */
    public static Bitmap activityShot(Activity activity) {
        /*获取windows中最顶层的view*/
        View view = activity.getWindow().getDecorView();
        // The drawing cache must be enabled and built before getDrawingCache returns the window
        // content; it is destroyed and disabled after the crop so the copy no longer depends on
        // it.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // The top of the visible display frame is the status bar height in pixels.
        int statusBarHeight = rect.top;

        WindowManager windowManager = activity.getWindowManager();

        /*获取屏幕宽和高*/
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        /*去掉状态栏*/
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, statusBarHeight * 3, width, height - statusBarHeight * 3);

        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);

        return bitmap;
    }

    //分享截图
    private void shareImg(Bitmap screenBitmap) {
        // Each share stores another image titled "ok" in the media store. A null result from
        // insertImage ends the share with a message.
        String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), screenBitmap, "ok", null);
        if (imagePath == null) {
            ToastUtil.showToast(mContext,"分享失败");
            return;
        }
        // insertImage returns a content URI string, parsed here to become the stream extra for the
        // chooser.
        Uri imageUri = Uri.parse(imagePath);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(shareIntent, "分享"));

    }

}
