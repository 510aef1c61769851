package cn.lantatix.dto;

/**
 * An upload token for Qiniu and the domain that serves the uploaded files (URL = domain + key).
 */
public class QiNiuTokenDTO extends BaseDTO {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String token;
        private String domain;

        public String getToken() {
            return token;
        }

        public String getDomain() {
            return domain;
        }
    }
}
