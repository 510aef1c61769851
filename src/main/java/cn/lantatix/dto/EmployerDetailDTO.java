package cn.lantatix.dto;

import cn.lantatix.entity.EmployerDetail;

/**
 * The employer header of the employer page.
 */
public class EmployerDetailDTO extends BaseDTO {

    private EmployerDetail data;

    public EmployerDetail getData() {
        return data;
    }
}
