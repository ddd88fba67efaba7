/*
 * Lazily created singleton holding one Gson with default settings, so every caller turns objects
 * into JSON with the same configuration.
 */
package com.teltanor.tool.parse;

import com.google.gson.Gson;

/**
 * 共用一个Gson实例
 */
public class GsonUtil {
    private static GsonUtil instance;
    private final Gson mGson = new Gson();

    private GsonUtil() {
    }

    public static GsonUtil getInstance() {
        if (instance == null) {
            synchronized (GsonUtil.class) {
                if (instance == null) {
                    instance = new GsonUtil();
                }
            }
        }
        return instance;
    }

    public String toJson(Object object) {
        return mGson.toJson(object);
    }
}
