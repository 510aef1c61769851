/*
 * Gson model of the employer page's header: the response's "detail" object is read into the nested
 * Detail, whose company fields come from snake_case keys, and nothing can be changed after
 * parsing.
 */
package cn.lantatix.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 雇主详情: the employer header of the employer page.
 */
public class EmployerDetail {

    /**
     * Gson leaves this null when the response has no "detail" object, so a caller must check
     * getDetail before reading its fields.
     */
    private Detail detail;

    public Detail getDetail() {
        return detail;
    }

    /**
     * Static, so Gson can build it without an enclosing EmployerDetail instance.
     */
    public static class Detail {

        private String id;
        private String avatar;
        @SerializedName("company_name")
        private String companyName;
        @SerializedName("company_address")
        private String companyAddress;
        private String email;
        private String grade;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getEmail() {
            return email;
        }

        public String getGrade() {
            return grade;
        }
    }
}
