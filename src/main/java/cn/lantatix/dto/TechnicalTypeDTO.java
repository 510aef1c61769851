package cn.lantatix.dto;

import java.util.List;
import cn.lantatix.entity.Skill;

/**
 * The skill types with their work contents.
 */
public class TechnicalTypeDTO extends BaseDTO {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        public List<Skill> skills;
    }
}
