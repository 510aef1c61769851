package cn.lantatix;

/**
 * Build environment of the app.
 */
public class AppEnv {

    /**
     * Debug build: the HTTP log prints whole bodies.
     */
    public static boolean isDebug = true;

    /**
     * The API base URL: the Java system property lantatix.api.url when set (runs and tests point
     * it at the local backend), otherwise the given default.
     */
    public static String getApiUrl(String defaultUrl) {
        return System.getProperty("lantatix.api.url", defaultUrl);
    }
}
