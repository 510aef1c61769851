/*
 * Declares the employee-side job endpoints as Retrofit calls: search, job squares, job and
 * recruiter details, recommendations and notification handling. Each {name} placeholder in a path
 * is filled from the matching @Path argument after it is converted to text, so a path argument
 * must not be null.
 */
package cn.lantatix.api2;

import cn.lantatix.dto.BaseDTO;
import cn.lantatix.dto.EmployerDetailDTO;
import cn.lantatix.dto.KeywordDTO;
import cn.lantatix.dto.OfferDTO;
import cn.lantatix.dto.RecruitDetailDTO;
import cn.lantatix.dto.UnReadDTO;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface EmployeeApi {
    @GET("employee/search/trend")
    Call<KeywordDTO> searchTrend();

    @POST("employee/search")
    Call<OfferDTO> search(@Body HashMap<String, Object> hashMap);

    /**
     * Int path values are written in decimal, so job_id 12 with order "a" gives
     * employee/square/latest/12/a.
     */
    @GET("employee/square/latest/{job_id}/{order}")
    Call<OfferDTO> getLatestSquare(@Path("job_id") int job_id, @Path("order") String order);

    /**
     * The map is sent as the body while job_id is also put into the URL, so one filter request
     * carries both.
     */
    @POST("employee/square/filter/{job_id}")
    Call<OfferDTO> filterSquare(@Body HashMap<String, Object> hashMap, @Path("job_id") int job_id);

    @GET("employee/job/detail/{job_id}")
    Call<RecruitDetailDTO> getJobDetail(@Path("job_id") String job_id);

    @GET("employee/noti/unread")
    Call<UnReadDTO> getUnreadNotifications();

    @GET("employee/noti/read/{id}")
    Call<BaseDTO> markNotificationRead(@Path("id") String id);

    @GET("employee/noti/read-all/{type}")
    Call<BaseDTO> markAllNotificationsRead(@Path("type") String type);

    @GET("employee/noti/del-read/{type}")
    Call<BaseDTO> deleteReadNotifications(@Path("type") String type);

    @GET("employee/square/credit/{page}/{order}")
    Call<OfferDTO> getCreditSquare(@Path("page") int page, @Path("order") String order);

    @GET("employee/recruit/detail/{user_id}")
    Call<EmployerDetailDTO> getRecruitDetail(@Path("user_id") String user_id);

    @GET("employee/rec/job/{job_id}/{city}")
    Call<OfferDTO> getRecommendedJobs(@Path("job_id") int job_id, @Path("city") String city);
}
