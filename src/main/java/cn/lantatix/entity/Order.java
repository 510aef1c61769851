/*
 * Maps a server JSON response whose "jobs" array lists order entries into Gson-bound objects. Each
 * Order.Jobs carries ids, times, address, skill name and a status code, plus two local flags
 * (selection and edit mode) that are not bound to JSON keys. orderStatus turns the status code
 * into the Chinese label shown to the user.
 */
package cn.lantatix.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 订单页面的实体类
 */
public class Order {
    @SerializedName("jobs")
    private List<Jobs> jobs;

    public List<Jobs> getJobs() {
        return jobs;
    }

    public void setJobs(List<Jobs> jobs) {
        this.jobs = jobs;
    }

    public static class Jobs {
        @SerializedName("order_id")
        private String orderId;                 //订单id

        @SerializedName("job_id")
        private String jobId;

        @SerializedName("demand_id")
        private String demandId;

        @SerializedName("skill_id")
        private String skillId;                 //技能ID

        @SerializedName("created_at")
        private String createdAt;               //订单生成时间

        @SerializedName("undetermin_status")
        private String undeterminStatus;        //需求工作状态 [undetermin:待确认]、[expire:已失效]、[waiting:未开始]、[working:进行中]

        @SerializedName("rate")
        private String rate;

        @SerializedName("introduction")
        private String introduction;            //描述

        @SerializedName("address")
        private String address;                 //工作地点

        @SerializedName("skill")
        private String skill;                   //技能名称

        @SerializedName("from")
        private String from;                    //开始时间

        @SerializedName("to")
        private String to;                      //结束时间
        /**
         * Local UI state: isSelected is public and also reachable through
         * getIsSelected/setSelected, while isEdit is private; both start false on every new
         * instance.
         */
        public boolean isSelected = false;
        private boolean isEdit = false;

        public String getAddress() {
            return address;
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

        public String getIntroduction() {
            return introduction;
        }

        /**
         * Named getIsSelected rather than isSelected, so it does not clash with the public field
         * of the same name.
         */
        public boolean getIsSelected() {
            return isSelected;
        }

        public String getJobId() {
            return jobId;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getRate() {
            return rate;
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

        public String getUndeterminStatus() {
            return undeterminStatus;
        }

        public boolean isEdit() {
            return isEdit;
        }

        /**
         * Maps each of the four known status codes to its label, for example "waiting" gives "未开始"
         * and "expire" gives "已失效"; any other code gives an empty string. equals is called on
         * undeterminStatus itself, so it must be non-null before this is called.
         */
        public String orderStatus() {
            if (undeterminStatus.equals("undetermin")) {
                return "待确认";
            } else if (undeterminStatus.equals("expire")) {
                return "已失效";
            } else if (undeterminStatus.equals("waiting")) {
                return "未开始";
            } else if (undeterminStatus.equals("working")) {
                return "进行中";
            } else {
                return "";
            }
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDemandId(String demandId) {
            this.demandId = demandId;
        }

        public void setEdit(boolean edit) {
            this.isEdit = edit;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setJobId(String jobId) {
            this.jobId = jobId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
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

        public void setUndeterminStatus(String undeterminStatus) {
            this.undeterminStatus = undeterminStatus;
        }

        @Override
        public String toString() {
            // Lists every bound field and both local flags, in field order, for logging.
            return "Jobs{" +
                    "orderId='" + orderId + '\'' +
                    ", jobId='" + jobId + '\'' +
                    ", demandId='" + demandId + '\'' +
                    ", skillId='" + skillId + '\'' +
                    ", createdAt='" + createdAt + '\'' +
                    ", undeterminStatus='" + undeterminStatus + '\'' +
                    ", rate='" + rate + '\'' +
                    ", introduction='" + introduction + '\'' +
                    ", address='" + address + '\'' +
                    ", skill='" + skill + '\'' +
                    ", from='" + from + '\'' +
                    ", to='" + to + '\'' +
                    ", isSelected=" + isSelected +
                    ", isEdit=" + isEdit +
                    '}';
        }
    }
}
