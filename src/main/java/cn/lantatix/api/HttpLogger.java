/*
 * Forwards each OkHttp logging line to ApiClient's shared logger at debug level.
 */
package cn.lantatix.api;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 拦截日志打印
 */
final class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String s) {
        ApiClient.logger.d(s);
    }
}
