package cn.lantatix.dto;

import cn.lantatix.entity.Rate;

/**
 * The technician's rating of a finished job.
 */
public class RateDTO extends BaseDTO {

    private Rate data;

    public Rate getData() {
        return data;
    }
}
