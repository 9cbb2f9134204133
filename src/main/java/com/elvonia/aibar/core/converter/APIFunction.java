package com.elvonia.aibar.core.converter;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * @description: 添加的接口(此接口主要用来传递形式不一样的数据封装请求)
 */
public interface APIFunction {
    //上传一张图片
    @Multipart
    @POST("uploadImage/uploadForJiFen")
    Observable<Object> imageUpload(@Part MultipartBody.Part file);

    //多图上传
    @Multipart
    @POST("uploadImage/multiUploadForJiFen")
    Observable<Object> imagesUpload(@Part  List<MultipartBody.Part> file);
}
