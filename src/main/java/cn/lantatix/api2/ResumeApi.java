/*
 * Declares resume requests as Retrofit calls: fetching a user's resume, and adding, editing or
 * deleting work experiences and pictures. Each experience edit is form-encoded, names the record
 * by experience_id and changes one part of it per request, while deletions put the id in the URL
 * path.
 */
package cn.lantatix.api2;

import cn.lantatix.dto.BaseDTO;
import cn.lantatix.dto.ExperienceDTO;
import cn.lantatix.dto.PicturesDTO;
import cn.lantatix.dto.ResumeDTO;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ResumeApi {
    @GET("employee/profile/resume/{user_id}")
    Call<ResumeDTO> getResume(@Path("user_id") String user_id);

    @FormUrlEncoded
    @POST("employee/exp/name")
    Call<ExperienceDTO> updateExperienceName(@Field("experience_id") String experience_id, @Field("name") String name);

    /**
     * from and to travel together as two form fields in a single request.
     */
    @FormUrlEncoded
    @POST("employee/exp/time")
    Call<ExperienceDTO> updateExperienceTime(@Field("experience_id") String experience_id, @Field("from") String from, @Field("to") String to);

    @FormUrlEncoded
    @POST("employee/exp/duty")
    Call<ExperienceDTO> updateExperienceDuty(@Field("experience_id") String experience_id, @Field("duty") String duty);

    @FormUrlEncoded
    @POST("employee/exp/desc")
    Call<ExperienceDTO> updateExperienceDescription(@Field("experience_id") String experience_id, @Field("description") String description);

    @GET("employee/exp/delete/{experience_id}")
    Call<BaseDTO> deleteExperience(@Path("experience_id") String experience_id);

    /**
     * The map is typed HashMap<String, String>, unlike the Object maps elsewhere, so every value
     * must already be text before it is serialized as the body.
     */
    @POST("employee/exp/add")
    Call<ExperienceDTO> addExperience(@Body HashMap<String, String> hashMap);

    @POST("employee/pic/add")
    Call<PicturesDTO> addPicture(@Body HashMap<String, Object> hashMap);

    @GET("employee/pic/delete/{picture_id}")
    Call<BaseDTO> deletePicture(@Path("picture_id") String pictureId);
}
