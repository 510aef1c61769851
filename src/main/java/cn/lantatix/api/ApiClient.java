/*
 * Builds one shared OkHttp client and Retrofit builder in a static initializer. It then hands out
 * cached Retrofit service proxies, one per interface, and turns response data into HttpError
 * through an ordered chain of handlers. The static block must finish adding interceptors before
 * the client is built. createService reuses that single client, and resolveError walks the handler
 * deque in the order handlers were registered.
 */
package cn.lantatix.api;

import android.util.Log;

import cn.lantatix.AppEnv;
import cn.lantatix.bean.Constants;

import io.galvafen.library.util.gson.Gsons;
import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

import java.util.Deque;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {


    /**
     * Package-visible so HttpLogger can send OkHttp log lines through the same tagged logger.
     */
    final static Logger logger = LoggerFactory.getLogger(Constants.TAG_GG_API);
    /**
     * Only the client built from this builder at the end of the static block is used, and build()
     * takes a snapshot, so any interceptor added after that point would not reach requests.
     */
    private static OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();

    private static OkHttpClient httpClient;
    private static Retrofit.Builder retrofitBuilder;
    /**
     * Keyed by service interface; each value is the Retrofit proxy created for that interface.
     */
    private static Map<Class, Object> serviceCache;
    /**
     * 错误处理器
     */
    private static Deque<ErrorHandler> errorHandlers;

    static {
        //====================init okhttp==========================
        clientBuilder.retryOnConnectionFailure(true);
        // Only the connect phase is limited here; read and write timeouts keep OkHttp's defaults.
        clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);//超时时间 60s
        //=====================end init=============================

        //====================init retrofit========================
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(AppEnv.getApiUrl("http://app-server.example/api/v1/"))
                .addConverterFactory(GsonConverterFactory.create(Gsons.getGson()));

        Log.e("TAG", "builder: " + retrofitBuilder.toString());
        //======================end=================================

        //=======初始化缓存和错误集合==========
        serviceCache = new ConcurrentHashMap<>();
        // The insertion order of this list is the order in which resolveError tries the handlers.
        errorHandlers = new LinkedList<>();

        AuthHeaderInterceptor authHeaderInterceptor = new AuthHeaderInterceptor();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
        // Debug builds log full headers and bodies, and other builds log nothing.
        logging.setLevel(AppEnv.isDebug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // Application interceptors run in list order, so the auth headers are already on the
        // request when the logging interceptor prints it.
        clientBuilder.interceptors().add(authHeaderInterceptor);
        clientBuilder.interceptors().add(logging);

        registerErrorHandlers();
        // Built last so that both interceptors are part of the shared client.
        httpClient = clientBuilder.build();

    }

    interface ErrorHandler {
        /**
         * 错误处理结果，如果返回null则错误无法处理
         *
         * @param data 数据
         * @return HttpError
         */
        <T> HttpError handle(T data);
    }

    /**
     * 依次交给已注册的错误处理器识别数据中的错误，
     * 返回第一个识别出的错误，都无法识别时返回null
     */
    public static final <T> HttpError resolveError(T data) {
        HttpError error = null;
        for (ErrorHandler handler : errorHandlers) {
            if ((error = handler.handle(data)) != null) return error;
        }
        return null;
    }



    @SuppressWarnings("unchecked")
    public static <S> S createService(Class<S> serviceClass) {

        S service;
        // On the first request for an interface, a Retrofit is built and the proxy is stored, so
        // later calls with the same class get the same instance back; the cast holds because each
        // entry is stored under the interface it was created from.
        if (serviceCache.containsKey(serviceClass)) {
            service = (S) serviceCache.get(serviceClass);
        } else {
            // The shared builder gets the same client every time, so each build yields an
            // equivalent Retrofit.
            service = retrofitBuilder.client(httpClient).build().create(serviceClass);
            serviceCache.put(serviceClass, service);
        }
        return service;
    }


    /**
     * 注册错误处理器
     */
    private static void registerErrorHandlers() {
        // This is the only handler, so resolveError returns non-null only for BaseDTO data whose
        // status is "error".
        errorHandlers.add(new BaseDtoErrorHandler());
    }


}
