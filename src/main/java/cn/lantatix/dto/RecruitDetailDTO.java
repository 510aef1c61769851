package cn.lantatix.dto;

import cn.lantatix.entity.RecruitDetail;

/**
 * The detail of one job.
 */
public class RecruitDetailDTO extends BaseDTO {

    private RecruitDetail data;

    public RecruitDetail getData() {
        return data;
    }
}
