/*
 * Declares the profile requests as Retrofit calls: an upload token, a version lookup, password
 * changes, and edits to employee and employer profile fields and skills. Every update is
 * form-encoded, so each argument becomes one named form field in the body, while the user_id
 * lookups put the id in the URL path.
 */
package cn.lantatix.api2;

import cn.lantatix.dto.AddTechnicalTypeDTO;
import cn.lantatix.dto.AddressDTO;
import cn.lantatix.dto.BaseDTO;
import cn.lantatix.dto.QiNiuTokenDTO;
import cn.lantatix.dto.UserDTO;
import cn.lantatix.dto.VersionDTO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ProfileApi {
    // region 7牛
    @GET("fetch/data/token")
    Call<QiNiuTokenDTO> getQiNiuToken();
    // endregion

    // region 检查更新
    @GET("fetch/data/version")
    Call<VersionDTO> getVersion();
    // endregion

    // region 修改密码
    @POST("employee/profile/pwd")
    @FormUrlEncoded
    Call<BaseDTO> updateEmployeePassword(@Field("old_password") String oldPassword, @Field("new_password") String newPassword);

    /**
     * Uses the same old_password and new_password fields as the employee version, and only the
     * employer/ prefix differs.
     */
    @POST("employer/profile/pwd")
    @FormUrlEncoded
    Call<BaseDTO> updateEmployerPassword(@Field("old_password") String oldPassword, @Field("new_password") String newPassword);
    // endregion

    // region 修改雇员信息
    @GET("employee/profile/id/{user_id}")
    Call<UserDTO> getUserProfile(@Path("user_id") String user_id);

    @POST("employee/profile/city")
    @FormUrlEncoded
    Call<AddressDTO> updateCity(@Field("province_id") String provinceId, @Field("city_id") String cityId);

    @POST("employee/profile/name")
    @FormUrlEncoded
    Call<UserDTO> updateName(@Field("name") String name);

    @POST("employee/profile/gender")
    @FormUrlEncoded
    Call<UserDTO> updateGender(@Field("gender") String gender);

    @POST("employee/profile/introduction")
    @FormUrlEncoded
    Call<UserDTO> updateIntroduction(@Field("introduction") String introduction);

    @POST("employee/profile/avatar")
    @FormUrlEncoded
    Call<UserDTO> updateAvatar(@Field("avatar") String avatar);

    /**
     * Both ids are strings here, while addSkill below takes ints; Retrofit writes either as text
     * form values, so 3 and "3" send the same field.
     */
    @POST("employee/profile/add-skill")
    @FormUrlEncoded
    Call<AddTechnicalTypeDTO> addTechnicalType(@Field("skill_id") String skillId, @Field("work_content_id") String workContentId);

    /**
     * Takes an extra id besides skill_id and work_content_id, and all three ints are written as
     * decimal form values.
     */
    @POST("employee/profile/skill")
    @FormUrlEncoded
    Call<BaseDTO> addSkill(@Field("id") int id, @Field("skill_id") int skillId, @Field("work_content_id") int workContentId);
    // endregion

    @POST("employee/profile/delete-skill")
    @FormUrlEncoded
    Call<BaseDTO> deleteSkill(@Field("id") int id);

    // region 修改雇主信息
    @GET("employer/profile/id/{user_id}")
    Call<UserDTO> getEmployerProfile(@Path("user_id") String user_id);

    @POST("employer/profile/name")
    @FormUrlEncoded
    Call<UserDTO> updateCompanyName(@Field("company_name") String companyName);

    @POST("employer/profile/avatar")
    @FormUrlEncoded
    Call<UserDTO> updateEmployerAvatar(@Field("avatar") String avatar);

    @POST("employer/profile/address")
    @FormUrlEncoded
    Call<UserDTO> updateCompanyAddress(@Field("company_address") String companyAddress);
    // endregion
}
