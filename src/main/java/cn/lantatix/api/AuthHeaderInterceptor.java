package cn.lantatix.api;

import android.os.Build;

import cn.lantatix.AppContext;
import cn.lantatix.bean.Constants;

import io.galvafen.library.Config;
import io.galvafen.library.util.Systems;

import java.io.IOException;

import okhttp3.ab;
import okhttp3.ao;

final class AuthHeaderInterceptor implements ab {
    @Override
    public ao a(ab.a chain) throws IOException {
        String user_agent = "app/" + Systems.getVersionName(AppContext.me())
                + " (android; " + Build.VERSION.RELEASE + "; " + Build.VERSION.SDK_INT + ")";

        String version_code = "" + Systems.getVersionName(AppContext.me());

        String token = Config.getString(Constants.TOKEN) != null ? Config.getString(Constants.TOKEN) : "";

        return chain.a(chain.a().e()
                .b("User-Agent", user_agent)
                .b("version", version_code)
                .b("token", token)
                .b("from","android")
                .a());
    }
}
