/*
 * Declares the avatar upload as a multipart POST whose three parts the caller builds; the reply is
 * read whole as ImageBean, not through the BaseResponse envelope.
 */
package com.elrobex.zhbox.http;

import com.elrobex.zhbox.bean.ImageBean;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Avatar upload of the account SDK.
 */
public interface MyService {
    @Multipart
    @POST("index.php?g=api&m=userbox&a=upload_icon")
    Observable<ImageBean> uploadImage(@Part MultipartBody.Part iconUrl, @Part MultipartBody.Part channel,
                                      @Part MultipartBody.Part uid);
}
