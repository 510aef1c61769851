/*
 * Declares the single request that fetches province and city data.
 */
package cn.lantatix.api2;

import cn.lantatix.dto.AreaDTO;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AreaApi {
    @GET("fetch/data/provincecity")
    Call<AreaDTO> fetchProvinceCity();
}
