package cn.lantatix.dto;

import java.util.List;
import cn.lantatix.entity.Skills;

/**
 * Answer to adding a skill: the technician's whole skill list.
 */
public class AddTechnicalTypeDTO extends BaseDTO {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<Skills> skills;

        public List<Skills> getSkills() {
            return skills;
        }
    }
}
