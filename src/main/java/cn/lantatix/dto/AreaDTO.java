/*
 * Parses the provinces with their cities, held directly as a list in the data field.
 */
package cn.lantatix.dto;

import java.util.List;
import cn.lantatix.entity.Area;

/**
 * Provinces with their cities.
 */
public class AreaDTO extends BaseDTO {

    private List<Area> data;

    public List<Area> getData() {
        return data;
    }
}
