/*
 * Parses a technician's resume, whose data object maps onto ResumeData.
 */
package cn.lantatix.dto;

import cn.lantatix.entity.ResumeData;

/**
 * A technician's resume.
 */
public class ResumeDTO extends BaseDTO {

    private ResumeData data;

    public ResumeData getData() {
        return data;
    }
}
