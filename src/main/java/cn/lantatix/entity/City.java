package cn.lantatix.entity;

import com.google.gson.annotations.SerializedName;
import org.litepal.crud.DataSupport;

/**
 * 城市的实体类. provinceId is the column the picker queries ("provinceId = ?") to list a province's cities.
 */
public class City extends DataSupport {

    @SerializedName("city_id")
    private String cityId;
    @SerializedName("province_id")
    private String provinceId;
    private String name;

    public String getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }
}
