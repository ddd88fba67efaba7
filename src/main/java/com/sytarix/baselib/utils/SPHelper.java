/*
 * Persists small values in two private SharedPreferences files. Strings and booleans go through
 * getSF. Objects go through setDeviceData and getDeviceData, which convert between an object and
 * Base64 text. Reads fall back to "", false or null when the key is absent, and the object reader
 * also returns null when decoding fails. All writes use apply, so they return before the file
 * reaches disk.
 */
package com.sytarix.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.sytarix.baselib.constant.Constants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences持久化存储辅助类
 * <p>
 * Strings and booleans ("SF") live in the project's preferences file. Device data are whole
 * objects (beans, lists of beans) written with Java serialization and stored as Base64 text in a
 * second file, so they and every object they hold must be Serializable.
 */
public class SPHelper {

    private static final String TAG = "SPHelper";

    private static final String SP_NAME = Constants.PROJECT_NAME;
    /**
     * The suffix gives objects their own file, so the same key can hold a string in one file and
     * an object in the other without clashing.
     */
    private static final String SP_DEVICE_NAME = Constants.PROJECT_NAME + "_device";

    private static SharedPreferences getSF(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 存储String
     */
    public static void setStringSF(Context context, String key, String value) {
        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // right after this call already sees the new value.
        getSF(context).edit().putString(key, value).apply();
    }

    /**
     * 读取String，没有则返回""
     */
    public static String getStringSF(Context context, String key) {
        return getSF(context).getString(key, "");
    }

    /**
     * 存储boolean
     */
    public static void setBooleanSF(Context context, String key, boolean value) {
        getSF(context).edit().putBoolean(key, value).apply();
    }

    /**
     * 读取boolean，没有则返回false
     */
    public static boolean getBooleanSF(Context context, String key) {
        return getSF(context).getBoolean(key, false);
    }

    /**
     * 存储对象
     */
    public static void setDeviceData(Context context, String key, Object object) {
        // The editor is taken before serializing. If serialization fails, nothing is put, so the
        // key keeps its previous value.
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_DEVICE_NAME, Context.MODE_PRIVATE).edit();
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            // Closing flushes the object stream's buffer into bos. Reading bos.toByteArray()
            // before this could miss the last bytes.
            oos.close();
            // The DEFAULT flag is used again for decoding in getDeviceData, so the text
            // round-trips to the same bytes.
            editor.putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (IOException e) {
            // A held object that is not Serializable raises NotSerializableException, which is an
            // IOException, so it ends up here.
            QMUILog.printErrStackTrace(TAG, e, "setDeviceData failed: %s", key);
        }
    }

    /**
     * 读取对象，没有或读取失败时返回null
     */
    public static Object getDeviceData(Context context, String key) {
        // A null default, not "", tells an absent key apart from stored data.
        String data = context.getSharedPreferences(SP_DEVICE_NAME, Context.MODE_PRIVATE).getString(key, null);
        if (data == null) {
            return null;
        }
        try {
            // Reverses setDeviceData: the Base64 text becomes bytes, and readObject rebuilds the
            // object graph. The caller must cast the returned Object to the type it stored.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (IOException | ClassNotFoundException e) {
            QMUILog.printErrStackTrace(TAG, e, "getDeviceData failed: %s", key);
            return null;
        }
    }
}
