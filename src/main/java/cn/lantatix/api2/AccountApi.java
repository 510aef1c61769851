/*
 * Declares the account endpoints as Retrofit calls for login, name checks, registration, email
 * confirmation and password resets. Each method only builds a Call, and nothing is sent until the
 * caller executes or enqueues it.
 */
package cn.lantatix.api2;

import cn.lantatix.dto.BaseDTO;
import cn.lantatix.dto.CheckconfirmDTO;
import cn.lantatix.dto.LoginDTO;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AccountApi {
    @POST("login")
    @FormUrlEncoded
    Call<LoginDTO> login(@Field("name") String name, @Field("password") String password);

    @POST("register/checkname")
    @FormUrlEncoded
    Call<BaseDTO> checkName(@Field("name") String userName);

    /**
     * Unlike the form-encoded methods, this one sends the map as the request body through the
     * Retrofit converter.
     */
    @POST("register")
    Call<LoginDTO> register(@Body HashMap<String, Object> hashMap);

    @GET("register/sendemail")
    Call<BaseDTO> sendEmail();

    @GET("register/checkemailconfrim")
    Call<CheckconfirmDTO> checkEmailConfirm();

    @POST("resetpwd/email")
    @FormUrlEncoded
    Call<BaseDTO> resetPasswordByEmail(@Field("email") String email);

    @POST("resetpwd/phone")
    @FormUrlEncoded
    Call<BaseDTO> resetPasswordByPhone(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

}
