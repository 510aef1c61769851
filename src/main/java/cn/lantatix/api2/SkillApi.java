/*
 * Declares the single request that fetches the skill list data.
 */
package cn.lantatix.api2;

import cn.lantatix.dto.TechnicalTypeDTO;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SkillApi {
    @GET("fetch/data/skill")
    Call<TechnicalTypeDTO> getSkills();
}
