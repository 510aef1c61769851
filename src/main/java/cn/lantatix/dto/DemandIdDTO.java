package cn.lantatix.dto;

/**
 * A new demand id from the server, used when the demand is published.
 */
public class DemandIdDTO extends BaseDTO {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String id;

        public String getId() {
            return id;
        }
    }
}
