package cn.lantatix.dto;

/**
 * Answer to login and registration: the user id and the session token.
 */
public class LoginDTO extends BaseDTO {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String id;
        private String token;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }
    }
}
