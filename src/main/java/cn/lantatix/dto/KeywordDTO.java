/*
 * Parses the hot keywords, whose data object maps onto KeywordData.
 */
package cn.lantatix.dto;

import cn.lantatix.entity.KeywordData;

/**
 * Hot search keywords.
 */
public class KeywordDTO extends BaseDTO {

    private KeywordData data;

    public KeywordData getData() {
        return data;
    }
}
