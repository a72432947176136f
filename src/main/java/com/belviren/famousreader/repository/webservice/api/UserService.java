/*
 * Retrofit declarations for the account endpoints, each keyed by phone number or by a login code.
 * Every call returns a Result whose errno decides the outcome, so HTTP 200 alone does not mean
 * success. The raw Result type is used where no data payload is read.
 */
package com.belviren.famousreader.repository.webservice.api;

import com.belviren.famousreader.repository.webservice.model.Result;
import com.belviren.famousreader.repository.webservice.model.User;
import com.belviren.famousreader.repository.webservice.model.WechatUser;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用户接口
 */
public interface UserService {

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("user/sms")
    Call<Result> sendSms(@Field("phone") String phone, @Field("templateCode") String templateCode);

    /**
     * The fields mirror the Register model, which RetrievePassword also reuses for the password
     * call below.
     */
    @FormUrlEncoded
    @POST("user/register")
    Call<Result> register(@Field("phone") String phone, @Field("password") String password,
                          @Field("repassword") String repassword, @Field("smsCode") String smsCode);

    /**
     * 用户是否存在：errno 0 存在，100 不存在
     */
    @GET("user/exist")
    Call<Result> isUserExist(@Query("phone") String phone);

    @FormUrlEncoded
    @POST("user/password")
    Call<Result> modifiedPassword(@Field("phone") String phone, @Field("password") String password,
                                  @Field("repassword") String repassword, @Field("smsCode") String smsCode);

    /**
     * With errno 0, the data carries the nickname and the access and refresh tokens that
     * LoginActivity stores.
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<Result<User>> login(@Field("phone") String phone, @Field("password") String password);

    /**
     * 用微信授权返回的code登录
     */
    @FormUrlEncoded
    @POST("user/wechat")
    Call<Result<WechatUser>> wechatLogin(@Field("code") String code);
}
