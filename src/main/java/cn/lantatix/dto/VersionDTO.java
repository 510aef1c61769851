/*
 * Parses the latest app version number, kept as the string found under data.version.
 */
package cn.lantatix.dto;

/**
 * The latest app version number.
 */
public class VersionDTO extends BaseDTO {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String version;

        public String getVersion() {
            return version;
        }
    }
}
