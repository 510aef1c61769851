package cn.lantatix.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.litepal.crud.DataSupport;

/**
 * 省份的实体类. Saved by LitePal for the area picker; the city list is saved as its own table.
 */
public class Area extends DataSupport {

    @SerializedName("area_id")
    private String areaId;
    private String name;
    private List<City> city;

    public String getAreaId() {
        return areaId;
    }

    public String getName() {
        return name;
    }

    public List<City> getCity() {
        return city;
    }
}
