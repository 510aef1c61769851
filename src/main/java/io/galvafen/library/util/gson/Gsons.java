package io.galvafen.library.util.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class Gsons {
    private static final Gson GSON = new GsonBuilder().create();

    /** The shared Gson, also used by the API's converter. */
    public static Gson getGson() {
        return GSON;
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
