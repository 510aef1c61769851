package cn.lantatix.dto;

import cn.lantatix.entity.RecommendJobs;

/**
 * A page of jobs for the technician.
 */
public class OfferDTO extends BaseDTO {

    private RecommendJobs data;

    public RecommendJobs getData() {
        return data;
    }
}
