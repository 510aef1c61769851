package cn.lantatix.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a change of a project experience; an added one gets its id.
 */
public class ExperienceDTO extends BaseDTO {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("experience_id")
        private String experienceId;

        public String getExperienceId() {
            return experienceId;
        }
    }
}
