package cn.lantatix.dto;

/**
 * Whether the employer's e-mail is confirmed: confirm is "0" (not yet) or "1".
 */
public class CheckconfirmDTO extends BaseDTO {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        public String confirm;
    }
}
