/*
 * Edits the hotel photos of a store. The picture list starts with the non-empty aboutpic extras
 * from the intent. Adding a picture opens a picker; the chosen file is shrunk toward 1 MB,
 * uploaded, and the URL the server returns is appended to the same list the adapter shows. Save
 * sends the first three entries as aboutpic1 to aboutpic3 through the presenter, and the activity
 * closes on success or shows the message on error.
 */
package com.elvonia.aibar.ui.hotelRestaurant;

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
import com.elvonia.aibar.mvp.presenter.impl.HotelPictureOthPresenterImpl;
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

public class HotelPictureOthActivity extends BaseActivity<HotelPictureOthPresenterImpl>
        implements HotelPictureView, WaitingDialog.onMyDismissListener {
    private ImageRecycleViewAdapter imageRecycleViewAdapter;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.recyclerView_commondity)
    RecyclerView recyclerViewCommondity;

    /**
     * Each entry's path is either a string from the intent or an uploaded image's URL; it is the
     * source for both display and save.
     */
    private List<PictureBeans> datas;    //上传图片集合
    private String headUrl, newPhotoUri;

    int i = 1;

    /**
     * First hold the intent extras, then are overwritten with the slot values each time save runs.
     */
    private String picture1, picture2, picture3;
    private String pictureName1, pictureName2, pictureName3;

    private String storeId;

    @Override
    protected HotelPictureOthPresenterImpl initPresener() {
        return new HotelPictureOthPresenterImpl(this,this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hotel_picture);
    }

    @Override
    protected void initToolBar(TextView titleText) {
        titleText.setText("酒店照片");
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        datas = new ArrayList<>();
        picture1 = getIntent().getStringExtra("aboutpic1");
        picture2 = getIntent().getStringExtra("aboutpic2");
        picture3 = getIntent().getStringExtra("aboutpic3");
        storeId = getIntent().getStringExtra("storeId");
        // Only non-empty extras become entries, in slot order, so a missing aboutpic1 lets
        // aboutpic2 become the first entry.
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
        LinearLayoutManager ms = new LinearLayoutManager(mContext);
        // Horizontal layout shows the pictures as a single scrolling row.
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCommondity.setLayoutManager(ms);
        recyclerViewCommondity.addItemDecoration(new LinearLayoutItemDecorationHorizontal(20));
        recyclerViewCommondity.setAdapter(imageRecycleViewAdapter);
        imageRecycleViewAdapter.setAddRemoveClickListener(new ImageRecycleViewAdapter.AddRemoveClickListener() {
            @Override
            public void add(View view) {
                selectPicture(view);
            }

            @Override
            public void remove(int position) {
                // Removing an entry shifts the later ones forward, so on save they fill earlier
                // slots; removing the first of three sends the old second as aboutpic1 and "" as
                // aboutpic3.
                datas.remove(position);
                imageRecycleViewAdapter.notifyDataSetChanged();

            }

            @Override
            public void showBigImg(int position) {
                ImageUtil.showBigImg(mContext, datas.get(position).getPicturePath());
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
        // An empty list is rejected with a toast before any dialog or request.
        if (datas.size() == 0) {
            ToastUtil.showToast(mContext, "请上传商品详情图");
            return;
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",storeId);
        map.put("updateUser", SPUtils.getData("userId", ""));
        // titleCode "4" selects the hotel-photo save in the request sent to the presenter.
        map.put("titleCode",  "4");//保存酒店照片
        // get throws past the end of the list, and the catch turns that slot into "", so two
        // pictures send aboutpic3 as ""; entries after the third are never sent.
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
        map.put("aboutpic1", picture1);
        map.put("aboutpic2", picture2);
        map.put("aboutpic3", picture3);
        mPresener.saveHotelPictureOth(map);
    }



    public void selectPicture(View v) {
        // Request code 21 is the value onActivityResult checks to handle the picked image.
        PictureSelector.create(HotelPictureOthActivity.this, 21).selectPicture(false, 200, 200, 1, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens when no result intent comes back.
        if (requestCode == 21) {
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                String tempnewPhotoUri = pictureBean.getPath();
                File file = new File(tempnewPhotoUri);
                if (!file.exists()) {
                    Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                    return;
                }
                // Shrinks the picked file into a copy of at most 1024 * 1024 = 1,048,576 bytes,
                // where the loop allows, before uploading it.
                newPhotoUri = compressBmpFileToTargetSize(file, 1024 * 1024);
                // The upload runs on the compressed copy when one was written, otherwise on the
                // original file.
                onUploadImg("commodity_details_" + i + ".jpg", newPhotoUri);

            }
        }
    }



    public void onUploadImg(String name, String path) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        // Sends the file as multipart part "file", with the name as a separate parameter; the
        // result arrives in the listener below.
        RetrofitUtils.getInstance().upLoadImage("uploadImage/uploadForJiFen", params, part).setHttpListener(new RetrofitUtils.HttpListener() {
            @Override
            public void onSuccess(String jsonStr) {
                LogUtils.e("onSuccess=======" + jsonStr);
                ImgUploadBean loadImgBean = null;
                // Lenient parsing accepts loosely formed JSON. Any parse failure leaves
                // loadImgBean null, and the user is told the upload failed.
                try {
                    Gson gson = new Gson();
                    JsonReader reader = new JsonReader(new StringReader(jsonStr));
                    reader.setLenient(true);
                    loadImgBean = gson.fromJson(reader, ImgUploadBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(mContext, "图片上传失败");
                }
                if (loadImgBean != null) {
                    // retCode 0 means success, and the returned image URL is appended as a new
                    // picture; any other code shows the server's message and adds nothing.
                    if (Integer.valueOf(loadImgBean.getRetCode()) == 0) {
                        ToastUtil.showToast(mContext, "图片上传成功");
                        headUrl = loadImgBean.getImgUrl();
                        PictureBeans pictureBean = new PictureBeans();
                        pictureBean.setPicturePath(headUrl);
                        datas.add(pictureBean);
                        imageRecycleViewAdapter.notifyDataSetChanged();
                    } else {
                        LogUtils.umeng(mContext, "图片上传失败" + loadImgBean.getRetMessage());
                        ToastUtil.showLongText(mContext, loadImgBean.getRetMessage());
                    }
                }
            }

            @Override
            public void onError(String e) {
                // Upload errors are logged and the user is told the upload failed.
                LogUtils.e("onError===========" + e);
                ToastUtil.showToast(mContext, "图片上传失败");
            }
        });
    }


    //压缩图片到目标大小
    public String compressBmpFileToTargetSize(File bmpFile, long targetSize) {
        // Files at or under targetSize are returned unchanged. Larger ones are decoded at half
        // size, re-encoded as JPEG at quality 100, then halved repeatedly until the bytes fit or
        // the tries run out, and written to a cache copy whose path is returned.
        LogUtils.d(String.format("compressBmpFileToTargetSize start file.length():%d", bmpFile.length()));
        File result = bmpFile;
        if (bmpFile.length() > targetSize) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Decodes at half size, which is the size the first pass scales to.
            opts.inSampleSize = 2;
            Bitmap bitmap = BitmapFactory.decodeFile(bmpFile.getAbsolutePath(), opts);
            // A file the decoder cannot read is returned unchanged, without compression.
            if (bitmap == null) {
                return bmpFile.getPath();
            }
            int beforeWidth = opts.outWidth;
            int beforeHeight = opts.outHeight;
            // The first pass keeps the half size. For example, 4000x3000 becomes 2000x1500.
            int desiredWidth = beforeWidth;
            int desiredHeight = beforeHeight;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap smallerBitmap = generateScaledBmp(bitmap, desiredWidth, desiredHeight, baos, 100);
            int tryCount = 0;
            // tryCount runs from 0 to 10, so at most 11 further halvings are tried; for example,
            // 2000x1500 becomes 1000x750, then 500x375, until the JPEG fits.
            while (baos.size() > targetSize && tryCount <= 10) {
                desiredWidth = desiredWidth / 2;
                desiredHeight = desiredHeight / 2;
                tryCount++;
                // Cleared each round so the buffer holds only the latest encoding and its size is
                // the one compared.
                baos.reset();
                // The previous smaller bitmap is the source, so each round scales an already
                // scaled image.
                smallerBitmap = generateScaledBmp(smallerBitmap, desiredWidth, desiredHeight, baos, 100);
            }
            try {
                // Writes the compressed bytes to a copy in the cache directory.
                File copy = new File(getCacheDir(), bmpFile.getName());
                FileOutputStream fos = new FileOutputStream(copy);
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
                result = copy;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtils.d(String.format("compressBmpFileToTargetSize end file.length():%d", result.length()));
        return result.getPath();
    }

    /**
     * Draws the whole source stretched to desiredWidth x desiredHeight on a new ARGB_8888 bitmap,
     * recycles the source, adds the JPEG bytes to baos and returns the new bitmap. Callers must
     * not use the source bitmap after this call.
     */
    private Bitmap generateScaledBmp(Bitmap bitmap, int desiredWidth, int
            desiredHeight, ByteArrayOutputStream baos, int quality) {
        Bitmap smallBitmap = Bitmap.createBitmap(desiredWidth, desiredHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(smallBitmap);
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, smallBitmap.getWidth(), smallBitmap.getHeight()), null);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        smallBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return smallBitmap;
    }

    @Override
    public void saveHotelPictureSuccess() {
        // A successful save ends the screen; an error keeps it open so the user can try again.
        WaitingDialog.closeDialog();
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String reLogin) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void onDismiss() {

    }
}
