/*
 * Reads and writes strings, ints and booleans in one private SharedPreferences file through a
 * lazily created singleton. Every call fetches the preferences again from ToolConfig's application
 * context. Writes use apply, which updates the in-memory preferences at once and writes the file
 * in the background. put is only another name for putString.
 */
package com.teltanor.tool.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.teltanor.tool.ToolConfig;

/**
 * 键值缓存，保存在SharedPreferences文件"sp_cache"里
 */
public class SpCache {
    public static final String SP_NAME = "sp_cache";

    private static SpCache instance;

    private SpCache() {
    }

    /**
     * Double-checked: the lock is taken only while no instance exists yet, and the inner check
     * stops two threads from both creating one.
     */
    public static SpCache getInstance() {
        if (instance == null) {
            synchronized (SpCache.class) {
                if (instance == null) {
                    instance = new SpCache();
                }
            }
        }
        return instance;
    }

    /**
     * Looked up from ToolConfig's context on every call, so ToolConfig.init must have run, and a
     * new application always gets its own preferences.
     */
    private SharedPreferences getSp() {
        return ToolConfig.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void putString(String key, String value) {
        // apply returns before the disk write is done, but a getString right after it already sees
        // the new value, because the in-memory map changes first.
        getSp().edit().putString(key, value).apply();
    }

    /**
     * A missing key gives "".
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public void putInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    /**
     * A missing key gives 0.
     */
    public int getInt(String key) {
        return getSp().getInt(key, 0);
    }

    public void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public void remove(String key) {
        getSp().edit().remove(key).apply();
    }
}
