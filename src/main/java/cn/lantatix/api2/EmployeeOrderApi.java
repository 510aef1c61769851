/*
 * Declares the employee's order, application, notification, recruitment and attendance requests as
 * Retrofit calls. Every path value here is a String, so callers convert numbers before calling,
 * and each {name} placeholder is replaced by the matching argument.
 */
package cn.lantatix.api2;

import cn.lantatix.dto.AttendanceDTO;
import cn.lantatix.dto.BaseDTO;
import cn.lantatix.dto.DemandDTO;
import cn.lantatix.dto.InformDTO;
import cn.lantatix.dto.OrderDTO;
import cn.lantatix.dto.RateDTO;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface EmployeeOrderApi {
    @GET("employee/orders/latest/{status}/{order_id}")
    Call<OrderDTO> getLatestOrders(@Path("status") String status, @Path("order_id") String order_id);

    /**
     * The map becomes the whole request body through the Retrofit converter, so its keys are the
     * only evaluation data sent.
     */
    @POST("employee/orders/evaluate")
    Call<BaseDTO> evaluateOrder(@Body HashMap<String, Object> hashMap);

    @GET("employee/orders/evaluate/{order_id}")
    Call<RateDTO> getOrderEvaluation(@Path("order_id") String order_id);

    /**
     * Form-encoded, and Retrofit repeats the order_ids[] field once for each array element, so ids
     * {3, 7} produce two order_ids[] fields with values 3 and 7.
     */
    @FormUrlEncoded
    @POST("employee/orders/delete")
    Call<BaseDTO> deleteOrders(@Field("order_ids[]") Integer[] order_ids);

    @GET("employee/apply/undetermin/{job_id}")
    Call<BaseDTO> getUndeterminedApply(@Path("job_id") String job_id);

    @GET("employee/apply/determin/{job_id}")
    Call<BaseDTO> getDeterminedApply(@Path("job_id") String job_id);

    @GET("employee/noti/latest/{type}/{id}")
    Call<InformDTO> getLatestNotifications(@Path("type") String type, @Path("id") String id);

    @GET("employee/noti/del/{id}")
    Call<BaseDTO> deleteNotification(@Path("id") String id);

    @GET("employee/apply/quit/{job_id}")
    Call<BaseDTO> quitApply(@Path("job_id") String job_id);

    @GET("employee/recruit/recruitment/{user_id}/{offset}/{status}")
    Call<DemandDTO> getRecruitment(@Path("user_id") String user_id, @Path("offset") String offset, @Path("status") String status);

    /**
     * page is a String here, so a page number must be converted to text before the call.
     */
    @GET("employee/attend/detail/{job_id}/{page}")
    Call<AttendanceDTO> getAttendDetail(@Path("job_id") String job_id, @Path("page") String page);
}
