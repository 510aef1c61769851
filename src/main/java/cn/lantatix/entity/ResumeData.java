/*
 * Maps a resume response from JSON: the top-level "resume" object becomes a nested Resume holding
 * name, gender, a list of work experiences and a list of Picture entries. The class only holds the
 * data; nothing here checks or fills in missing parts.
 */
package cn.lantatix.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 简历数据的实体类
 */
public class ResumeData {

    @SerializedName("resume")
    private Resume resume;

    public Resume getResume() {
        return resume;
    }

    public void setResume(Resume resume) {
        this.resume = resume;
    }

    /**
     * The JSON keys "experiences" and "pictures" fill the fields experiencesList and picturesList,
     * which the accessors expose as getExperiences and getPictures; either list is null when its
     * key is absent.
     */
    public static class Resume {
        @SerializedName("experiences")
        private List<Experience> experiencesList;

        @SerializedName("gender")
        private String gender;

        @SerializedName("name")
        private String name;

        @SerializedName("pictures")
        private List<Picture> picturesList;

        public List<Experience> getExperiences() {
            return experiencesList;
        }

        public String getGender() {
            return gender;
        }

        public String getName() {
            return name;
        }

        public List<Picture> getPictures() {
            return picturesList;
        }

        public void setExperiences(List<Experience> experiencesList) {
            this.experiencesList = experiencesList;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPictures(List<Picture> picturesList) {
            this.picturesList = picturesList;
        }
    }
}
