/*
 * Maps the job seeker's recommended-job list from JSON: the top-level "jobs" array becomes a list
 * of nested Jobs, each holding ids, creation time, description, address, skill, start and end
 * times and an avatar. The class only holds and prints data; reading the list is up to the caller.
 */
package cn.lantatix.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 求职者的推荐订单列表的实体类
 */
public class RecommendJobs {

    @SerializedName("jobs")
    private List<Jobs> jobs;

    public List<Jobs> getJobs() {
        return jobs;
    }

    public void setJobs(List<Jobs> jobs) {
        this.jobs = jobs;
    }

    @Override
    public String toString() {
        // Prints the list through List.toString, which calls each Jobs.toString in turn.
        return "RecommendJobs{" +
                "jobs=" + jobs +
                '}';
    }

    /**
     * One recommended job; the snake_case JSON keys demand_id, skill_id and created_at map to
     * camelCase fields, and every other key keeps its own name.
     */
    public static class Jobs {
        @SerializedName("id")
        private String id;

        @SerializedName("demand_id")
        private String demandId;

        @SerializedName("skill_id")
        private String skillId;

        @SerializedName("created_at")
        private String createdAt;

        @SerializedName("introduction")
        private String introduction;

        @SerializedName("address")
        private String address;

        @SerializedName("skill")
        private String skill;

        @SerializedName("from")
        private String from;

        @SerializedName("to")
        private String to;

        @SerializedName("avatar")
        private String avatar;

        public String getAddress() {
            return address;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDemandId() {
            return demandId;
        }

        public String getFrom() {
            return from;
        }

        public String getId() {
            return id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getSkill() {
            return skill;
        }

        public String getSkillId() {
            return skillId;
        }

        public String getTo() {
            return to;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDemandId(String demandId) {
            this.demandId = demandId;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setSkill(String skill) {
            this.skill = skill;
        }

        public void setSkillId(String skillId) {
            this.skillId = skillId;
        }

        public void setTo(String to) {
            this.to = to;
        }

        @Override
        public String toString() {
            // Prints every field in declaration order for logging.
            return "Jobs{" +
                    "id='" + id + '\'' +
                    ", demandId='" + demandId + '\'' +
                    ", skillId='" + skillId + '\'' +
                    ", createdAt='" + createdAt + '\'' +
                    ", introduction='" + introduction + '\'' +
                    ", address='" + address + '\'' +
                    ", skill='" + skill + '\'' +
                    ", from='" + from + '\'' +
                    ", to='" + to + '\'' +
                    ", avatar='" + avatar + '\'' +
                    '}';
        }
    }
}
