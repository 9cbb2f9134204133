/*
 * Edits up to three hotel photos for a store and saves their addresses through the presenter.
 * initData turns the aboutpic1 to aboutpic3 intent extras into the shared datas list shown in a
 * horizontal list. The adapter's add callback opens a picture picker; its result comes back in
 * onActivityResult, is shrunk if over 1 MiB, and is uploaded, and the returned image URL is
 * appended to datas. Remove and preview act on datas by position. Saving sends the first three
 * entries of datas as aboutpic1 to aboutpic3, and the presenter's success callback closes the
 * screen.
 */
package com.elvonia.aibar.ui.hotelSend;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.ImgUploadBean;
import com.elvonia.aibar.entity.PictureBeans;
import com.elvonia.aibar.mvp.presenter.impl.HotelPicturePresenterImpl;
import com.elvonia.aibar.mvp.view.HotelPictureView;
import com.elvonia.aibar.ui.adapter.ImageRecycleViewAdapter;
import com.elvonia.aibar.utils.ImageUtil;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.RetrofitUtils;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.LinearLayoutItemDecorationHorizontal;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HotelPictureActivity extends BaseActivity<HotelPicturePresenterImpl> implements HotelPictureView, WaitingDialog.onMyDismissListener {


    @BindView(R.id.recyclerView_commondity)
    RecyclerView recyclerViewCommondity;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Photos in display order; entries from extras and from uploads are both addresses, and only
     * the first three are sent on save.
     */
    private List<PictureBeans> datas;
    private ImageRecycleViewAdapter imageRecycleViewAdapter;
    private String storeId;
    /**
     * These hold the incoming extras in initData and are overwritten from datas in
     * saveHotelPicture.
     */
    private String picture1;
    private String picture2;
    private String picture3;
    /**
     * Address returned by the most recent successful upload.
     */
    private String headUrl;
    private String newPhotoUri;
    private String pictureName1;
    private String pictureName2;
    private String pictureName3;

    @Override
    protected HotelPicturePresenterImpl initPresener() {
        return new HotelPicturePresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hotel_picture);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("酒店照片");
    }


    @Override
    public void initData() {
        datas = new ArrayList<>();
        picture1 = getIntent().getStringExtra("aboutpic1");
        picture2 = getIntent().getStringExtra("aboutpic2");
        picture3 = getIntent().getStringExtra("aboutpic3");
        storeId = getIntent().getStringExtra("storeId");

        // Empty extras are skipped, so the list closes gaps: with only aboutpic2 and aboutpic3
        // set, they become entries 0 and 1 and are later saved as aboutpic1 and aboutpic2.
        if (!StringUtils.isEmpty(picture1)) {
            PictureBeans bean = new PictureBeans();
            bean.setPicturePath(picture1);
            datas.add(bean);
        }

        if (!StringUtils.isEmpty(picture2)) {
            PictureBeans bean = new PictureBeans();
            bean.setPicturePath(picture2);
            datas.add(bean);
        }

        if (!StringUtils.isEmpty(picture3)) {
            PictureBeans bean = new PictureBeans();
            bean.setPicturePath(picture3);
            datas.add(bean);
        }

        imageRecycleViewAdapter = new ImageRecycleViewAdapter(mContext, datas);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCommondity.setLayoutManager(manager);
        recyclerViewCommondity.addItemDecoration(new LinearLayoutItemDecorationHorizontal(20));
        recyclerViewCommondity.setAdapter(imageRecycleViewAdapter);

        imageRecycleViewAdapter.setAddRemoveClickListener(new ImageRecycleViewAdapter.AddRemoveClickListener() {
            @Override
            public void add(View view) {
                selectPicture(view);
            }

            @Override
            public void remove(int position) {
                // Entries after the removed one shift down by one, which changes the aboutpic slot
                // they are saved into.
                datas.remove(position);
                imageRecycleViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void showBigImg(int position) {
                ImageUtil.showBigImg(mContext,datas.get(position).getPicturePath());
            }
        });

        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                saveHotelPicture();
            }
        });
    }


    private void saveHotelPicture() {
        // At least one photo is required; the waiting dialog is opened only after this check, so
        // an empty list shows just the toast.
        if (datas.size() == 0) {
            ToastUtil.showToast(mContext, "请上传商品详情图");
            return;
        }
        WaitingDialog.createLoadingDialog(HotelPictureActivity.this);
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", storeId);
        paramsMap.put("updateUser", SPUtils.getData("userId", ""));
        // Fixed value sent with every save from this screen.
        paramsMap.put("titleCode", "4");


        // A slot past the end of datas makes get throw, and the catch stores an empty string
        // instead: with two photos, aboutpic3 is sent as "". A fourth or later entry is not sent.
        try {
            picture1 = datas.get(0).getPicturePath();
        } catch (Exception e) {
            picture1 = "";
        }

        try {
            picture2 = datas.get(1).getPicturePath();
        } catch (Exception e) {
            picture2 = "";
        }

        try {
            picture3 = datas.get(2).getPicturePath();
        } catch (Exception e) {
            picture3 = "";
        }

        paramsMap.put("aboutpic1", picture1);
        paramsMap.put("aboutpic2", picture2);
        paramsMap.put("aboutpic3", picture3);

        mPresener.saveHotelPicture(paramsMap);
    }

    public void selectPicture(View view) {
        // Request code 21 is the case handled in onActivityResult.
        PictureSelector.create(HotelPictureActivity.this, 21).selectPicture(false, 200, 200, 1, 1);

    }


    /**
     * Stays 1 in this class, so every upload is named commodity_details_1.jpg.
     */
    int imageIndex = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 21:
                // With null data nothing happens and datas is unchanged.
                if (data != null) {
                    PictureBean pictureBean = data.getParcelableExtra("picture_result");
                    String path = pictureBean.getPath();

                    File file = new File(path);
                    if (!file.exists()) {
                        Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                        return;
                    } else {

                        // Writes a compressed copy when the picked file exceeds 1 MiB (1024 * 1024 =
                        // 1048576 bytes), and returns the path to upload.
                        newPhotoUri = compressBmpFileToTargetSize(new File(path), 1024 * 1024);
                        String imagePath = "commodity_details_" + imageIndex + ".jpg";
                        onUploadImg(imagePath, newPhotoUri);
                    }
                }
                break;
        }
    }

    public void onUploadImg(String imagePath, String picPath) {
        Map<String, String> map = new HashMap<>();
        map.put("name", imagePath);
        File file = new File(picPath);
        // Sent as one multipart part named file with media type image/jpg and the file's own name,
        // plus the name entry from map.
        RequestBody image = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part reqfile = MultipartBody.Part.createFormData("file", file.getName(), image);

        RetrofitUtils.getInstance().upLoadImage("uploadImage/uploadForJiFen", map, reqfile).setHttpListener(new RetrofitUtils.HttpListener() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("onSuccess=======" + result);
                ImgUploadBean imageReportBean = null;
                try {
                    Gson gson = new Gson();
                    JsonReader reader = new JsonReader(new StringReader(result));
                    // Lenient parsing accepts a response that strict JSON rules would reject; a
                    // parse failure leaves imageReportBean null, so only the failure toast is
                    // shown.
                    reader.setLenient(true);
                    imageReportBean = gson.fromJson(reader, ImgUploadBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(mContext, "图片上传失败");
                }
                if (imageReportBean != null) {
                    if (Integer.valueOf(imageReportBean.getRetCode()) == 0) {
                        // 0表示请求成功
                        ToastUtil.showToast(mContext, "图片上传成功");
                        // The URL from the server, not the local path, goes into datas, so a later
                        // save sends that URL.
                        headUrl = imageReportBean.getImgUrl();

                        PictureBeans bean = new PictureBeans();
                        bean.setPicturePath(headUrl);
                        datas.add(bean);
                        imageRecycleViewAdapter.notifyDataSetChanged();
                    } else {
                        // Any other retCode shows the server's message and records it through
                        // LogUtils.umeng.
                        LogUtils.umeng(mContext, "图片上传失败" + imageReportBean.getRetMessage());
                        ToastUtil.showLongText(mContext, imageReportBean.getRetMessage());
                    }
                }


            }

            @Override
            public void onError(String error) {
                LogUtils.e("onError===========" + error);
                // A failed upload leaves datas unchanged.
                ToastUtil.showToast(mContext, "图片上传失败");
            }
        });
    }

    //压缩图片到1M之内
    public String compressBmpFileToTargetSize(File file, long targetSize) {
        LogUtils.d(String.format("compressBmpFileToTargetSize start file.length():%d", file.length()));


        // we simply compress for JPEG format.
        File result = file;
        // A file at or under targetSize returns its own path unchanged. Otherwise the whole image
        // is decoded at full size; if decoding fails, the original path is returned.
        if (file.length() > targetSize) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap originBmp = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (originBmp == null) {
                return file.getPath();
            }

            // Decoding fills options.outWidth and outHeight. The first pass already halves both
            // sides at quality 100, so a 4000x3000 photo is first encoded at 2000x1500.
            int width = options.outWidth / 2;
            int height = options.outHeight / 2;
            int tryCount = 0;
            Bitmap scaledBmp;
            int imgQuality = 100;

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            scaledBmp = generateScaledBmp(originBmp, width, height, stream, imgQuality);

            // Each further pass halves again from the previous scaled bitmap while the JPEG is
            // still over targetSize, at most 11 more passes (tryCount 0 through 10). Example: if
            // 2000x1500 still exceeds 1 MiB, the next try is 1000x750.
            while (stream.size() > targetSize
                    && tryCount <= 10/*limit try count*/) {
                width /= 2;
                height /= 2;
                tryCount++;

                // generateScaledBmp appends to stream, so it is emptied before each re-encode; the
                // scaledBmp passed in is recycled by that call.
                stream.reset();
                scaledBmp = generateScaledBmp(scaledBmp, width, height, stream, imgQuality);
            }
            FileOutputStream fileOutputStream = null;
            try {
                // The last encoding goes to a copy in the cache directory. Files at or under
                // targetSize are left untouched.
                File copy = new File(getCacheDir(), file.getName());
                fileOutputStream = new FileOutputStream(copy);
                fileOutputStream.write(stream.toByteArray());
                fileOutputStream.flush();
                fileOutputStream.close();
                result = copy;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        LogUtils.d(String.format("compressBmpFileToTargetSize end file.length():%d", result.length()));
        return result.getPath();
    }

    private Bitmap generateScaledBmp(Bitmap originBmp, int width, int height,
                                     ByteArrayOutputStream stream,
                                     int quality) {
        // Draws the whole source stretched into the full width by height target, then recycles the
        // source; callers must not use originBmp afterwards and keep the returned bitmap instead.
        Bitmap scaledBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(scaledBmp);
        canvas.drawBitmap(originBmp, null, new Rect(0, 0, scaledBmp.getWidth(), scaledBmp.getHeight()), null);

        if (!originBmp.isRecycled()) {
            originBmp.recycle();
        }
        // The JPEG bytes are appended to stream; the caller reads its size to decide whether
        // another pass is needed.
        scaledBmp.compress(Bitmap.CompressFormat.JPEG, quality, stream);

        return scaledBmp;
    }


    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeAPP(String msg) {

    }


    @Override
    public void onDismiss() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showErrorMsg(String message) {
        // Closes the dialog opened by saveHotelPicture.
        ToastUtil.showToast(mContext, message);
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void saveHotelPictureSuccess() {
        // The save succeeded: the dialog is closed and the screen finishes without setting a
        // result.
        WaitingDialog.closeDialog();
        finish();
    }


}
