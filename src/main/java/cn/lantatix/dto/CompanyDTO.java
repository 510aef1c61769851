package cn.lantatix.dto;

import cn.lantatix.entity.Company;

/**
 * The company profile, or after an edit of the introduction, the new introduction.
 */
public class CompanyDTO extends BaseDTO {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private Company company;
        private String introduction;

        public Company getCompany() {
            return company;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
