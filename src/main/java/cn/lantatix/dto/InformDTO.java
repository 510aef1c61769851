/*
 * Parses a page of notifications, a list held directly in the data field.
 */
package cn.lantatix.dto;

import java.util.List;
import cn.lantatix.entity.Inform;

/**
 * A page of notifications.
 */
public class InformDTO extends BaseDTO {

    private List<Inform> data;

    public List<Inform> getData() {
        return data;
    }
}
