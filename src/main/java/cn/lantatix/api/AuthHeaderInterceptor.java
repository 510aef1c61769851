/*
 * Adds client identification and the stored auth token as headers to every request that passes
 * through the OkHttp chain. The values are recomputed on each call, so a token saved to Config
 * later is picked up by the next request without rebuilding the client.
 */
package cn.lantatix.api;

import android.os.Build;

import cn.lantatix.AppContext;
import cn.lantatix.bean.Constants;

import io.galvafen.library.Config;
import io.galvafen.library.util.Systems;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

final class AuthHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // For example, version name 1.2.0 on Android 10 (SDK 29) gives "app/1.2.0 (android; 10;
        // 29)".
        String user_agent = "app/" + Systems.getVersionName(AppContext.me())
                + " (android; " + Build.VERSION.RELEASE + "; " + Build.VERSION.SDK_INT + ")";

        // Holds the version name, the same string used in the User-Agent.
        String version_code = "" + Systems.getVersionName(AppContext.me());

        // A missing token is sent as an empty token header rather than left out.
        String token = Config.getString(Constants.TOKEN) != null ? Config.getString(Constants.TOKEN) : "";

        // header() replaces any existing value with the same name, so these values override
        // headers set on the original request.
        return chain.proceed(chain.request().newBuilder()
                .header("User-Agent", user_agent)
                .header("version", version_code)
                .header("token", token)
                .header("from","android")
                .build());
    }
}
