package cn.lantatix.dto;

import cn.lantatix.entity.UnRead;

/**
 * Unread notification counts by type.
 */
public class UnReadDTO extends BaseDTO {

    private UnRead data;

    public UnRead getData() {
        return data;
    }
}
