/*
 * Declares the employer-side endpoints as Retrofit calls: talent search and square, recruitment
 * and demands, invitations, notifications, attendance, evaluations, and a company profile with
 * pictures. Requests that carry structured data take a HashMap that the Retrofit converter writes
 * as the request body, while identifiers travel as path segments. Each method returns an unstarted
 * Call, which has to be executed or enqueued once to send the request.
 */
package cn.lantatix.api2;

import cn.lantatix.dto.BaseDTO;
import cn.lantatix.dto.CompanyDTO;
import cn.lantatix.dto.DemandDTO;
import cn.lantatix.dto.DemandIdDTO;
import cn.lantatix.dto.EmployeeDTO;
import cn.lantatix.dto.EmployerAttendanceDTO;
import cn.lantatix.dto.EvaluationDTO;
import cn.lantatix.dto.InformDTO;
import cn.lantatix.dto.InviteDemandDTO;
import cn.lantatix.dto.KeywordDTO;
import cn.lantatix.dto.PicturesDTO;
import cn.lantatix.dto.ProjectTypeDTO;
import cn.lantatix.dto.PublishDemandDTO;
import cn.lantatix.dto.RecruitDetailDTO;
import cn.lantatix.dto.UnReadDTO;
import cn.lantatix.entity.SendInvitationDTO;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface EmployerApi {
    @GET("employer/search/trend")
    Call<KeywordDTO> searchTrend();

    @POST("employer/search")
    Call<EmployeeDTO> search(@Body HashMap<String, Object> hashMap);

    /**
     * Unlike the employee square, this one is paged by an int page alone, so page 2 gives
     * employer/square/latest/2.
     */
    @GET("employer/square/latest/{page}")
    Call<EmployeeDTO> getLatestEmployees(@Path("page") int page);

    @GET("employer/recruit/recruit/{offset}/{status}")
    Call<DemandDTO> getRecruitments(@Path("offset") String offset, @Path("status") String status);

    @GET("employer/recruit/detail/{job_id}")
    Call<RecruitDetailDTO> getRecruitDetail(@Path("job_id") String jobId);

    @GET("employer/invite/demand/{offset}/{userId}")
    Call<InviteDemandDTO> getInvitedDemands(@Path("offset") String offset, @Path("userId") String userId);

    @GET("employer/demand/id")
    Call<DemandIdDTO> getDemandId();

    @POST("employer/invite/confirm")
    Call<SendInvitationDTO> confirmInvitation(@Body HashMap<String, Object> hashMap);

    @GET("employer/recruit/stop/{job_id}")
    Call<BaseDTO> stopRecruit(@Path("job_id") String jobId);

    @POST("employer/demand/publish")
    Call<PublishDemandDTO> publishDemand(@Body HashMap<String, Object> hashMap);

    /**
     * Shares the fetch/data prefix with the area, skill and token lookups in the other interfaces
     * and has no employer segment.
     */
    @GET("fetch/data/projecttype")
    Call<ProjectTypeDTO> getProjectTypes();

    /**
     * Two methods share this base path: this one sends only an id segment, while the next adds a
     * type segment before the id, so type "t" and id "5" give employer/noti/latest/t/5.
     */
    @GET("employer/noti/latest/{id}")
    Call<InformDTO> getLatestNotifications(@Path("id") String id);

    @GET("employer/noti/latest/{type}/{id}")
    Call<InformDTO> getLatestNotificationsByType(@Path("type") String type, @Path("id") String id);

    @POST("employer/attend/sign")
    Call<BaseDTO> signAttendance(@Body HashMap<String, Object> hashMap);

    @GET("employer/noti/unread")
    Call<UnReadDTO> getUnreadNotifications();

    @GET("employer/noti/del/{id}")
    Call<BaseDTO> deleteNotification(@Path("id") String id);

    @GET("employer/noti/read/{id}")
    Call<BaseDTO> markNotificationRead(@Path("id") String id);

    @GET("employer/noti/read-all/{type}")
    Call<BaseDTO> markAllNotificationsRead(@Path("type") String type);

    @GET("employer/noti/del-read/{type}")
    Call<BaseDTO> deleteReadNotifications(@Path("type") String type);

    @POST("employer/eval/jobremarks")
    Call<BaseDTO> submitJobRemarks(@Body HashMap<String, Object> hashMap);

    /**
     * The trailing slash is kept in the relative URL, so the request goes to
     * employer/recruit/determin/ including the slash.
     */
    @POST("employer/recruit/determin/")
    Call<RecruitDetailDTO> determineRecruit(@Body HashMap<String, Object> hashMap);

    @GET("employer/profile/company/{user_id}")
    Call<CompanyDTO> getCompanyProfile(@Path("user_id") String userId);

    @POST("employer/attend/attend")
    Call<EmployerAttendanceDTO> attend(@Body HashMap<String, Object> hashMap);

    @POST("employer/profile/found")
    Call<CompanyDTO> foundCompany(@Body HashMap<String, Object> hashMap);

    @POST("employer/profile/intro")
    Call<CompanyDTO> updateCompanyIntro(@Body HashMap<String, Object> hashMap);

    @POST("employer/pic/add")
    Call<PicturesDTO> addPicture(@Body HashMap<String, Object> hashMap);

    @GET("employer/pic/delete/{picture_id}")
    Call<BaseDTO> deletePicture(@Path("picture_id") String pictureId);

    /**
     * This is the only method in this interface with an explicit Content-Type header, and the body
     * is still the map serialized by the converter.
     */
    @Headers({"Content-Type:application/json"})
    @POST("employer/eval/remarks")
    Call<EvaluationDTO> submitRemarks(@Body HashMap<String, Object> hashMap);
}
